/*
 * Drives the about screen inside MainActivity, opened from the drawer, and checks four things: the
 * fetched texts, the rate button's store intent and its toast when nothing can open it, the
 * licences dialog and a tap on one of its rows, and the feedback chooser. Each test begins with
 * openAbout, which waits until the screen shows its heading. Every started activity is read
 * through lastStartedActivity, which takes the next queued intent, so each call consumes one.
 */
package com.ixravia.epalwq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravia.epalwq.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 14 to 17: the about page, rating the app, the licences and the feedback e-mail. */
public class AboutTest extends AppTestSupport {

    @Test
    public void aboutPageShowsTheAppAndTheFetchedText() throws Exception {
        MainActivity activity = openAbout();

        assertEquals("EPAL Water Quality", text(activity, R.id.textView_appName));
        // Version name followed by the version code in brackets.
        assertEquals("1.0.8 (108)", text(activity, R.id.textView_appVersion));
        assertEquals("An app to check the quality of tap water in Lisbon.", text(activity, R.id.textView_description));
    }

    @Test
    public void rateOpensTheStorePageOrSaysThereIsNoStore() throws Exception {
        MainActivity activity = openAbout();

        activity.findViewById(R.id.button_evaluate).performClick();
        Intent store = lastStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.ixravia.epalwq", store.getDataString());

        // From here Robolectric fails startActivity for intents that no installed activity
        // resolves, so the second tap takes the app's no-client path and shows a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.button_evaluate).performClick();
        assertEquals(activity.getString(R.string.browser_error_no_client_installed), ShadowToast.getTextOfLatestToast());
    }

    /** The dialog reuses one list view, so it is opened twice. */
    @Test
    public void licencesListTheLibrariesAndATapOpensItsLicence() throws Exception {
        MainActivity activity = openAbout();
        activity.findViewById(R.id.button_licenses).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        activity.findViewById(R.id.button_licenses).performClick();
        // Advances the looper so the dialog's list can lay out its rows before they are read.
        idle(100);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = find(dialog.getWindow().getDecorView(), RecyclerView.class);
        // Three library rows; the first child view is the EventBus row, which is the one tapped
        // below.
        assertEquals(3, list.getAdapter().getItemCount());
        View eventBus = list.getChildAt(0);
        assertEquals("EventBus", ((TextView) eventBus.findViewById(R.id.title_license)).getText().toString());

        eventBus.performClick();
        Intent licence = lastStartedActivity();
        assertEquals(Intent.ACTION_VIEW, licence.getAction());
        assertEquals("http://www.apache.org/licenses/LICENSE-2.0.html", licence.getDataString());
    }

    @Test
    public void feedbackComposesAnEmail() throws Exception {
        MainActivity activity = openAbout();

        activity.findViewById(R.id.button_feedback).performClick();
        // The e-mail intent is wrapped in a chooser, so the assertions unwrap it from
        // EXTRA_INTENT.
        Intent chooser = lastStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:feedback@mail.example", email.getDataString());
        assertEquals("EPAL Water Quality Feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    private MainActivity openAbout() throws Exception {
        MainActivity activity = launch();
        ShellTest.openFromDrawer(activity, R.string.title_about_us);
        // waitFor gives up after 20 s and returns false, which fails the test here.
        assertTrue(waitFor(() -> text(activity, R.id.textView_title).equals("About us")));
        return activity;
    }

    static Intent lastStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that also matches the starting view; returns the first match, or null
     * when no view of the type exists.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
