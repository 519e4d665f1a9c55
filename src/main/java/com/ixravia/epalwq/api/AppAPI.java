/*
 * Final subclass that adds nothing, so callers get AppAPIGenerated's request unchanged.
 */
package com.ixravia.epalwq.api;

import com.ixravia.epalwq.api.generated.AppAPIGenerated;

public final class AppAPI extends AppAPIGenerated {
}
