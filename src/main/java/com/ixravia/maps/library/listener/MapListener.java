package com.ixravia.maps.library.listener;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixravia.maps.library.model.MapPoi;
import com.ixravia.maps.library.model.MapPolygon;

/**
 * Simple map listener for maps library. You can listen to map actions and events
 */
public interface MapListener {
    /**
     * Map Ready listener. Will be called once the Map is ready
     */
    void onMapReady();

    /**
     * Map Click listener. Will be called once there is a click on a map area
     */
    void onMapClick();

    /**
     * Map Point of Interest Click listener. Will be called once there is a click on a google poi
     */
    void onMapPoiClick(MapPoi poi);


    /**
     * Polygon Click listener. Will be called once there is a click on polygon
     */
    void onPolygonClick(MapPolygon polygon);

    /**
     * Map camera movement listener. Will be called once a camera movement starts
     */
    void onCameraChange(LatLngBounds boundingBox);

    /**
     * Map camera movement listener. Will be called once a camera movement finishes and the map is idle
     */
    void onCameraIdle(LatLng latLng);
}
