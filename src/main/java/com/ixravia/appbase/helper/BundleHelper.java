/*
 * Static shortcuts for writing and reading String and int values in a Bundle.
 */
package com.ixravia.appbase.helper;

import android.os.Bundle;

public class BundleHelper {

    public static void put(Bundle bundle, String key, String value) {
        bundle.putString(key, value);
    }

    public static void put(Bundle bundle, String key, int value) {
        bundle.putInt(key, value);
    }

    /**
     * A missing key gives null.
     */
    public static String getString(Bundle bundle, String key) {
        return bundle.getString(key);
    }

    /**
     * A missing key gives 0.
     */
    public static int getInt(Bundle bundle, String key) {
        return bundle.getInt(key);
    }
}
