/*
 * Final subclass that adds nothing, so callers get POIAPIGenerated's request unchanged.
 */
package com.ixravia.epalwq.api;

import com.ixravia.epalwq.api.generated.POIAPIGenerated;

public final class POIAPI extends POIAPIGenerated {
}
