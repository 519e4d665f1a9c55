/*
 * Tests the zone detail pager opened by the map's "more info" button. It checks tabs named after
 * the zone's reports, the empty view when there are none, each tab's parameter cards, and the
 * typeface of reused rows. Tests that need other data edit the served JSON through EditedData
 * before launching, and the After hook stops it. The static helpers build on each other:
 * openDetail clicks and waits for tabs or the empty view, page selects a tab and waits for its
 * fragment, card scrolls that fragment's list to a row, and title and cells read the card's texts.
 */
package com.ixravia.epalwq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixravia.epalwq.adapter.ViewPagerAdapter;
import com.ixravia.epalwq.ui.activity.MainActivity;
import com.ixravia.epalwq.ui.fragment.ZMCDetailPagerFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Jobs 9 and 10: "more info" opens one tab per report of the zone, each listing its parameters. */
public class ZoneDetailTest extends AppTestSupport {

    /**
     * Set only by tests that edit the served files; it stays null in the others.
     */
    private EditedData data;

    @After
    public void stopEditedData() throws Exception {
        if (data != null) data.stop();
    }

    @Test
    public void moreInfoOpensOneTabPerReportAndBackReturnsToTheMap() throws Exception {
        MainActivity activity = launch();

        Fragment detail = openDetail(activity);

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Zone ZMC002 has two reports in the served data, and the tab titles follow their order.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Microbiological parameters", tabs.getTabAt(0).getText().toString());
        assertEquals("Chemical parameters", tabs.getTabAt(1).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
        List<String> events = new ArrayList<>();
        // The analytics event is read back from Robolectric's log under its tag; the logged
        // ZMCCode also shows which zone the button opened.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) events.add(item.msg);
        assertTrue(events.toString(), events.contains("zmc_detail {ZMCCode=ZMC002}"));

        // Presses the toolbar's back arrow, which helper navigationButton finds among the
        // toolbar's children.
        navigationButton(detail.getView().findViewById(R.id.toolbar)).performClick();
        // Back removes the pager fragment, so its tab layout leaves the hierarchy and the map's
        // button shows again.
        assertTrue(waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(ZMCDetailPagerFragment.TAG) == null));
        assertNull(activity.findViewById(R.id.tabLayout));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_more_info).getVisibility());
    }

    @Test
    public void zoneWithoutReportsShowsTheEmptyView() throws Exception {
        data = new EditedData();
        JSONArray reports = data.read("en/GetReportList.json");
        // Empties the "report" array of ZMC002 in the English report list and serves the edited
        // file before launch, so the app reads the changed data.
        data.report(reports, "ZMC002").put("report", new JSONArray());
        data.write("en/GetReportList.json", reports);
        data.serve();
        MainActivity activity = launch();

        openDetail(activity);

        assertTrue(waitFor(() -> activity.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, activity.findViewById(R.id.tabLayout).getVisibility());
        // With no reports the empty view is shown, the tabs are hidden and the pager's adapter has
        // zero pages.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.about_viewpager)).getAdapter().getCount());
    }

    @Test
    public void eachTabListsItsParametersWithTheHintForAMissingValue() throws Exception {
        MainActivity activity = launch();
        openDetail(activity);

        // Tab 1 is "Chemical parameters"; position 2 is its third card.
        View chlorine = card(activity, 1, 2);

        RecyclerView list = (RecyclerView) chlorine.getParent();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, ((View) list.getParent()).findViewById(R.id.relativeLayoutEmptyRecycler).getVisibility());
        assertEquals("Free residual chlorine", title(chlorine).getText().toString());
        // The served parametric value is missing, so the cell shows the hint text; the result
        // keeps its comma decimal "0,4" as served.
        assertEquals("Result=0,4; Parametric value=No information available; Expression=mg/l Cl2", cells(chlorine));
    }

    @Test
    public void onlyItalicParametersStayBoldItalicWhenRowsAreReused() throws Exception {
        data = new EditedData();
        JSONArray reports = data.read("en/GetReportList.json");
        JSONArray parameters = data.report(reports, "ZMC002").getJSONArray("report").getJSONObject(0).getJSONArray("data");
        for (int i = 1; i <= 6; i++) {
            // Each copy is parsed from the first parameter's JSON text so the original stays
            // unchanged. Six copies named P1 to P6 with italic 0 make the list longer than the
            // screen, so rows get reused while scrolling.
            parameters.put(new JSONObject(parameters.getJSONObject(0).toString()).put("parametre", "P" + i).put("italic", 0));
        }
        data.write("en/GetReportList.json", reports);
        data.serve();
        MainActivity activity = launch();
        openDetail(activity);
        RecyclerView list = (RecyclerView) card(activity, 0, 0).getParent();

        for (int step = 0; step < 10; step++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = title(list.getChildAt(i));
                Typeface typeface = title.getTypeface();
                boolean boldItalic = typeface != null && typeface.getStyle() == Typeface.BOLD_ITALIC;
                // On every step, each visible row is bold italic exactly when its title is
                // "Escherichia coli"; the title is the failure message so a wrong row is named.
                assertEquals(title.getText().toString(), "Escherichia coli".equals(title.getText().toString()), boldItalic);
            }
            list.scrollBy(0, 200);
            idle(100);
        }
        // A non-zero offset proves the list really scrolled, so reused rows were among those
        // checked.
        assertNotEquals(0, list.computeVerticalScrollOffset());
    }

    /** Taps "more info" on the map and waits until the detail pager has answered. */
    static Fragment openDetail(MainActivity activity) throws Exception {
        activity.findViewById(R.id.button_more_info).performClick();
        assertTrue(waitFor(() -> {
            View tabs = activity.findViewById(R.id.tabLayout);
            View empty = activity.findViewById(R.id.empty_view);
            // Either outcome counts as answered: tabs present, or the empty view shown; tabs is
            // checked for null first because the detail view may not be attached yet.
            return tabs != null && (((TabLayout) tabs).getTabCount() > 0 || empty.getVisibility() == View.VISIBLE);
        }));
        return activity.getSupportFragmentManager().findFragmentByTag(ZMCDetailPagerFragment.TAG);
    }

    /** Selects the tab and returns its page once shown. */
    static Fragment page(MainActivity activity, int tab) throws Exception {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        ViewPager pager = activity.findViewById(R.id.about_viewpager);
        // Takes the fragment from the adapter for the same index, then waits until the pager shows
        // it, it is resumed and its view exists; the idle that follows lets its list lay out.
        Fragment page = ((ViewPagerAdapter) pager.getAdapter()).getItem(tab);
        assertTrue(waitFor(() -> pager.getCurrentItem() == tab && page.isResumed() && page.getView() != null));
        idle(100);
        return page;
    }

    /** Selects the tab and returns the parameter card at the position, scrolled into view. */
    static View card(MainActivity activity, int tab, int position) throws Exception {
        RecyclerView list = page(activity, tab).getView().findViewById(R.id.recyclerView);
        // The list may still be empty just after the page resumes, so the count is awaited before
        // scrolling; the holder is awaited too, since scrolling binds it only on a later layout
        // pass.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > position));
        list.scrollToPosition(position);
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static TextView title(View card) {
        return card.findViewById(R.id.report_title);
    }

    /** The card's cells as "label=value; ...". */
    static String cells(View card) {
        // Reads each cell of the card's inner grid in child order, e.g. "Result=0,4;
        // Expression=mg/l Cl2".
        ViewGroup grid = card.findViewById(R.id.recyclerViewCard);
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            cells.add(((TextView) cell.findViewById(R.id.text_view_waterq_title)).getText() + "="
                    + ((TextView) cell.findViewById(R.id.text_view_waterq_description)).getText());
        }
        return String.join("; ", cells);
    }

    static View navigationButton(Toolbar toolbar) {
        // Toolbar shows its navigation icon as an ImageButton child, so the first one found is
        // taken; without one the test fails with an AssertionError.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no navigation button");
    }
}
