/*
 * Action type with an empty body that adds nothing beyond its parent.
 */
package com.ixravia.epalwq.business.action;

import com.ixravia.epalwq.business.action.generated.GetWaterQualityListActionGenerated;

public class GetWaterQualityListAction extends GetWaterQualityListActionGenerated {
}
