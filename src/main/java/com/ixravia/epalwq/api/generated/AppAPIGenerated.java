/*
 * Requests an app list with an HTTP GET and wraps the JSON reply. getAppList fills the three
 * placeholder words in a fixed path template with the caller's values and appends the result to
 * the current base URL. It sends a bearer Authorization header through the httpHelper inherited
 * from ApiBase. A non-empty, valid JSON body becomes an APIResponseWrapper that parses into
 * AppModel values. The status code and ETag are copied onto the wrapper in every case, and
 * setApiBaseUrl swaps the stored base URL for later calls.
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
import com.ixravia.epalwq.api.model.AppModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public abstract class AppAPIGenerated extends ApiBase {
    protected static final String API_BASE_URL = "https://app-catalog.example/api/data/";
    /**
     * The literal words lang, platform and appCode in this template are placeholders that
     * getAppList swaps for caller values; they are not fixed path text.
     */
    public static final String OPERATION_GET_APP_LIST = "lang/GetAppList/platform/appCode";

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
     * Unlike the other request methods here, the token comes first, so callers must pass arguments
     * in this order.
     */
    public APIResponseWrapper getAppList(String apiToken, String lang, String platform, String appCode) throws IOException, JSONException {
        // Initialize the return value
        APIResponseWrapper result = new APIResponseWrapper();

        // Build the url and headers
        String relativeUrl = OPERATION_GET_APP_LIST;
        // String.replace is case-sensitive and replaces every match, so "GetAppList" is left
        // alone. For example, lang "en", platform "android" and appCode "X1" yield
        // "en/GetAppList/android/X1".
        relativeUrl = relativeUrl.replace("lang", lang);
        relativeUrl = relativeUrl.replace("platform", platform);
        relativeUrl = relativeUrl.replace("appCode", appCode);

        String url = getApiBaseUrl() + relativeUrl;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("Authorization", "Bearer " + apiToken));
        NameValuePair[] headers = params.toArray(new NameValuePair[params.size()]);

        // Execute request
        HttpHelper.HttpResponse response = httpHelper.get(url, headers);

        // Extract response data
        String body = StreamHelper.inputStreamToString(response.stream, "UTF-8");

        // An empty or non-JSON body leaves the default wrapper in place, carrying only the status
        // and ETag.
        if ((!StringHelper.isNullOrEmpty(body)) && JsonHelper.isJSONValid(body))
        {
            result = new APIResponseWrapper
                    (
                            new JSONObject(body),
                            new APIResponseParser() {
                                @Override
                                public Object fromJsonObject(JSONObject json) throws JSONException {
                                    return new AppModel(json);
                                }

                                @Override
                                public Object fromJsonArray(JSONArray json) throws JSONException {
                                    return AppModel.fromJsonArray(json);
                                }
                            }
                    );
        }

        result.setHttpCode(response.code);
        // The ETag from the response is also passed on to the caller, which the other endpoints in
        // this package do not do.
        result.setEtag(response.etag);

        // Return the result
        return result;
    }


}
