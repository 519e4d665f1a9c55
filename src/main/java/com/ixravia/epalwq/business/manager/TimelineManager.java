/*
 * Serves timeline requests from one shared instance, answering first from the cache and then from
 * the remote API. HandleInitializeAction copies the persisted timeline into the cache.
 * HandleGetTimelineAction sends any cached list, requests a token when the cache holds none, then
 * starts the fetch. getTimeline retries after 401 or 403 with a fresh token request and, on
 * success, writes the list to cache and persistence before sending it, so one request can yield
 * two timeline events.
 */
package com.ixravia.epalwq.business.manager;

import com.ixravia.appbase.api.APIResponseWrapper;
import com.ixravia.epalwq.api.model.TimelineModel;
import com.ixravia.epalwq.business.action.GetTimelineAction;
import com.ixravia.epalwq.business.manager.generated.TimelineManagerGenerated;
import com.ixravia.epalwq.helper.FirebaseHelper;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

/**
 * Timeline Manager
 */
public final class TimelineManager extends TimelineManagerGenerated {

    private static final String TAG = "TimelineManager";

    private AuthenticationManager authenticationManager;

    private static TimelineManager instance;

    /**
     * Private constructor
     */
    private TimelineManager() {
        authenticationManager = AuthenticationManager.getInstance();
    }

    /**
     * Initializes and returns the singleton instance
     *
     * @return  The TimelineManager singleton instance
     */
    public static TimelineManager getInstance() { // NOSONAR
        // The first call builds the instance, whose constructor looks up the AuthenticationManager
        // singleton used for token requests.
        if (instance == null) {
            instance = new TimelineManager();
        }
        return instance;
    }

    @Override
    public void HandleInitializeAction() {
        try {
            // A JSONException leaves the cache unchanged and is only logged.
            List<TimelineModel> timeline = persistenceRepository.loadTimeline();
            cacheRepository.setTimeline(timeline);
        } catch (JSONException e) {
            logHelper.error(TAG, "Error loading timeline from persistence", e);
        }
    }

    @Override
    public void HandleGetTimelineAction(GetTimelineAction action) {
        List<TimelineModel> timeline = cacheRepository.getTimeline();

        // Only a non-empty cached list is sent here; otherwise the API result that follows is the
        // sole event.
        if (timeline != null && !timeline.isEmpty()) {
            sendOnTimelineEvent(action, timeline);
        }

        if (cacheRepository.getToken() == null) {
            getToken();
        }

        // The attempt counter starts at 1, so with the limit of 3 the API is called at most three
        // times.
        getTimeline(action, 1);
    }

    private void getTimeline(GetTimelineAction action, int count) {
        if (count > 3) {
            sendOnTimelineEvent(action, null);
        } else {
            List<TimelineModel> repoTimeline = null;
            boolean sendEvent = true;

            try {
                APIResponseWrapper response = timelineAPIRepository.getTimeline(cacheRepository.getToken());
                repoTimeline = (List<TimelineModel>) response.getData();

                // This frame suppresses its own event on 401 or 403 and the recursive call sends
                // one instead; three 401s run count 1, 2 and 3, and the call with count 4 sends
                // null.
                if (response.getHttpCode() == 401 || response.getHttpCode() == 403) {
                    sendEvent = false;
                    getToken();
                    getTimeline(action, count + 1);
                } else if (repoTimeline != null && !repoTimeline.isEmpty()) {
                    // An empty list from a successful call is not cached or saved, but it is still
                    // sent below.
                    cacheRepository.setTimeline(repoTimeline);
                    persistenceRepository.saveTimeline(repoTimeline);
                }
            } catch (IOException e) {
                logHelper.error(TAG, "Error loading timeline from repo IOException", e);
                FirebaseHelper.getInstance().logException(TAG, "IOException, error loading Timeline from repo", e.getMessage());
            } catch (JSONException e) {
                logHelper.error(TAG, "Error loading timeline from repo  JSONException", e);
                FirebaseHelper.getInstance().logException(TAG, "JSONException, error loading Timeline from repo", e.getMessage());
            }

            if (sendEvent) {
                sendOnTimelineEvent(action, repoTimeline);
            }
        }
    }

    private void getToken() {
        authenticationManager.collectTokenApi();
    }
}
