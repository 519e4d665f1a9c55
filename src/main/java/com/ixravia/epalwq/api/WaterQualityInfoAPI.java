/*
 * Final subclass that adds nothing, so callers get WaterQualityInfoAPIGenerated's request
 * unchanged.
 */
package com.ixravia.epalwq.api;

import com.ixravia.epalwq.api.generated.WaterQualityInfoAPIGenerated;

public final class WaterQualityInfoAPI extends WaterQualityInfoAPIGenerated {
}
