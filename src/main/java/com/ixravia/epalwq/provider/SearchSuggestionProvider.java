/*
 * Records recent search queries as suggestions; the constructor registers AUTHORITY and the
 * queries-only MODE through setupSuggestions.
 */
package com.ixravia.epalwq.provider;

import android.content.SearchRecentSuggestionsProvider;

public class SearchSuggestionProvider extends SearchRecentSuggestionsProvider {
    public static final String AUTHORITY = "com.ixravia.waterq.provider";
    public static final int MODE = DATABASE_MODE_QUERIES;

    public SearchSuggestionProvider() {
        setupSuggestions(AUTHORITY, MODE);
    }
}
