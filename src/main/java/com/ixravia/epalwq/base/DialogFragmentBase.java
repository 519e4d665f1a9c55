/*
 * Abstract fragment base that gives subclasses a navigation helper and no-op defaults for layout
 * and setup.
 */
package com.ixravia.epalwq.base;

import android.os.Bundle;

import com.ixravia.appbase.base.CommonFragmentBase;
import com.ixravia.epalwq.helper.NavigationHelper;

public abstract class DialogFragmentBase extends CommonFragmentBase {

    protected NavigationHelper navigationHelper = NavigationHelper.getInstance();

    @Override
    protected int getMainLayoutRes() {
        // Zero is Android's no-resource id, so a subclass that needs a layout overrides this.
        return 0;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {

    }
}
