package com.ixravia.appbase.repository;

import com.ixravia.appbase.api.APIResponseWrapper;
import com.ixravia.appbase.api.AuthenticationApi;
import com.ixravia.appbase.base.ApiRepositoryBase;

import java.io.IOException;

import org.json.JSONException;

/**
 * Singleton that forwards token requests to AuthenticationApi.
 */
public class AuthenticationApiRepository extends ApiRepositoryBase {
    private static AuthenticationApiRepository instance;
    private AuthenticationApi authenticationApi;

    private AuthenticationApiRepository() {
        this.authenticationApi = new AuthenticationApi();
    }

    public static AuthenticationApiRepository getInstance() {
        if (instance == null)
            instance = new AuthenticationApiRepository();
        return instance;
    }

    /**
     * The four values are forwarded unchanged; the caller makes the signature match the others.
     */
    public APIResponseWrapper getAccessToken(String clientId, String nonce, String signature, String timestamp) throws IOException, JSONException {
        return authenticationApi.getAccessToken(clientId, nonce, signature, timestamp);
    }
}
