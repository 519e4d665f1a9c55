/*
 * Final subclass that adds nothing, so callers get ZMCAPIGenerated's request unchanged.
 */
package com.ixravia.epalwq.api;

import com.ixravia.epalwq.api.generated.ZMCAPIGenerated;

public final class ZMCAPI extends ZMCAPIGenerated {
}
