/*
 * Keeps the app catalogue in a cache, seeded from persistence at start, and answers each
 * GetAppListAction in two steps. It first sends any non-empty cached list, then fetches the
 * catalogue for the user's language, this platform and this app code. A 401 or 403 answer
 * refreshes the token through AuthenticationManager and retries, for at most three requests in
 * all. A non-empty fetched list replaces the cache and is saved.
 */
package com.ixravia.epalwq.business.manager;

import com.ixravia.appbase.api.APIResponseWrapper;
import com.ixravia.appbase.helper.LocalizationHelper;
import com.ixravia.epalwq.api.model.AppModel;
import com.ixravia.epalwq.business.action.GetAppListAction;
import com.ixravia.epalwq.business.manager.generated.AppCatalogManagerGenerated;
import com.ixravia.epalwq.helper.FirebaseHelper;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

/**
 * AppCatalog Manager
 */
public final class AppCatalogManager extends AppCatalogManagerGenerated {

    private static final String TAG = "AppCatalogManager";

    /**
     * This platform and this app's code in the catalogue.
     */
    private static final String PLATFORM = "android";
    private static final String APP_CODE = "epalwq";

    /**
     * Asked for a new token when the cache holds none and after each 401 or 403 answer.
     */
    private AuthenticationManager authenticationManager;

    private static AppCatalogManager instance;

    /**
     * Private constructor
     */
    private AppCatalogManager() {
        authenticationManager = AuthenticationManager.getInstance();
    }

    /**
     * Initializes and returns the singleton instance
     *
     * @return  The AppCatalogManager singleton instance
     */
    public static AppCatalogManager getInstance() { // NOSONAR
        if (instance == null) {
            instance = new AppCatalogManager();
        }
        return instance;
    }

    /**
     * Loads the stored app list into the cache at start. A parse error leaves the cache unchanged.
     */
    @Override
    public void HandleInitializeAction() {
        try {
            List<AppModel> apps = persistenceRepository.loadApp();
            cacheRepository.setApp(apps);
        } catch (JSONException e) {
            logHelper.error(TAG, "Error loading app list from persistence", e);
        }
    }

    @Override
    public void HandleGetAppListAction(GetAppListAction action) {
        List<AppModel> appList = cacheRepository.getApp();

        // A null or empty cached list sends nothing early, so the caller then gets only the
        // fetched reply.
        if (appList != null && !appList.isEmpty()) {
            sendOnAppListEvent(action, appList);
        }

        // A missing token is fetched before the first request, instead of waiting for a 401 or 403
        // to trigger it.
        if (cacheRepository.getToken() == null) {
            getToken();
        }
        getAppList(action, 1);
    }

    /**
     * count is the attempt number, starting at 1. Counts 1 to 3 make a request, and count 4 sends
     * a null list.
     */
    private void getAppList(GetAppListAction action, int count) {
        if (count > 3) {
            sendOnAppListEvent(action, null);
        } else {
            List<AppModel> repoAppList = null;
            boolean sendEvent = true;

            try {
                // The repository adds no language, so it is passed here with the platform and
                // app code.
                APIResponseWrapper response = appCatalogApiRepository.getAppCatalog(cacheRepository.getToken(),
                        LocalizationHelper.getUserLanguage(), PLATFORM, APP_CODE);
                // The cast comes before the status check, so any status other than 401 or 403
                // sends this data as it came, empty or null included.
                repoAppList = (List<AppModel>) response.getData();

                if (response.getHttpCode() == 401 || response.getHttpCode() == 403) {
                    // Clearing sendEvent hands the one reply to the recursive call, so outer
                    // attempts send nothing.
                    sendEvent = false;
                    getToken();
                    getAppList(action, count + 1);
                } else if (repoAppList != null && !repoAppList.isEmpty()) {
                    // Only a non-empty list overwrites cache and storage, so an empty answer keeps
                    // the last stored list.
                    cacheRepository.setApp(repoAppList);
                    persistenceRepository.saveApp(repoAppList);
                }

            } catch (IOException e) {
                logHelper.error(TAG, "Error loading app list from repo IOException", e);
                FirebaseHelper.getInstance().logException(TAG, "IOException, error loading AppList from repo", e.getMessage());
            } catch (JSONException e) {
                logHelper.error(TAG, "Error loading app list from repo  JSONException", e);
                FirebaseHelper.getInstance().logException(TAG, "JSONException, error loading AppList from repo", e.getMessage());
            }

            // For example, a 401 and then a 200: attempt 1 clears sendEvent and calls attempt 2,
            // which sends the list; attempt 1 then sends nothing.
            if (sendEvent) {
                sendOnAppListEvent(action, repoAppList);
            }
        }
    }

    private void getToken() {
        // collectTokenApi stores the new token in the cache before it returns, so the retry reads
        // it at once.
        authenticationManager.collectTokenApi();
    }
}
