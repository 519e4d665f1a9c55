/*
 * Singleton that forwards app catalog requests to one class-wide AppAPI client. Unlike the
 * language-aware repositories here, it takes the language from the caller instead of reading it
 * itself.
 */
package com.ixravia.epalwq.business.repository;

import com.ixravia.appbase.api.APIResponseWrapper;
import com.ixravia.epalwq.api.AppAPI;
import com.ixravia.epalwq.business.repository.generated.AppCatalogApiRepositoryGenerated;

import java.io.IOException;

import org.json.JSONException;

/**
 * Api class implementation to perform AppCatalog API requests
 */
public final class AppCatalogApiRepository extends AppCatalogApiRepositoryGenerated {
    private static AppCatalogApiRepository instance;
    private static AppAPI appAPI;

    static {
        // Built once, when the class loads, and shared by every call.
        appAPI = new AppAPI();
    }

    public static AppCatalogApiRepository getInstance() {
        if (AppCatalogApiRepository.instance == null) {
            AppCatalogApiRepository.instance = new AppCatalogApiRepository();
        }
        return AppCatalogApiRepository.instance;
    }

    private AppCatalogApiRepository() {

    }

    /**
     * All four arguments go to getAppList in the same order without checks or changes, and
     * IOException or JSONException propagate.
     */
    public APIResponseWrapper getAppCatalog(final String token, final String lang,
            final String platform, final String appCode) throws IOException, JSONException {
        return appAPI
                .getAppList(token, lang, platform, appCode);
    }
}
