package com.ixravia.appbase.base;

import com.ixravia.appbase.helper.HttpHelper;

/**
 * Base of the API clients: holds the HTTP helper and the base URL accessors.
 */
public abstract class ApiBase {
    protected HttpHelper httpHelper;

    public ApiBase() {
        httpHelper = new HttpHelper();
    }

    protected abstract String getApiBaseUrl();

    protected abstract void setApiBaseUrl(String url);
}
