/*
 * Supplies no-op defaults for a CommonSingleActivityBase screen: setup does nothing and both
 * resource getters return 0; MainActivity overrides setup and the layout but not the menu.
 */
package com.ixravia.epalwq.ui.activity.generated;

import com.ixravia.appbase.base.CommonSingleActivityBase;

@SuppressWarnings({"UnusedParameters", "EmptyMethod"})
public abstract class MainActivityGenerated extends CommonSingleActivityBase {
    /*
        LIFECYCLE METHODS
     */

    /**
     * Setup the layout
     */
    @Override
    protected void setup() {

    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected int getMenuRes() {
        return 0;
    }
}
