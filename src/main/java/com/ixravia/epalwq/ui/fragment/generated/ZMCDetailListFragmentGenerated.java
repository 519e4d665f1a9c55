/*
 * Base for a fragment on fragment_zm_cdetail_list that holds a zMCCode and reportDescription taken
 * from its arguments and requests a parameter list over busHelper. setup fills the two fields.
 * sendGetParameterListAction posts the request. Each OnParameterListEvent received between
 * onResume and onPause is forwarded to HandleOnParameterListEvent.
 */
package com.ixravia.epalwq.ui.fragment.generated;

import android.os.Bundle;

import com.ixravia.appbase.helper.BundleHelper;
import com.ixravia.epalwq.R;
import com.ixravia.epalwq.base.FragmentBase;
import com.ixravia.epalwq.business.action.GetParameterListAction;
import com.ixravia.epalwq.business.event.OnParameterListEvent;

public abstract class ZMCDetailListFragmentGenerated extends FragmentBase {

    private final static String TAG = "ZMCDetailListFragmentGenerated";

    /**
     * Keys under which the creator of this fragment must store the two argument strings for setup
     * to find them.
     */
    protected static final String ARG_ZMCCODE = "zMCCode";
    protected static final String ARG_REPORTDESCRIPTION = "reportDescription";

    protected String zMCCode;
    protected String reportDescription;

    protected ZMCDetailListFragmentGenerated() {
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_zm_cdetail_list;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        // The base setup runs before the arguments are read. With no arguments bundle, zMCCode and
        // reportDescription remain null.
        super.setup(savedInstanceState);
        if (getArguments() != null) {
            this.zMCCode = BundleHelper.getString(getArguments(), ARG_ZMCCODE);
            this.reportDescription = BundleHelper.getString(getArguments(), ARG_REPORTDESCRIPTION);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard prevents a second registration if onResume repeats without an onPause.
        if (!busHelper.isRegistered(this)) busHelper.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (busHelper.isRegistered(this)) busHelper.unregister(this);
    }

    public void onEventMainThread(OnParameterListEvent event) {
        HandleOnParameterListEvent(event);
    }

    /**
     * Both values go straight to the GetParameterListAction constructor, independent of the
     * fields, and the posted action is returned.
     */
    protected GetParameterListAction sendGetParameterListAction(String zMCCodeParam, String reportDescriptionParam) {
        GetParameterListAction getParameterListAction = new GetParameterListAction(zMCCodeParam,reportDescriptionParam);
        busHelper.post(getParameterListAction);
        return getParameterListAction;
    }

    public abstract void HandleOnParameterListEvent(OnParameterListEvent event);

}
