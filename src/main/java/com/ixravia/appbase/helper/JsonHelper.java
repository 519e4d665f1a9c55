package com.ixravia.appbase.helper;

import com.ixravia.appbase.enumeration.EnumValueBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reading and writing of model fields. JSON null maps to Java null for the reference types
 * (String, Integer, Double, enums) and back.
 */
public class JsonHelper {

    public static boolean isJSONValid(String s) {
        try {
            new JSONObject(s);
            return true;
        } catch (JSONException e) {
            try {
                new JSONArray(s);
                return true;
            } catch (JSONException e2) {
                return false;
            }
        }
    }

    /**
     * True when the key is present, even if its value is JSON null.
     */
    public static boolean hasKey(JSONObject json, String key) {
        return json.has(key);
    }

    //region Parse
    public static String parseString(JSONObject json, String key) throws JSONException {
        return json.isNull(key) ? null : json.getString(key);
    }

    public static int parseInt(JSONObject json, String key) throws JSONException {
        return json.getInt(key);
    }

    public static long parseLong(JSONObject json, String key) throws JSONException {
        return json.getLong(key);
    }

    public static double parseDouble(JSONObject json, String key) throws JSONException {
        return json.getDouble(key);
    }

    public static Integer parseNullableInt(JSONObject json, String key) throws JSONException {
        return json.isNull(key) ? null : json.getInt(key);
    }

    public static Double parseNullableDouble(JSONObject json, String key) throws JSONException {
        return json.isNull(key) ? null : json.getDouble(key);
    }

    /**
     * Reads an int and returns the constant whose getIntValue() matches it, or null.
     */
    public static <E extends Enum<E> & EnumValueBase> E parseEnum(JSONObject json, String key, Class<E> enumClass) throws JSONException {
        if (json.isNull(key)) {
            return null;
        }
        int value = json.getInt(key);
        for (E constant : enumClass.getEnumConstants()) {
            if (constant.getIntValue() == value) {
                return constant;
            }
        }
        return null;
    }
    //endregion

    //region Format
    public static Object format(String value) {
        return value == null ? JSONObject.NULL : value;
    }

    public static Object format(int value) {
        return value;
    }

    public static Object format(long value) {
        return value;
    }

    public static Object format(double value) {
        return value;
    }

    public static Object format(Double value) {
        return value == null ? JSONObject.NULL : value;
    }

    public static Object format(EnumValueBase value) {
        return value == null ? JSONObject.NULL : value.getIntValue();
    }
    //endregion
}
