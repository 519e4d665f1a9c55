/*
 * Checks the other-apps catalogue. One listed package is installed in the shadow package manager,
 * so its row says Installed and its button is disabled. The other row shows Install, and tapping
 * it opens the store page and logs an analytics event. Rows are read by position once the list has
 * laid out both of them.
 */
package com.ixravia.epalwq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravia.epalwq.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Job 18: the other apps of the catalogue for Android, this app left out by the server. */
public class OtherAppsTest extends AppTestSupport {

    @Test
    public void catalogueListsTheOtherAppsAndInstallOpensTheStore() throws Exception {
        PackageInfo waterBill = new PackageInfo();
        waterBill.packageName = "com.ixravia.waterbill";
        // Installing this package in the shadow package manager is what makes the second row show
        // Installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(waterBill);
        MainActivity activity = launch();
        ShellTest.openFromDrawer(activity, R.string.title_explore_apps);

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Both the adapter count and the laid-out child count are awaited, because getChildAt only
        // sees rows that have been laid out.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2));
        View leaks = list.getChildAt(0);
        assertEquals("Report Leaks", text(leaks, R.id.text_view_app_title));
        assertEquals("Report leaks in the street", text(leaks, R.id.text_view_app_subtitle));
        assertEquals(View.VISIBLE, leaks.findViewById(R.id.imageView_app_logo).getVisibility());
        assertEquals("Install", text(leaks, R.id.button_install));
        View bill = list.getChildAt(1);
        assertEquals("Water Bill", text(bill, R.id.text_view_app_title));
        assertEquals("Installed", text(bill, R.id.button_install));
        // An app that is already installed gets a disabled button.
        assertFalse(bill.findViewById(R.id.button_install).isEnabled());

        leaks.findViewById(R.id.button_install).performClick();
        Intent store = AboutTest.lastStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link ends with the package id of the app being installed.
        assertEquals("https://play.google.com/store/apps/details?id=com.ixravia.leakreport", store.getDataString());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.equals("other_app {AppName=Report Leaks}")));
    }

    /**
     * Reads a row's TextView by id; a view of any other type would fail the cast.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
