/*
 * Fetches one JSON document with an HTTP GET and wraps it for callers. getAboutUs joins the
 * current base URL, the language segment and the operation name. It sends a bearer Authorization
 * header through the httpHelper inherited from ApiBase and reads the body as UTF-8. A non-empty,
 * valid JSON body becomes an APIResponseWrapper whose parser builds AboutUsModel values from
 * objects or arrays, and the HTTP status is recorded in every case. The base URL lives in one
 * mutable field that setApiBaseUrl replaces for later calls.
 */
package com.ixravia.epalwq.api.generated;

import com.ixravia.appbase.api.APIResponseParser;
import com.ixravia.appbase.api.APIResponseWrapper;
import com.ixravia.appbase.base.ApiBase;
import com.ixravia.appbase.entity.NameValuePair;
import com.ixravia.appbase.helper.HttpHelper;
import com.ixravia.appbase.helper.JsonHelper;
import com.ixravia.appbase.helper.StreamHelper;
import com.ixravia.appbase.helper.StringHelper;
import com.ixravia.epalwq.api.model.AboutUsModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public abstract class AboutUsAPIGenerated extends ApiBase {
    protected static final String API_BASE_URL = "https://data-api.example/api/data/";
    public static final String OPERATION_GET_ABOUT_US = "GetAboutUsData";

    /**
     * This field is read on every request, so a change made through setApiBaseUrl affects only
     * calls made afterwards on this instance.
     */
    private String apiUrl = API_BASE_URL;

    @Override
    protected String getApiBaseUrl() {
        return apiUrl;
    }

    @Override
    protected void setApiBaseUrl(String url)
    {
        this.apiUrl = url;
    }



    /**
     * With lang "en" the request goes to the base URL plus "en/GetAboutUsData". No slash is
     * inserted before lang, so a replacement base URL must end with one.
     */
    public APIResponseWrapper getAboutUs(String lang, String apiToken) throws IOException, JSONException {
        // Initialize the return value
        APIResponseWrapper result = new APIResponseWrapper();

        // Build the url and headers
        String url = getApiBaseUrl() + (lang) + "/" + OPERATION_GET_ABOUT_US;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("Authorization", "Bearer " + apiToken));
        NameValuePair[] headers = params.toArray(new NameValuePair[params.size()]);

        // Execute request
        HttpHelper.HttpResponse response = httpHelper.get(url, headers);

        // Extract response data
        String body = StreamHelper.inputStreamToString(response.stream, "UTF-8");

        // An empty or invalid body keeps the blank wrapper created at the start, so the caller
        // gets a status code but no parsed data.
        if ((!StringHelper.isNullOrEmpty(body)) && JsonHelper.isJSONValid(body))
        {
            // The body is parsed as a JSON object here, and a JSONException from that parse
            // propagates out of this method.
            result = new APIResponseWrapper
                    (
                            new JSONObject(body),
                            new APIResponseParser() {
                                @Override
                                public Object fromJsonObject(JSONObject json) throws JSONException {
                                    return new AboutUsModel(json);
                                }

                                @Override
                                public Object fromJsonArray(JSONArray json) throws JSONException {
                                    return AboutUsModel.fromJsonArray(json);
                                }
                            }
                    );
        }

        // The status is set on both paths, so an error response without JSON still reports its
        // code.
        result.setHttpCode(response.code);

        // Return the result
        return result;
    }


}
