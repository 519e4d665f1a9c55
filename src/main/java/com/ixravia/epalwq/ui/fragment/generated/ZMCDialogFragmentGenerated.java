/*
 * Base for a dialog fragment on fragment_zm_cdialog that reads a poiTitle from its arguments in
 * setup and requests matching data over busHelper. sendGetPoiAction posts a GetPoiAction. Any
 * OnPoiEvent received while the dialog is between onResume and onPause goes to HandleOnPoiEvent.
 */
package com.ixravia.epalwq.ui.fragment.generated;

import android.os.Bundle;

import com.ixravia.appbase.base.CommonSupportDialogFragmentBase;
import com.ixravia.appbase.helper.BundleHelper;
import com.ixravia.epalwq.R;
import com.ixravia.epalwq.business.action.GetPoiAction;
import com.ixravia.epalwq.business.event.OnPoiEvent;

public abstract class ZMCDialogFragmentGenerated extends CommonSupportDialogFragmentBase {

    private final static String TAG = "ZMCDialogFragmentGenerated";

    /**
     * Key under which the poiTitle argument must be stored for setup to read it.
     */
    protected static final String ARG_POITITLE = "poiTitle";

    protected String poiTitle;

    protected ZMCDialogFragmentGenerated() {
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_zm_cdialog;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        // With no arguments bundle, poiTitle stays null.
        if (getArguments() != null) {
            this.poiTitle = BundleHelper.getString(getArguments(), ARG_POITITLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!busHelper.isRegistered(this)) busHelper.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (busHelper.isRegistered(this)) busHelper.unregister(this);
    }

    public void onEventMainThread(OnPoiEvent event) {
        HandleOnPoiEvent(event);
    }

    /**
     * The title is passed to GetPoiAction as given, whether or not it matches the poiTitle field.
     */
    protected GetPoiAction sendGetPoiAction(String poiTitleParam) {
        GetPoiAction getPoiAction = new GetPoiAction(poiTitleParam);
        busHelper.post(getPoiAction);
        return getPoiAction;
    }

    public abstract void HandleOnPoiEvent(OnPoiEvent event);

}
