/* Stand-in for Google Play services' ResolvableApiException (not available here): a failure whose
 * Status carries a resolution the user can be sent to. */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

public class ResolvableApiException extends Exception {

    private final Status status;

    public ResolvableApiException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }

    /**
     * Starts the status's resolution; its result comes back to the activity with requestCode.
     */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        activity.startIntentSenderForResult(status.getResolution().getIntentSender(), requestCode, null, 0, 0, 0);
    }
}
