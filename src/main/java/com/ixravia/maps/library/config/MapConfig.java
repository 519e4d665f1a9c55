/*
 * Holds the settings and shared collaborators for one map screen: the MapView found in the
 * container, the GoogleMap, the MapHelper, the POI, polyline and polygon managers, and a
 * MapBehavior. The first two constructors build a default MapBehavior at once from the flag values
 * of that moment, while the third takes one from the caller. Zoom, location-request and appearance
 * values are only stored and returned here. Several methods forward to the MapHelper, so
 * setMapHelper must have run before they are called.
 */
package com.ixravia.maps.library.config;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.ixravia.maps.library.behavior.MapBehavior;
import com.ixravia.maps.library.helper.MapHelper;
import com.ixravia.maps.library.listener.MapListener;
import com.ixravia.maps.library.manager.MapPoiManager;
import com.ixravia.maps.library.manager.MapPolygonManager;
import com.ixravia.maps.library.manager.MapPolylineManager;
import com.ixravia.permissionhelper.helper.PermissionHelper;

import pt.itpeople.maps.library.R;

public class MapConfig {

    /**
     * Starting value of defaultZoomLevel until setDefaultZoomLevel replaces it.
     */
    private static final float DEFAULT_ZOOM_LEVEL = 18f;
    /**
     * Read only by getDefaultLocation, when no default location has been set.
     */
    private static final LatLng DEFAULT_COORDINATES = new LatLng(38.74979782104492,-9.13790512084961);

    private final View mapContainer;
    private final Context context;
    /**
     * Kept apart from the map the MapHelper returns; setLocationEnabled works on the helper's map,
     * not on this field.
     */
    private GoogleMap googleMap;
    private MapView mapView;
    /**
     * Stored by the first two constructors only; the third leaves it null.
     */
    private Bundle savedInstanceState;

    private MapListener mapListener;
    private MapBehavior mapBehavior;
    /**
     * Null until setMapHelper is called, and every method that forwards to the helper needs it set
     * first.
     */
    private MapHelper mapHelper;
    private GoogleMap.InfoWindowAdapter infoWindowAdapter;
    private MapPoiManager mapPoiManager;
    private MapPolylineManager mapPolylineManager;
    private MapPolygonManager mapPolygonManager;

    /**
     * Zoom bounds are stored as given; nothing here checks that min is below max or keeps
     * defaultZoomLevel between them.
     */
    private float mapMaxZoom = 21f;
    private float mapMinZoom = 0f;
    private boolean centerOnUser = false;
    /**
     * Set only through setCenterOnUser, together with the accent color and the flag.
     */
    private int backgroundColorAttr;
    private int accentColorAttr;
    private boolean isCompassEnabled = true;
    private boolean zoomOutUntilNearestPoi = true;
    private float defaultZoomLevel = DEFAULT_ZOOM_LEVEL;
    private Location defaultLocation;
    /**
     * The pin flags reach the behavior only once, when a constructor runs
     * setupDefaultMapBehaviour; their setters later change only these fields.
     */
    private boolean pinActivationEnabled = false;
    private boolean pinVisitEnabled = false;
    private long locationUpdateInterval = 5000;
    /**
     * Computed once from the field default: 5000 / 2 = 2500. Later calls to
     * setLocationUpdateInterval do not change it.
     */
    private long fastestLocationUpdateInterval = locationUpdateInterval/ 2;
    private int locationPriority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;

    /**
     * Looks up the MapView by R.id.mapView inside the container, so the container layout must hold
     * that view. The context comes from the container here, but from the MapView in the other
     * constructors.
     */
    public MapConfig(final View mapContainer,final MapListener mapListener, Bundle savedInstanceState) {
        this.mapContainer = mapContainer;
        this.mapView = this.mapContainer.findViewById(R.id.mapView);
        this.context = mapContainer.getContext();
        this.mapListener = mapListener;
        this.savedInstanceState = savedInstanceState;
        // Runs before any setter can, so the behavior starts from the field defaults: pin visit
        // and pin activation false, zoom-out-until-nearest-POI true.
        setupDefaultMapBehaviour(savedInstanceState);

    }

