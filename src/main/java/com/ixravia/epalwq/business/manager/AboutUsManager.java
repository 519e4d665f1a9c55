package com.ixravia.epalwq.business.manager;

import com.ixravia.appbase.api.APIResponseWrapper;
import com.ixravia.epalwq.api.model.AboutUsModel;
import com.ixravia.epalwq.business.action.GetAboutUsAction;
import com.ixravia.epalwq.business.manager.generated.AboutUsManagerGenerated;
import com.ixravia.epalwq.helper.FirebaseHelper;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

/**
 * AboutUs Manager
 */
public final class AboutUsManager extends AboutUsManagerGenerated {

    private static final String TAG = "AboutUsManager";

    private AuthenticationManager authenticationManager;

    private static AboutUsManager instance;

    /**
     * Private constructor
     */
    private AboutUsManager() {
        authenticationManager = AuthenticationManager.getInstance();
    }

    /**
     * Initializes and returns the singleton instance
     *
     * @return  The AboutUsManager singleton instance
     */
    public static AboutUsManager getInstance() { // NOSONAR
        if (instance == null) {
            instance = new AboutUsManager();
        }
        return instance;
    }

    /**
     * Loads the stored about-us model into the cache at start. A parse error leaves the cache
     * unchanged.
     */
    @Override
    public void HandleInitializeAction() {
        try {
            AboutUsModel aboutUs = persistenceRepository.loadAboutUs();
            cacheRepository.setAboutUs(aboutUs);
        } catch (JSONException e) {
            logHelper.error(TAG, "Error loading about us from persistence", e);
        }
    }

    @Override
    public void HandleGetAboutUsAction(GetAboutUsAction action) {
        // Any non-null cached model is sent at once, and the fetched result follows as a second
        // event.
        AboutUsModel aboutUs = cacheRepository.getAboutUs();

        if (aboutUs != null) {
            sendOnAboutUsEvent(action, aboutUs);
        }

        // When no token is cached, one is requested before the first attempt.
        if (cacheRepository.getToken() == null) {
            getToken();
        }

        getAboutUs(action, 1);
    }

    /**
     * count is the attempt number, starting at 1. Each 401 or 403 refreshes the token and retries.
     * After three requests a null model is sent.
     */
    private void getAboutUs(GetAboutUsAction action, int count) {
        if (count > 3) {
            sendOnAboutUsEvent(action, null);
        } else {
            AboutUsModel repoAboutUs = null;
            boolean sendEvent = true;

            try {
                APIResponseWrapper response = aboutUsApiRepository.getAboutUs(cacheRepository.getToken());
                Object data = response.getData();

                // The event is left to the retry, so the chain sends exactly one event.
                if (response.getHttpCode() == 401 || response.getHttpCode() == 403) {
                    sendEvent = false;
                    getToken();
                    getAboutUs(action, count + 1);
                } else {
                    // The API may answer with a list, of which only the first element is kept,
                    // or with a single model.
                    if (data instanceof List) {
                        List<AboutUsModel> repoAboutUsList = (List<AboutUsModel>) data;
                        if (!repoAboutUsList.isEmpty()) {
                            repoAboutUs = repoAboutUsList.get(0);
                        }
                    } else {
                        repoAboutUs = (AboutUsModel) data;
                    }

                    if (repoAboutUs != null) {
                        cacheRepository.setAboutUs(repoAboutUs);
                        persistenceRepository.saveAboutUs(repoAboutUs);
                    }
                }
            } catch (IOException e) {
                logHelper.error(TAG, "Error loading about us from repo IOException", e);
                FirebaseHelper.getInstance().logException(TAG, "IOException, error loading AboutUs from repo", e.getMessage());
            } catch (JSONException e) {
                logHelper.error(TAG, "Error loading about us from repo  JSONException", e);
                FirebaseHelper.getInstance().logException(TAG, "JSONException, error loading AboutUs from repo", e.getMessage());
            }

            // repoAboutUs stays null unless a model arrived. An empty list, another error code
            // or an exception from the request all send null.
            if (sendEvent) {
                sendOnAboutUsEvent(action, repoAboutUs);
            }
        }
    }

    private void getToken() {
        authenticationManager.collectTokenApi();
    }
}
