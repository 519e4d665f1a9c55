package com.ixravia.appbase.helper;

import android.content.Context;

/**
 * Base of the app's navigation helper; the subclass adds the navigate methods.
 */
public abstract class NavigationHelperBase {

    public enum NavigationMode {
        Replace,
        Add,
        Dialog
    }

    protected Context context;

    public void setup(Context context) {
        this.context = context;
    }
}
