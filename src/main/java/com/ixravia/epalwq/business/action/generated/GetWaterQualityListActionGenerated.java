/*
 * Abstract action base with no fields, serving only to extend ActionBase.
 */
package com.ixravia.epalwq.business.action.generated;

import com.ixravia.appbase.base.ActionBase;

public abstract class GetWaterQualityListActionGenerated extends ActionBase {

}
