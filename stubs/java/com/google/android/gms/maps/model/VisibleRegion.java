/* Stand-in for Google Play services' VisibleRegion (not available here): the part of the map on
 * screen, as the rectangle the maps library reads. */
package com.google.android.gms.maps.model;

public final class VisibleRegion {

    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
