/*
 * Singleton that requests an access token through an AuthenticationApi client and passes the
 * client id, nonce, signature and timestamp straight through.
 */
package com.ixravia.epalwq.business.repository;

import com.ixravia.appbase.api.APIResponseWrapper;
import com.ixravia.appbase.api.AuthenticationApi;
import com.ixravia.epalwq.business.repository.generated.AuthenticationAPIRepositoryGenerated;

import java.io.IOException;

import org.json.JSONException;

/**
 * Api class implementation to perform AuthenticationAPI API requests
 */
public final class AuthenticationAPIRepository extends AuthenticationAPIRepositoryGenerated {
    private static AuthenticationAPIRepository instance;
    /**
     * An instance field created in the private constructor. Unlike the static clients in most
     * sibling repositories, it comes into being only on the first getInstance call.
     */
    private AuthenticationApi authenticationApi;

    private AuthenticationAPIRepository() {
        this.authenticationApi = new AuthenticationApi();
    }

    public static AuthenticationAPIRepository getInstance() {
        if (AuthenticationAPIRepository.instance == null) {
            AuthenticationAPIRepository.instance = new AuthenticationAPIRepository();
        }
        return AuthenticationAPIRepository.instance;
    }

    /**
     * None of the four strings is checked or transformed here. IOException and JSONException from
     * the client reach the caller.
     */
    public APIResponseWrapper getAccessToken(final String clientId, final String nonce,
            final String signature, final String timestamp) throws IOException, JSONException {
        return this.authenticationApi.getAccessToken(clientId, nonce, signature, timestamp);
    }
}
