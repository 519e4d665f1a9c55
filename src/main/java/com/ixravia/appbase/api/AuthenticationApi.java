/*
 * Fetches an access token with one GET request: the base URL plus "token", four identity headers,
 * then the whole body is read and, when it is JSON, the "data" object's "access_token" value
 * becomes the wrapper's data. The HTTP code is copied onto the result whenever the call returns,
 * so a refusal such as 401 can be told apart from success even with an empty body.
 */
package com.ixravia.appbase.api;

import com.ixravia.appbase.base.ApiBase;
import com.ixravia.appbase.entity.NameValuePair;
import com.ixravia.appbase.helper.HttpHelper;
import com.ixravia.appbase.helper.JsonHelper;
import com.ixravia.appbase.helper.StreamHelper;
import com.ixravia.appbase.helper.StringHelper;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests an access token. The four values travel as headers; the server checks that the
 * signature matches the client id, nonce and timestamp.
 */
public class AuthenticationApi extends ApiBase {
    protected static final String API_BASE_URL = "https://data-api.example/api/";
    public static final String OPERATION_GET_TOKEN = "token";
    protected static final String JSON_ACCESS_TOKEN = "access_token";

    /**
     * Instance copy of the base URL, so setApiBaseUrl can point one client elsewhere without
     * changing the constant.
     */
    private String apiUrl = API_BASE_URL;

    @Override
    protected String getApiBaseUrl() {
        return apiUrl;
    }

    @Override
    protected void setApiBaseUrl(String url) {
        this.apiUrl = url;
    }

    /**
     * getData() of the result is the access token String, or null when the server refused.
     */
    public APIResponseWrapper getAccessToken(String clientId, String nonce, String signature, String timestamp) throws IOException, JSONException {
        APIResponseWrapper result = new APIResponseWrapper();

        // No separator is added, so the base URL must end with a slash; the default gives
        // ".../api/token".
        String url = getApiBaseUrl() + OPERATION_GET_TOKEN;
        NameValuePair[] headers = new NameValuePair[] {
                new NameValuePair("X-Client-Id", clientId),
                new NameValuePair("X-Nonce", nonce),
                new NameValuePair("X-Timestamp", timestamp),
                new NameValuePair("X-Signature", signature)
        };

        HttpHelper.HttpResponse response = httpHelper.get(url, headers);

        // HttpHelper returns the error stream for codes 400 and above, so a refusal's body is read
        // here too; a null stream yields a null body.
        String body = StreamHelper.inputStreamToString(response.stream, "UTF-8");

        // Null, empty or non-JSON bodies skip parsing and keep the blank wrapper, whose data is
        // null.
        if ((!StringHelper.isNullOrEmpty(body)) && JsonHelper.isJSONValid(body)) {
            result = new APIResponseWrapper(
                    new JSONObject(body),
                    new APIResponseParser() {
                        @Override
                        public Object fromJsonObject(JSONObject json) throws JSONException {
                            // A missing key and JSON null both give null, since isNull is true for
                            // either.
                            return JsonHelper.parseString(json, JSON_ACCESS_TOKEN);
                        }

                        @Override
                        public Object fromJsonArray(JSONArray json) throws JSONException {
                            return null;
                        }
                    });
        }

        result.setHttpCode(response.code);

        return result;
    }
}
