package com.ixravia.epalwq.business.manager;

import android.util.Base64;

import com.ixravia.appbase.api.APIResponseWrapper;
import com.ixravia.appbase.helper.StringHelper;
import com.ixravia.epalwq.business.action.GetTokenAction;
import com.ixravia.epalwq.business.manager.generated.AuthenticationManagerGenerated;
import com.ixravia.epalwq.business.repository.AuthenticationAPIRepository;
import com.ixravia.epalwq.business.repository.CacheRepository;
import com.ixravia.epalwq.helper.FirebaseHelper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;

/**
 * Authentication Manager
 */
public final class AuthenticationManager extends AuthenticationManagerGenerated {

    private static final String TAG = "AuthenticationManager";

    /**
     * App settings, read as system properties on every request. Without a secret no valid
     * signature can be made, so no token is requested.
     */
    private static final String CLIENT_ID_SETTING = "epalwq.client.id";
    private static final String CLIENT_SECRET_SETTING = "epalwq.client.secret";
    private static final String DEFAULT_CLIENT_ID = "epalwq-android";

    private static final String SIGNATURE_ALGORITHM = "HmacSHA256";

    private AuthenticationAPIRepository authenticationAPIRepository;

    private static AuthenticationManager instance;

    /**
     * Private constructor
     */
    private AuthenticationManager() {
        authenticationAPIRepository = AuthenticationAPIRepository.getInstance();
    }

    /**
     * Initializes and returns the singleton instance
     *
     * @return  The AuthenticationManager singleton instance
     */
    public static AuthenticationManager getInstance() { // NOSONAR
        if (instance == null) {
            instance = new AuthenticationManager();
        }
        return instance;
    }

    /**
     * The token is kept in the cache only, so there is nothing to load at start.
     */
    @Override
    public void HandleInitializeAction() {
    }

    @Override
    public void HandleGetTokenAction(GetTokenAction action) {
        collectTokenApi();
        sendOnTokenEvent(action, cacheRepository.getToken() != null);
    }

    /**
     * Requests a new token and puts it in the cache before returning, so the caller can read it
     * straight after. Synchronized because several managers may ask at once. It does not wait for
     * initialization, since this manager is not set up on the bus. On failure the cached token is
     * left as it was.
     */
    public synchronized void collectTokenApi() {
        String clientId = System.getProperty(CLIENT_ID_SETTING, DEFAULT_CLIENT_ID);
        String clientSecret = System.getProperty(CLIENT_SECRET_SETTING);

        if (StringHelper.isNullOrEmpty(clientSecret)) {
            logHelper.info(TAG, "No client secret set, no token requested");
            return;
        }

        try {
            String nonce = UUID.randomUUID().toString();
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
            String signature = sign(clientId + nonce + timestamp, clientSecret);

            APIResponseWrapper response = authenticationAPIRepository.getAccessToken(clientId, nonce, signature, timestamp);
            String token = (String) response.getData();

            if (response.getHttpCode() >= 200 && response.getHttpCode() < 300
                    && !StringHelper.isNullOrEmpty(token)) {
                CacheRepository.getInstance().setToken(token);
            }
        } catch (IOException e) {
            logHelper.error(TAG, "Error getting token IOException", e);
            FirebaseHelper.getInstance().logException(TAG, "IOException, error getting token", e.getMessage());
        } catch (JSONException e) {
            logHelper.error(TAG, "Error getting token JSONException", e);
            FirebaseHelper.getInstance().logException(TAG, "JSONException, error getting token", e.getMessage());
        } catch (GeneralSecurityException e) {
            logHelper.error(TAG, "Error signing token request", e);
            FirebaseHelper.getInstance().logException(TAG, "GeneralSecurityException, error signing token request", e.getMessage());
        }
    }

    /**
     * Base64 (standard alphabet, no line wrap) of the HMAC-SHA256 of the UTF-8 text, keyed with
     * the UTF-8 secret.
     */
    private String sign(String text, String secret) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(SIGNATURE_ALGORITHM);
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), SIGNATURE_ALGORITHM));
        byte[] hash = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(hash, Base64.NO_WRAP);
    }
}
