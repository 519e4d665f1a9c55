/*
 * Base for a fragment on fragment_info_about that talks to the business layer over busHelper. A
 * subclass calls sendGetAboutUsAction to post a request, and the OnAboutUsEvent received in return
 * is forwarded to its HandleOnAboutUsEvent. Events arrive only while the fragment is subscribed,
 * between onResume and onPause.
 */
package com.ixravia.epalwq.ui.fragment.generated;

import com.ixravia.epalwq.R;
import com.ixravia.epalwq.base.FragmentBase;
import com.ixravia.epalwq.business.action.GetAboutUsAction;
import com.ixravia.epalwq.business.event.OnAboutUsEvent;

public abstract class InfoAboutFragmentGenerated extends FragmentBase {

    private final static String TAG = "InfoAboutFragmentGenerated";

    protected InfoAboutFragmentGenerated() {
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_info_about;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check stops a second onResume without an onPause in between from
        // registering twice.
        if (!busHelper.isRegistered(this)) busHelper.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (busHelper.isRegistered(this)) busHelper.unregister(this);
    }

    public void onEventMainThread(OnAboutUsEvent event) {
        HandleOnAboutUsEvent(event);
    }

    protected GetAboutUsAction sendGetAboutUsAction() {
        GetAboutUsAction getAboutUsAction = new GetAboutUsAction();
        busHelper.post(getAboutUsAction);
        return getAboutUsAction;
    }

    public abstract void HandleOnAboutUsEvent(OnAboutUsEvent event);

}
