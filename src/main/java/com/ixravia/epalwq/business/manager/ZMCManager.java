/*
 * Manages the ZMC list and single-ZMC lookups from one shared instance. HandleInitializeAction
 * copies the persisted list into the cache. HandleGetZMCListAction sends any cached list, requests
 * a token when the cache holds none, then fetches from the API, retrying after 401 or 403 with a
 * new token request up to three calls and storing a non-empty result in cache and persistence.
 * HandleGetZMCAction only searches the cached list by code, so it depends on an earlier load.
 */
package com.ixravia.epalwq.business.manager;

import com.ixravia.appbase.api.APIResponseWrapper;
import com.ixravia.epalwq.api.model.ZMCModel;
import com.ixravia.epalwq.business.action.GetZMCAction;
import com.ixravia.epalwq.business.action.GetZMCListAction;
import com.ixravia.epalwq.business.manager.generated.ZMCManagerGenerated;
import com.ixravia.epalwq.helper.FirebaseHelper;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

/**
 * ZMC Manager
 */
public final class ZMCManager extends ZMCManagerGenerated {

    private static final String TAG = "ZMCManager";

    private AuthenticationManager authenticationManager;

    private static ZMCManager instance;

    /**
     * Private constructor
     */
    private ZMCManager() {
        authenticationManager = AuthenticationManager.getInstance();
    }

    /**
     * Initializes and returns the singleton instance
     *
     * @return  The ZMCManager singleton instance
     */
    public static ZMCManager getInstance() { // NOSONAR
        if (instance == null) {
            instance = new ZMCManager();
        }
        return instance;
    }

    @Override
    public void HandleInitializeAction() {
        try {
            List<ZMCModel> zmcModels = persistenceRepository.loadZMC();
            cacheRepository.setZMC(zmcModels);
        } catch (JSONException e) {
            logHelper.error(TAG, "Error loading zmc models from persistence", e);
        }
    }

    @Override
    public void HandleGetZMCListAction(GetZMCListAction action) {
        List<ZMCModel> zmcList = cacheRepository.getZMC();

        // Only a non-empty cached list is sent here, so one request can produce two list events.
        if (zmcList != null && !zmcList.isEmpty()) {
            sendOnZMCListEvent(action, zmcList);
        }

        if (cacheRepository.getToken() == null) {
            getToken();
        }
        // The counter starts at 1, so at most three API calls are made before null is sent.
        getZMCList(action, 1);
    }

    private void getZMCList(GetZMCListAction action, int count) {
        if (count > 3) {
            sendOnZMCListEvent(action, null);
        } else {
            List<ZMCModel> repoZMCList = null;
            boolean sendEvent = true;

            try {
                APIResponseWrapper response = zMCApiRepository.getZMCs(cacheRepository.getToken());
                repoZMCList = (List<ZMCModel>) response.getData();

                // This frame suppresses its own event on 401 or 403 and the recursive call sends
                // exactly one; three such replies lead to the count-4 call sending null.
                if (response.getHttpCode() == 401 || response.getHttpCode() == 403) {
                    sendEvent = false;
                    getToken();
                    getZMCList(action, count + 1);
                } else if (repoZMCList != null && !repoZMCList.isEmpty()) {
                    // An empty list from a successful call leaves cache and persistence unchanged
                    // but is still sent below.
                    cacheRepository.setZMC(repoZMCList);
                    persistenceRepository.saveZMC(repoZMCList);
                }

            } catch (IOException e) {
                logHelper.error(TAG, "Error loading ZMC's from repo IOException", e);
                FirebaseHelper.getInstance().logException(TAG, "IOException, error loading ZMC's from repo", e.getMessage());
            } catch (JSONException e) {
                logHelper.error(TAG, "Error loading water quality from repo  JSONException", e);
                FirebaseHelper.getInstance().logException(TAG, "JSONException, error loading ZMC's from repo", e.getMessage());
            }

            // After an I/O or JSON failure sendEvent is still true, so the list read before the
            // exception, or null, is sent.
            if (sendEvent) {
                sendOnZMCListEvent(action, repoZMCList);
            }
        }
    }

    /**
     * The retry reads the token afresh from cacheRepository rather than using a value returned
     * here.
     */
    private void getToken() {
        authenticationManager.collectTokenApi();
    }

    @Override
    public void HandleGetZMCAction(GetZMCAction action) {

        String zmcCode = action.getZMCCode();
        List<ZMCModel> zmcList = cacheRepository.getZMC();

        ZMCModel zmcModelreturn = null;

        // The first ZMC whose code equals the requested one is chosen.
        for (ZMCModel zmc : zmcList){
            if(zmc.getZMCCode().equals(zmcCode )){
                zmcModelreturn = zmc;
                break;
            }
        }
        // Null is sent when no cached ZMC has the requested code.
        sendOnZMCEvent(action, zmcModelreturn);
    }
}
