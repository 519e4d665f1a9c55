/* Stand-in for Google Play services' Polyline (not available here): a polyline kept by the
 * stand-in GoogleMap. It is not drawn; it holds its points, and remove() takes it off the map it
 * was added to. */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polyline {

    private final String id;
    private final Collection<Polyline> map;
    private final List<LatLng> points;

    /**
     * Made by GoogleMap.addPolyline; map is the map's own collection of polylines.
     */
    public Polyline(String id, PolylineOptions options, Collection<Polyline> map) {
        this.id = id;
        this.map = map;
        this.points = new ArrayList<>(options.getPoints());
    }

    public String getId() {
        return id;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        map.remove(this);
    }
}
