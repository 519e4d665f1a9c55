package com.ixravia.appbase.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of an API call: the HTTP code, the ETag and the parsed payload of the body's "data" key.
 */
public class APIResponseWrapper {
    public static final String JSON_DATA = "data";

    private int httpCode;
    private String etag;
    private Object data;

    /**
     * Blank wrapper: no data and http code 0.
     */
    public APIResponseWrapper() {
    }

    /**
     * Reads the "data" key of the body: an array goes to parser.fromJsonArray, an object to
     * parser.fromJsonObject; a missing key or JSON null leaves the data null.
     */
    public APIResponseWrapper(JSONObject body, APIResponseParser parser) throws JSONException {
        Object payload = body.opt(JSON_DATA);
        if (payload instanceof JSONArray) {
            data = parser.fromJsonArray((JSONArray) payload);
        } else if (payload instanceof JSONObject) {
            data = parser.fromJsonObject((JSONObject) payload);
        }
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public Object getData() {
        return data;
    }
}
