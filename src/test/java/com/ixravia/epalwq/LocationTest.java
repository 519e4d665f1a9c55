/*
 * Covers location handling on the main screen. Answering the runtime permission request either
 * turns on the map's my-location layer and the toolbar search item, or leaves both off. With both
 * GPS and network providers off, the screen raises a resolution request that opens the location
 * settings. When permission is granted before launch and a last fix is known, the camera starts at
 * that fix. After a stop and restart, the camera stays where the user moved it. sheetShows looks
 * for a value among the bottom sheet's rows.
 */
package com.ixravia.epalwq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.ixravia.epalwq.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 7: location permission, the my-location layer and search item, and the settings check. */
public class LocationTest extends AppTestSupport {

    /**
     * The permission request must ask for exactly these two permissions in this order, as
     * answerLocationRequest checks.
     */
    private static final String[] LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /** In zone ZMC001, whose population served (120000) the sheet shows; the default is in ZMC002 (95000). */
    private static final LatLng SAO_BENTO = new LatLng(38.7135, -9.153);

    @Test
    public void allowingLocationTurnsOnMyLocationAndTheSearchItem() throws Exception {
        // The activity is built directly so that the test itself answers the permission dialog.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        answerLocationRequest(activity, PackageManager.PERMISSION_GRANTED);

        assertTrue(waitFor(() -> MapUser.mapConfig(activity).getGoogleMap().isMyLocationEnabled()));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.action_search));
    }

    @Test
    public void denyingLocationLeavesMyLocationOffAndNoSearchItem() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        answerLocationRequest(activity, PackageManager.PERMISSION_DENIED);
        // A denial gives nothing to wait for, so a fixed idle gives the screen time to react
        // before the test checks that nothing was turned on.
        idle(2000);

        assertFalse(MapUser.mapConfig(activity).getGoogleMap().isMyLocationEnabled());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNull(toolbar.getMenu().findItem(R.id.action_search));
    }

    @Test
    public void withLocationServicesOffTheAppAsksToTurnThemOn() throws Exception {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Both providers are turned off so that neither can supply a location.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(waitFor(() -> shadowOf(activity).getLastIntentSenderRequest() != null));
        // The request code identifies this resolution request among any others.
        assertEquals(3001, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        // The resolution opens the system's location settings.
        List<String> started = new ArrayList<>();
        // Every started intent is drained, since other activities may be started before the
        // settings one.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.add(intent.getAction());
        }
        assertTrue(started.contains(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    @Test
    public void withLocationAllowedBeforeTheMapOpensAtTheDeviceAndShowsItsZone() throws Exception {
        // Permissions are granted before launch, so no dialog appears and the last known fix can
        // be used at start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(SAO_BENTO.latitude);
        fix.setLongitude(SAO_BENTO.longitude);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        MainActivity activity = launch();

        // The target is asserted without waiting, so the camera must already be at the fix when
        // launch returns.
        assertEquals(SAO_BENTO, MapUser.mapConfig(activity).getGoogleMap().getCameraPosition().target);
        assertTrue(waitFor(() -> sheetShows(activity, "120000")));
    }

    @Test
    public void comingBackToTheAppLeavesTheMapWhereTheUserLeftIt() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        answerLocationRequest(activity, PackageManager.PERMISSION_GRANTED);
        // Without a last known fix, the map starts at the default position, in the zone that
        // serves 95000.
        assertTrue(waitFor(() -> sheetShows(activity, "95000")));
        // The user moves the map to another zone, then leaves the app and comes back.
        MapUser.mapConfig(activity).getGoogleMap().moveCamera(CameraUpdateFactory.newLatLng(SAO_BENTO));
        assertTrue(waitFor(() -> sheetShows(activity, "120000")));
        // Pausing and stopping, then restarting and resuming, acts as leaving and coming back; the
        // camera must not be recentred on the device or on the default.
        controller.pause().stop();
        controller.restart().resume();
        idle(1000);

        assertEquals(SAO_BENTO, MapUser.mapConfig(activity).getGoogleMap().getCameraPosition().target);
        assertTrue(sheetShows(activity, "120000"));
    }

    /** Waits for the system's permission dialog, checks what it asks for and answers it. */
    private static void answerLocationRequest(Activity activity, int answer) throws Exception {
        // A one-element array lets the lambda store the names it saw, since a lambda can capture
        // only effectively final locals.
        String[][] names = new String[1][];
        // Polled until answerPermissionDialog gives a non-null result, and that result is kept as
        // the requested names.
        assertTrue(waitFor(() -> (names[0] = answerPermissionDialog(activity, answer)) != null));
        assertArrayEquals(LOCATION, names[0]);
    }

    private static boolean sheetShows(MainActivity activity, String text) {
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView value = rows.getChildAt(i).findViewById(R.id.text_view_waterq_description);
            // contentEquals compares against the CharSequence as shown, so the text needs no
            // toString call.
            if (text.contentEquals(value.getText())) return true;
        }
        return false;
    }
}
