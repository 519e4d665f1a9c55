/* Stand-in for Google Play services' LocationSettingsRequest (not available here): the stand-in
 * check only asks whether a location provider is on, so the requests added are not kept. */
package com.google.android.gms.location;

public final class LocationSettingsRequest {

    private LocationSettingsRequest() {
    }

    public static final class Builder {
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
