/*
 * Action type with an empty body; all state and behaviour are inherited.
 */
package com.ixravia.epalwq.business.action;

import com.ixravia.epalwq.business.action.generated.GetWaterQualityInfoActionGenerated;

public class GetWaterQualityInfoAction extends GetWaterQualityInfoActionGenerated {
}
