/* Stand-in for Google Play services' Task (not available here): an already-finished operation
 * that either succeeded or failed with an exception. Failure listeners are called in a message
 * posted on the main looper, and not at all once their activity is destroyed. */
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {

    private final Exception failure;

    /**
     * Made by the stand-in clients with their answer; a null failure means success.
     */
    public Task(Exception failure) {
        this.failure = failure;
    }

    public Task<TResult> addOnFailureListener(final Activity activity, final OnFailureListener listener) {
        if (failure != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isDestroyed()) {
                        listener.onFailure(failure);
                    }
                }
            });
        }
        return this;
    }
}
