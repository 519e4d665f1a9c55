/*
 * Base for a dialog fragment on fragment_info_dialog that reads three string arguments and
 * exchanges a parameter request and reply over busHelper. setup copies the arguments into fields.
 * The subclass posts a GetParameterAction through sendGetParameterAction. An OnParameterEvent
 * received while the dialog is between onResume and onPause is forwarded to
 * HandleOnParameterEvent.
 */
package com.ixravia.epalwq.ui.fragment.generated;

import android.os.Bundle;

import com.ixravia.appbase.base.CommonSupportDialogFragmentBase;
import com.ixravia.appbase.helper.BundleHelper;
import com.ixravia.epalwq.R;
import com.ixravia.epalwq.business.action.GetParameterAction;
import com.ixravia.epalwq.business.event.OnParameterEvent;

public abstract class InfoDialogFragmentGenerated extends CommonSupportDialogFragmentBase {

    private final static String TAG = "InfoDialogFragmentGenerated";

    /**
     * Bundle keys that setup reads. Whoever builds the arguments must store the values under these
     * same strings, or setup will not find them.
     */
    protected static final String ARG_ZMCCODE = "zMCCode";
    protected static final String ARG_REPORTDESCRIPTION = "reportDescription";
    protected static final String ARG_PARAMETERDATA = "parameterData";

    protected String zMCCode;
    protected String reportDescription;
    protected String parameterData;

    protected InfoDialogFragmentGenerated() {
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_info_dialog;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        // Without an arguments bundle, zMCCode, reportDescription and parameterData all stay null.
        if (getArguments() != null) {
            this.zMCCode = BundleHelper.getString(getArguments(), ARG_ZMCCODE);
            this.reportDescription = BundleHelper.getString(getArguments(), ARG_REPORTDESCRIPTION);
            this.parameterData = BundleHelper.getString(getArguments(), ARG_PARAMETERDATA);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded so that a repeated onResume does not register the dialog a second time.
        if (!busHelper.isRegistered(this)) busHelper.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (busHelper.isRegistered(this)) busHelper.unregister(this);
    }

    public void onEventMainThread(OnParameterEvent event) {
        HandleOnParameterEvent(event);
    }

    /**
     * The three values go into the action exactly as passed and are not taken from the fields. A
     * caller may pass the stored arguments or any other values.
     */
    protected GetParameterAction sendGetParameterAction(String zMCCodeParam, String reportDescriptionParam, String parameterDataParam) {
        GetParameterAction getParameterAction = new GetParameterAction(zMCCodeParam,reportDescriptionParam,parameterDataParam);
        busHelper.post(getParameterAction);
        return getParameterAction;
    }

    public abstract void HandleOnParameterEvent(OnParameterEvent event);

}
