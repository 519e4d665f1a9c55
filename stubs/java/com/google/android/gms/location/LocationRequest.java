/* Stand-in for Google Play services' LocationRequest (not available here): how often and how
 * precisely fixes are wanted. */
package com.google.android.gms.location;

public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_NO_POWER = 105;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 60 * 60 * 1000L;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * Milliseconds between fixes.
     */
    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    /**
     * Fixes come as LocationManager delivers them for the interval, so there is no faster rate
     * to cap and the value is not kept.
     */
    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public long getInterval() {
        return interval;
    }
}
