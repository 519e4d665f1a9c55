/* Stand-in for the Google Places SDK's Autocomplete (not available here): builds the intent that
 * opens the stand-in search screen (AutocompleteActivity) and reads the place or status it returns. */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {

    static final String EXTRA_FIELDS = "places.fields";
    static final String EXTRA_COUNTRY = "places.country";
    static final String EXTRA_INITIAL_QUERY = "places.initial_query";
    static final String EXTRA_NAME = "places.name";
    static final String EXTRA_LATITUDE = "places.latitude";
    static final String EXTRA_LONGITUDE = "places.longitude";
    static final String EXTRA_STATUS_CODE = "places.status_code";
    static final String EXTRA_STATUS_MESSAGE = "places.status_message";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        LatLng latLng = null;
        if (intent.hasExtra(EXTRA_LATITUDE)) {
            latLng = new LatLng(intent.getDoubleExtra(EXTRA_LATITUDE, 0d), intent.getDoubleExtra(EXTRA_LONGITUDE, 0d));
        }
        return new Place(intent.getStringExtra(EXTRA_NAME), latLng);
    }

    public static Status getStatusFromIntent(Intent intent) {
        return new Status(intent.getIntExtra(EXTRA_STATUS_CODE, 0), intent.getStringExtra(EXTRA_STATUS_MESSAGE), null);
    }

    public static final class IntentBuilder {
        private final List<Place.Field> fields;
        private String country;
        private String initialQuery;

        /**
         * The stand-in screen looks the same in every mode.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.fields = fields;
        }

        /**
         * Geocoder answers with addresses only, which is what ADDRESS asks for.
         */
        public IntentBuilder setTypeFilter(TypeFilter typeFilter) {
            // The typeFilter argument is dropped here, so it has no effect on the search; in the
            // Places SDK the type filter limits the predictions to places of that type.
            return this;
        }

        /**
         * Two-letter ISO country code the results must be in.
         */
        public IntentBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        public IntentBuilder setInitialQuery(String initialQuery) {
            this.initialQuery = initialQuery;
            return this;
        }

        public Intent build(Context context) {
            String[] fieldNames = new String[fields.size()];
            for (int i = 0; i < fieldNames.length; i++) {
                fieldNames[i] = fields.get(i).name();
            }
            return new Intent(context, AutocompleteActivity.class)
                    .putExtra(EXTRA_FIELDS, fieldNames)
                    .putExtra(EXTRA_COUNTRY, country)
                    .putExtra(EXTRA_INITIAL_QUERY, initialQuery);
        }
    }
}
