/* Stand-in for the Google Places SDK's TypeFilter (not available here): the kind of place a search
 * looks for. */
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS
}
