/*
 * Returns the package name of the given context.
 */
package com.ixravia.appbase.helper;

import android.content.Context;

public class AppHelper {

    public static String getAppPackage(Context context) {
        return context.getPackageName();
    }
}
