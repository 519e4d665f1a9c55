/*
 * Base for a fragment on fragment_info_timeline. A subclass asks for timeline data by posting a
 * GetTimelineAction on busHelper through sendGetTimelineAction. Each OnTimelineEvent delivered
 * while the fragment is resumed is handed to the subclass's HandleOnTimelineEvent. Subscription
 * lasts from onResume to onPause.
 */
package com.ixravia.epalwq.ui.fragment.generated;

import com.ixravia.epalwq.R;
import com.ixravia.epalwq.base.FragmentBase;
import com.ixravia.epalwq.business.action.GetTimelineAction;
import com.ixravia.epalwq.business.event.OnTimelineEvent;

public abstract class InfoTimelineFragmentGenerated extends FragmentBase {

    private final static String TAG = "InfoTimelineFragmentGenerated";

    protected InfoTimelineFragmentGenerated() {
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_info_timeline;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking isRegistered first keeps a repeated onResume from subscribing the fragment
        // twice.
        if (!busHelper.isRegistered(this)) busHelper.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (busHelper.isRegistered(this)) busHelper.unregister(this);
    }

    public void onEventMainThread(OnTimelineEvent event) {
        HandleOnTimelineEvent(event);
    }

    protected GetTimelineAction sendGetTimelineAction() {
        GetTimelineAction getTimelineAction = new GetTimelineAction();
        busHelper.post(getTimelineAction);
        return getTimelineAction;
    }

    public abstract void HandleOnTimelineEvent(OnTimelineEvent event);

}
