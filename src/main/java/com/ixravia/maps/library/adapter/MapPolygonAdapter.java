/*
 * Converts a caller's model of type T into one MapPolygon.
 */
package com.ixravia.maps.library.adapter;

import com.ixravia.maps.library.model.MapPolygon;

/**
 * MapPolygonAdapter
 */

public interface MapPolygonAdapter<T> {
    MapPolygon transform(T model);
}
