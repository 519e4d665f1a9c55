package com.ixravia.appbase.helper;

import com.ixravia.appbase.entity.NameValuePair;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET over HttpURLConnection. Error statuses are returned, not thrown, so callers can
 * read the code (e.g. 401) and the error body.
 */
public class HttpHelper {
    /**
     * When this system property is set (e.g. "http://127.0.0.1:8765"), it replaces the
     * scheme://host[:port] of every request URL; path and query are kept.
     */
    public static final String SERVER_PROPERTY = "appbase.http.server";

    public static class HttpResponse {
        public int code;
        public InputStream stream;
        public String etag;
    }

    public HttpResponse get(String url, NameValuePair[] headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) redirect(url).openConnection();
        connection.setRequestMethod("GET");
        if (headers != null) {
            for (NameValuePair header : headers) {
                connection.setRequestProperty(header.getName(), header.getValue());
            }
        }

        HttpResponse response = new HttpResponse();
        response.code = connection.getResponseCode();
        response.stream = response.code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        response.etag = connection.getHeaderField("ETag");
        return response;
    }

    private URL redirect(String url) throws IOException {
        URL original = new URL(url);
        String server = System.getProperty(SERVER_PROPERTY);
        if (StringHelper.isNullOrEmpty(server)) {
            return original;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return new URL(server + original.getFile());
    }
}
