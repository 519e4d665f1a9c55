/*
 * Checks that the manifest's recent-suggestions provider stores a saved query and returns it for a
 * typed prefix. The query is saved through SearchRecentSuggestions with the provider's authority
 * and mode, then read back by a content resolver on the provider's suggestion URI.
 */
package com.ixravia.epalwq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.SearchRecentSuggestions;

import com.ixravia.epalwq.provider.SearchSuggestionProvider;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 21: the manifest's provider keeps the searched queries and suggests them back. */
public class SearchSuggestionProviderTest extends AppTestSupport {

    @Test
    public void savedQueriesAreSuggestedBack() throws Exception {
        new SearchRecentSuggestions(RuntimeEnvironment.getApplication(), SearchSuggestionProvider.AUTHORITY,
                SearchSuggestionProvider.MODE).saveRecentQuery("Alfama", null);

        // Builds the standard suggestion URI path that search uses when asking a provider for
        // suggestions.
        Uri suggestions = Uri.parse("content://" + SearchSuggestionProvider.AUTHORITY + "/"
                + SearchManager.SUGGEST_URI_PATH_QUERY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // A one-element array lets the lambda hand its result out.
        String[] found = new String[1];
        // saveRecentQuery writes off the calling thread, so the query is polled until a row
        // appears.
        assertTrue(waitFor(() -> {
            // The first selection argument carries the typed prefix, and the provider matches
            // saved queries against it.
            try (Cursor cursor = resolver.query(suggestions, null, " ?", new String[]{"Alf"}, null)) {
                if (!cursor.moveToFirst()) return false;
                found[0] = cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1));
                return true;
            }
        }));
        assertEquals("Alfama", found[0]);
    }
}
