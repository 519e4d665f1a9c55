package com.ixravia.epalwq.ui.fragment;

import android.os.Bundle;

import com.ixravia.appbase.eventbus.event.OnErrorEvent;
import com.ixravia.epalwq.ui.fragment.generated.FilterFragmentGenerated;

/**
 * Adds nothing beyond the generated base; error events are ignored.
 */
public class FilterFragment extends FilterFragmentGenerated {
    public static final String TAG = "FilterFragment";

    /**
     * Static builder of the fragment
     *
     * @return Instance of the fragment
     */
    public static FilterFragment newInstance() {
        // Takes no arguments, so the bare constructor is enough.
        return new FilterFragment();
    }

    //region LIFECYCLE METHODS
    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
    }
    //endregion


    //region EVENTS
    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }
    //endregion

}
