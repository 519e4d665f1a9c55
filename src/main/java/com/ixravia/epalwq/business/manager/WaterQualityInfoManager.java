/*
 * Serves water quality info requests from one shared instance, answering first from the cache and
 * then from the remote API. HandleInitializeAction copies the persisted model into the cache.
 * HandleGetWaterQualityInfoAction sends any cached model, requests a token when the cache holds
 * none, then starts the fetch. The API returns a list of which only the first element is kept,
 * cached, saved and sent, and 401 or 403 replies trigger a token request and a retry, up to three
 * calls in all.
 */
package com.ixravia.epalwq.business.manager;

import com.ixravia.appbase.api.APIResponseWrapper;
import com.ixravia.epalwq.api.model.WaterQualityInfoModel;
import com.ixravia.epalwq.business.action.GetWaterQualityInfoAction;
import com.ixravia.epalwq.business.manager.generated.WaterQualityInfoManagerGenerated;
import com.ixravia.epalwq.helper.FirebaseHelper;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

/**
 * WaterQualityInfo Manager
 */
public final class WaterQualityInfoManager extends WaterQualityInfoManagerGenerated {

    private static final String TAG = "WaterQualityInfoManager";

    private AuthenticationManager authenticationManager;

    private static WaterQualityInfoManager instance;

    /**
     * Private constructor
     */
    private WaterQualityInfoManager() {
        authenticationManager = AuthenticationManager.getInstance();
    }

    /**
     * Initializes and returns the singleton instance
     *
     * @return  The WaterQualityInfoManager singleton instance
     */
    public static WaterQualityInfoManager getInstance() { // NOSONAR
        if (instance == null) {
            instance = new WaterQualityInfoManager();
        }
        return instance;
    }

    @Override
    public void HandleInitializeAction() {
        try {
            WaterQualityInfoModel wqInfo = persistenceRepository.loadWaterQualityInfo();
            cacheRepository.setWaterQualityInfo(wqInfo);
        } catch (JSONException e) {
            logHelper.error(TAG, "Error loading water quality info from persistence", e);
        }
    }

    @Override
    public void HandleGetWaterQualityInfoAction(GetWaterQualityInfoAction action) {
        WaterQualityInfoModel wqInfo = cacheRepository.getWaterQualityInfo();

        // A cached model is sent at once, so the caller may then get a second event from the API
        // result.
        if (wqInfo != null) {
            sendOnWaterQualityInfoEvent(action, wqInfo);
        }

        if (cacheRepository.getToken() == null) {
            getToken();
        }

        // Starting at 1 with a limit of 3 allows at most three API calls before null is sent.
        getWaterQualityInfo(action, 1);
    }

    private void getWaterQualityInfo(GetWaterQualityInfoAction action, int count) {
        if (count > 3) {
            sendOnWaterQualityInfoEvent(action, null);
        } else {
            List<WaterQualityInfoModel> repoWqInfos = null;
            WaterQualityInfoModel repoWqInfo = null;
            boolean sendEvent = true;

            try {
                APIResponseWrapper response = waterQualityInfoApiRepository.getWaterQualityInfo(cacheRepository.getToken());
                repoWqInfos = (List<WaterQualityInfoModel>) response.getData();

                // On 401 or 403 this frame sends nothing and the recursive call sends the single
                // event; three such replies end in the count-4 call sending null.
                if (response.getHttpCode() == 401 || response.getHttpCode() == 403) {
                    sendEvent = false;
                    getToken();
                    getWaterQualityInfo(action, count + 1);
                } else if (repoWqInfos != null && !repoWqInfos.isEmpty()) {
                    // Only the first element is used; a null or empty list leaves repoWqInfo null,
                    // so null is sent and the cache keeps its old model.
                    repoWqInfo = repoWqInfos.get(0);
                    cacheRepository.setWaterQualityInfo(repoWqInfo);
                    persistenceRepository.saveWaterQualityInfo(repoWqInfo);
                }
            } catch (IOException e) {
                logHelper.error(TAG, "Error loading waterquality info from repo IOException", e);
                FirebaseHelper.getInstance().logException(TAG, "IOException, error loading WaterQualityInfo from repo", e.getMessage());
            } catch (JSONException e) {
                logHelper.error(TAG, "Error loading waterquality info from repo  JSONException", e);
                FirebaseHelper.getInstance().logException(TAG, "JSONException, error loading WaterQualityInfo from repo", e.getMessage());
            }

            if (sendEvent) {
                sendOnWaterQualityInfoEvent(action, repoWqInfo);
            }
        }
    }

    /**
     * The retry reads the token from cacheRepository again rather than using a value returned
     * here.
     */
    private void getToken() {
        authenticationManager.collectTokenApi();
    }
}
