/*
 * Loads the ZMC list with an HTTP GET and wraps the JSON reply. getZMCList concatenates the
 * current base URL, the language segment and the operation name. It sends a bearer Authorization
 * header with the httpHelper inherited from ApiBase and reads the body as UTF-8. A non-empty,
 * valid JSON body becomes an APIResponseWrapper whose parser produces ZMCModel values from objects
 * or arrays, and the status code is attached either way. setApiBaseUrl swaps the one stored base
 * URL for later requests.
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
import com.ixravia.epalwq.api.model.ZMCModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public abstract class ZMCAPIGenerated extends ApiBase {
    protected static final String API_BASE_URL = "https://data-api.example/api/data/";
    public static final String OPERATION_GET_ZMC_LIST = "GetZMCList";

    /**
     * Each request reads this field, so changing it through setApiBaseUrl affects only calls made
     * after the change.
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
     * With lang "en" the request goes to the base plus "en/GetZMCList". The base has to end with a
     * slash since none is added before lang.
     */
    public APIResponseWrapper getZMCList(String lang, String apiToken) throws IOException, JSONException {
        // Initialize the return value
        APIResponseWrapper result = new APIResponseWrapper();

        // Build the url and headers
        String url = getApiBaseUrl() + (lang) + "/" + OPERATION_GET_ZMC_LIST;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("Authorization", "Bearer " + apiToken));
        NameValuePair[] headers = params.toArray(new NameValuePair[params.size()]);

        // Execute request
        HttpHelper.HttpResponse response = httpHelper.get(url, headers);

        // Extract response data
        String body = StreamHelper.inputStreamToString(response.stream, "UTF-8");

        // If the body is empty or not valid JSON, the method returns the untouched initial wrapper
        // carrying only the HTTP code.
        if ((!StringHelper.isNullOrEmpty(body)) && JsonHelper.isJSONValid(body))
        {
            result = new APIResponseWrapper
                    (
                            new JSONObject(body),
                            new APIResponseParser() {
                                @Override
                                public Object fromJsonObject(JSONObject json) throws JSONException {
                                    return new ZMCModel(json);
                                }

                                @Override
                                public Object fromJsonArray(JSONArray json) throws JSONException {
                                    return ZMCModel.fromJsonArray(json);
                                }
                            }
                    );
        }

        // The status is recorded on both branches so a failed request still reports its code.
        result.setHttpCode(response.code);

        // Return the result
        return result;
    }


}
