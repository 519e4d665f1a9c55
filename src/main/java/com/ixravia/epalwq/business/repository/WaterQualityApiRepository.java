/*
 * Lazily created singleton that fetches the water quality report list. It reads the current user
 * language and passes it, with the caller's bearer token, to a WaterQualityAPI client.
 */
package com.ixravia.epalwq.business.repository;

import com.ixravia.appbase.api.APIResponseWrapper;
import com.ixravia.appbase.helper.LocalizationHelper;
import com.ixravia.epalwq.api.WaterQualityAPI;
import com.ixravia.epalwq.business.repository.generated.WaterQualityApiRepositoryGenerated;

import java.io.IOException;

import org.json.JSONException;

/**
 * Api class implementation to perform Water Quality API request
 */
public final class WaterQualityApiRepository extends WaterQualityApiRepositoryGenerated {
    private static WaterQualityApiRepository instance;
    /**
     * An instance field built in the constructor rather than in a static block, so the client
     * exists only once getInstance has first been called.
     */
    private WaterQualityAPI waterQualityAPI;

    private WaterQualityApiRepository() {
        waterQualityAPI = new WaterQualityAPI();
    }

    public static WaterQualityApiRepository getInstance() {
        if (WaterQualityApiRepository.instance == null) {
            WaterQualityApiRepository.instance = new WaterQualityApiRepository();
        }
        return WaterQualityApiRepository.instance;
    }

    /**
     * The language is read on every call. IOException and JSONException from the client reach the
     * caller unchanged.
     */
    public APIResponseWrapper getWaterQuality(final String bearerToken)
            throws IOException, JSONException {
        final String language = LocalizationHelper.getUserLanguage();
        return waterQualityAPI.getReportList(language, bearerToken);
    }
}
