/*
 * Connects one GoogleMap to app-level callbacks. It tracks POI markers, polylines and polygons
 * through paired id maps, handles marker selection and activation by distance, and runs a floating
 * button that makes the camera follow the user. setup must run before anything else: it pulls the
 * map, listener, context and container out of the MapConfig and registers the map listeners that
 * every other path depends on. Location events reach this class through the LocationHelperListener
 * it exposes; they drive the first camera centring, camera tracking and each POI's active icon.
 * Markers, polylines and polygons are built by async tasks fed with the config's map behaviour,
 * after the relevant old state is cleared.
 */
package com.ixravia.maps.library.helper;

import android.Manifest;
import android.content.Context;
import android.content.res.ColorStateList;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravia.appbase.helper.LogHelper;
import com.ixravia.appbase.helper.ResourceHelper;
import com.ixravia.maps.library.config.MapConfig;
import com.ixravia.maps.library.listener.LocationHelperListener;
import com.ixravia.maps.library.listener.MapListener;
import com.ixravia.maps.library.model.MapPoi;
import com.ixravia.maps.library.model.MapPolygon;
import com.ixravia.maps.library.model.MapPolyline;
import com.ixravia.maps.library.task.MapPoiAsyncTask;
import com.ixravia.maps.library.task.MapPolygonAsyncTask;
import com.ixravia.maps.library.task.MapPolylineAsyncTask;
import com.ixravia.permissionhelper.helper.PermissionHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pt.itpeople.maps.library.R;

public class MapHelper {

    /**
     * Sort keys accepted by applySort; any other value falls back to nearest-first.
     */
    public static final int SORT_BY_NEAREST_LOCATION = 0;
    public static final int SORT_BY_FARAWAY_LOCATION = 1;
    private static final String TAG = "MapHelper";
    /**
     * Becomes false after the first connect that has a location, so only that connect moves the
     * camera; setFirstLocationUpdate lets a caller clear it, for example after restoring a saved
     * camera.
     */
    private boolean firstLocationUpdate = true;
    /**
     * Set by the centre-on-user button and cleared by a user gesture; cameraTrack reads it on
     * every location change.
     */
    private boolean isCameraTrackingUser = false;
    /**
     * The marker currently shown with its selected icon, or null; marker clicks replace it and map
     * clicks clear it.
     */
    private Marker selectedMarker = null;
    /**
     * Each pair maps in both directions between the model object and the map shape. Nothing in
     * this class adds entries: it only reads and clears them, and the getters hand out the live
     * maps to whoever fills them.
     */
    private Map<String, MapPoi> mapPoiByMarkerId = new HashMap<>();
    private Map<Long, Marker> markersByPoiId = new HashMap<>();
    private Map<String, MapPolyline> mapPolylineByPolylineId = new HashMap<>();
    private Map<Long, Polyline> polylineByMapPolylineId = new HashMap<>();
    private Map<String, MapPolygon> mapPolygonByPolygonId = new HashMap<>();
    private Map<Long, Polygon> polygonByMapPolygonId = new HashMap<>();
    private List<Marker> markerList = null;
    private LogHelper logHelper = LogHelper.getInstance();
    private LocationHelper locationHelper = LocationHelper.getInstance();
    private MapListener mapListener;
    private Context context;
    private GoogleMap googleMap;
    private MapConfig mapConfig;
    /**
     * Distance in metres below which isCenteredOnUser treats the camera as on the user, because
     * Location.distanceTo returns metres.
     */
    private float accuracyOffset = 1;
    private View mapContainer;
    private FloatingActionButton fabCenterOnUser;
    /**
     * Last colour applied to the fab icon. It starts at 0, so a first tint of 0 would be skipped.
     */
    private int centerOnUserStateColor;
    private final GoogleMap.OnInfoWindowClickListener onInfoWindowClickListener = new GoogleMap.OnInfoWindowClickListener() {
        @Override
        public void onInfoWindowClick(Marker marker) {
            // Looks up by marker id; a marker with no registered POI, or no listener, makes the
            // click do nothing.
            MapPoi infoWindowMapPoi = getMapPoiByMarkerId().get(marker.getId());
            if (null != mapListener && infoWindowMapPoi != null) {
                mapListener.onMapPoiClick(infoWindowMapPoi);
            }
        }
    };
    private final GoogleMap.OnMarkerClickListener onMarkerClickListener = new GoogleMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            boolean showDefaultInfoWindow = true;

