/*
 * Base for a fragment on fragment_other_apps. The subclass posts a GetAppListAction via
 * sendGetAppListAction, and any OnAppListEvent received while the fragment is registered on
 * busHelper is passed to HandleOnAppListEvent. Registration runs from onResume to onPause.
 */
package com.ixravia.epalwq.ui.fragment.generated;

import com.ixravia.epalwq.R;
import com.ixravia.epalwq.base.FragmentBase;
import com.ixravia.epalwq.business.action.GetAppListAction;
import com.ixravia.epalwq.business.event.OnAppListEvent;

public abstract class OtherAppsFragmentGenerated extends FragmentBase {

    private final static String TAG = "OtherAppsFragmentGenerated";

    protected OtherAppsFragmentGenerated() {
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_other_apps;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is skipped when the fragment is already subscribed, so a repeated onResume
        // cannot register it twice.
        if (!busHelper.isRegistered(this)) busHelper.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (busHelper.isRegistered(this)) busHelper.unregister(this);
    }

    public void onEventMainThread(OnAppListEvent event) {
        HandleOnAppListEvent(event);
    }

    protected GetAppListAction sendGetAppListAction() {
        GetAppListAction getAppListAction = new GetAppListAction();
        busHelper.post(getAppListAction);
        return getAppListAction;
    }

    public abstract void HandleOnAppListEvent(OnAppListEvent event);

}
