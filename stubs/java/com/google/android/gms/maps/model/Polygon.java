/* Stand-in for Google Play services' Polygon (not available here): a polygon kept by the stand-in
 * GoogleMap. It is not drawn; it holds its points and whether it takes clicks, and remove() takes
 * it off the map it was added to. */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polygon {

    private final String id;
    private final Collection<Polygon> map;
    private final List<LatLng> points;
    private final boolean clickable;

    /**
     * Made by GoogleMap.addPolygon; map is the map's own collection of polygons.
     */
    public Polygon(String id, PolygonOptions options, Collection<Polygon> map) {
        this.id = id;
        this.map = map;
        this.points = new ArrayList<>(options.getPoints());
        this.clickable = options.isClickable();
    }

    public String getId() {
        return id;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void remove() {
        map.remove(this);
    }
}
