/* Stand-in for the Google Places SDK's Places (not available here): records that the SDK was
 * initialized. The stand-in search needs no API key. */
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {

    private static boolean initialized = false;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
