/*
 * Pairs a zmcCode with a Google Maps PolygonOptions. The getter returns the stored options
 * reference itself, so changes a caller makes to it reach every holder.
 */
package com.ixravia.epalwq.wrappers;

import com.google.android.gms.maps.model.PolygonOptions;

public class PolygonWrapper {

    private String zmcCode;
    private final PolygonOptions polygonOptions;

    public PolygonWrapper(String zmcCode, PolygonOptions polygonOptions) {
        this.zmcCode = zmcCode;
        this.polygonOptions = polygonOptions;
    }

    public PolygonOptions getPolygonOptions() {
        return polygonOptions;
    }

    public String getZmcCode() {
        return zmcCode;
    }
}
