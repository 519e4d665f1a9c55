package com.ixravia.epalwq.helper;

import com.ixravia.epalwq.helper.generated.NavigationHelperGenerated;

/**
 * A singleton with no members of its own. The navigate methods come from
 * NavigationHelperGenerated and setup(Context) from NavigationHelperBase.
 */
public final class NavigationHelper extends NavigationHelperGenerated {
    private static NavigationHelper instance;

    public static NavigationHelper getInstance() {
        if (NavigationHelper.instance == null) {
            NavigationHelper.instance = new NavigationHelper();
        }
        return NavigationHelper.instance;
    }

    private NavigationHelper() {

    }
}
