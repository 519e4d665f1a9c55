/*
 * Opens the water-quality info page and the treatment timeline from the drawer and checks that the
 * server's texts are shown. The info page fills two titled sections and a disclaimer that carries
 * a link. The empty view appears only when no texts were ever received, because cached texts
 * survive a later failed fetch. Failed fetches are counted from the log lines tagged
 * FirebaseAnalytics that start with "failed ". The timeline lists four steps, and a tap expands a
 * step's description.
 */
package com.ixravia.epalwq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import com.ixravia.epalwq.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Jobs 12 and 13: the water-quality info page and the timeline, fetched from the server. */
public class InfoPagesTest extends AppTestSupport {

    @Test
    public void waterQualityInfoPageShowsTheFetchedTexts() throws Exception {
        MainActivity activity = launch();
        ShellTest.openFromDrawer(activity, R.string.title_water_quality);

        assertTrue(waitFor(() -> text(activity, R.id.title1).equals("Water quality")));
        assertEquals("Tap water is checked every day.", text(activity, R.id.content1));
        assertEquals("Reading the results", text(activity, R.id.title2));
        assertEquals("Each parameter is compared with its legal parametric value.", text(activity, R.id.content2));
        TextView disclaimer = activity.findViewById(R.id.disclaimer);
        assertEquals("Information for guidance only. See the full results.", disclaimer.getText().toString());
        // The disclaimer text carries URLSpans, and the first one must point at the full results
        // page.
        URLSpan[] links = ((Spanned) disclaimer.getText()).getSpans(0, disclaimer.length(), URLSpan.class);
        assertEquals("https://water.example/quality", links[0].getURL());
        assertEquals(View.GONE, activity.findViewById(R.id.relativeLayoutEmptyRecycler).getVisibility());
        // Once the texts arrive, both the empty view and the progress bar are hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
    }

    /**
     * Offline with nothing cached: the empty view. Back online (a new server, so the old token gets
     * 401 and a new one): the texts. Offline again: the cached texts stay, without the empty view.
     */
    @Test
    public void waterQualityInfoPageShowsTheEmptyViewOnlyWhenItHasNoInfo() throws Exception {
        MainActivity activity = launch();
        // The server is stopped before the page is first opened, so nothing can have been cached
        // yet.
        stopServer();
        ShellTest.openFromDrawer(activity, R.string.title_water_quality);
        assertTrue(waitFor(() -> activity.findViewById(R.id.relativeLayoutEmptyRecycler).getVisibility() == View.VISIBLE));

        startServer(CLIENT_SECRET);
        ShellTest.openFromDrawer(activity, R.string.title_water_quality);
        assertTrue(waitFor(() -> text(activity, R.id.title1).equals("Water quality")));
        assertEquals(View.GONE, activity.findViewById(R.id.relativeLayoutEmptyRecycler).getVisibility());

        stopServer();
        // Taking the count before the fetch lets the wait see this fetch's failure rather than an
        // earlier one.
        int failures = failedFetches();
        ShellTest.openFromDrawer(activity, R.string.title_water_quality);
        assertTrue(waitFor(() -> failedFetches() > failures));
        // A short idle gives the failure handling time to run before the page is checked.
        idle(200);
        assertEquals("Water quality", text(activity, R.id.title1));
        assertEquals(View.GONE, activity.findViewById(R.id.relativeLayoutEmptyRecycler).getVisibility());
    }

    @Test
    public void timelineListsTheStepsAndATapExpandsOne() throws Exception {
        MainActivity activity = launch();
        ShellTest.openFromDrawer(activity, R.string.title_how_its_done);

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Both the item count and attached child views are needed: the count alone does not mean
        // that rows are laid out.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0));
        View first = list.getChildAt(0);
        assertEquals("Abstraction", ((TextView) first.findViewById(R.id.text_timeline_step)).getText().toString());
        ExpandableTextView description = first.findViewById(R.id.text_timeline_description);
        assertEquals("Water is taken from reservoirs and aquifers.", description.getText().toString());

        first.performClick();
        assertTrue(waitFor(description::isExpanded));
        // When the row expands, its arrow rotates to 180 degrees.
        assertEquals(180f, first.findViewById(R.id.icon_arrow).getRotation(), 0f);
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The analytics stand-in's "failed" events: a fetch that ended in an error. */
    private static int failedFetches() {
        // Returns a count rather than a yes or no, so a caller can compare the value before and
        // after a fetch.
        return (int) ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .filter(log -> log.msg.startsWith("failed ")).count();
    }
}
