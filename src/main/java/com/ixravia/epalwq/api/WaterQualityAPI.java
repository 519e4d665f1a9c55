/*
 * Final subclass that adds nothing, so callers get WaterQualityAPIGenerated's request unchanged.
 */
package com.ixravia.epalwq.api;

import com.ixravia.epalwq.api.generated.WaterQualityAPIGenerated;

public final class WaterQualityAPI extends WaterQualityAPIGenerated {
}
