/* Stand-in for Google Play services' CameraUpdate (not available here): how a camera move changes
 * the current position. GoogleMap applies it with the map view's size, which newLatLngBounds
 * needs. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Change {
        CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density);
    }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density) {
        return change.apply(current, widthPx, heightPx, density);
    }
}
