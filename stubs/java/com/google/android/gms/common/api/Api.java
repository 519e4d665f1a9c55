/* Stand-in for Google Play services' Api (not available here): names an API added to a
 * GoogleApiClient. The stand-in client serves only location, so it carries nothing. */
package com.google.android.gms.common.api;

public final class Api {
}
