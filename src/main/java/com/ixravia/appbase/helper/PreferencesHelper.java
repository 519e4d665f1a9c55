package com.ixravia.appbase.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * String values in the app's default SharedPreferences. getPreferences has only the String
 * overload, so calls passing a bare null stay unambiguous.
 */
public class PreferencesHelper {

    private static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void setPreferences(Context context, String key, String value) {
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String getPreferences(Context context, String key, String defValue) {
        return getSharedPreferences(context).getString(key, defValue);
    }

    public static void removePreferences(Context context, String key) {
        getSharedPreferences(context).edit().remove(key).apply();
    }
}
