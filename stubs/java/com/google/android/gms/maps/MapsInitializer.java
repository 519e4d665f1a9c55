/* Stand-in for Google Play services' MapsInitializer (not available here): the stand-in map needs
 * no renderer or factories loaded, so initializing does nothing. */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
