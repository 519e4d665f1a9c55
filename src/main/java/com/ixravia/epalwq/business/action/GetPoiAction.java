/*
 * Action carrying a POI title plus an optional int id that is stored only in this subclass.
 */
package com.ixravia.epalwq.business.action;

import com.ixravia.epalwq.business.action.generated.GetPoiActionGenerated;

public class GetPoiAction extends GetPoiActionGenerated {

    private int id;

    public GetPoiAction(String poiTitle){
        super(poiTitle);
    }

    public GetPoiAction(String poiTitle, int id){
        super(poiTitle);
        this.id = id;
    }

    /**
     * Never null; returns 0 if the title-only constructor was used.
     */
    public Integer getId() {
        return id;
    }
}
