/*
 * Converts a caller's model of type T into one MapPolyline.
 */
package com.ixravia.maps.library.adapter;

import com.ixravia.maps.library.model.MapPolyline;

/**
 * MapPolylineAdapter
 */

public interface MapPolylineAdapter<T> {
    MapPolyline transform(T model);
}
