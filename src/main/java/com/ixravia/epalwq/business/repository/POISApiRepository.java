/*
 * Lazily created singleton that fetches the interesting points list. It reads the current user
 * language and passes it, with the caller's bearer token, to one POIAPI client shared by the
 * class.
 */
package com.ixravia.epalwq.business.repository;

import com.ixravia.appbase.api.APIResponseWrapper;
import com.ixravia.appbase.helper.LocalizationHelper;
import com.ixravia.epalwq.api.POIAPI;
import com.ixravia.epalwq.business.repository.generated.POISApiRepositoryGenerated;

import java.io.IOException;

import org.json.JSONException;

/**
 * Api class implementation to perform Interesting Points API requests
 */
public final class POISApiRepository extends POISApiRepositoryGenerated {
    private static POISApiRepository instance;
    private static POIAPI poiAPI;

    static {
        poiAPI = new POIAPI();
    }

    public static POISApiRepository getInstance() {
        if (POISApiRepository.instance == null) {
            POISApiRepository.instance = new POISApiRepository();
        }
        return POISApiRepository.instance;
    }

    private POISApiRepository() {

    }

    /**
     * The language is looked up on every call rather than cached. Network and parsing errors pass
     * up unchanged.
     */
    public APIResponseWrapper getPois(final String bearerToken)
            throws IOException, JSONException {
        final String language = LocalizationHelper.getUserLanguage();
        return poiAPI.getInterestingPointsList(language, bearerToken);
    }
}
