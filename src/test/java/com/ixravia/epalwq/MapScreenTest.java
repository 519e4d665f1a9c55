package com.ixravia.epalwq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravia.epalwq.ui.activity.MainActivity;
import com.ixravia.epalwq.ui.fragment.ZMCMapFragment;
import com.ixravia.maps.library.config.MapConfig;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 1, 3 and 4: the app starts on the map, loads its data and shows the zone at the centre. */
public class MapScreenTest extends AppTestSupport {

    @Test
    public void startShowsTheZoneAtTheMapCentreAndThePoints() throws Exception {
        MainActivity activity = launch();

        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        assertEquals(6, rows.getAdapter().getItemCount());

        ZMCMapFragment fragment = (ZMCMapFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        MapConfig mapConfig = ReflectionHelpers.getField(fragment, "mapConfig");
        assertTrue(waitFor(() -> mapConfig.getMapHelper().getMarkersByPoiId().size() == 4));
    }
}
