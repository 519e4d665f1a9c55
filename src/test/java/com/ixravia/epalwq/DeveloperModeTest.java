/*
 * Checks the hidden zone-outline switch. Taps on the sponsor image are counted, and after a pause
 * exactly six make the map draw one clickable polygon per zone, while five or seven draw none.
 * Polygons are read from the map through MapUser, and the first corner of each is compared with
 * the expected set.
 */
package com.ixravia.epalwq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.ixravia.epalwq.ui.activity.MainActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** Job 5: six taps on the sponsor logo within 3 s make the zone outlines visible. */
public class DeveloperModeTest extends AppTestSupport {

    @Test
    public void sixTapsOnTheSponsorLogoWithinThreeSecondsShowTheZones() throws Exception {
        MainActivity activity = launch();
        GoogleMap map = MapUser.mapConfig(activity).getGoogleMap();
        assertEquals(0, MapUser.polygons(map).size());

        tapSponsor(activity, 6);
        // Waits past the 3 s window before checking the map.
        idle(3000);

        assertTrue(waitFor(() -> MapUser.polygons(map).size() == 3));
        Set<LatLng> corners = new HashSet<>();
        // A set is used because the order of polygons is not asserted; only their first corners
        // are.
        for (Polygon polygon : MapUser.polygons(map)) {
            assertTrue(polygon.isClickable());
            corners.add(polygon.getPoints().get(0));
        }
        // Each zone's first corner, as the server gives it.
        assertEquals(new HashSet<>(Arrays.asList(new LatLng(38.7, -9.17),
                new LatLng(38.73, -9.17), new LatLng(38.73, -9.13))), corners);
    }

    @Test
    public void fiveOrSevenTapsDoNotShowTheZones() throws Exception {
        MainActivity activity = launch();
        GoogleMap map = MapUser.mapConfig(activity).getGoogleMap();

        tapSponsor(activity, 5);
        idle(3000);
        // The second burst starts after the first window has passed, so its 7 taps are not added
        // to the earlier 5.
        tapSponsor(activity, 7);
        idle(3000);
        // No event marks the end of drawing, so fifty short idles give any drawing work time to
        // finish before the count is checked.
        for (int i = 0; i < 50; i++) {
            idle(50); // real time for any drawing task to finish
        }

        assertEquals(0, MapUser.polygons(map).size());
    }

    private static void tapSponsor(MainActivity activity, int times) throws InterruptedException {
        View sponsor = activity.findViewById(R.id.imageView_sponsor);
        for (int i = 0; i < times; i++) {
            MapUser.tap(sponsor);
        }
    }
}