            //Validation
            if (marker != null) {
                // Only active POIs with a listener take part in selection; inactive or unknown
                // markers keep their icons and selectedMarker stays unchanged.
                MapPoi markerMapPoi = getMapPoiByMarkerId().get(marker.getId());
                if (markerMapPoi != null
                        && markerMapPoi.isActive()
                        && null != mapListener) {
                    // Deselect the previously selected marker
                    setMarkerSelectionState(selectedMarker, false);

                    // Select the clicked marker
                    selectedMarker = marker;
                    setMarkerSelectionState(marker, true);

                    // A POI with an info window opens it, and the listener is told later through
                    // the info-window click; a POI without one reports the click straight away.
                    if (markerMapPoi.containsInfoWindow()) {
                        showInfoWindow(selectedMarker, markerMapPoi);
                    } else {
                        mapListener.onMapPoiClick(markerMapPoi);
                    }
                }
            }

            // With the Maps API, returning true consumes the click and returning false lets the
            // default behaviour run. So a marker with a title returns false, and the map opens its
            // default info window and moves to it; a marker with no title, or a null one, returns
            // true.
            String markerTitle = marker != null ? marker.getTitle() : null;
            if (markerTitle != null) {
                showDefaultInfoWindow = false;
            }

            return showDefaultInfoWindow;
        }
    };
    private final GoogleMap.OnMapClickListener onMapClickListener = new GoogleMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            //Deselect the selected marker
            setMarkerSelectionState(selectedMarker, false);

            // This resets the selectedMarker to null
            selectedMarker = null;

            // Relies on setup having set mapListener; it is called even when no marker was
            // selected.
            mapListener.onMapClick();
        }
    };
    private final GoogleMap.OnPolygonClickListener onPolygonClickListener = new GoogleMap.OnPolygonClickListener() {
        @Override
        public void onPolygonClick(Polygon polygon) {
            // Passes null to the listener when the clicked polygon is not in
            // mapPolygonByPolygonId.
            mapListener.onPolygonClick(getMapPolygonByPolygonId().get(polygon.getId()));
        }
    };
    private LocationHelperListener locationHelperListener = new LocationHelperListener() {
        @Override
        public void onInitialized(Bundle savedInstanceState) {
            //Do nothing
        }

        @Override
        public void onConnected() {
            // Only the first connect with a location centres the camera (a restored camera clears
            // firstLocationUpdate too); a reconnect after onStop leaves the camera where it was.
            if (locationHelper.getLocation() != null) {
                if (firstLocationUpdate) {
                    firstLocationUpdate = false;
                    centerCameraOnLocation(locationHelper.getLocation(), mapConfig.getDefaultZoomLevel(), false);
                }
            }

            // Runs on every connect, whether or not a location is known yet.
            mapListener.onMapReady();
        }

        @Override
        public void onConnectionFailed() {
        }

        @Override
        public void onLocationSuspended(int reason) {
            //Do nothing
        }

        @Override
        public void onLocationChanged(Location location) {
            // The camera follows first, then POI activation is checked against the same new
            // location.
            cameraTrack();

            Iterator<Map.Entry<String, MapPoi>> iter = getMapPoiByMarkerId().entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry<String, MapPoi> entry = iter.next();
                MapPoi mapPoi = entry.getValue();

                // POIs without an activation radius keep their current active state and icon.
                if (mapPoi.getActivationRadius() == null) {
                    continue;
                }

                // The boundary counts as inside: with a radius of 50 m, a distance of exactly 50
                // activates the POI and 50.1 deactivates it. Icons change only when the state
                // flips, so repeated updates on the same side do nothing.
                if (MarkerHelper.getDistance(mapPoi.getLocation(), location) <= mapPoi.getActivationRadius()) {
                    if (!mapPoi.isActive()) {
                        mapPoi.setActive(true);
                        // Activation sets the unselected icon even if the POI's selected flag is
                        // set.
                        mapPoi.getMarker().setIcon(mapPoi.getUnselectedIcon());
                    }
                } else {
                    if (mapPoi.isActive()) {
                        mapPoi.setActive(false);
                        mapPoi.getMarker().setIcon(mapPoi.getInactiveIcon());
                    }
                }
            }
        }

        @Override
        public void onDisconnected() {
            //Do nothing
        }
    };
    private final View.OnClickListener onCenterOnUserClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Toggles tracking. Turning it on animates to the user at the default zoom and tints
            // the fab with the accent color; with no known location it stays off. Turning it off
            // only resets the tint and leaves the camera where it is.
            if (isCameraTrackingUser) {
                tintCenterOnUserFab(ResourceHelper.getColor(context, R.color.default_fab_color));
                isCameraTrackingUser = false;
            } else if (locationHelper.getLocation() != null) {
                MapHelper.this.centerCameraOnLocation(locationHelper.getLocation(), mapConfig.getDefaultZoomLevel(), true);
                tintCenterOnUserFab(mapConfig.getAccentColorAttr());
                isCameraTrackingUser = true;
            }
        }
    };
    private final GoogleMap.OnCameraMoveListener onCameraMoveListener = new GoogleMap.OnCameraMoveListener() {
        @Override
        public void onCameraMove() {
            //Do nothing
        }
    };
    private final GoogleMap.OnCameraMoveStartedListener onCameraMoveStartedListener = new GoogleMap.OnCameraMoveStartedListener() {
        @Override
        public void onCameraMoveStarted(int reason) {
            // Only gestures drop tracking. The camera moves made by cameraTrack and the fab start
            // with a non-gesture reason, so following carries on through them.
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                restoreCenterOnUserState();
            }

            // Reports the visible bounds at the start of each move, before the camera settles;
            // onCameraIdle reports the final centre.
            mapListener.onCameraChange(googleMap.getProjection().getVisibleRegion().latLngBounds);
        }
    };
    private final GoogleMap.OnCameraIdleListener onCameraIdle = new GoogleMap.OnCameraIdleListener() {
        @Override
        public void onCameraIdle() {
            mapListener.onCameraIdle(googleMap.getCameraPosition().target);
        }
    };

    /**
     * Must be called before the map delivers any event, since every listener uses the fields set
     * here. The map container must hold the view with id floatingActionButtonCenterOnUser.
     */
    public void setup(MapConfig mapConfig) {
        this.mapConfig = mapConfig;
        this.mapListener = mapConfig.getMapListener();
        this.context = mapConfig.getContext();
        this.googleMap = mapConfig.getGoogleMap();

        this.mapContainer = mapConfig.getMapContainer();
        this.fabCenterOnUser = mapContainer.findViewById(R.id.floatingActionButtonCenterOnUser);

        // setupCenterOnUser needs the fab found above and the config already stored.
        setupListeners();
        setupUiSettings();
        setupCenterOnUser();
    }

    private void setupListeners() {
        googleMap.setOnMarkerClickListener(onMarkerClickListener);
        googleMap.setOnInfoWindowClickListener(onInfoWindowClickListener);
        googleMap.setOnMapClickListener(onMapClickListener);
        googleMap.setOnCameraMoveListener(onCameraMoveListener);
        googleMap.setOnCameraMoveStartedListener(onCameraMoveStartedListener);
        googleMap.setOnCameraIdleListener(onCameraIdle);
        googleMap.setOnPolygonClickListener(onPolygonClickListener);
    }

    private void setupUiSettings() {
        // The built-in my-location button is turned off because the fab set up in
        // setupCenterOnUser takes its place.
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(mapConfig.isCompassEnabled());
        googleMap.getUiSettings().setMapToolbarEnabled(false);
    }

    private void setupCenterOnUser() {
        // Both location permissions must be granted; otherwise the my-location layer stays off and
        // the fab keeps its layout visibility with no click handler. setMyLocationEnabled throws a
        // SecurityException without permission, which this check prevents.
        if (mapConfig.isCenterOnUserEnabled() && PermissionHelper.checkPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            googleMap.setMyLocationEnabled(true);
            fabCenterOnUser.setVisibility(View.VISIBLE);
            fabCenterOnUser.setOnClickListener(onCenterOnUserClick);
            // This tints the fab background; tintCenterOnUserFab tints only the icon drawable,
            // which reflects the tracking state.
            fabCenterOnUser.setBackgroundTintList(ColorStateList.valueOf(mapConfig.getBackgroundColorAttr()));
        }
    }

    public Map<Long, Marker> getMarkersByPoiId() {
        return this.markersByPoiId;
    }

    public Map<String, MapPoi> getMapPoiByMarkerId() {
        return mapPoiByMarkerId;
    }

    public Map<String, MapPolyline> getMapPolylineByPolylineId() {
        return mapPolylineByPolylineId;
    }

    public Map<Long, Polyline> getPolylineByMapPolylineId() {
        return polylineByMapPolylineId;
    }

    public Map<String, MapPolygon> getMapPolygonByPolygonId() {
        return mapPolygonByPolygonId;
    }

    public Map<Long, Polygon> getPolygonByMapPolygonId() {
        return polygonByMapPolygonId;
    }

    public List<Marker> getMarkerList() {
        return markerList;
    }

    public Marker getSelectedMarker() {
        return selectedMarker;
    }

    public void setSelectedMarker(Marker selectedMarker) {
        this.selectedMarker = selectedMarker;
    }

    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    public void setGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    public MapConfig getMapConfig() {
        return mapConfig;
    }

    /**
     * The value goes straight to DrawableCompat.setTint as a colour int. An unchanged value
     * returns early, so repeated gestures don't tint the icon again.
     */
    private void tintCenterOnUserFab(int colorRes) {
        if(centerOnUserStateColor!=colorRes) {
            centerOnUserStateColor=colorRes;
            DrawableCompat.setTint(fabCenterOnUser.getDrawable(), colorRes);
        }
    }

    public LocationHelperListener getLocationHelperListener() {
        return locationHelperListener;
    }

    private void restoreCenterOnUserState() {
        if (mapConfig.isCenterOnUserEnabled()) {
            Location userLocation=locationHelper.getLocation();

            // Without a known location the distance counts as 0, so the gesture still drops
            // tracking.
            float distanceBetweenCameraAndUser = userLocation == null ? 0 : MarkerHelper.getDistance(googleMap.getCameraPosition().target, new LatLng(userLocation.getLatitude(), userLocation.getLongitude()));

            if (distanceBetweenCameraAndUser >= 0) {
                tintCenterOnUserFab(ResourceHelper.getColor(context, R.color.default_fab_color));
                isCameraTrackingUser = false;
            }
        }
    }

    public LocationHelper getLocationHelper() {
        return locationHelper;
    }

    public void setLocationHelper(LocationHelper locationHelper) {
        this.locationHelper = locationHelper;
    }

    private void cameraTrack() {
        if (isCameraTrackingUser) {
            // Keeps the current zoom rather than the default, so a zoom the user sets while being
            // followed survives each location update.
            centerCameraOnLocation(locationHelper.getLocation(), getCurrentZoomLevel(), true);
        }
    }

    public float getCurrentZoomLevel() {
        // Reads the map held by mapConfig, so a map passed to setGoogleMap is not consulted here.
        CameraPosition cameraPosition = mapConfig.getGoogleMap().getCameraPosition();
        return cameraPosition.zoom;
    }

    public void setLocationHelperListener(LocationHelperListener locationHelperListener) {
        this.locationHelperListener = locationHelperListener;
    }

    public GoogleMap.OnMarkerClickListener getOnMarkerClickListener() {
        return onMarkerClickListener;
    }

    public GoogleMap.OnMapClickListener getOnMapClickListener() {
        return onMapClickListener;
    }

    public GoogleMap.OnInfoWindowClickListener getOnInfoWindowClickListener() {
        return onInfoWindowClickListener;
    }

    public boolean isFirstLocationUpdate() {
        return firstLocationUpdate;
    }

    public void setFirstLocationUpdate(boolean firstLocationUpdate) {
        this.firstLocationUpdate = firstLocationUpdate;
    }

    /**
     * Marker selection and deselection
     */

    private void setMarkerSelectionState(Marker marker, boolean isSelected) {
        // A null marker or one without a POI does nothing, which lets callers deselect when
        // nothing is selected.
        if (null != marker) {
            MapPoi mapPoi = mapPoiByMarkerId.get(marker.getId());

            if (null != mapPoi) {
                mapPoi.setSelected(isSelected);
                marker.setIcon(isSelected ? mapPoi.getSelectedIcon() : mapPoi.getUnselectedIcon());
            }
        }
    }

    /**
     * Updates each POI's active flag from the distance to location and returns only the POIs whose
     * flag changed. For example, with a radius of 100 m, an active POI 120 m away is turned off
     * and returned, while an inactive one 120 m away is left out. Unlike onLocationChanged it
     * throws on a null radius rather than skipping, and it does not touch icons.
     */
    private List<MapPoi> getMapPoisWithChangedActiveState(Collection<MapPoi> mapPois, Location location) {
        List<MapPoi> poisWithChangedActiveState = new ArrayList<MapPoi>();
        for (MapPoi mapPoi : mapPois) {
            float distanceFromPoi = location.distanceTo(mapPoi.getLocation());
            if(mapPoi.getActivationRadius()==null){
                throw new NullPointerException("Poi activation radius cannot be null");
            }
            if (distanceFromPoi > mapPoi.getActivationRadius()) {
                if (mapPoi.isActive()) {
                    mapPoi.setActive(false);
                    poisWithChangedActiveState.add(mapPoi);
                }
            } else {
                if (!mapPoi.isActive()) {
                    mapPoi.setActive(true);
                    poisWithChangedActiveState.add(mapPoi);
                }
            }
        }
        return poisWithChangedActiveState;
    }

    public void addMarkers(List<MapPoi> mapPois, Long lastPoiId) {
        if (mapPois != null) {
            // Existing markers are removed before the new set is built; updateMarkers skips this
            // and keeps the current markers.
            this.clearMapMarkers();
            // Sorts the caller's list in place, nearest to the current location first, so the task
            // receives the POIs in that order.
            applySort(mapPois, locationHelper.getLocation(),SORT_BY_NEAREST_LOCATION);
            new MapPoiAsyncTask(mapConfig.getMapBehavior(), lastPoiId)
                    .execute(mapPois.toArray(new MapPoi[mapPois.size()]));
        }
    }

    public void updateMarkers(List<MapPoi> mapPois, Long lastPoiId) {
        if (mapPois != null) {
            applySort(mapPois, locationHelper.getLocation(),SORT_BY_NEAREST_LOCATION);
            new MapPoiAsyncTask(mapConfig.getMapBehavior(), lastPoiId)
                    .execute(mapPois.toArray(new MapPoi[mapPois.size()]));
        }
    }

    public void addPolylinesToMap(MapPolyline mapPolyline) {
        if (mapPolyline != null) {
            // Each new polyline replaces all the old ones, while addPolygonToMap adds to the
            // existing polygons without clearing them.
            clearMapPolylines();
            new MapPolylineAsyncTask(mapConfig.getMapBehavior())
                    .execute(mapPolyline);
        }
    }

    public void addPolygonToMap(MapPolygon mapPolygon) {
        if (mapPolygon != null) {
            new MapPolygonAsyncTask(mapConfig.getMapBehavior())
                    .execute(mapPolygon);
        }
    }

    public void clearMap(){
        // Removes every marker, polyline and polygon from the map at once, then empties all six
        // lookup maps so they match the empty map.
        googleMap.clear();
        markersByPoiId.clear();
        mapPoiByMarkerId.clear();
        mapPolylineByPolylineId.clear();
        polylineByMapPolylineId.clear();
        mapPolygonByPolygonId.clear();
        polygonByMapPolygonId.clear();
    }

    public void clearMapMarkers() {
        for (Map.Entry<String, MapPoi> entry : mapPoiByMarkerId.entrySet()) {
            // Removes each marker through its POI; markers present in markersByPoiId but not in
            // mapPoiByMarkerId are not removed from the map.
            entry.getValue().getMarker().remove();
        }
        markersByPoiId.clear();
        mapPoiByMarkerId.clear();
    }

    public void clearMapPolylines(){
        for(Map.Entry<String,MapPolyline> entry : mapPolylineByPolylineId.entrySet()){
            entry.getValue().getPolyline().remove();
        }
        polylineByMapPolylineId.clear();
        mapPolylineByPolylineId.clear();
    }

    public void clearMapPolygons(){
        for(Map.Entry<String,MapPolygon> entry : mapPolygonByPolygonId.entrySet()){
            entry.getValue().getPolygon().remove();
        }
        polygonByMapPolygonId.clear();
        mapPolygonByPolygonId.clear();
    }

    /**
     * Reorders mapPoiList in place and returns nothing.
     */
    public void applySort(List<MapPoi> mapPoiList,Location location,int sortType){
        switch(sortType){
            case SORT_BY_NEAREST_LOCATION:
                sortPoiByNearest(mapPoiList,location);
                break;
            case SORT_BY_FARAWAY_LOCATION:
                sortPoiByFarthest(mapPoiList, location);
                break;
            default:
                sortPoiByNearest(mapPoiList, location);
                break;
        }
    }

    public void sortPoiByNearest(List<MapPoi> mapPoiList, final Location location){
        Collections.sort(mapPoiList, new Comparator<MapPoi>() {
            @Override
            public int compare(MapPoi a, MapPoi b) {
                // Null entries sort after all non-null ones; non-null POIs are ordered by
                // ascending distance to location.
                if(a!=null && b==null){
                    return -1;
                }
                if(a==null && b==null){
                    return 0;
                }
                if(a==null){
                    return 1;
                }
                return Float.valueOf(MarkerHelper.getDistance(a.getLocation(),location)).compareTo(MarkerHelper.getDistance(b.getLocation(),location));
            }
        });
    }

    public void sortPoiByFarthest(List<MapPoi> mapPoiList, final Location location){
        Collections.sort(mapPoiList, new Comparator<MapPoi>() {
            @Override
            public int compare(MapPoi a, MapPoi b) {
                if (a != null && b == null) {
                    return -1;
                }
                if (a == null && b == null) {
                    return 0;
                }
                if (a == null) {
                    return 1;
                }
                // Nulls still go last, but the distances are compared b against a, so the farthest
                // POI comes first: with distances of 10, 300 and 50 m the order becomes 300, 50,
                // 10.
                Float aDistance = MarkerHelper.getDistance(a.getLocation(), location);
                Float bDistance = MarkerHelper.getDistance(b.getLocation(), location);
                return Float.valueOf(bDistance).compareTo(aDistance);
            }
        });
    }

    public void centerCameraOnLocation(Location location, float zoom, boolean isSmoothAnimation) {
        // The target is built from latitude and longitude only; the location's bearing and tilt
        // play no part.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), zoom);

        // Animating spreads the change over frames and fires camera-move callbacks with a
        // non-gesture reason; moveCamera jumps at once.
        if (isSmoothAnimation) {
            googleMap.animateCamera(cameraUpdate);
        }
        else {
            googleMap.moveCamera(cameraUpdate);
        }
    }

    public boolean getIsCameraTrackingUser() {
        return isCameraTrackingUser;
    }

    /**
     * Returns false whenever the location, map or camera position is unavailable. Otherwise it
     * compares straight-line distance against accuracyOffset, strictly: with the default of 1 m, a
     * camera 0.6 m from the user counts as centred and one exactly 1 m away does not.
     */
    public boolean isCenteredOnUser() {
        Location userLocation = locationHelper.getLocation();

        if (userLocation == null) {
            return false;
        }

        if (getGoogleMap() == null) {
            return false;
        }

        if (getGoogleMap().getCameraPosition() == null) {
            return false;
        }

        // Only latitude and longitude are copied, so the fix's accuracy, altitude and time play no
        // part in the comparison.
        Location inaccurateUserLocation = new Location("inaccurateUserLocation");
        inaccurateUserLocation.setLatitude(userLocation.getLatitude());
        inaccurateUserLocation.setLongitude(userLocation.getLongitude());

        Location CameraLocation = new Location("CameraLocation");
        CameraLocation.setLatitude(getGoogleMap().getCameraPosition().target.latitude);
        CameraLocation.setLongitude(getGoogleMap().getCameraPosition().target.longitude);

        float distanceCameraTrack = inaccurateUserLocation.distanceTo(CameraLocation);

        return distanceCameraTrack < accuracyOffset;
    }

    public void setCameraTrackingUser(boolean cameraTrackingUser) {
        isCameraTrackingUser = cameraTrackingUser;
    }

    public LatLng getMapCenter() {
        return getGoogleMap().getCameraPosition().target;
    }

    public void centerCameraOnPosition(CameraPosition cameraPosition, boolean isSmoothAnimation) {
        // Applies a full camera position, including zoom, tilt and bearing, unlike
        // centerCameraOnLocation, which sets only target and zoom.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);

        if (isSmoothAnimation) {
            googleMap.animateCamera(cameraUpdate);
        }
        else {
            googleMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * The info window opens before its anchor is set. The anchor array holds the horizontal and
     * then the vertical fraction for Marker.setInfoWindowAnchor, and it is applied only when the
     * POI has an info window.
     */
    public void showInfoWindow(Marker marker, MapPoi mapPoi) {
        if (mapPoi.containsInfoWindow()) {
            marker.showInfoWindow();
        }

        if (mapPoi.containsInfoWindow() && mapPoi.getInfoWindowAnchor() != null) {
            marker.setInfoWindowAnchor(mapPoi.getInfoWindowAnchor()[0], mapPoi.getInfoWindowAnchor()[1]);
        }
    }

    public float getAccuracyOffset() {
        return accuracyOffset;
    }

    public void setAccuracyOffset(float accuracyOffset) {
        this.accuracyOffset = accuracyOffset;
    }

    public long getLocationUpdateInterval() {
        // These interval and priority accessors pass straight through to the shared LocationHelper
        // instance, so changes here affect every user of that helper.
        return locationHelper.getLocationUpdateInterval();
    }

    public void setLocationUpdateInterval(int locationUpdateInterval) {
        locationHelper.setLocationUpdateInterval(locationUpdateInterval);
    }

    public long getFastestLocationUpdateInterval() {
        return locationHelper.getFastestLocationUpdateInterval();
    }

    public void setFastestLocationUpdateInterval(long fastestLocationUpdateInterval) {
        locationHelper.setFastestLocationUpdateInterval(fastestLocationUpdateInterval);
    }

    public int getLocationPriority() {
        return locationHelper.getLocationPriority();
    }

    public void setLocationPriority(int locationPriority) {
        locationHelper.setLocationPriority(locationPriority);
    }

    enum MovementType{
        CAMERA_MOVEMENT,
        LOCATION_MOVEMENT
    }
}
