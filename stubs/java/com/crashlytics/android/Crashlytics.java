/* Stand-in for Crashlytics (not available here): a Fabric kit with nothing of its own to do; the
 * stand-in Fabric writes that it was started to Logcat. */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
