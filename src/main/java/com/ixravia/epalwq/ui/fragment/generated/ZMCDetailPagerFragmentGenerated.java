/*
 * Base for a fragment on fragment_zm_cdetail_pager that keeps a zMCCode and zMCName from its
 * arguments and runs two separate request and reply pairs over busHelper.
 * sendGetWaterQualityAction is answered by OnWaterQualityEvent, and sendGetZMCAction by
 * OnZMCEvent. Each event is forwarded to its own abstract handler, but only while the fragment is
 * registered, between onResume and onPause.
 */
package com.ixravia.epalwq.ui.fragment.generated;

import android.os.Bundle;

import com.ixravia.appbase.helper.BundleHelper;
import com.ixravia.epalwq.R;
import com.ixravia.epalwq.base.FragmentBase;
import com.ixravia.epalwq.business.action.GetWaterQualityAction;
import com.ixravia.epalwq.business.action.GetZMCAction;
import com.ixravia.epalwq.business.event.OnWaterQualityEvent;
import com.ixravia.epalwq.business.event.OnZMCEvent;

public abstract class ZMCDetailPagerFragmentGenerated extends FragmentBase {

    private final static String TAG = "ZMCDetailPagerFragmentGenerated";

    /**
     * Bundle keys for the code and name; setup looks the values up under exactly these strings.
     */
    protected static final String ARG_ZMCCODE = "zMCCode";
    protected static final String ARG_ZMCNAME = "zMCName";

    protected String zMCCode;
    protected String zMCName;

    protected ZMCDetailPagerFragmentGenerated() {
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_zm_cdetail_pager;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        // The base setup runs first. If there is no arguments bundle, zMCCode and zMCName stay
        // null.
        super.setup(savedInstanceState);
        if (getArguments() != null) {
            this.zMCCode = BundleHelper.getString(getArguments(), ARG_ZMCCODE);
            this.zMCName = BundleHelper.getString(getArguments(), ARG_ZMCNAME);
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

    /**
     * The two overloads differ only in parameter type, and each forwards to its own handler.
     * Nothing here ties a water quality reply to a ZMC reply or assumes which comes first.
     */
    public void onEventMainThread(OnWaterQualityEvent event) {
        HandleOnWaterQualityEvent(event);
    }

    public void onEventMainThread(OnZMCEvent event) {
        HandleOnZMCEvent(event);
    }

    /**
     * Both send methods take the code as a parameter rather than reading the zMCCode field, and
     * each returns the action it posted.
     */
    protected GetWaterQualityAction sendGetWaterQualityAction(String zMCCodeParam) {
        GetWaterQualityAction getWaterQualityAction = new GetWaterQualityAction(zMCCodeParam);
        busHelper.post(getWaterQualityAction);
        return getWaterQualityAction;
    }

    protected GetZMCAction sendGetZMCAction(String zMCCodeParam) {
        GetZMCAction getZMCAction = new GetZMCAction(zMCCodeParam);
        busHelper.post(getZMCAction);
        return getZMCAction;
    }

    public abstract void HandleOnWaterQualityEvent(OnWaterQualityEvent event);
    public abstract void HandleOnZMCEvent(OnZMCEvent event);

}
