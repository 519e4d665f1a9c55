/*
 * Builds two-point PolylineOptions, solid or dashed, for the caller to add to a map, and compares
 * two drawn polylines point by point by index.
 */
package com.ixravia.maps.library.helper;

import android.location.Location;

import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.Arrays;
import java.util.List;

/**
 * Helper to manage Polylines
 */
public class PolylineHelper {

     /**
     * Draw a simple polyline
     */
    public static PolylineOptions drawPolyline(LatLng fromPosition, LatLng toPosition, int zIndex, int lineColor, float lineWidth) {
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.add(fromPosition, toPosition);
        polylineOptions.width(lineWidth);
        polylineOptions.zIndex(zIndex);
        polylineOptions.color(lineColor);
        return polylineOptions;
    }

    /**
     * Takes lineColor before zIndex, the reverse of drawPolyline, so arguments must be reordered
     * when switching between the two.
     */
    public static PolylineOptions drawDashedPolyline(LatLng fromPosition, LatLng toPosition, int lineColor, int zIndex, float lineWidth) {
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.add(fromPosition, toPosition);
        polylineOptions.width(lineWidth);
        polylineOptions.zIndex(zIndex);
        polylineOptions.color(lineColor);
        // Repeats a 30-pixel dash followed by a 20-pixel gap along the line.
        polylineOptions.pattern(Arrays.asList(new Dash(30), new Gap(20)));
        return polylineOptions;
    }

    /**
     * Check if two polylines share a coordinate at the same position.<b>
     * Works only for polylines with same number of coordinates
     */
    public boolean arePolylinesOverlaping(Polyline polyline1, Polyline polyline2) {
        List<LatLng> polylineCoordinates1 = polyline1.getPoints();
        List<LatLng> polylineCoordinates2 = polyline2.getPoints();
        // Indexes polyline2 with polyline1's size, so the second polyline needs at least as many
        // points. An empty first polyline returns false.
        for(int i = 0; i<polylineCoordinates1.size(); i++) {
            LatLng coords1 = polylineCoordinates1.get(i);
            LatLng coords2 = polylineCoordinates2.get(i);
            Location loc1 = new Location("");
            Location loc2 = new Location("");
            loc1.setLatitude(coords1.latitude);
            loc1.setLongitude(coords1.longitude);
            loc2.setLatitude(coords2.latitude);
            loc2.setLongitude(coords2.longitude);
            // A zero distance means both points have the same coordinates at index i, and the
            // first such match returns true.
            if(loc1.distanceTo(loc2) == 0) {
                return true;
            }
        }
        return false;
    }
}
