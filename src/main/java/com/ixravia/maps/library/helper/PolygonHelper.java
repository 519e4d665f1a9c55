package com.ixravia.maps.library.helper;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class PolygonHelper {

    /**
     * A convenience helper method to draw a bounding box around a region defined by a bounding box
     * @param boundingBox The bounding box to draw
     * @return PolygonOptions
     */
    public static PolygonOptions drawBoundingBoxPolygon(LatLngBounds boundingBox, float lineWidth, int zIndex, int lineColor) {
        // Corners are added in the order SW, SE, NE, NW. The polygon closes back to SW by itself.
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.add(new LatLng(boundingBox.southwest.latitude, boundingBox.southwest.longitude));
        polygonOptions.add(new LatLng(boundingBox.southwest.latitude, boundingBox.northeast.longitude));
        polygonOptions.add(new LatLng(boundingBox.northeast.latitude, boundingBox.northeast.longitude));
        polygonOptions.add(new LatLng(boundingBox.northeast.latitude, boundingBox.southwest.longitude));
        // Only stroke, color and zIndex are set, so the box uses the default fill.
        polygonOptions.strokeWidth(lineWidth);
        polygonOptions.strokeColor(lineColor);
        polygonOptions.zIndex(zIndex);

        return polygonOptions;
    }

    /**
     * Vertices are drawn in list order, so the list must already trace the outline.
     */
    public static PolygonOptions drawFullFilledPolygon(ArrayList<LatLng> arrayPositions, int lineColor, float lineWidth, int backgroundColor) {
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(arrayPositions);
        polygonOptions.strokeColor(lineColor);
        polygonOptions.strokeWidth(lineWidth);
        polygonOptions.fillColor(backgroundColor);

        return polygonOptions;
    }

    /**
     * Check if two polygons are in the same place, that is, their coordinates are the same.<b>
     * Works only for polygons with same number of coordinates
     */
    public static boolean arePolygonsInSamePlace(Polygon polygon1, Polygon polygon2) {
        // Compares point by point at the same index, with lists that are not reordered. The first
        // pair that is any distance apart returns false. An empty first polygon returns true.
        List<LatLng> polygonCoordinates1 = polygon1.getPoints();
        List<LatLng> polygonCoordinates2 = polygon2.getPoints();
        // The loop runs over the first polygon's size and reads the same index from the second.
        for(int i = 0; i<polygonCoordinates1.size(); i++) {
            LatLng coords1 = polygonCoordinates1.get(i);
            LatLng coords2 = polygonCoordinates2.get(i);
            Location loc1 = new Location("");
            Location loc2 = new Location("");
            loc1.setLatitude(coords1.latitude);
            loc1.setLongitude(coords1.longitude);
            loc2.setLatitude(coords2.latitude);
            loc2.setLongitude(coords2.longitude);
            if(loc1.distanceTo(loc2) > 0) {
                return false;
            }
        }
        return true;
    }
}
