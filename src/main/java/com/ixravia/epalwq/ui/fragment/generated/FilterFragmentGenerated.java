/*
 * Supplies the fragment_filter layout to the dialog fragment base; subclasses add all other
 * behaviour, since this class defines nothing else.
 */
package com.ixravia.epalwq.ui.fragment.generated;

import com.ixravia.epalwq.R;
import com.ixravia.epalwq.base.DialogFragmentBase;

public abstract class FilterFragmentGenerated extends DialogFragmentBase {

    private final static String TAG = "FilterFragmentGenerated";

    protected FilterFragmentGenerated() {
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_filter;
    }

}
