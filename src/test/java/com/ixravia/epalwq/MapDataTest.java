/*
 * Checks that the map screen draws one marker per point with the icon that matches the point's
 * type, and saves the zones, reports and points it loaded into the default shared preferences. A
 * second test removes the points' reply file and checks that the sheet still fills while the map
 * has no markers. Both tests read the map's private state through the MapUser helpers, and poll
 * with waitFor because the data arrives asynchronously.
 */
package com.ixravia.epalwq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.ixravia.epalwq.ui.activity.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Job 3: the map screen loads zones, reports and points, keeps them, and draws the points. */
public class MapDataTest extends AppTestSupport {

    @Test
    public void mapDrawsEachPointWithTheIconOfItsTypeAndKeepsTheData() throws Exception {
        MainActivity activity = launch();
        GoogleMap map = MapUser.mapConfig(activity).getGoogleMap();
        // The markers are added after the network replies, so the test polls until all four points
        // are drawn.
        assertTrue(waitFor(() -> MapUser.markers(map).size() == 4));

        Map<LatLng, Integer> icons = new HashMap<>();
        icons.put(new LatLng(38.715, -9.152), R.drawable.ic_poi_refill);
        icons.put(new LatLng(38.745, -9.145), R.drawable.ic_poi_sell);
        icons.put(new LatLng(38.752, -9.156), R.drawable.ic_poi_refillsell);
        icons.put(new LatLng(38.745, -9.11), R.drawable.ic_poi_museum);
        // Each position is removed from the map once it has been matched, so two markers at the
        // same position would fail. A marker at an unexpected position gets null, and unboxing
        // that null for fromResource(int) throws.
        for (Marker marker : MapUser.markers(map)) {
            // Compares the expected descriptor with the marker's private icon field, read by
            // reflection, and uses the position as the failure message.
            assertEquals(marker.getPosition().toString(),
                    BitmapDescriptorFactory.fromResource(icons.remove(marker.getPosition())),
                    ReflectionHelpers.getField(marker, "icon"));
        }

        SharedPreferences saved = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The "[]" default means a missing key counts as zero entries, so the check fails on the
        // count instead of throwing.
        assertEquals(3, new JSONArray(saved.getString("ZMC", "[]")).length());
        assertEquals(4, new JSONArray(saved.getString("WaterQuality", "[]")).length());
        assertEquals(4, new JSONArray(saved.getString("Poi", "[]")).length());
    }

    @Test
    public void pointsThatFailToLoadLeaveTheMapWithoutMarkersButTheZonesWork() throws Exception {
        // The stand-in data without the points of interest: the server answers 404 for them.
        EditedData data = new EditedData();
        Files.delete(new File(data.dir, "en/GetInterestingPointsList.json").toPath());
        data.serve();
        try {
            MainActivity activity = launch();

            RecyclerView rows = activity.findViewById(R.id.recyclerView);
            // Six rows in the sheet show that the zones and reports still loaded.
            assertEquals(6, rows.getAdapter().getItemCount());
            // Waits so that a marker drawn late would still show up before the zero count is
            // checked.
            idle(500);
            assertEquals(0, MapUser.markers(MapUser.mapConfig(activity).getGoogleMap()).size());
        } finally {
            // Stops the edited-data server even when an assertion fails, so the next test gets the
            // default data.
            data.stop();
        }
    }
}
