/*
 * Drives the main screen's bottom sheet through the map. Moving the camera picks the zone under
 * the map centre, and that zone's report fills the sheet's rows. Taps on the sheet, its list or
 * the scrim change the sheet's state. rows reads the list back as "title=value" strings and values
 * strips the titles. While a new zone is looked up, the peek height drops to 0, and it returns
 * once the rows are filled.
 */
package com.ixravia.epalwq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixravia.epalwq.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Job 4: the zone at the map centre fills the bottom sheet; taps open and close it. */
public class BottomSheetTest extends AppTestSupport {

    @Test
    public void zoneAtTheMapCentreFillsTheSheetAndAMissingValueShowsTheHint() throws Exception {
        MainActivity activity = launch();

        // The start centres the map on Lisbon's default location, in zone ZMC002, whose report
        // has no water volume.
        String none = activity.getString(R.string.hint_no_information);
        // Row order is fixed: entity, safety, population, analyses per year, volume per day,
        // municipality. A missing volume shows the no-information hint instead of an empty value.
        assertEquals(Arrays.asList(
                activity.getString(R.string.title_managing_entity) + "=EPAL",
                activity.getString(R.string.hint_water_safety) + "=99.6",
                activity.getString(R.string.hint_population_served) + "=95000",
                activity.getString(R.string.hint_analyses_year) + "=980",
                activity.getString(R.string.hint_water_volume_day) + "=" + none,
                activity.getString(R.string.title_municipality) + "=Lisboa"), rows(activity));
        ImageView sponsor = activity.findViewById(R.id.imageView_sponsor);
        // The sponsor image follows the zone's managing entity; getCreatedFromResId tells which
        // drawable resource was set on it.
        assertEquals(R.drawable.ic_logo_epal, shadowOf(sponsor.getDrawable()).getCreatedFromResId());

        GoogleMap map = MapUser.mapConfig(activity).getGoogleMap();
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet));
        // Kept so the test can check that the peek height drops to 0 during the move and is
        // restored afterwards.
        int peek = sheet.getPeekHeight();
        // 38.715, -9.15 lies in another zone whose report has a water volume of 45000, so that
        // value appearing marks the new data.
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(38.715, -9.15)));
        assertEquals(0, sheet.getPeekHeight());

        // The lookup ends asynchronously, so the test waits for the new value before checking the
        // whole row list.
        assertTrue(waitFor(() -> values(activity).contains("45000")));
        assertEquals(Arrays.asList("EPAL", "99.8", "120000", "1250", "45000", "Lisboa"), values(activity));
        assertEquals(peek, sheet.getPeekHeight());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_more_info).getVisibility());
    }

    @Test
    public void centreOutsideEveryZoneGivesTheEmptySheetThatATapDoesNotOpen() throws Exception {
        MainActivity activity = launch();
        GoogleMap map = MapUser.mapConfig(activity).getGoogleMap();

        // 38.80, -9.20 lies inside none of the zones, so the sheet must empty out.
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(38.80, -9.20)));

        // The more-info button turning GONE marks that the empty state has been applied.
        assertTrue(waitFor(() -> activity.findViewById(R.id.button_more_info).getVisibility() == View.GONE));
        assertEquals(0, rows(activity).size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relativeLayoutEmptyRecycler).getVisibility());
        ImageView sponsor = activity.findViewById(R.id.imageView_sponsor);
        // With no zone, the sponsor image falls back to the launcher icon.
        assertEquals(R.mipmap.ic_launcher, shadowOf(sponsor.getDrawable()).getCreatedFromResId());

        View sheet = activity.findViewById(R.id.bottom_sheet);
        // A tap near the sheet's top edge, at 2% of its height, opens a filled sheet. Here the
        // sheet must stay collapsed with the scrim hidden.
        MapUser.tap(sheet, 0.5f, 0.02f);
        idle(500);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(sheet).getState());
        assertEquals(View.GONE, activity.findViewById(R.id.scrim).getVisibility());
    }

    @Test
    public void tapsOnTheSheetOpenAndCloseItAndTheScrimClosesIt() throws Exception {
        MainActivity activity = launch();
        View sheet = activity.findViewById(R.id.bottom_sheet);
        View scrim = activity.findViewById(R.id.scrim);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);

        // The first tap expands the sheet and shows the scrim; a second tap on the same spot
        // collapses it.
        MapUser.tap(sheet, 0.5f, 0.02f);
        assertTrue(waitFor(() -> behavior.getState() == BottomSheetBehavior.STATE_EXPANDED));
        assertEquals(View.VISIBLE, scrim.getVisibility());

        MapUser.tap(sheet, 0.5f, 0.02f);
        assertTrue(waitFor(() -> behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED));

        // A tap on the list area also opens the collapsed sheet.
        MapUser.tap(activity.findViewById(R.id.recyclerView), 0.5f, 0.1f);
        assertTrue(waitFor(() -> behavior.getState() == BottomSheetBehavior.STATE_EXPANDED));

        // A tap on the scrim collapses the sheet and hides the scrim again.
        MapUser.tap(scrim, 0.5f, 0.1f);
        assertTrue(waitFor(() -> behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED));
        assertEquals(View.GONE, scrim.getVisibility());
    }

    /** The sheet's rows as "title=value", as shown. */
    private static List<String> rows(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.text_view_waterq_title)).getText() + "="
                    + ((TextView) row.findViewById(R.id.text_view_waterq_description)).getText());
        }
        // Child views count only when the adapter has items; with zero items an empty list is
        // returned, whatever views are still attached.
        return list.getAdapter().getItemCount() == 0 ? new ArrayList<>() : rows;
    }

    private static List<String> values(MainActivity activity) {
        List<String> values = new ArrayList<>();
        for (String row : rows(activity)) {
            // Keeps what follows the first '=', so "Title=99.6" gives "99.6"; a value that itself
            // holds '=' stays whole.
            values.add(row.substring(row.indexOf('=') + 1));
        }
        return values;
    }
}
