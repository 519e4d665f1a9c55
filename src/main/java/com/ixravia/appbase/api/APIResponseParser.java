package com.ixravia.appbase.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the payload of an API body into model objects: an object payload goes to fromJsonObject,
 * an array payload to fromJsonArray.
 */
public interface APIResponseParser {
    Object fromJsonObject(JSONObject json) throws JSONException;

    Object fromJsonArray(JSONArray json) throws JSONException;
}
