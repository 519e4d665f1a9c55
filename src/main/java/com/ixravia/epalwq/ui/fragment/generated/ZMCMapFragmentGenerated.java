/*
 * Base for a fragment on fragment_zm_cmap that drives four independent request and reply pairs
 * over busHelper. sendGetWaterQualityListAction is answered by OnWaterQualityListEvent,
 * sendGetWaterQualityAction by OnWaterQualityEvent, sendGetZMCListAction by OnZMCListEvent, and
 * sendGetPoisListAction by OnPoisEvent. Each event is forwarded to the matching abstract handler.
 * All of this happens only while the fragment is subscribed, from onResume until onPause, so
 * replies posted while it is paused are not received here.
 */
package com.ixravia.epalwq.ui.fragment.generated;

import com.ixravia.epalwq.R;
import com.ixravia.epalwq.base.FragmentBase;
import com.ixravia.epalwq.business.action.GetPoisListAction;
import com.ixravia.epalwq.business.action.GetWaterQualityAction;
import com.ixravia.epalwq.business.action.GetWaterQualityListAction;
import com.ixravia.epalwq.business.action.GetZMCListAction;
import com.ixravia.epalwq.business.event.OnPoisEvent;
import com.ixravia.epalwq.business.event.OnWaterQualityEvent;
import com.ixravia.epalwq.business.event.OnWaterQualityListEvent;
import com.ixravia.epalwq.business.event.OnZMCListEvent;

public abstract class ZMCMapFragmentGenerated extends FragmentBase {

    private final static String TAG = "ZMCMapFragmentGenerated";

    protected ZMCMapFragmentGenerated() {
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_zm_cmap;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking isRegistered keeps a repeated onResume from registering the fragment a second
        // time.
        if (!busHelper.isRegistered(this)) busHelper.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (busHelper.isRegistered(this)) busHelper.unregister(this);
    }

    /**
     * Four overloads distinguished only by event type. Each passes its event straight to the
     * handler of the same name, and none depends on another having run first.
     */
    public void onEventMainThread(OnWaterQualityListEvent event) {
        HandleOnWaterQualityListEvent(event);
    }

    public void onEventMainThread(OnWaterQualityEvent event) {
        HandleOnWaterQualityEvent(event);
    }

    public void onEventMainThread(OnZMCListEvent event) {
        HandleOnZMCListEvent(event);
    }

    public void onEventMainThread(OnPoisEvent event) {
        HandleOnPoisEvent(event);
    }

    protected GetWaterQualityListAction sendGetWaterQualityListAction() {
        GetWaterQualityListAction getWaterQualityListAction = new GetWaterQualityListAction();
        busHelper.post(getWaterQualityListAction);
        return getWaterQualityListAction;
    }

    /**
     * The only send method here that takes an argument. The code is handed unchanged to
     * GetWaterQualityAction, and the posted action is returned.
     */
    protected GetWaterQualityAction sendGetWaterQualityAction(String zMCCodeParam) {
        GetWaterQualityAction getWaterQualityAction = new GetWaterQualityAction(zMCCodeParam);
        busHelper.post(getWaterQualityAction);
        return getWaterQualityAction;
    }

    protected GetZMCListAction sendGetZMCListAction() {
        GetZMCListAction getZMCListAction = new GetZMCListAction();
        busHelper.post(getZMCListAction);
        return getZMCListAction;
    }

    protected GetPoisListAction sendGetPoisListAction() {
        GetPoisListAction getPoisListAction = new GetPoisListAction();
        busHelper.post(getPoisListAction);
        return getPoisListAction;
    }

    /**
     * A concrete subclass must implement all four handlers. Each receives only the event type
     * named in its parameter.
     */
    public abstract void HandleOnWaterQualityListEvent(OnWaterQualityListEvent event);
    public abstract void HandleOnWaterQualityEvent(OnWaterQualityEvent event);
    public abstract void HandleOnZMCListEvent(OnZMCListEvent event);
    public abstract void HandleOnPoisEvent(OnPoisEvent event);

}
