package com.ixravia.maps.library.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

/**
 * Polyline model that turns its points into PolylineOptions, and holds the Polyline drawn from
 * them.
 */
public class MapPolyline {
    private LatLng latLngs[];
    private PolylineOptions polylineOptions;
    private Polyline polyline;
    private Long id;

    public MapPolyline(List<LatLng> polyline) {
        latLngs = polyline.toArray(new LatLng[0]);
    }

    public MapPolyline(LatLng... latLngs) {
        this.latLngs = latLngs;
    }

    /**
     * Built once from the points, with the default PolylineOptions styling.
     */
    public PolylineOptions getPolylineOptions() {
        if (polylineOptions == null) {
            polylineOptions = new PolylineOptions();
            polylineOptions.add(latLngs);
        }
        return polylineOptions;
    }

    public Polyline getPolyline() {
        return polyline;
    }

    public void setPolyline(Polyline polyline) {
        this.polyline = polyline;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