    public MapConfig(final View mapContainer,
                     final MapListener mapListener,
                     final GoogleMap.InfoWindowAdapter infoWindowAdapter, Bundle savedInstanceState) {
        this.mapContainer = mapContainer;
        this.mapView = this.mapContainer.findViewById(R.id.mapView);
        this.context = this.mapView.getContext();
        this.mapListener = mapListener;
        this.infoWindowAdapter = infoWindowAdapter;
        this.savedInstanceState = savedInstanceState;
        setupDefaultMapBehaviour(savedInstanceState);
    }

    /**
     * Uses the given behavior as it is and skips setupDefaultMapBehaviour, so no flags are pushed
     * into it and savedInstanceState stays null.
     */
    public MapConfig(final View mapContainer,
                     final MapListener mapListener,
                     final MapBehavior overrideMapBehavior,
                     final GoogleMap.InfoWindowAdapter infoWindowAdapter) {
        this.mapContainer = mapContainer;
        this.mapView = this.mapContainer.findViewById(R.id.mapView);
        this.context = this.mapView.getContext();
        this.mapListener = mapListener;
        this.mapBehavior = overrideMapBehavior;
        this.infoWindowAdapter = infoWindowAdapter;
    }

    public Context getContext() {
        return context;
    }

    public MapListener getMapListener() {
        return mapListener;
    }

    public void setMapListener(MapListener mapListener) {
        this.mapListener = mapListener;
    }

    public boolean isPinVisitEnabled() {
        return pinVisitEnabled;
    }

    public void setPinVisitEnabled(boolean pinVisitEnabled) {
        this.pinVisitEnabled = pinVisitEnabled;
    }

    public boolean isPinActivationEnabled() {
        return pinActivationEnabled;
    }

    public void setPinActivationEnabled(boolean pinActivationEnabled) {
        this.pinActivationEnabled = pinActivationEnabled;
    }

    public View getMapContainer() {
        return mapContainer;
    }

    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    public void setGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    public MapView getMapView() {
        return mapView;
    }

    public MapHelper getMapHelper() {
        return mapHelper;
    }

    public void setMapHelper(MapHelper mapHelper) {
        this.mapHelper = mapHelper;
    }

    public GoogleMap.InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    /**
     * Passes this config and the mapHelper value of the moment; from a constructor that value is
     * null, since setMapHelper cannot have run yet.
     */
    private void setupDefaultMapBehaviour(Bundle savedInstanceState) {
        this.mapBehavior = new MapBehavior(this.mapHelper,
                                            this,
                                            this.context,
                                            savedInstanceState);
        this.mapBehavior.setPinVisitEnabled(isPinVisitEnabled());
        this.mapBehavior.setPinActivationEnabled(isPinActivationEnabled());
        this.mapBehavior.setZoomOutUntilNearestPoi(isZoomOutUntilNearestPoiEnabled());
    }

    public MapBehavior getMapBehavior() {
        return mapBehavior;
    }

    public void setMapBehavior(MapBehavior mapBehavior) {
        this.mapBehavior = mapBehavior;
    }

    public float getDefaultZoomLevel() {
        return defaultZoomLevel;
    }

    public void setDefaultZoomLevel(float defaultZoomLevel) {
        this.defaultZoomLevel = defaultZoomLevel;
    }

    public void setDefaultLocation(Location defaultLocation) {
        this.defaultLocation = defaultLocation;
    }

    /**
     * Builds a default from DEFAULT_COORDINATES on first need and caches it, so later calls return
     * the same object; setting null makes the next call build a fresh one.
     */
    public Location getDefaultLocation() {
        if(defaultLocation==null) {
            defaultLocation = new Location("Default - Lisbon");
            defaultLocation.setLatitude(DEFAULT_COORDINATES.latitude);
            defaultLocation.setLongitude(DEFAULT_COORDINATES.longitude);
        }
        return defaultLocation;
    }

    public float getMapMaxZoom() {
        return mapMaxZoom;
    }

    public void setMapMaxZoom(float mapMaxZoom) {
        this.mapMaxZoom = mapMaxZoom;
    }

    public float getMapMinZoom() {
        return mapMinZoom;
    }

