package com.ixravia.appbase.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixravia.appbase.eventbus.event.OnErrorEvent;
import com.ixravia.appbase.helper.BusHelper;
import com.ixravia.appbase.helper.LogHelper;

/**
 * Fragment that inflates getMainLayoutRes() and calls setup() once its view exists and the
 * activity is attached. Bus registration is left to subclasses.
 */
public abstract class CommonFragmentBase extends Fragment {

    protected BusHelper busHelper = BusHelper.getInstance();
    protected LogHelper logHelper = LogHelper.getInstance();

    protected abstract int getMainLayoutRes();

    protected abstract void setup(Bundle savedInstanceState);

    public abstract void HandleOnErrorEvent(OnErrorEvent event);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getMainLayoutRes(), container, false);
    }

    /**
     * Runs after the view was added to its container, so both getView() and the activity's
     * views can be looked up in setup.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setup(savedInstanceState);
    }

    public AppCompatActivity getAppCompatActivity() {
        return (AppCompatActivity) getActivity();
    }

    public void onEventMainThread(OnErrorEvent event) {
        HandleOnErrorEvent(event);
    }
}
