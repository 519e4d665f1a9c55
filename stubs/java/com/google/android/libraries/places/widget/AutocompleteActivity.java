/* Stand-in for the Google Places SDK's AutocompleteActivity (not available here): a plain search
 * screen built in code, an EditText holding the initial query and a search Button. Searching
 * resolves the text with Android's Geocoder and finishes with RESULT_OK and the first address found
 * (in the requested country, when the address names one) as the place, or with RESULT_ERROR and a
 * Status when nothing is found or the Geocoder fails. The screen keeps one Geocoder (field
 * geocoder), so under Robolectric its answers are set with shadowOf(geocoder).setFromLocation. */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = RESULT_FIRST_USER + 1;

    private static final int MAX_RESULTS = 5;
    /**
     * Status codes for "nothing found" and "the lookup failed".
     */
    private static final int STATUS_NOT_FOUND = 13;
    private static final int STATUS_NETWORK_ERROR = 7;

    private EditText queryText;
    private Geocoder geocoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        geocoder = new Geocoder(this);
        queryText = new EditText(this);
        queryText.setSingleLine(true);
        queryText.setText(getIntent().getStringExtra(Autocomplete.EXTRA_INITIAL_QUERY));
        Button searchButton = new Button(this);
        searchButton.setText(android.R.string.search_go);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(queryText);
        layout.addView(searchButton);
        setContentView(layout);
    }

    /**
     * From API 33 the Geocoder answers through a listener, possibly on another thread; before
     * that the lookup blocks.
     */
    private void search() {
        final String query = queryText.getText().toString();
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(query, MAX_RESULTS, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(final List<Address> addresses) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finishWith(query, addresses, null);
                        }
                    });
                }

                @Override
                public void onError(final String errorMessage) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finishWith(query, Collections.<Address>emptyList(), String.valueOf(errorMessage));
                        }
                    });
                }
            });
        } else {
            try {
                finishWith(query, geocoder.getFromLocationName(query, MAX_RESULTS), null);
            } catch (IOException e) {
                finishWith(query, Collections.<Address>emptyList(), String.valueOf(e.getMessage()));
            }
        }
    }

    private void finishWith(String query, List<Address> addresses, String errorMessage) {
        String country = getIntent().getStringExtra(Autocomplete.EXTRA_COUNTRY);
        for (Address address : addresses) {
            boolean inCountry = country == null || address.getCountryCode() == null
                    || country.equalsIgnoreCase(address.getCountryCode());
            if (inCountry && address.hasLatitude() && address.hasLongitude()) {
                setResult(RESULT_OK, placeResult(query, address));
                finish();
                return;
            }
        }
        Intent data = new Intent();
        if (errorMessage != null) {
            data.putExtra(Autocomplete.EXTRA_STATUS_CODE, STATUS_NETWORK_ERROR);
            data.putExtra(Autocomplete.EXTRA_STATUS_MESSAGE, "Geocoder failed: " + errorMessage);
        } else {
            data.putExtra(Autocomplete.EXTRA_STATUS_CODE, STATUS_NOT_FOUND);
            data.putExtra(Autocomplete.EXTRA_STATUS_MESSAGE, "No place found for \"" + query + "\"");
        }
        setResult(RESULT_ERROR, data);
        finish();
    }

    /**
     * Holds only the fields the caller asked for. The name is the address's feature name, else
     * its first address line, else the query.
     */
    private Intent placeResult(String query, Address address) {
        List<String> fields = Arrays.asList(getIntent().getStringArrayExtra(Autocomplete.EXTRA_FIELDS));
        Intent data = new Intent();
        if (fields.contains(Place.Field.NAME.name())) {
            String name = address.getFeatureName();
            if (name == null && address.getMaxAddressLineIndex() >= 0) {
                name = address.getAddressLine(0);
            }
            data.putExtra(Autocomplete.EXTRA_NAME, name != null ? name : query);
        }
        if (fields.contains(Place.Field.LAT_LNG.name())) {
            data.putExtra(Autocomplete.EXTRA_LATITUDE, address.getLatitude());
            data.putExtra(Autocomplete.EXTRA_LONGITUDE, address.getLongitude());
        }
        return data;
    }
}
