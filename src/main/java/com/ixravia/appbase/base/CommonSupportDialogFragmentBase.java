/*
 * Dialog fragment base: onCreateView inflates the subclass's layout, and onActivityCreated then
 * calls setup once the view and activity both exist. onEventMainThread forwards each OnErrorEvent
 * to HandleOnErrorEvent, but the bus only delivers it after a subclass registers.
 */
package com.ixravia.appbase.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.ixravia.appbase.eventbus.event.OnErrorEvent;
import com.ixravia.appbase.helper.BusHelper;
import com.ixravia.appbase.helper.LogHelper;

/**
 * Dialog fragment that inflates getMainLayoutRes() and calls setup() once its view exists.
 * Bus registration is left to subclasses.
 */
public abstract class CommonSupportDialogFragmentBase extends DialogFragment {

    protected BusHelper busHelper = BusHelper.getInstance();
    protected LogHelper logHelper = LogHelper.getInstance();

    protected abstract int getMainLayoutRes();

    protected abstract void setup(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False leaves attaching the view to the fragment manager.
        return inflater.inflate(getMainLayoutRes(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setup(savedInstanceState);
    }

    /**
     * Does nothing by default, so subclasses override it only when they report errors.
     */
    public void HandleOnErrorEvent(OnErrorEvent event) {
    }

    public void onEventMainThread(OnErrorEvent event) {
        HandleOnErrorEvent(event);
    }
}
