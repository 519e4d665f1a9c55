package com.ixravia.maps.library.helper;

import android.graphics.Point;
import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

/**
 * Helper to manage markers, calculate distances and convert coords/longitude
 */
public class MarkerHelper {
    /**
     * Reads the projection, so it only works once the map is ready. The bounds are those of the
     * region currently on screen.
     */
    public static LatLngBounds getVisibleBounds(GoogleMap mGoogleMap) {
        return mGoogleMap.getProjection().getVisibleRegion().latLngBounds;
    }

    /**
     Distance between two points/coordinates in meters
     */
    public static float getDistance(Location location1, Location location2) {
        return location1.distanceTo(location2);
    }

    /**
     Distance between two points/coordinates in meters
     */
    public static float getDistance(LatLng coords1, LatLng coords2) {
        // Only latitude and longitude are set on these Locations. That is all distanceTo needs.
        Location loc1 = new Location("");
        loc1.setLatitude(coords1.latitude);
        loc1.setLongitude(coords1.longitude);
        Location loc2 = new Location("");
        loc2.setLatitude(coords2.latitude);
        loc2.setLongitude(coords2.longitude);
        return loc1.distanceTo(loc2);
    }

    /**
     * Returns pixel coordinates in the map view for the marker's current position, using the
     * projection of the current camera.
     */
    public static Point getMarkerScreenLocation(GoogleMap mGoogleMap, Marker marker) {
        Projection projection = mGoogleMap.getProjection();
        return projection.toScreenLocation(marker.getPosition());
    }

    /**
     * Gets latitude north or latitude south string version (replaces "." for "º" and adds "N"/"S")
     */
    public static String getLatitudeCardinal(double latitude) {
        // Example: 38.7 becomes "38º7 N". The sign is kept, so -9.1 becomes "-9º1 S".
        String latString = Double.toString(latitude);
        latString = latString.replace(".","º");

        // Zero counts as north.
        if(latitude >= 0) {
            latString += " N";
        } else {
            latString += " S";
        }

        return latString;
    }

    /**
     * Gets latitude north or latitude south string version (replaces "." for "º" and adds "N"/"S")
     */
    public static String getLatitudeCardinal(String latitude) throws Exception{
        double dLat = Double.parseDouble(latitude);

        return MarkerHelper.getLatitudeCardinal(dLat);
    }

    /**
     * Gets longitude east or longitude west string version (replaces "." for "º" and adds "E"/"W")
     */
    public static String getLongitudeCardinal(double longitude) {
        String longString = Double.toString(longitude);
        longString = longString.replace(".","º");

        // Zero counts as east.
        if(longitude >= 0) {
            longString += " E";
        } else {
            longString += " W";
        }

        return longString;
    }

    /**
     * Gets longitude east or longitude west string version (replaces "." for "º" and adds "E"/"W")
     */
    public static String getLongitudeCardinal(String longitude) throws Exception {
        double dLng = Double.parseDouble(longitude);

        return MarkerHelper.getLongitudeCardinal(dLng);
    }

    /**
     * Calculate distance between two points in meters
     */
    public static float getDistance(double fromLat, double fromLon, double toLat, double toLon) {
        // distanceBetween puts the distance in [0], and the initial and final bearings in [1] and
        // [2] when the array holds three. Only the distance is returned.
        float distance[] = new float[3];
        Location.distanceBetween(fromLat, fromLon, toLat, toLon, distance);
        return distance[0];
    }

    /**
     * Gets the coordinates symmetric to markerCoords with respect to center
     */
    public static LatLng getSymmetricCoordinates (LatLng center, LatLng markerCoords){
        // Reflects the marker through the center. Example: center (10, 20) and marker (12, 25)
        // give (8, 15). LatLng clamps the latitude and wraps the longitude, so results past a pole
        // or the antimeridian are folded.
        return new LatLng(center.latitude + (center.latitude - markerCoords.latitude),
                center.longitude + (center.longitude - markerCoords.longitude));
    }

    public static boolean areCoordinatesWithinLimits(double latNorthE6, double latSouthE6, double lonEastE6, double lonWestE6, double latitude, double longitude) {
        // The bounds are exclusive, so a point exactly on an edge returns false. West must be
        // below east; a range crossing the antimeridian never matches.
        if (latSouthE6 < latitude && latNorthE6 > latitude &&
                lonWestE6 < longitude && lonEastE6 > longitude) {
            return true;
        } else {
            return false;
        }
    }

    /**:: This function converts decimal degrees to radians :: */
    public static double deg2rad(double deg) {
        // Example: 180 gives π.
        return (deg * Math.PI / 180.0);
    }

    /**:: This function converts radians to decimal degrees :: */
    public static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }
}
