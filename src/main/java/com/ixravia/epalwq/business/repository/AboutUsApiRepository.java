/*
 * Lazily created singleton that fetches about-us content. It reads the current user language and
 * passes it, with the caller's token, to one AboutUsAPI client shared by the class.
 */
package com.ixravia.epalwq.business.repository;

import com.ixravia.appbase.api.APIResponseWrapper;
import com.ixravia.appbase.helper.LocalizationHelper;
import com.ixravia.epalwq.api.AboutUsAPI;
import com.ixravia.epalwq.business.repository.generated.AboutUsApiRepositoryGenerated;

import java.io.IOException;

import org.json.JSONException;

/**
 * Api class implementation to perform AboutUs API requests
 */
public final class AboutUsApiRepository extends AboutUsApiRepositoryGenerated {
    private static AboutUsApiRepository instance;
    private static AboutUsAPI aboutUsAPI;

    static {
        // Created once, when the class loads, so every instance call goes through this single
        // client.
        aboutUsAPI = new AboutUsAPI();
    }

    public static AboutUsApiRepository getInstance() {
        if (AboutUsApiRepository.instance == null) {
            AboutUsApiRepository.instance = new AboutUsApiRepository();
        }
        return AboutUsApiRepository.instance;
    }

    private AboutUsApiRepository() {

    }

    /**
     * The language is read on each call, so a change takes effect on the next request. IOException
     * and JSONException reach the caller unchanged.
     */
    public APIResponseWrapper getAboutUs(final String token)
            throws IOException, JSONException {
        final String language = LocalizationHelper.getUserLanguage();
        return aboutUsAPI.getAboutUs(language, token);
    }
}
