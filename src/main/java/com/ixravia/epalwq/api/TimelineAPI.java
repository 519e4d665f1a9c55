/*
 * Final subclass that adds nothing, so callers get TimelineAPIGenerated's request unchanged.
 */
package com.ixravia.epalwq.api;

import com.ixravia.epalwq.api.generated.TimelineAPIGenerated;

public final class TimelineAPI extends TimelineAPIGenerated {
}
