/*
 * Lazily created singleton that fetches the ZMC list. It reads the current user language and
 * passes it, with the caller's bearer token, to one ZMCAPI client shared by the class.
 */
package com.ixravia.epalwq.business.repository;

import com.ixravia.appbase.api.APIResponseWrapper;
import com.ixravia.appbase.helper.LocalizationHelper;
import com.ixravia.epalwq.api.ZMCAPI;
import com.ixravia.epalwq.business.repository.generated.ZMCApiRepositoryGenerated;

import java.io.IOException;

import org.json.JSONException;

/**
 * Api class implementation to perform ZMC API requests
 */
public final class ZMCApiRepository extends ZMCApiRepositoryGenerated {
    private static ZMCApiRepository instance;
    private static ZMCAPI zmcAPI;

    static {
        zmcAPI = new ZMCAPI();
    }

    public static ZMCApiRepository getInstance() {
        if (ZMCApiRepository.instance == null) {
            ZMCApiRepository.instance = new ZMCApiRepository();
        }
        return ZMCApiRepository.instance;
    }

    private ZMCApiRepository() {

    }

    /**
     * The language is read on each call, so a change applies to the next request. IOException and
     * JSONException reach the caller unchanged.
     */
    public APIResponseWrapper getZMCs(final String bearerToken) throws IOException, JSONException {
        final String language = LocalizationHelper.getUserLanguage();
        return zmcAPI.getZMCList(language, bearerToken);
    }

}
