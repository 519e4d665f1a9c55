/*
 * Wraps Firebase Analytics in a process-wide singleton that logs four kinds of custom events, each
 * built as a fresh Bundle of string parameters under fixed keys. setup must be called with a
 * Context before any log method, because the analytics field stays null until then and every log
 * method calls logEvent on it.
 */
package com.ixravia.epalwq.helper;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseHelper {

    private static final String CLASS_NAME = "ClassName";
    private static final String ERROR = "ErrorText";
    private static final String MESSAGE = "Message";

    private static final String ZMC_CODE = "ZMCCode";
    private static final String ZMCEVENT = "zmc_detail";

    private static final String QUERY_STRING = "Keyword";
    private static final String SEARCH_EVENT = "search_query";

    private static final String APP_NAME = "AppName";
    private static final String OTHER_APP_EVENT = "other_app";

    private static final String ERROR_EVENT = "failed";

    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Created eagerly when the class loads. The private constructor does nothing, so the instance
     * cannot log until setup has run.
     */
    private static final FirebaseHelper ourInstance = new FirebaseHelper();

    public static FirebaseHelper getInstance() {
        return ourInstance;
    }

    private FirebaseHelper() {

    }

    /**
     * A later call replaces the stored FirebaseAnalytics reference with the one for the new
     * Context.
     */
    public void setup(Context context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Sends three parameters under the event name in ERROR_EVENT. A null argument is stored in the
     * Bundle as a null string value under its key.
     */
    public void logException(String className, String message, String errorText){
        Bundle params = new Bundle();
        params.putString(CLASS_NAME,className);
        params.putString(MESSAGE,message);
        params.putString(ERROR,errorText);
        firebaseAnalytics.logEvent(ERROR_EVENT,params);
    }

    public void logZMCDetailEvent(String code){
        Bundle params = new Bundle();
        params.putString(ZMC_CODE,code);
        firebaseAnalytics.logEvent(ZMCEVENT,params);
    }

    public void logOtherAppEvent(String appName){
        Bundle params = new Bundle();
        params.putString(APP_NAME,appName);
        firebaseAnalytics.logEvent(OTHER_APP_EVENT,params);
    }

    /**
     * The query is logged exactly as given, with no trimming and no length check.
     */
    public void logSearchEvent(String query){
        Bundle params = new Bundle();
        params.putString(QUERY_STRING,query);
        firebaseAnalytics.logEvent(SEARCH_EVENT,params);
    }

}
