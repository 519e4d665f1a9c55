/*
 * Stores a single access token in preferences through PreferencesHelper, using the context given
 * in setup. Because the context stays null until setup, setup must run before any save, load or
 * clear call.
 */
package com.ixravia.appbase.repository;

import android.content.Context;

import com.ixravia.appbase.base.PreferenceDataRepositoryBase;
import com.ixravia.appbase.helper.PreferencesHelper;
import com.ixravia.appbase.helper.StringHelper;

public class AuthenticationPersistenceRepository extends PreferenceDataRepositoryBase {
    private Context context;
    private static AuthenticationPersistenceRepository instance;

    private static final String ACCESS_TOKEN = "AccessToken";

    private AuthenticationPersistenceRepository()
    {
        context = null;
    }

    //region Singleton
    public static AuthenticationPersistenceRepository getInstance() {
        if(instance == null)
            instance = new AuthenticationPersistenceRepository();
        return instance;
    }
    //endregion

    //region Setters
    public void setContext(Context context) {
        this.context = context;
    }
    //endregion

    public void setup(Context context) {
        this.setContext(context);
    }

    //region Persistence
    public void saveAccessToken(String accessToken) {

        // Null or empty tokens are not written; they remove the key instead, so loadAccessToken
        // then falls back to its null default.
        if (!StringHelper.isNullOrEmpty(accessToken)) {
            PreferencesHelper.setPreferences(context, getAccessTokenKey(), accessToken);
        } else {
            clearAccessToken();
        }
    }

    public String loadAccessToken() {
        return PreferencesHelper.getPreferences(context, getAccessTokenKey(), null);
    }

    public void clearAccessToken() {
        PreferencesHelper.removePreferences(context, getAccessTokenKey());
    }
    //endregion



    //region AccessToken
    protected String getAccessTokenKey() {
        return ACCESS_TOKEN;
    }
    //endregion
}
