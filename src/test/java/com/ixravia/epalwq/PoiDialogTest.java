/*
 * Checks the point dialog on the map. tapPoint finds the point's marker among the markers kept by
 * point id, centres the camera on it, and sends a tap at its projected screen position. It then
 * waits for the latest dialog to have a title. The first test reads the dialog, follows Directions
 * to a navigation intent and closes it. The second test makes starting an activity fail and
 * expects the no-client toast.
 */
package com.ixravia.epalwq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.ixravia.epalwq.ui.activity.MainActivity;
import com.ixravia.maps.library.config.MapConfig;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 8: tapping a point's marker shows its dialog; directions go to a maps app; close. */
public class PoiDialogTest extends AppTestSupport {

    /** The point "Estrela Garden fountain" of the stand-in server's data. */
    private static final LatLng FOUNTAIN = new LatLng(38.715, -9.152);

    @Test
    public void tappingAPointShowsItsDialogWhoseDirectionsGoToAMapsApp() throws Exception {
        Dialog dialog = tapPoint(launch(), FOUNTAIN);

        assertTrue(dialog.isShowing());
        assertEquals("Estrela Garden fountain", text(dialog, R.id.textView_poi_title));
        assertEquals("Refill your bottle for free.", text(dialog, R.id.textView_poi_description));

        dialog.findViewById(R.id.button_directions).performClick();
        // Robolectric records started intents instead of running them, so the intent is read from
        // the shadow application.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The navigation URI is built from the point's latitude and longitude, here 38.715 and
        // -9.152.
        assertEquals("google.navigation:q=38.715,-9.152", started.getDataString());

        dialog.findViewById(R.id.button_close).performClick();
        // Lets the dismissal run before isShowing is checked.
        idle(100);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void directionsWithoutAMapsAppShowAMessage() throws Exception {
        Dialog dialog = tapPoint(launch(), FOUNTAIN);
        // When set, starting an intent that no installed activity resolves throws, so the app
        // takes its no-client branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        dialog.findViewById(R.id.button_directions).performClick();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_no_client_installed),
                ShadowToast.getTextOfLatestToast());
    }

    /** Pans the map to the point's marker, taps it and waits for the dialog to fill in. */
    private static Dialog tapPoint(MainActivity activity, LatLng point) throws Exception {
        MapConfig mapConfig = MapUser.mapConfig(activity);
        // The markers are kept by point id, and the map fills this map after the points load, so
        // the size is polled.
        Map<Long, Marker> markers = mapConfig.getMapHelper().getMarkersByPoiId();
        assertTrue(waitFor(() -> markers.size() == 4));
        Marker marker = null;
        // The last marker at the position wins. If none matches, marker stays null and the next
        // line throws.
        for (Marker each : markers.values()) {
            if (each.getPosition().equals(point)) marker = each;
        }
        GoogleMap googleMap = mapConfig.getGoogleMap();
        // Centring the camera on the marker puts it inside the map view, so the projected point is
        // a valid touch location.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));

        Point at = googleMap.getProjection().toScreenLocation(marker.getPosition());
        MapView mapView = activity.findViewById(R.id.mapView);
        long now = SystemClock.uptimeMillis();
        // A down and an up 80 ms apart at the same pixel make a tap that the map turns into a
        // marker click.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, at.x, at.y, 0));

        // Waits for a dialog whose title is filled, since the dialog may appear before its text is
        // bound.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && text(ShadowDialog.getLatestDialog(), R.id.textView_poi_title).length() > 0));
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
