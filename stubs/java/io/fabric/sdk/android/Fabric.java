/* Stand-in for Fabric's Fabric (not available here): writes the kits it is started with to Logcat
 * under the tag "Fabric". */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public final class Fabric {

    private static final String TAG = "Fabric";

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        StringBuilder names = new StringBuilder();
        for (Kit kit : kits) {
            names.append(names.length() == 0 ? "" : ", ").append(kit.getClass().getSimpleName());
        }
        Log.i(TAG, "with(" + context.getPackageName() + "): " + names);
        return new Fabric();
    }
}
