/*
 * Checks the offline-first start and the logging of a failure to analytics with the server
 * stopped. The first test loads data with the server up, stops the server, and restarts the
 * process and the app; the persisted data must then fill the sheet. The second test posts a
 * timeline action on the bus, then checks the failed event and the analytics log line.
 */
package com.ixravia.epalwq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravia.appbase.helper.BusHelper;
import com.ixravia.epalwq.business.action.GetTimelineAction;
import com.ixravia.epalwq.business.event.OnTimelineEvent;
import com.ixravia.epalwq.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Job 19 (offline first) and job 20 (error events reach analytics), with the server down. */
public class OfflineFirstTest extends AppTestSupport {

    @Test
    public void nextStartShowsTheZoneFromPersistedDataWithTheServerDown() throws Exception {
        // This first launch fetches the data while the server is still up, so it gets persisted.
        launch();

        stopServer();
        endProcess();
        // Ends the process state and runs the application's onCreate again, as a cold start does.
        RuntimeEnvironment.getApplication().onCreate();
        MainActivity activity = launch();

        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        assertEquals(6, rows.getAdapter().getItemCount());
    }

    @Test
    public void networkFailureIsLoggedToAnalytics() throws Exception {
        stopServer();
        // The recorder is created before the action is posted, so it catches the reply event.
        BusRecorder recorder = new BusRecorder();
        BusHelper.getInstance().post(new GetTimelineAction());

        // A null timeline list is how the failure reaches the screen.
        assertNull(recorder.await(OnTimelineEvent.class, 1).get(0).getTimelineList());
        // Checks only the start and end of the message, because the error text between them
        // varies.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(item -> item.type == Log.INFO
                && item.msg.startsWith("failed {ClassName=TimelineManager, ErrorText=")
                && item.msg.endsWith("Message=IOException, error loading Timeline from repo}")));
    }
}
