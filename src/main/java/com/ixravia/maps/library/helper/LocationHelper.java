/*
 * Supplies the device location to one listener through the fused location API, with
 * LocationManager last-known fixes as a fallback. One shared instance is used: setup checks Play
 * services and builds the API client, onStart creates the LocationManager and connects, and once
 * connected, with permissions granted, it requests periodic updates with the set priority and
 * intervals. onStop removes the updates and drops a connected or connecting client, so the next
 * onStart builds a new one. Connection events, failures and each location fix are forwarded to the
 * registered LocationHelperListener, if any.
 */
package com.ixravia.maps.library.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.ixravia.appbase.helper.LogHelper;
import com.ixravia.maps.library.listener.LocationHelperListener;
import com.ixravia.permissionhelper.helper.PermissionHelper;

public class LocationHelper {

    private static final String TAG = "LocationHelper";
    /**
     * Request code used when a connection resolution is started in the activity.
     */
    private static final int REQUEST_RESOLVE_ERROR = 1001;

    private static LocationHelper instance;
    private final GoogleApiClient.ConnectionCallbacks googleApiClientConnectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle connectionHint) {

            // Without the location permissions no updates are requested, but the listener is still
            // told that the client connected.
            if( PermissionHelper.checkPermissions(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    ) {

                // Start the location update request
                locationRequest = LocationRequest.create();
                locationRequest.setPriority(locationPriority);
                // LocationRequest intervals are in milliseconds, so the defaults give 5 s and
                // 2.5 s.
                locationRequest.setInterval(getLocationUpdateInterval());
                locationRequest.setFastestInterval(getFastestLocationUpdateInterval());

                // Requests updates only when setup succeeded and both the client and the
                // LocationManager exist; the request stays in locationRequest until onStop clears
                // it.
                if(checkInitialization())
                    LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, locationListener);
            }


            LocationHelper.this.onConnected();
        }

        @Override
        public void onConnectionSuspended(int cause) {
            onSuspended(cause);
        }
    };
    private long locationUpdateInterval = 5000;
    /**
     * 5000 / 2 = 2500, evaluated once. setLocationUpdateInterval does not update it.
     */
    private long fastestLocationUpdateInterval = locationUpdateInterval/ 2;
    private int locationPriority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
    /**
     * True only after setup found Play services available; onStart does nothing and location
     * lookups skip the fused and LocationManager steps while it is false.
     */
    private boolean initialized = false;
    private LocationManager locationManager;
    private GoogleApiClient googleApiClient;
    /**
     * Taken from setup and used for permission checks, dialogs and resolutions; each setup call
     * replaces it.
     */
    private Activity activity;
    private LocationRequest locationRequest;
    /**
     * While true, further connection failures are ignored; onStart clears it before each new
     * connect.
     */
    private boolean resolvingError = false;
    private LogHelper logHelper = LogHelper.getInstance();
    /**
     * Holds the result of the last getLocation call, which is returned again when later lookups
     * cannot run.
     */
    private Location lastLocation=null;

    private GooglePlayServicesHelper googlePlayServicesHelper;

    private Location defaultLocation;
    /**
     * A single listener; addOnLocationHelperListener replaces any earlier one.
     */
    private LocationHelperListener locationHelperListener;

    // Define the callback method that receives location-based notifications
    private final com.google.android.gms.location.LocationListener locationListener = new com.google.android.gms.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // if the user-provided callback is not null, call it with current location
            LocationHelper.this.onLocationChanged(location);
        }
    };

    private LocationHelper(){
        this.googlePlayServicesHelper = GooglePlayServicesHelper.getInstance();
    }

    /**
     * Created on the first call and shared afterward, so every caller shares the client, activity
     * and settings.
     */
    public static LocationHelper getInstance(){
        if(LocationHelper.instance == null){
            LocationHelper.instance = new LocationHelper();
        }
        return LocationHelper.instance;
    }


    private final GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(ConnectionResult result) {
            // Called whenever the API client fails to connect.

            if (resolvingError) {
                // Returning here also skips the listener's onConnectionFailed.
                return;
            }
            // If the result has a resolution that we can attempt to resolve by starting it on the correct PendingIntent, then:
            if (result.hasResolution()) {
                // Starts the resolution in the activity; if its intent cannot be sent, the client
                // simply connects again.
                attemptResolveConnectionError(result);
            } else {
                showErrorDialog(result.getErrorCode());
                // Set after the dialog so that further failures are ignored until onStart resets
                // it.
                resolvingError = true;
            }
            // Reached from both branches, so the listener hears of every failure not ignored
            // above.
            LocationHelper.this.onConnectionFailed();
        }

    };

    /**
     * Must run before onStart. Returns false and builds no client when Play services are
     * unavailable, in which case servicesConnected has already shown its dialog. The listener's
     * onInitialized fires only if the listener was added before this call.
     */
    public boolean setup( Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        this.initialized = googlePlayServicesHelper.servicesConnected(this.activity);
        if(initialized) {

            setupLocationClient();
            onInitialized(savedInstanceState);
        }
        return initialized;
    }

    private void setupLocationClient(){
        // Builds a GoogleApiClient for adding the location services API to the client.
        googleApiClient = new GoogleApiClient.Builder(this.activity)
                .addConnectionCallbacks(googleApiClientConnectionCallbacks)
                .addApi(LocationServices.API)
                .addOnConnectionFailedListener(connectionFailedListener)
                .build();
    }

    private void setupLocationManager(){
        this.locationManager = (LocationManager) this.activity.getSystemService(Context.LOCATION_SERVICE);
    }

    private void attemptResolveConnectionError(ConnectionResult result){
        try {
            resolvingError = true;
            // The outcome arrives at the activity's result handler under REQUEST_RESOLVE_ERROR.
            result.startResolutionForResult(this.activity, REQUEST_RESOLVE_ERROR);
        } catch (IntentSender.SendIntentException e) {
            // There was an error with the resolution intent. Try again.
            googleApiClient.connect();
        }
    }

    /**
     * Only a connected client is asked; before it connects, or after onStop dropped it, there is no
     * fused location and the callers fall back to LocationManager and the default.
     */
    private Location getLastLocation(){
        if (googleApiClient == null || !googleApiClient.isConnected()) {
            return null;
        }
        return LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
    }

    /**
     * Returns true only when it started a new connect; false if setup failed or the client is
     * already connected or connecting. It also creates the LocationManager, so location lookups
     * use it only after the first onStart.
     */
    public boolean onStart() {

        if(this.initialized) {

            if(this.googleApiClient == null)
                this.setupLocationClient();

            if(this.locationManager == null)
               this.setupLocationManager();

            if (!this.googleApiClient.isConnected() && !this.googleApiClient.isConnecting()) {
                // A new attempt: its failure is handled again, whatever became of the last one.
                this.resolvingError = false;
                this.googleApiClient.connect();

                return true;
            }
        }
        return false;
    }

    /**
     * Updates are removed only from a connected client. The client and request are dropped only if
     * it was connected or connecting; otherwise the client is kept for the next onStart.
     */
    public void onStop() {
            if(checkInitialization()){

                if (googleApiClient.isConnected()) {
                    LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, locationListener);
                }

                if(googleApiClient.isConnected() || googleApiClient.isConnecting()) {
                    googleApiClient.disconnect();
                    googleApiClient = null;
                    locationRequest = null;
                }

                }
    }

    public Location getDefaultLocation() {
        return defaultLocation;
    }

    public void setDefaultLocation(Location defaultLocation) {
        this.defaultLocation = defaultLocation;
    }

    public long getLocationUpdateInterval() {
        return locationUpdateInterval;
    }

    public void setLocationUpdateInterval(long locationUpdateInterval) {
        this.locationUpdateInterval = locationUpdateInterval;
    }

    public long getFastestLocationUpdateInterval() {
        return fastestLocationUpdateInterval;
    }

    public void setFastestLocationUpdateInterval(long fastestLocationUpdateInterval) {
        this.fastestLocationUpdateInterval = fastestLocationUpdateInterval;
    }

    public void setLogHelper(LogHelper logHelper) {
        this.logHelper = logHelper;
    }

    public int getLocationPriority() {
        return locationPriority;
    }

    public void setLocationPriority(int locationPriority) {
        this.locationPriority = locationPriority;
    }

    private void showErrorDialog(int errorCode) {
        GooglePlayServicesHelper.getInstance().showGooglePlayErrorDialog(this.activity, errorCode);
    }

    public LocationHelperListener getLocationHelperListener() {
        return locationHelperListener;
    }

    public void addOnLocationHelperListener(LocationHelperListener locationHelperListener) {
        this.locationHelperListener = locationHelperListener;
    }

    /**
     * Tries in order the fused last location, the GPS and then the network last-known fix, and
     * finally the default location. The first three run only after setup and onStart with
     * permissions granted; otherwise a value from an earlier call is returned when there is one.
     */
    public Location getLocation() {

        if (checkInitialization() && PermissionHelper.checkPermissions(activity,Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {

            lastLocation = getLastLocation();

            if (lastLocation == null) {
              lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }

            if (lastLocation == null) {
             lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }


        }

        // A second fused attempt outside the initialization check; getLastLocation itself returns
        // null without a connected client.
        if(lastLocation==null && PermissionHelper.checkPermissions(activity,Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)){
            lastLocation=getLastLocation();
        }

        if(lastLocation == null){
            // Still null when no default location has been set.
            lastLocation=getDefaultLocation();
        }

        return lastLocation;
    }

    /**
     * All three must hold: setup succeeded, a client exists, and onStart has created the
     * LocationManager.
     */
    private boolean checkInitialization(){
        return this.initialized
                && this.googleApiClient != null
                && locationManager != null;
    }

    private void onInitialized(Bundle savedInstanceState){
        if(this.locationHelperListener != null)
            this.locationHelperListener.onInitialized(savedInstanceState);
    }

    private void onConnected(){
        if(this.locationHelperListener != null)
            this.locationHelperListener.onConnected();
    }

    private void onSuspended(int cause){
        if(this.locationHelperListener != null)
            this.locationHelperListener.onLocationSuspended(cause);
    }

    private void onConnectionFailed(){
        if(this.locationHelperListener != null)
            this.locationHelperListener.onConnectionFailed();
    }

    private void onLocationChanged(Location location){
        if(this.locationHelperListener != null)
            this.locationHelperListener.onLocationChanged(location);
    }

}
