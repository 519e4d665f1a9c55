package com.ixravia.appbase.fragment.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Framework DialogFragment that shows a dialog built elsewhere (set with setDialog before show).
 */
public class DialogContainerFragment extends DialogFragment {

    private Dialog dialog;

    public DialogContainerFragment() {
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Without a stored dialog (e.g. after recreation) the default empty dialog is used.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return dialog;
    }
}
