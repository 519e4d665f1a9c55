/* Stand-in for Google Play services' LocationSettingsResponse (not available here): the result
 * type of a successful settings check; the project reads nothing from it. */
package com.google.android.gms.location;

public final class LocationSettingsResponse {

    private LocationSettingsResponse() {
    }
}
