/* Stand-in for the Google Places SDK's AutocompleteActivityMode (not available here): how the
 * search screen is shown; the stand-in screen looks the same in every mode. */
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    OVERLAY
}
