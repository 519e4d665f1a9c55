package com.ixravia.epalwq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.ixravia.epalwq.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 6: the toolbar's search opens the place search; the place found moves the map there and the
 * sheet shows that place's zone. The map screen is stopped while the search screen covers it.
 */
public class AddressSearchTest extends AppTestSupport {

    /** In zone ZMC001 (population served 120000); the map opens in ZMC002 (95000). */
    private static final LatLng SAO_BENTO = new LatLng(38.7135, -9.153);

    @Test
    public void theChosenPlaceMovesTheMapAndTheSheetShowsItsZone() throws Exception {
        ActivityController<MainActivity> map = launchController();
        assertTrue(waitFor(() -> sheetTexts(map.get()).contains("95000")));

        AutocompleteActivity search = openSearch(map);
        search(search, "Rua de São Bento", address("Rua de São Bento", SAO_BENTO));
        returnTo(map, search);

        assertTrue(waitFor(() -> sheetTexts(map.get()).contains("120000")));
        assertEquals(SAO_BENTO, MapUser.mapConfig(map.get()).getGoogleMap().getCameraPosition().target);
        // The next search opens with the place chosen last.
        assertEquals("Rua de São Bento", queryField(openSearch(map)).getText().toString());
    }

    @Test
    public void aSearchThatFindsNothingLeavesTheMapWhereItWas() throws Exception {
        ActivityController<MainActivity> map = launchController();
        LatLng before = MapUser.mapConfig(map.get()).getGoogleMap().getCameraPosition().target;

        AutocompleteActivity search = openSearch(map);
        search(search, "Nowhere street");
        assertEquals(AutocompleteActivity.RESULT_ERROR, shadowOf(search).getResultCode());
        returnTo(map, search);
        idle(1000);

        assertEquals(before, MapUser.mapConfig(map.get()).getGoogleMap().getCameraPosition().target);
        assertTrue(sheetTexts(map.get()).contains("95000"));
    }

    /** As launch(), keeping the controller to take the map screen through its lifecycle. */
    /** Taps the toolbar's search item and opens the screen it started; the map screen stops. */
    private AutocompleteActivity openSearch(ActivityController<MainActivity> map) {
        map.get().findViewById(R.id.action_search).performClick();
        ShadowActivity.IntentForResult started = shadowOf(map.get()).getNextStartedActivityForResult();
        map.pause().stop();
        return Robolectric.buildActivity(AutocompleteActivity.class, started.intent).setup().get();
    }

    /** Types the query and taps search; the Geocoder answers with the given addresses. */
    private void search(AutocompleteActivity search, String query, Address... found) {
        Geocoder geocoder = ReflectionHelpers.getField(search, "geocoder");
        shadowOf(geocoder).setFromLocation(Arrays.asList(found));
        queryField(search).setText(query);
        ((ViewGroup) queryField(search).getParent()).getChildAt(1).performClick();
    }

    /** The search screen has finished: the map screen comes back and gets its result. */
    private void returnTo(ActivityController<MainActivity> map, Activity search) {
        assertTrue(search.isFinishing());
        ShadowActivity shadowSearch = shadowOf(search);
        map.restart();
        shadowOf(map.get()).receiveResult(search.getIntent(), shadowSearch.getResultCode(), shadowSearch.getResultIntent());
        map.resume();
    }

    private static EditText queryField(Activity search) {
        return (EditText) ((ViewGroup) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    private static Address address(String name, LatLng at) {
        Address address = new Address(Locale.getDefault());
        address.setFeatureName(name);
        address.setCountryCode("PT");
        address.setLatitude(at.latitude);
        address.setLongitude(at.longitude);
        return address;
    }

    /** The values the bottom sheet's rows show. */
    private static List<String> sheetTexts(MainActivity activity) {
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.text_view_waterq_description)).getText().toString());
        }
        return texts;
    }
}
