/* Stand-in for the Google Places SDK's Place (not available here): a place found by the stand-in
 * search, with the fields that were asked for (others are null). Android's Geocoder gives no place
 * ids, so getId() is always null. */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    private final String name;
    private final LatLng latLng;

    public Place(String name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    public String getId() {
        return null;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public enum Field {
        NAME,
        LAT_LNG
    }
}
