/* Stand-in for Google Play services' PatternItem (not available here): one piece of a polyline's
 * stroke pattern, with its length in pixels. Nothing is drawn. */
package com.google.android.gms.maps.model;

public class PatternItem {

    final float length;

    PatternItem(float length) {
        this.length = length;
    }
}
