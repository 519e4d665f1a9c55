/*
 * Action type with an empty body; all state and behaviour come from its parent.
 */
package com.ixravia.epalwq.business.action;

import com.ixravia.epalwq.business.action.generated.GetAboutUsActionGenerated;

public class GetAboutUsAction extends GetAboutUsActionGenerated {
}
