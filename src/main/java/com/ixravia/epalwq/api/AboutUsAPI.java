/*
 * Final subclass that adds nothing, so callers get AboutUsAPIGenerated's request unchanged.
 */
package com.ixravia.epalwq.api;

import com.ixravia.epalwq.api.generated.AboutUsAPIGenerated;

public final class AboutUsAPI extends AboutUsAPIGenerated {
}
