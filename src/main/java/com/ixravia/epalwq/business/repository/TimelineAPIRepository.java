/*
 * Lazily created singleton that fetches the timeline steps list. It reads the current user
 * language and passes it, with the caller's bearer token, to one TimelineAPI client shared by the
 * class.
 */
package com.ixravia.epalwq.business.repository;

import com.ixravia.appbase.api.APIResponseWrapper;
import com.ixravia.appbase.helper.LocalizationHelper;
import com.ixravia.epalwq.api.TimelineAPI;
import com.ixravia.epalwq.business.repository.generated.TimelineAPIRepositoryGenerated;

import java.io.IOException;

import org.json.JSONException;

/**
 * Api class implementation to perform Timeline API requests
 */
public final class TimelineAPIRepository extends TimelineAPIRepositoryGenerated {
    private static TimelineAPIRepository instance;
    private static TimelineAPI timelineAPI;

    static {
        timelineAPI = new TimelineAPI();
    }

    public static TimelineAPIRepository getInstance() {
        if (TimelineAPIRepository.instance == null) {
            TimelineAPIRepository.instance = new TimelineAPIRepository();
        }
        return TimelineAPIRepository.instance;
    }

    private TimelineAPIRepository() {

    }

    /**
     * The language is taken at call time, so each request uses the language current at that
     * moment. IOException and JSONException reach the caller.
     */
    public APIResponseWrapper getTimeline(final String bearerToken)
            throws IOException, JSONException {
        final String language = LocalizationHelper.getUserLanguage();
        return timelineAPI.getStepsList(language, bearerToken);
    }
}
