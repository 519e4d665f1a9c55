/*
 * Lazily created singleton that forwards tagged debug, info and error messages to android.util.Log
 * at the matching priority.
 */
package com.ixravia.appbase.helper;

import android.util.Log;

/**
 * Singleton over android.util.Log.
 */
public class LogHelper {
    private static LogHelper instance;

    private LogHelper() {
    }

    public static synchronized LogHelper getInstance() {
        if (instance == null)
            instance = new LogHelper();
        return instance;
    }

    public void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * The throwable's stack trace is logged after the message.
     */
    public void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
