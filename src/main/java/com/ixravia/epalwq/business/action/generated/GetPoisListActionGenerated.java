/*
 * Abstract action base with no fields; it only extends ActionBase for its subclass.
 */
package com.ixravia.epalwq.business.action.generated;

import com.ixravia.appbase.base.ActionBase;

public abstract class GetPoisListActionGenerated extends ActionBase {
}
