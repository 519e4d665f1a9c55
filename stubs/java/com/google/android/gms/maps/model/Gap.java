/* Stand-in for Google Play services' Gap (not available here): an unstroked piece of a polyline's
 * pattern, its length in pixels. */
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {

    public Gap(float length) {
        super(length);
    }
}
