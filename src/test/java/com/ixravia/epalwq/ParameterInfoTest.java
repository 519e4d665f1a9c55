/*
 * Checks the info dialog of a parameter card in the zone detail. The first test opens it with the
 * default data, reads its title, description, value and date, and closes it. The second test edits
 * the report reply so the parameter has a blank description and a blank date, then expects the
 * hint text and a hidden date row. openInfo taps the card's info icon and waits until the dialog
 * has filled in.
 */
package com.ixravia.epalwq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixravia.epalwq.ui.activity.MainActivity;
import com.ixravia.epalwq.ui.fragment.InfoDialogFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

/** Job 11: the info icon on a parameter opens a dialog with its title, description, value and date. */
public class ParameterInfoTest extends AppTestSupport {

    private EditedData data;

    @After
    public void stopEditedData() throws Exception {
        if (data != null) data.stop();
    }

    @Test
    public void infoIconShowsTheParameterAndCloseDismissesIt() throws Exception {
        MainActivity activity = launch();
        ZoneDetailTest.openDetail(activity);

        // Page 1 and card 2 are the same indices the second test edits in the report JSON.
        DialogFragment dialog = openInfo(activity, ZoneDetailTest.card(activity, 1, 2));

        assertTrue(dialog.getDialog().isShowing());
        assertEquals("Free residual chlorine", text(dialog, R.id.textView_parameter_title));
        assertEquals("Residual disinfectant in the network.", text(dialog, R.id.textView_parameter_description));
        // The value shows with a comma as its decimal separator.
        assertEquals("0,4", text(dialog, R.id.textView_parameter_value));
        assertEquals("2019-05-14", text(dialog, R.id.textView_sample_date));
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.textView_sample_date).getVisibility());

        dialog.getView().findViewById(R.id.button_close).performClick();
        // Dismissal is asynchronous, so the test waits until the tag no longer finds the fragment.
        assertTrue(waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(InfoDialogFragment.TAG) == null));
    }

    @Test
    public void missingFieldsShowTheHintAndAMissingDateHidesItsRow() throws Exception {
        data = new EditedData();
        JSONArray reports = data.read("en/GetReportList.json");
        // Reaches the parameter at index 2 of the report entry at index 1 for zone ZMC002.
        JSONObject chlorine = data.report(reports, "ZMC002").getJSONArray("report").getJSONObject(1)
                .getJSONArray("data").getJSONObject(2);
        // Blank strings, not absent keys, are what trigger the hint and the hidden date row.
        chlorine.put("description", "").put("testStartDate", "");
        data.write("en/GetReportList.json", reports);
        // The edited files are served only from this point, so launch must come after serve.
        data.serve();
        MainActivity activity = launch();
        ZoneDetailTest.openDetail(activity);

        DialogFragment dialog = openInfo(activity, ZoneDetailTest.card(activity, 1, 2));

        assertEquals("Free residual chlorine", text(dialog, R.id.textView_parameter_title));
        assertEquals("No information available", text(dialog, R.id.textView_parameter_description));
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.textView_sample_date).getVisibility());
    }

    private static DialogFragment openInfo(MainActivity activity, View card) throws Exception {
        card.findViewById(R.id.report_info).performClick();
        // Waits until the dialog exists, its view is created and its title is filled, because the
        // text is bound after the dialog is shown.
        assertTrue(waitFor(() -> {
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(InfoDialogFragment.TAG);
            return dialog != null && dialog.getView() != null && text(dialog, R.id.textView_parameter_title).length() > 0;
        }));
        // Looks the dialog up again, because the one inside the lambda is local to it.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(InfoDialogFragment.TAG);
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }
}
