/*
 * Lazily created singleton that fetches water quality information. It reads the current user
 * language and passes it, with the caller's bearer token, to one WaterQualityInfoAPI client shared
 * by the class.
 */
package com.ixravia.epalwq.business.repository;

import com.ixravia.appbase.api.APIResponseWrapper;
import com.ixravia.appbase.helper.LocalizationHelper;
import com.ixravia.epalwq.api.WaterQualityInfoAPI;
import com.ixravia.epalwq.business.repository.generated.WaterQualityInfoApiRepositoryGenerated;

import java.io.IOException;

import org.json.JSONException;

/**
 * Api class implementation to perform Water Quality Information API request
 */
public final class WaterQualityInfoApiRepository extends WaterQualityInfoApiRepositoryGenerated {
    private static WaterQualityInfoApiRepository instance;
    private static WaterQualityInfoAPI waterQualityInfoAPI;

    static {
        // Built once, when the class loads, so the client exists before the first getInstance call
        // and is reused by every request.
        waterQualityInfoAPI = new WaterQualityInfoAPI();
    }

    public static WaterQualityInfoApiRepository getInstance() {
        if (WaterQualityInfoApiRepository.instance == null) {
            WaterQualityInfoApiRepository.instance = new WaterQualityInfoApiRepository();
        }
        return WaterQualityInfoApiRepository.instance;
    }

    private WaterQualityInfoApiRepository() {

    }

    /**
     * The language is looked up per call rather than stored. Network and JSON errors propagate to
     * the caller.
     */
    public APIResponseWrapper getWaterQualityInfo(final String bearerToken)
            throws IOException, JSONException {
        final String language = LocalizationHelper.getUserLanguage();
        return waterQualityInfoAPI.getWaterQualityData(language, bearerToken);
    }
}
