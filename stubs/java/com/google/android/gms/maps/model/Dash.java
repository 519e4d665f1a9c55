/* Stand-in for Google Play services' Dash (not available here): a stroked piece of a polyline's
 * pattern, its length in pixels. */
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {

    public Dash(float length) {
        super(length);
    }
}
