/* Stand-in for Google Play services' CameraUpdateFactory (not available here): builds the camera
 * moves the project makes. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /**
     * Keeps zoom, tilt and bearing.
     */
    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((current, w, h, density) ->
                new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, w, h, density) ->
                new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate((current, w, h, density) -> cameraPosition);
    }

    /**
     * The largest zoom at which the bounds fit in the map view less padding (pixels) on every
     * side, centred on the bounds, with tilt and bearing 0. Applying it before the map view has a
     * size large enough throws IllegalStateException.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, w, h, density) -> {
            int innerWidth = w - 2 * padding;
            int innerHeight = h - 2 * padding;
            if (innerWidth <= 0 || innerHeight <= 0) {
                throw new IllegalStateException("newLatLngBounds: the map view is " + w + "x" + h
                        + " px, no room left after padding " + padding + " (has it been laid out?)");
            }
            double world = Projection.worldSize(0f, density);
            double span = bounds.northeast.longitude - bounds.southwest.longitude;
            if (span < 0) {
                span += 360d;
            }
            double top = Projection.worldY(bounds.northeast.latitude, world);
            double bottom = Projection.worldY(bounds.southwest.latitude, world);
            double zoom = Math.min(log2(innerWidth / (span / 360d * world)), log2(innerHeight / (bottom - top)));
            LatLng centre = new LatLng(Projection.latitude((top + bottom) / 2d, world),
                    bounds.southwest.longitude + span / 2d);
            return new CameraPosition(centre, (float) zoom, 0f, 0f);
        });
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2d);
    }
}