    public void setMapMinZoom(float mapMinZoom) {
        this.mapMinZoom = mapMinZoom;
    }

    public boolean isCenterOnUserEnabled() {
        return centerOnUser;
    }

    /**
     * Asks the MapHelper for the live state, whereas centerOnUser only records whether centering
     * was requested.
     */
    public boolean isCenteredOnUser() {
        return this.mapHelper.isCenteredOnUser();
    }

    /**
     * Passing false still overwrites both stored color attributes.
     */
    public void setCenterOnUser(boolean centerOnUser, int backgroundColorAttr, int accentColorAttr){
        this.centerOnUser = centerOnUser;
        this.backgroundColorAttr = backgroundColorAttr;
        this.accentColorAttr = accentColorAttr;
    }

    public void setCameraTrackingEnable(boolean cameraTrackingEnable){
        this.mapHelper.setCameraTrackingUser(cameraTrackingEnable);
    }

    public boolean isCameraTrackingEnable(){
        return this.mapHelper.getIsCameraTrackingUser();
    }

    public LatLng getMapCenter(){
        return this.mapHelper.getMapCenter();
    }

    public boolean isZoomOutUntilNearestPoiEnabled() {
        return zoomOutUntilNearestPoi;
    }

    /**
     * Unlike the pin setters, this also pushes the value into the current behavior when one
     * exists.
     */
    public void setZoomOutUntilNearestPoi(boolean zoomOutUntilNearestPoi) {
        this.zoomOutUntilNearestPoi = zoomOutUntilNearestPoi;
        if(this.mapBehavior!=null)
            this.mapBehavior.setZoomOutUntilNearestPoi(zoomOutUntilNearestPoi);
    }

    public void setMapPoiManager(MapPoiManager mapPoiManager) {
        this.mapPoiManager = mapPoiManager;
    }

    public MapPoiManager getMapPoiManager() {
        return mapPoiManager;
    }

    public MapPolylineManager getMapPolylineManager() {
        return mapPolylineManager;
    }

    public void setMapPolylineManager(MapPolylineManager mapPolylineManager) {
        this.mapPolylineManager = mapPolylineManager;
    }

    public MapPolygonManager getMapPolygonManager() {
        return mapPolygonManager;
    }

    public void setMapPolygonManager(MapPolygonManager mapPolygonManager) {
        this.mapPolygonManager = mapPolygonManager;
    }

    public boolean isCompassEnabled() {
        return isCompassEnabled;
    }

    public void setCompassEnabled(boolean isCompassEnabled) {
        this.isCompassEnabled = isCompassEnabled;
    }

    public int getBackgroundColorAttr() {
        return backgroundColorAttr;
    }

    public int getAccentColorAttr() {
        return accentColorAttr;
    }

    public void setAccentColorAttr(int accentColorAttr) {
        this.accentColorAttr = accentColorAttr;
    }

    public long getLocationUpdateInterval() {
        return locationUpdateInterval;
    }

    public int getLocationPriority() {
        return locationPriority;
    }

    public void setLocationPriority(int locationPriority) {
        this.locationPriority = locationPriority;
    }

    /**
     * Reads through getMapHelper, as do the location methods below, so it throws a
     * NullPointerException when no helper is set.
     */
    public float getAccuracyOffset(){
        return getMapHelper().getAccuracyOffset();
    }

    public void setAccuracyOffset(float accuracyOffset){
        getMapHelper().setAccuracyOffset(accuracyOffset);
    }

    /**
     * Goes to the helper's location helper on every call; nothing is cached here.
     */
    public Location getLastLocation(){
        return getMapHelper().getLocationHelper().getLocation();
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

    /**
     * Acts only when PermissionHelper.checkPermissions accepts the fine and coarse location
     * permissions; otherwise the call does nothing and reports nothing. When it acts, it switches
     * both the my-location layer and the my-location button of the helper's map.
     */
    public void setLocationEnabled(boolean isEnabled){

        if(PermissionHelper.checkPermissions(context,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                ){
            this.mapHelper.getGoogleMap().setMyLocationEnabled(isEnabled);
            this.mapHelper.getGoogleMap().getUiSettings().setMyLocationButtonEnabled(isEnabled);
        }
    }
}
