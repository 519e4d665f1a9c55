package com.ixravia.epalwq.business.manager;

import com.ixravia.appbase.api.APIResponseWrapper;
import com.ixravia.epalwq.api.model.POIModel;
import com.ixravia.epalwq.business.action.GetPoiAction;
import com.ixravia.epalwq.business.action.GetPoisListAction;
import com.ixravia.epalwq.business.manager.generated.PoisManagerGenerated;
import com.ixravia.epalwq.helper.FirebaseHelper;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

/**
 * Pois Manager
 */
public final class PoisManager extends PoisManagerGenerated {

    private static final String TAG = "PoisManager";

    private AuthenticationManager authenticationManager;

    private static PoisManager instance;

    /**
     * Private constructor
     */
    private PoisManager() {
        authenticationManager = AuthenticationManager.getInstance();
    }

    /**
     * Initializes and returns the singleton instance
     *
     * @return  The PoisManager singleton instance
     */
    public static PoisManager getInstance() { // NOSONAR
        if (instance == null) {
            instance = new PoisManager();
        }
        return instance;
    }

    /**
     * Loads stored POIs into the cache at start. A parse error leaves the cache unchanged.
     */
    @Override
    public void HandleInitializeAction() {
        try {
            List<POIModel> pois = persistenceRepository.loadPoi();
            cacheRepository.setPoi(pois);
        } catch (JSONException e) {
            logHelper.error(TAG, "Error loading pois from persistence", e);
        }
    }

    @Override
    public void HandleGetPoisListAction(GetPoisListAction action) {
        // A non-empty cached list is sent at once, and the fetched list follows as a second event.
        List<POIModel> poiList = cacheRepository.getPoi();

        if (poiList != null && !poiList.isEmpty()) {
            sendOnPoisEvent(action, poiList);
        }

        // When no token is cached, one is requested before the first attempt.
        if (cacheRepository.getToken() == null) {
            getToken();
        }
        getPoisList(action, 1);
    }

    /**
     * count is the attempt number, starting at 1. A 401 or 403 refreshes the token and retries.
     * After three requests a null list is sent, so the map always gets its reply.
     */
    private void getPoisList(GetPoisListAction action, int count) {
        if (count > 3) {
            sendOnPoisEvent(action, null);
        } else {
            List<POIModel> repoPoiList = null;
            boolean sendEvent = true;

            try {
                APIResponseWrapper response = pOISApiRepository.getPois(cacheRepository.getToken());
                repoPoiList = (List<POIModel>) response.getData();

                // The event is left to the retry, so the chain ends in one event.
                if (response.getHttpCode() == 401 || response.getHttpCode() == 403) {
                    sendEvent = false;
                    getToken();
                    getPoisList(action, count + 1);
                } else if (repoPoiList != null && !repoPoiList.isEmpty()) {
                    cacheRepository.setPoi(repoPoiList);
                    persistenceRepository.savePoi(repoPoiList);
                }

            } catch (IOException e) {
                logHelper.error(TAG, "Error loading pois from repo IOException", e);
                FirebaseHelper.getInstance().logException(TAG, "IOException, error loading Pois from repo", e.getMessage());
            } catch (JSONException e) {
                logHelper.error(TAG, "Error loading pois from repo  JSONException", e);
                FirebaseHelper.getInstance().logException(TAG, "JSONException, error loading Pois from repo", e.getMessage());
            }

            if (sendEvent) {
                sendOnPoisEvent(action, repoPoiList);
            }
        }
    }

    private void getToken() {
        authenticationManager.collectTokenApi();
    }

    /**
     * Sends the first cached POI with the action's id, or with its title when no id was given
     * (id 0). Sends null when none matches. Only the cache is read.
     */
    @Override
    public void HandleGetPoiAction(GetPoiAction action) {

        int poiId = action.getId();
        String poiTitle = action.getPoiTitle();
        List<POIModel> poiList = cacheRepository.getPoi();

        POIModel poiModelReturn = null;

        for (POIModel poi : poiList) {
            boolean found = poiId != 0 ? poi.getId() == poiId : poi.getTitle() != null && poi.getTitle().equals(poiTitle);
            if (found) {
                poiModelReturn = poi;
                break;
            }
        }
        sendOnPoiEvent(action, poiModelReturn);
    }
}
