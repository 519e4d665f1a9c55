/*
 * Checks whether Google Play services can be used and, when not, shows the library's error dialog,
 * whose resolution returns to the activity with request code 9000. One shared instance is created
 * on first use. servicesConnected records success in isConnected, and isGooglePlayServicesResult
 * lets an activity's result handler recognize that request code and check again. checkPlayServices
 * is a separate check through GooglePlayServicesUtil that shows its dialog directly, not inside a
 * fragment.
 */
package com.ixravia.maps.library.helper;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.ixravia.appbase.fragment.dialog.DialogContainerFragment;
import com.ixravia.appbase.helper.LogHelper;

public class GooglePlayServicesHelper {

    /**
     * Request code given to each error dialog; isGooglePlayServicesResult matches activity results
     * against it.
     */
    static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    private static GooglePlayServicesHelper instance;
    private static String TAG = "GooglePlayServicesHelper";
    private GoogleApiAvailability googleAPI;
    protected LogHelper logHelper;
    /**
     * Set true by the first successful check and never set back to false here, so a later failing
     * check leaves it true.
     */
    private boolean isConnected;

    private GooglePlayServicesHelper(){
        this.googleAPI = GoogleApiAvailability.getInstance();
        this.logHelper = LogHelper.getInstance();
        this.isConnected = false;
    }

    public static GooglePlayServicesHelper getInstance(){
        if(GooglePlayServicesHelper.instance == null){
            GooglePlayServicesHelper.instance = new GooglePlayServicesHelper();
        }
        return GooglePlayServicesHelper.instance;
    }

    public void setLogHelper(LogHelper logHelper) {
        this.logHelper = logHelper;
    }

    /**
     * For any result other than SUCCESS it shows the error dialog and returns false.
     */
    public boolean servicesConnected(Activity activity) {
        // Check that Google Play services is available
        int resultCode = googleAPI.isGooglePlayServicesAvailable(activity);
        // If Google Play services is available
        if (resultCode == ConnectionResult.SUCCESS) {
            logHelper.debug("Location Updates", "Google Play services is available.");
            this.isConnected = true;

            return true;
        // Google Play services was not available for some reason
        } else {
            showGooglePlayErrorDialog(activity, resultCode);
            return false;
        }
    }

    /**
     * For an activity's result handler: returns true for the resolution request code whatever the
     * result, rechecking services only on RESULT_OK. For example, 9000 with RESULT_CANCELED
     * returns true with no recheck; any other request code returns false.
     */
    public boolean isGooglePlayServicesResult(Activity activity, int requestCode, int resultCode) {
        switch (requestCode) {
            // If the request code matches the resolution request code
            case CONNECTION_FAILURE_RESOLUTION_REQUEST:
                switch (resultCode) {
                    // If Google Play services resolved the problem
                    case Activity.RESULT_OK:
                        // Check the services again
                        servicesConnected(activity);
                }
                return true;
            default:
        }
        return false;
    }

    public void showGooglePlayErrorDialog(Activity activity, int connectionStatusCode){
        // getErrorDialog gives null when it has no dialog for the status, and then nothing is
        // shown.
        Dialog errorDialog = googleAPI.getErrorDialog(activity, connectionStatusCode, GooglePlayServicesHelper.CONNECTION_FAILURE_RESOLUTION_REQUEST);

        // If Google Play services can provide an error dialog
        if (errorDialog != null) {
            // Taps outside the dialog do not dismiss it.
            errorDialog.setCanceledOnTouchOutside(false);
            // Set the dialog in the DialogFragment
            DialogContainerFragment fragment = new DialogContainerFragment();
            fragment.setDialog(errorDialog);
            // Show the error dialog in the DialogFragment
            fragment.show(activity.getFragmentManager(), "Location Updates");
        }
    }

    public boolean isConnected() {
        return isConnected;
    }

    /**
     * Queries availability up to three times and counts only status codes 1, 2 and 3 as errors;
     * any other code returns true and shows nothing.
     */
    public boolean checkPlayServices(Activity activity) {
        boolean hasErrors = false;
        int errorResult = 0;
        if (GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(activity) == 1) {
            hasErrors = true;
            errorResult = 1;
        }
        if (GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(activity) == 2) {
            hasErrors = true;
            errorResult = 2;
        }
        if (GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(activity) == 3) {
            hasErrors = true;
            errorResult = 3;
        }
        if (hasErrors) {
            Dialog dialog = GooglePlayServicesUtil.getErrorDialog(
                    errorResult, activity,
                    CONNECTION_FAILURE_RESOLUTION_REQUEST);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        return !hasErrors;
    }

}
