/*
 * Tests that list requests on the event bus reach the server through the token kept in
 * CacheRepository. A first fetch stores a token. An unissued token is replaced and the request is
 * answered once. A server started with another secret leaves null lists, no token and an empty
 * screen. A repeated app-list request is answered from cache first and then from the server. Each
 * test builds its BusRecorder before posting the action or launching MainActivity, so the first
 * reply is already being recorded.
 */
package com.ixravia.epalwq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravia.appbase.helper.BusHelper;
import com.ixravia.epalwq.api.model.AppModel;
import com.ixravia.epalwq.business.action.GetAppListAction;
import com.ixravia.epalwq.business.action.GetPoisListAction;
import com.ixravia.epalwq.business.action.GetZMCListAction;
import com.ixravia.epalwq.business.event.OnAppListEvent;
import com.ixravia.epalwq.business.event.OnPoisEvent;
import com.ixravia.epalwq.business.event.OnWaterQualityListEvent;
import com.ixravia.epalwq.business.event.OnZMCListEvent;
import com.ixravia.epalwq.business.repository.CacheRepository;
import com.ixravia.epalwq.ui.activity.MainActivity;
import com.ixravia.maps.library.config.MapConfig;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 3's token flow (signed token request, renewal on 401, give-up after three tries) and cache-first. */
public class TokenFlowTest extends AppTestSupport {

    @Test
    public void listIsFetchedWithTheCollectedToken() throws Exception {
        BusRecorder recorder = new BusRecorder();
        BusHelper.getInstance().post(new GetZMCListAction());

        // Waits for one zone-list event. The served data has three zones, and a non-null token
        // shows the one used for the fetch was stored in the cache.
        List<OnZMCListEvent> events = recorder.await(OnZMCListEvent.class, 1);
        assertEquals(3, events.get(0).getZMCList().size());
        assertNotNull(CacheRepository.getInstance().getToken());
    }

    @Test
    public void unknownTokenIsRenewedAndTheRequestRetriedOnce() throws Exception {
        // Seeds a token the server never handed out, so the first points request is refused and
        // the renewal path must run before any list arrives.
        CacheRepository.getInstance().setToken("never-issued");
        BusRecorder recorder = new BusRecorder();
        BusHelper.getInstance().post(new GetPoisListAction());

        assertEquals(4, recorder.await(OnPoisEvent.class, 1).get(0).getPOIList().size());
        assertNotEquals("never-issued", CacheRepository.getInstance().getToken());
        // After a 300 ms pause there must still be exactly one points event, so the retry produced
        // one answer in all, not one per attempt.
        Thread.sleep(300);
        assertEquals(1, recorder.all(OnPoisEvent.class).size());
    }

    @Test
    public void wrongClientSecretEndsInNullEventsAndAnEmptyMap() throws Exception {
        // Restarts the server with a different secret, so every token request from the app is
        // rejected.
        stopServer();
        startServer("wrong-secret");
        BusRecorder recorder = new BusRecorder();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        waitFor(() -> {
            // Granting runs on each poll, so permissions the activity asks for later in its
            // start-up are also allowed before the three lists are awaited.
            allowRequestedPermissions(activity);
            return !recorder.all(OnZMCListEvent.class).isEmpty() && !recorder.all(OnPoisEvent.class).isEmpty()
                    && !recorder.all(OnWaterQualityListEvent.class).isEmpty();
        });
        // Extra idle time lets any late duplicate event arrive before the count of one is checked.
        idle(500);

        assertEquals(1, recorder.all(OnZMCListEvent.class).size());
        assertNull(recorder.all(OnZMCListEvent.class).get(0).getZMCList());
        assertNull(recorder.all(OnPoisEvent.class).get(0).getPOIList());
        // Each list is null and no token was kept, so the screen has nothing to show: no rows, no
        // "more info" button and no markers.
        assertNull(CacheRepository.getInstance().getToken());
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.button_more_info).getVisibility());
        MapConfig mapConfig = MapUser.mapConfig(activity);
        assertEquals(0, mapConfig.getMapHelper().getMarkersByPoiId().size());
    }

    @Test
    public void cachedListIsSentFirstThenTheFetchedOne() throws Exception {
        BusRecorder recorder = new BusRecorder();
        BusHelper.getInstance().post(new GetAppListAction());
        // The cache is empty on the first request, so exactly one event, carrying the fetched
        // list, comes back.
        List<AppModel> fetched = recorder.await(OnAppListEvent.class, 1).get(0).getAppList();

        BusHelper.getInstance().post(new GetAppListAction());
        // The second post yields two more events, three in all: index 1 must be the very list
        // object fetched before (from cache), and index 2 a new list of two apps from the server.
        List<OnAppListEvent> events = recorder.await(OnAppListEvent.class, 3);

        assertSame(fetched, events.get(1).getAppList());
        assertNotSame(fetched, events.get(2).getAppList());
        assertEquals(2, events.get(2).getAppList().size());
    }
}
