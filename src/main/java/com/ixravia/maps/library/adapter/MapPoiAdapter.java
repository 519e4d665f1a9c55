/*
 * Converts a caller's model of type T into one MapPoi marker.
 */
package com.ixravia.maps.library.adapter;

import com.ixravia.maps.library.model.MapPoi;

/**
 * MapPoiAdapter
 */

public interface MapPoiAdapter<T> {
    MapPoi transform(T model);
}
