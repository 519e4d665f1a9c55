/*
 * Describes a map polygon as an array of vertices plus style values, and lazily turns them into
 * PolygonOptions for Google Maps. The caller stores the drawn Polygon back here. Style setters
 * only take effect if called before the first getPolygonOptions call, because the options are
 * built once and then cached.
 */
package com.ixravia.maps.library.model;

import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.List;

public class MapPolygon {
    private LatLng latLngs[];
    private PolygonOptions polygonOptions;
    private Polygon polygon;
    private int strokeColor = Color.BLACK;
    private int fillColor = Color.BLACK;
    private float zIndex = 0;
    private float strokeWidth = 10;
    private Long id;
    private boolean isActive = true;

    /**
     * The list is copied into a new array, so later changes to the list do not affect this
     * polygon; an empty list yields no vertices.
     */
    public MapPolygon(List<LatLng> polygon){
        latLngs = polygon.toArray(new LatLng[0]);
    }

    /**
     * The varargs array is kept as given, so changing it later changes the vertices used by
     * PolygonOptions that have not yet been built.
     */
    public MapPolygon(LatLng... latLngs) {
        this.latLngs = latLngs;
    }

    public PolygonOptions getPolygonOptions() {
        // The options are built only on the first call; setPolygonOptions(null) forces a rebuild
        // from the current fields.
        if(polygonOptions == null) {
            polygonOptions = new PolygonOptions();
            polygonOptions.add(latLngs);
            polygonOptions.strokeColor(strokeColor);
            polygonOptions.strokeWidth(strokeWidth);
            polygonOptions.fillColor(fillColor);
            polygonOptions.zIndex(zIndex);
        }
        return polygonOptions;
    }

    public void setPolygonOptions(PolygonOptions polygonOptions) {
        this.polygonOptions = polygonOptions;
    }

    public Polygon getPolygon() {
        return polygon;
    }

    public void setPolygon(Polygon polygon) {
        this.polygon = polygon;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public float getzIndex() {
        return zIndex;
    }

    public void setzIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }
}
