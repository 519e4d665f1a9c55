/*
 * Abstract action holding one POI title, set through its setter in the constructor and mutable
 * afterwards.
 */
package com.ixravia.epalwq.business.action.generated;

import com.ixravia.appbase.base.ActionBase;

public abstract class GetPoiActionGenerated extends ActionBase {

    private String poiTitle;

    public GetPoiActionGenerated(String poiTitle) {
        super();

        // The title is stored as passed, null included.
        setPoiTitle(poiTitle);
    }

    public String getPoiTitle() {
        return poiTitle;
    }

    public void setPoiTitle(String poiTitle) {
        this.poiTitle = poiTitle;
    }
}
