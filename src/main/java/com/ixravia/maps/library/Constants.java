/*
 * Holds library-wide defaults for location updates and the keys used in the saved-state Bundle;
 * the private constructor keeps the class from being instantiated.
 */
package com.ixravia.maps.library;

import com.google.android.gms.location.LocationRequest;

/**
 * Constants
 */

public class Constants {

    /**
     * Default location update interval.
     */
    public static final int DEFAULT_LOCATION_UPDATE_INTERVAL = 5;

    /**
     * Default location request priority.
     */
    public static final int DEFAULT_LOCATION_PRIORITY = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;

    /**
     * MapBehavior reads a Long POI id and a CameraPosition parcelable from the saved Bundle under
     * these keys.
     */
    public static final String SELECTED_MAPPOI_ID_STATE_KEY = "SelectedMarkerIdStateKey";
    public static final String CAMERA_POSITION_STATE_KEY = "CameraPositionStateKey";

    /**
     * Prevent instantiation.
     */
    private Constants() { }
}
