package com.ixravia.epalwq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.ixravia.epalwq.ui.activity.MainActivity;

import java.io.File;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;

/**
 * The recycler library's empty view as the app uses it (its adapter binding the rows is covered by
 * ZoneDetailTest): the progress bar shows until the screen dismisses it, then an empty list shows
 * the empty view instead of the list; without a progress bar the empty view shows at once.
 */
public class RecyclerLibraryTest extends AppTestSupport {

    private EditedData data;

    @After
    public void stopEditedData() throws Exception {
        if (data != null) data.stop();
    }

    @Test
    public void emptyCatalogueShowsTheProgressBarUntilTheReplyThenTheEmptyView() throws Exception {
        data = new EditedData();
        assertTrue(new File(data.dir, "en/GetAppList/android/leakreport.json").delete());
        assertTrue(new File(data.dir, "en/GetAppList/android/waterbill.json").delete());
        data.serve();
        MainActivity activity = launch();

        NavigationView navigation = activity.findViewById(R.id.navigation);
        navigation.getMenu().performIdentifierAction(R.id.navigation_other_apps, 0);
        activity.getSupportFragmentManager().executePendingTransactions();

        View list = activity.findViewById(R.id.recyclerView);
        View progressBar = activity.findViewById(R.id.progress_bar);
        View emptyView = activity.findViewById(R.id.relativeLayoutEmptyRecycler);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        assertEquals(View.GONE, emptyView.getVisibility());

        assertTrue(waitFor(() -> progressBar.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void reportWithoutParametersShowsTheEmptyViewAtOnce() throws Exception {
        data = new EditedData();
        JSONArray reports = data.read("en/GetReportList.json");
        data.report(reports, "ZMC002").getJSONArray("report").getJSONObject(1).put("data", new JSONArray());
        data.write("en/GetReportList.json", reports);
        data.serve();
        MainActivity activity = launch();
        ZoneDetailTest.openDetail(activity);

        View page = ZoneDetailTest.page(activity, 1).getView();

        assertEquals(View.VISIBLE, page.findViewById(R.id.relativeLayoutEmptyRecycler).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.recyclerView).getVisibility());
    }
}
