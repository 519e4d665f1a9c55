/*
 * Checks that each manager stores what it fetched and answers from that store in a new simulated
 * process once the server is gone. The first run posts every list action and waits until each
 * answer event carries data. Then the server is stopped, endProcess clears the singletons and the
 * event bus, and the application's onCreate runs again to set them up as a fresh process would.
 * Answers in the second run can therefore come only from what the first run stored, and their
 * sizes and fields are checked.
 */
package com.ixravia.epalwq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ixravia.appbase.helper.BusHelper;
import com.ixravia.epalwq.business.action.GetAboutUsAction;
import com.ixravia.epalwq.business.action.GetAppListAction;
import com.ixravia.epalwq.business.action.GetPoisListAction;
import com.ixravia.epalwq.business.action.GetTimelineAction;
import com.ixravia.epalwq.business.action.GetWaterQualityInfoAction;
import com.ixravia.epalwq.business.action.GetWaterQualityListAction;
import com.ixravia.epalwq.business.action.GetZMCListAction;
import com.ixravia.epalwq.business.event.OnAboutUsEvent;
import com.ixravia.epalwq.business.event.OnAppListEvent;
import com.ixravia.epalwq.business.event.OnPoisEvent;
import com.ixravia.epalwq.business.event.OnTimelineEvent;
import com.ixravia.epalwq.business.event.OnWaterQualityInfoEvent;
import com.ixravia.epalwq.business.event.OnWaterQualityListEvent;
import com.ixravia.epalwq.business.event.OnZMCListEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the application sets up every manager, and at start each loads what it persisted. */
public class AppStartTest extends AppTestSupport {

    @Test
    public void everyManagerLoadsWhatItPersistedAtTheNextStart() throws Exception {
        BusRecorder firstRun = postAllActions();
        // Each await asks for one event of its type; the first one's data must be present.
        assertNotNull(firstRun.await(OnZMCListEvent.class, 1).get(0).getZMCList());
        assertNotNull(firstRun.await(OnWaterQualityListEvent.class, 1).get(0).getWaterQualityList());
        assertNotNull(firstRun.await(OnPoisEvent.class, 1).get(0).getPOIList());
        assertNotNull(firstRun.await(OnTimelineEvent.class, 1).get(0).getTimelineList());
        assertNotNull(firstRun.await(OnWaterQualityInfoEvent.class, 1).get(0).getWaterQualityInfo());
        assertNotNull(firstRun.await(OnAboutUsEvent.class, 1).get(0).getAboutUs());
        assertNotNull(firstRun.await(OnAppListEvent.class, 1).get(0).getAppList());

        // Next process, offline: only what was persisted can answer first.
        stopServer();
        // Must come before onCreate: the singletons and bus have to be cleared so that onCreate
        // builds new ones rather than reusing the first run's.
        endProcess();
        RuntimeEnvironment.getApplication().onCreate();
        BusRecorder nextRun = postAllActions();

        // With the server stopped, these counts can only come from the first run's stored data.
        assertEquals(3, nextRun.await(OnZMCListEvent.class, 1).get(0).getZMCList().size());
        assertEquals(4, nextRun.await(OnWaterQualityListEvent.class, 1).get(0).getWaterQualityList().size());
        assertEquals(4, nextRun.await(OnPoisEvent.class, 1).get(0).getPOIList().size());
        assertEquals(4, nextRun.await(OnTimelineEvent.class, 1).get(0).getTimelineList().size());
        assertNotNull(nextRun.await(OnWaterQualityInfoEvent.class, 1).get(0).getWaterQualityInfo().getDisclaimer());
        assertEquals("About us", nextRun.await(OnAboutUsEvent.class, 1).get(0).getAboutUs().getTitle());
        assertEquals(2, nextRun.await(OnAppListEvent.class, 1).get(0).getAppList().size());
    }

    /** Posts each screen's list action, as the map, info, timeline, about and other-apps screens do. */
    private static BusRecorder postAllActions() {
        // Made before the first post, so it is already in place when the answers start arriving.
        BusRecorder recorder = new BusRecorder();
        // Taken after any reset, so this is the bus the current application set up.
        BusHelper bus = BusHelper.getInstance();
        bus.post(new GetZMCListAction());
        bus.post(new GetWaterQualityListAction());
        bus.post(new GetPoisListAction());
        bus.post(new GetTimelineAction());
        bus.post(new GetWaterQualityInfoAction());
        bus.post(new GetAboutUsAction());
        bus.post(new GetAppListAction());
        return recorder;
    }
}
