/*
 * Manages the water quality list and lookups into it from one shared instance.
 * HandleInitializeAction copies the persisted list into the cache, and
 * HandleGetWaterQualityListAction sends any cached list before fetching from the API, retrying
 * after 401 or 403 replies up to three calls and storing a non-empty result in cache and
 * persistence. The remaining handlers never call the API: they search the cached list by ZMC code,
 * report description and parameter name and send the match or null. Those lookups give results
 * only after the cache has been filled by initialization or a fetch.
 */
package com.ixravia.epalwq.business.manager;

import com.ixravia.appbase.api.APIResponseWrapper;
import com.ixravia.epalwq.api.model.ReportDataModel;
import com.ixravia.epalwq.api.model.ReportParametresModel;
import com.ixravia.epalwq.api.model.WaterQualityModel;
import com.ixravia.epalwq.business.action.GetParameterAction;
import com.ixravia.epalwq.business.action.GetParameterListAction;
import com.ixravia.epalwq.business.action.GetWaterQualityAction;
import com.ixravia.epalwq.business.action.GetWaterQualityListAction;
import com.ixravia.epalwq.business.manager.generated.WaterQualityManagerGenerated;
import com.ixravia.epalwq.helper.FirebaseHelper;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

/**
 * WaterQuality Manager
 */
public final class WaterQualityManager extends WaterQualityManagerGenerated {

    private static final String TAG = "WaterQualityManager";

    private AuthenticationManager authenticationManager;

    private static WaterQualityManager instance;

    /**
     * Private constructor
     */
    private WaterQualityManager() {
        authenticationManager = AuthenticationManager.getInstance();
    }

    /**
     * Initializes and returns the singleton instance
     *
     * @return  The WaterQualityManager singleton instance
     */
    public static WaterQualityManager getInstance() { // NOSONAR
        if (instance == null) {
            instance = new WaterQualityManager();
        }
        return instance;
    }

    @Override
    public void HandleInitializeAction() {
        try {
            List<WaterQualityModel> waterQualityModels = persistenceRepository.loadWaterQuality();
            cacheRepository.setWaterQuality(waterQualityModels);
        } catch (JSONException e) {
            logHelper.error(TAG, "Error loading water quality models from persistence", e);
        }
    }

    @Override
    public void HandleGetParameterAction(GetParameterAction action) {
        String zmcCode = action.getZMCCode();
        String reportDescription = action.getReportDescription();
        String parameter = action.getParameter();

        List<WaterQualityModel> waterQualityModelList = cacheRepository.getWaterQuality();

        ReportParametresModel parameterModel = null;
        // The three nested scans match on ZMC code, then report description, then parameter name;
        // the break leaves only the innermost loop, so the outer scans continue and the last
        // matching entry is the one kept.
        for (WaterQualityModel waterQualityModel : waterQualityModelList) {
            if (waterQualityModel.getZMCCode().equals(zmcCode)) {
                for (ReportDataModel reportDataModel : waterQualityModel.getReport()) {
                    if (reportDataModel.getDescription().equals(reportDescription)) {
                        for (ReportParametresModel parametersModel : reportDataModel.getData()) {
                            if (parametersModel.getParametre().equals(parameter)) {
                                parameterModel = parametersModel;
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Null is sent when no model, report or parameter matches.
        sendOnParameterEvent(action, parameterModel);
    }

    @Override
    public void HandleGetParameterListAction(GetParameterListAction action) {
        String zmcCode = action.getZMCCode();
        String reportDescription = action.getReportDescription();

        List<WaterQualityModel> waterQualityModelList = cacheRepository.getWaterQuality();

        List<ReportParametresModel> parameterModelList = null;
        // The scan ends at the first model with the requested code; if none of its reports has the
        // description, null is sent without looking at later models with the same code.
        for (WaterQualityModel waterQualityModel : waterQualityModelList) {
            if (waterQualityModel.getZMCCode().equals(zmcCode)) {
                for (ReportDataModel reportDataModel : waterQualityModel.getReport()) {
                    if (reportDataModel.getDescription().equals(reportDescription)) {
                        // The report's own data list is sent, not a copy built here.
                        parameterModelList = reportDataModel.getData();
                        break;

                    }
                }
                break;
            }
        }
        sendOnParameterListEvent(action, parameterModelList);
    }

    @Override
    public void HandleGetWaterQualityListAction(GetWaterQualityListAction action) {
        List<WaterQualityModel> waterQualityModels = cacheRepository.getWaterQuality();

        // Only a non-empty cached list is sent now; the API result below sends another event.
        if (waterQualityModels != null && !waterQualityModels.isEmpty()) {
            sendOnWaterQualityListEvent(action, waterQualityModels);
        }

        if (cacheRepository.getToken() == null) {
            getToken();
        }
        // Counting from 1 with a limit of 3 allows at most three API calls.
        getWaterQuality(action, 1);
    }

    private void getWaterQuality(GetWaterQualityListAction action, int count) {
        if (count > 3) {
            sendOnWaterQualityListEvent(action, null);
        } else {
            List<WaterQualityModel> repoWaterQualityModels = null;
            boolean sendEvent = true;

            try {
                APIResponseWrapper response = waterQualityApiRepository.getWaterQuality(cacheRepository.getToken());
                repoWaterQualityModels = (List<WaterQualityModel>) response.getData();

                // On 401 or 403 this frame stays silent and the recursive call sends one event;
                // three such replies reach count 4, which sends null.
                if (response.getHttpCode() == 401 || response.getHttpCode() == 403) {
                    sendEvent = false;
                    getToken();
                    getWaterQuality(action, count + 1);
                } else if (repoWaterQualityModels != null && !repoWaterQualityModels.isEmpty()) {
                    // Cache and persistence are updated only for a non-empty list, though an empty
                    // one is still sent below.
                    cacheRepository.setWaterQuality(repoWaterQualityModels);
                    persistenceRepository.saveWaterQuality(repoWaterQualityModels);
                }

            } catch (IOException e) {
                logHelper.error(TAG, "Error loading water quality from repo IOException", e);
                FirebaseHelper.getInstance().logException(TAG, "IOException, error loading WaterQuality from repo", e.getMessage());
            } catch (JSONException e) {
                logHelper.error(TAG, "Error loading water quality from repo  JSONException", e);
                FirebaseHelper.getInstance().logException(TAG, "JSONException, error loading WaterQuality from repo", e.getMessage());
            }

            // After an I/O or JSON failure the event carries the list read before the exception,
            // or null if the request itself failed.
            if (sendEvent) {
                sendOnWaterQualityListEvent(action, repoWaterQualityModels);
            }
        }
    }

    @Override
    public void HandleGetWaterQualityAction(GetWaterQualityAction action) {

        String zmcCode = action.getZMCCode();

        List<WaterQualityModel> waterQualityList = cacheRepository.getWaterQuality();

        WaterQualityModel waterQualityModelreturn = null;

        // The first model whose ZMC code equals the requested one is chosen; with no match null is
        // sent.
        for (WaterQualityModel waterQuality : waterQualityList){
            if(waterQuality.getZMCCode().equals(zmcCode )){
                waterQualityModelreturn = waterQuality;
                break;
            }
        }

        sendOnWaterQualityEvent(action, waterQualityModelreturn);
    }

    /**
     * Retries read the token again from cacheRepository rather than using a value returned here.
     */
    private void getToken() {
        authenticationManager.collectTokenApi();
    }

}
