/*
 * Abstract action base with no members; it only extends ActionBase.
 */
package com.ixravia.epalwq.business.action.generated;

import com.ixravia.appbase.base.ActionBase;

public abstract class GetWaterQualityInfoActionGenerated extends ActionBase {
}
