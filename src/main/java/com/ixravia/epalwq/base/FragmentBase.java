/*
 * Concrete fragment base with a navigation helper field and no-op defaults for error handling,
 * layout and setup.
 */
package com.ixravia.epalwq.base;

import android.os.Bundle;

import com.ixravia.appbase.base.CommonFragmentBase;
import com.ixravia.appbase.eventbus.event.OnErrorEvent;
import com.ixravia.epalwq.helper.NavigationHelper;

public class FragmentBase extends CommonFragmentBase {

    protected NavigationHelper navigationHelper = NavigationHelper.getInstance();

    /**
     * Error events are ignored unless a subclass overrides this.
     */
    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {
    }

    @Override
    protected int getMainLayoutRes() {
        return 0;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
    }

}
