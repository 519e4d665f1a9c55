/*
 * Shows dialogs for an AppCompat activity: a DialogFragment through the support FragmentManager
 * under a tag, or an AlertDialog with a title, a custom view and one positive button in the given
 * theme.
 */
package com.ixravia.appbase.helper;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

public class DialogHelper {

    public static void showDialogFragment(AppCompatActivity activity, DialogFragment dialogFragment, String tag) {
        dialogFragment.show(activity.getSupportFragmentManager(), tag);
    }

    /**
     * The content view may be reused between calls, so it is first removed from the dialog that
     * showed it last.
     */
    public static void showAlertDialog(AppCompatActivity activity, int titleRes, View content, int positiveTextRes,
                                       DialogInterface.OnClickListener positiveListener, int themeRes) {
        // A View can have only one parent, so adding a still-attached view to the new dialog would
        // fail when it is shown.
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        new AlertDialog.Builder(activity, themeRes)
                .setTitle(titleRes)
                .setView(content)
                .setPositiveButton(positiveTextRes, positiveListener)
                .show();
    }
}
