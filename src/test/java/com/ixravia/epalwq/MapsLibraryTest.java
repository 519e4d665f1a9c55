/*
 * Checks the maps library through the map screen. In the first test, the camera position and its
 * zone's sheet must survive a recreate of the activity. In the second, the last list of points
 * given to a polyline manager must reach the map as its single polyline. sheetShows is the polling
 * condition: it accepts the permission dialog on each pass and matches a laid-out row's value.
 */
package com.ixravia.epalwq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.ixravia.epalwq.ui.activity.MainActivity;
import com.ixravia.maps.library.adapter.MapPolylineAdapter;
import com.ixravia.maps.library.manager.MapPolylineManager;
import com.ixravia.maps.library.model.MapPolyline;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The maps library as the map screen uses it: saved camera state, and a polyline manager. */
public class MapsLibraryTest extends AppTestSupport {

    @Test
    public void rotatingTheScreenKeepsTheCameraAndItsZone() throws Exception {
        // Keeps the ActivityController so the same activity can be recreated later in the test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // "95000" is the row value at the starting camera, so this wait ensures the first load has
        // finished before the camera moves.
        assertTrue(waitFor(() -> sheetShows(controller.get(), "95000")));
        LatLng zmc001 = new LatLng(38.715, -9.15);
        // Moving to the zmc001 point at zoom 15 should switch the sheet to the "120000" row.
        MapUser.mapConfig(controller.get()).getGoogleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(zmc001, 15f));
        assertTrue(waitFor(() -> sheetShows(controller.get(), "120000")));

        // Destroys and rebuilds the activity with its saved instance state, as a screen rotation
        // does.
        controller.recreate();

        // controller.get() now returns the new activity, so the new map must show the restored
        // zone.
        assertTrue(waitFor(() -> sheetShows(controller.get(), "120000")));
        GoogleMap map = MapUser.mapConfig(controller.get()).getGoogleMap();
        // The target must equal the coordinates exactly, and the zoom is checked with a zero
        // delta, so the camera must be restored rather than recomputed.
        assertEquals(zmc001, map.getCameraPosition().target);
        assertEquals(15f, map.getCameraPosition().zoom, 0f);
    }

    @Test
    public void polylineGivenToItsManagerReachesTheMapAndReplacesTheLastOne() throws Exception {
        MainActivity activity = launch();
        GoogleMap map = MapUser.mapConfig(activity).getGoogleMap();
        // The adapter turns each list of points into one MapPolyline.
        MapPolylineManager<List<LatLng>> route = new MapPolylineManager<>(activity,
                (MapPolylineAdapter<List<LatLng>>) points -> new MapPolyline(points));
        // Registers the manager with the map behaviour so that its data reaches this map.
        MapUser.mapConfig(activity).getMapBehavior().setMapPolylineManager(route);
        List<LatLng> first = Arrays.asList(new LatLng(38.71, -9.14), new LatLng(38.72, -9.13));
        List<LatLng> second = Arrays.asList(new LatLng(38.74, -9.15), new LatLng(38.75, -9.14), new LatLng(38.76, -9.12));

        route.add(first);
        route.notifyDataSetChanged();
        // The polyline is drawn asynchronously after notifyDataSetChanged, so the test polls for
        // it.
        assertTrue(waitFor(() -> MapUser.polylines(map).size() == 1));
        assertEquals(first, MapUser.polylines(map).get(0).getPoints());

        route.add(second);
        route.notifyDataSetChanged();
        // After the second list is added, the map must still hold one polyline, and its points
        // must be the second list's.
        assertTrue(waitFor(() -> MapUser.polylines(map).size() == 1
                && MapUser.polylines(map).get(0).getPoints().equals(second)));
    }

    /** True when the sheet lists a row with this value (allowing the permission dialog). */
    private static boolean sheetShows(MainActivity activity, String value) {
        // Called on every poll, because the permission dialog can appear at any time during
        // start-up.
        allowRequestedPermissions(activity);
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        // The list can be null before the screen inflates, and only laid-out children are checked.
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (value.equals(((TextView) row.findViewById(R.id.text_view_waterq_description)).getText().toString())) {
                // The first row with this value decides the result: true only if the adapter also
                // holds six items.
                return rows.getAdapter().getItemCount() == 6;
            }
        }
        return false;
    }
}
