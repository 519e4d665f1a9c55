/*
 * Base for a fragment on fragment_info_wq that requests data with sendGetWaterQualityInfoAction
 * and receives the reply as an OnWaterQualityInfoEvent. It registers on busHelper in onResume and
 * unregisters in onPause, so replies arrive only while it is resumed. Each reply is passed on to
 * the abstract HandleOnWaterQualityInfoEvent.
 */
package com.ixravia.epalwq.ui.fragment.generated;

import com.ixravia.epalwq.R;
import com.ixravia.epalwq.base.FragmentBase;
import com.ixravia.epalwq.business.action.GetWaterQualityInfoAction;
import com.ixravia.epalwq.business.event.OnWaterQualityInfoEvent;

public abstract class InfoWqFragmentGenerated extends FragmentBase {

    private final static String TAG = "InfoWqFragmentGenerated";

    protected InfoWqFragmentGenerated() {
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_info_wq;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard avoids a duplicate registration when onResume runs again without an onPause.
        if (!busHelper.isRegistered(this)) busHelper.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (busHelper.isRegistered(this)) busHelper.unregister(this);
    }

    public void onEventMainThread(OnWaterQualityInfoEvent event) {
        HandleOnWaterQualityInfoEvent(event);
    }

    /**
     * Posts the request and returns the same action object to the caller.
     */
    protected GetWaterQualityInfoAction sendGetWaterQualityInfoAction() {
        GetWaterQualityInfoAction getWaterQualityInfoAction = new GetWaterQualityInfoAction();
        busHelper.post(getWaterQualityInfoAction);
        return getWaterQualityInfoAction;
    }

    public abstract void HandleOnWaterQualityInfoEvent(OnWaterQualityInfoEvent event);

}
