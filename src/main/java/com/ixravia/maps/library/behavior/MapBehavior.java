package com.ixravia.maps.library.behavior;

import static com.ixravia.maps.library.Constants.CAMERA_POSITION_STATE_KEY;
import static com.ixravia.maps.library.Constants.SELECTED_MAPPOI_ID_STATE_KEY;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixravia.maps.library.config.MapConfig;
import com.ixravia.maps.library.helper.MapHelper;
import com.ixravia.maps.library.helper.MarkerHelper;
import com.ixravia.maps.library.manager.MapPoiManager;
import com.ixravia.maps.library.manager.MapPolygonManager;
import com.ixravia.maps.library.manager.MapPolylineManager;
import com.ixravia.maps.library.model.MapPoi;
import com.ixravia.maps.library.model.MapPolygon;
import com.ixravia.maps.library.model.MapPolyline;
import com.ixravia.permissionhelper.helper.PermissionHelper;

import java.util.List;

/**
 * MapBehavior
 */

public class MapBehavior {

    private static final String TAG = MapBehavior.class.getSimpleName();

    /**
     * The margin applied to the map when it is zoomed out in order to
     * show the nearest marker.
     */
    private static final int ZOOM_OUT_PIN_MARGINS = 100;

    private final Context context;
    private final Bundle savedInstanceState;
    private MapHelper mapHelper;
    private MapConfig mapConfig;
    private GoogleMap googleMap;

    private boolean pinActivationEnabled = false;
    private boolean pinVisitEnabled = false;
    private boolean zoomOutUntilNearestPoi = true;

    private Location location = null;

    private MapPoiManager mapPoiManager;
    private MapPolylineManager mapPolylineManager;
    private MapPolygonManager mapPolygonManager;

    /**
     * Each observer re-runs the matching behaviour whenever its manager reports a data change.
     * They are registered in the manager setters.
     */
    private final MapPoiManager.MapPoiDataObserver mapPoiDataObserver = new MapPoiManager.MapPoiDataObserver() {

        /**
         * Called when the data is changed.
         */
        @Override
        public void dataSetChanged() {
            onPreExecuteMapPoiBehavior();
        }
    };

    private final MapPolylineManager.MapPolylineDataObserver mapPolylineDataObserver = new MapPolylineManager.MapPolylineDataObserver() {

        /**
         * Called when the data is changed.
         */
        @Override
        public void dataSetChanged() {
            onPreExecuteMapPolylineBehavior();
        }
    };

    private final MapPolygonManager.MapPolygonDataObserver mapPolygonDataObserver = new MapPolygonManager.MapPolygonDataObserver() {

        /**
         * Called when the data is changed.
         */
        @Override
        public void dataSetChanged() {
            onPreExecuteMapPolygonBehavior();
        }
    };

    /**
     * Main constructor.
     */
    public MapBehavior(MapHelper mapHelper, MapConfig mapConfig, Context context, Bundle savedInstanceState) {
        // savedInstanceState is fixed here and decides, on every poi data change, whether the
        // initial or the restore behaviour runs.
        this.mapHelper = mapHelper;
        this.mapConfig = mapConfig;
        this.context = context;
        this.savedInstanceState = savedInstanceState;
    }

    /**
     * Applies the map poi behaviour when the map poi data changes.
     */
    public void onPreExecuteMapPoiBehavior() {

        // Get the map poi list
        List<Object> mapPoiObjectList = mapPoiManager.getObjects();

        // Transform the list before add the markers
        List<MapPoi> mapPois = mapPoiManager.transform(mapPoiObjectList);

        // savedInstanceState never changes, so after a recreation every later data change
        // re-applies the saved camera and selection, not only the first one.
        if (savedInstanceState == null) {
            // First incarnation of this activity.
            applyMapPoiInitialBehavior(mapPois);
        } else {
            // Reincarnated activity. The obtained map is the same map
            // instance in the previous activity life cycle. There is no need
            // to reinitialize it.
            applyMapPoiSavedStateBehavior(mapPois);
        }
    }

    /**
     * Applies the map polyline behaviour when the map polyline data changes.
     */
    public void onPreExecuteMapPolylineBehavior() {

        // Get the map polyline object
        Object mapPolylineObject = mapPolylineManager.getObject();

        // Stays null when there is no polyline object. The null is still passed on to
        // addPolylinesToMap.
        MapPolyline mapPolyline = null;
        if (mapPolylineObject != null) {
            mapPolyline = mapPolylineManager.transform(mapPolylineObject);
        }

        // Add the polylines to the map
        mapHelper.addPolylinesToMap(mapPolyline);
    }

    /**
     * Applies the map polygon behaviour when the map polygon data changes.
     */
    public void onPreExecuteMapPolygonBehavior() {

        // Get the map polygon list
        List<Object> mapPolygonObjectList = mapPolygonManager.getObjects();

        // A null or empty list adds nothing. This method only adds polygons and removes none added
        // earlier.
        if (mapPolygonObjectList != null && mapPolygonObjectList.size() > 0) {
            for (Object item : mapPolygonObjectList) {
                MapPolygon mapPolygon = mapPolygonManager.transform(item);

                // Add the polygon to the map
                mapHelper.addPolygonToMap(mapPolygon);
            }
        }
    }

    /**
     * Default behaviour applied to the first incarnation of the activity
     * that uses the map.
     */
    private void applyMapPoiInitialBehavior(List<MapPoi> mapPois) {

        // Show the user's location when centering on the user is enabled
        // and the location permissions are granted.
        if (mapConfig.isCenterOnUserEnabled() == true) {

            // googleMap must already be set through setGoogleMap before poi data changes. Without
            // the location permissions, my-location stays off but the markers are still added.
            if (PermissionHelper.checkPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) == true) {
                googleMap.setMyLocationEnabled(true);
            }
        }

        // Add markers to the map
        mapHelper.addMarkers(mapPois, null);
    }

    /**
     * Behaviour applied when the activity is recreated and thus it has
     * saved it state.
     */
    private void applyMapPoiSavedStateBehavior(List<MapPoi> mapPois) {

        // Get the selected poi id previously saved
        Long selectedPoiId = null;
        // The selection is restored only when its key was saved. Otherwise null is passed, as on a
        // first start.
        if (savedInstanceState.containsKey(SELECTED_MAPPOI_ID_STATE_KEY)) {
            selectedPoiId = savedInstanceState.getLong(SELECTED_MAPPOI_ID_STATE_KEY);
        }
        // Zoom the map to the camera position and disable auto centering
        // otherwise the map will always be positioned centering on the
        // user's location instead of the previously shown location.
        if (savedInstanceState.containsKey(CAMERA_POSITION_STATE_KEY)) {
            CameraPosition cameraPosition = savedInstanceState.getParcelable(CAMERA_POSITION_STATE_KEY);
            mapHelper.centerCameraOnPosition(cameraPosition, false);
            mapHelper.setFirstLocationUpdate(false);
        }

        // Add markers to the map
        mapHelper.addMarkers(mapPois, selectedPoiId);
    }

    /**
     * Returns the saved instance state.
     * @return The saved instance state.
     */
    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    /**
     * Returns the class that handle a part of the map logic.
     * @return The map helper object.
     */
    public MapHelper getMapHelper() {
        return mapHelper;
    }

    /**
     * Sets the class that handle a part of the map logic.
     * @param mapHelper The map helper object.
     */
    public void setMapHelper(MapHelper mapHelper) {
        this.mapHelper = mapHelper;
    }

    /**
     * Returns the class that configure a part of the map logic.
     * @return The map config object.
     */
    public MapConfig getMapConfig() {
        return mapConfig;
    }

    /**
     * Returns the google map object linked to the view.
     * @return The google map object.
     */
    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    /**
     * Sets the google map object linked to the view.
     * @param googleMap The google map object.
     */
    public void setGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    /**
     * Returns the current location.
     * @return The current location.
     */
    public Location getLocation() {
        return location;
    }

    /**
     * Sets the current location.
     * @param location The location.
     */
    public void setLocation(Location location) {
        this.location = location;
    }


    /**
     * Does nothing for a null poi or when zooming out to the nearest poi is disabled.
     */
    public void onPostExecuteBehaviour(MapPoi mapPoi) {

        // Zoom out the map, if enabled, to show the given marker.
        zoomOutToShowClosestMarker(mapPoi);
    }

    public boolean isPinActivationEnabled() {
        return pinActivationEnabled;
    }

    public void setPinActivationEnabled(boolean pinActivationEnabled) {
        this.pinActivationEnabled = pinActivationEnabled;
    }

    public boolean isPinVisitEnabled() {
        return pinVisitEnabled;
    }

    public void setPinVisitEnabled(boolean pinVisitEnabled) {
        this.pinVisitEnabled = pinVisitEnabled;
    }

    public boolean isZoomOutUntilNearestPoiEnabled() {
        return zoomOutUntilNearestPoi;
    }

    public void setZoomOutUntilNearestPoi(boolean zoomOutUntilNearestPoi) {
        this.zoomOutUntilNearestPoi = zoomOutUntilNearestPoi;
    }


    /**
     * Centers the map camera on the given position using a proper zoom.
     * @param location The location to center on.
     * @param zoom The zoom level.
     * @param animateCentering <code>true</code> if the centering is to
     * be animated.
     */
    private void centerCameraOnPosition(Location location, float zoom, boolean animateCentering) {
        CameraUpdate centeredCameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(),
                location.getLongitude()), zoom);

        if (animateCentering) {
            googleMap.animateCamera(centeredCameraUpdate);
        } else {
            googleMap.moveCamera(centeredCameraUpdate);
        }
    }

    /**
     * Zooms out the map until the input marker and the camera target
     * are contained in the visual area.
     * @param mapPoi The mapPoi to consider.
     */
    private void zoomOutToShowClosestMarker(MapPoi mapPoi) {
        // Both checks are needed because mapPoi.getLocation() is dereferenced below.
        if (isZoomOutUntilNearestPoiEnabled() == true && mapPoi != null) {

            LatLng latLngMarker = new LatLng(mapPoi.getLocation().getLatitude(), mapPoi.getLocation().getLongitude());

            // Build bounds that contain the camera target, the marker and
            // the marker's point mirrored around the camera target, so the
            // camera target stays at the centre of the bounds.
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            // Example: with the target at (10, 20) and the marker at (11, 22), the mirrored point
            // is (9, 18). The bounds then span (9, 18) to (11, 22), centred on (10, 20).
            boundsBuilder.include(googleMap.getCameraPosition().target);
            boundsBuilder.include(latLngMarker);
            boundsBuilder.include(MarkerHelper.getSymmetricCoordinates(googleMap.getCameraPosition().target, latLngMarker));

            final LatLngBounds mapBounds = boundsBuilder.build();

            // Only the northeast corner is tested against the visible region. The camera moves
            // only when that corner lies outside it, and is otherwise left where it is.
            if (!googleMap.getProjection().getVisibleRegion().latLngBounds.contains(mapBounds.northeast)) {

                // The last parameter of the newLatLngBounds is the padding
                // around the bounds.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(mapBounds, ZOOM_OUT_PIN_MARGINS);

                googleMap.animateCamera(cameraUpdate);
            }
        }
    }

    public MapPoiManager getMapPoiManager() {
        return mapPoiManager;
    }

    public void setMapPoiManager(MapPoiManager mapPoiManager) {
        this.mapPoiManager = mapPoiManager;

        // mapPoiManager must be non-null. This setter does not unregister the observer from a
        // previous manager.
        this.mapPoiManager.setDataObserver(this.mapPoiDataObserver);
    }

    public MapPolylineManager getMapPolylineManager() {
        return mapPolylineManager;
    }

    public void setMapPolylineManager(MapPolylineManager mapPolylineManager) {
        this.mapPolylineManager = mapPolylineManager;

        // mapPolylineManager must be non-null. This setter does not unregister the observer from a
        // previous manager.
        this.mapPolylineManager.setDataObserver(this.mapPolylineDataObserver);
    }

    public MapPolygonManager getMapPolygonManager() {
        return mapPolygonManager;
    }

    public void setMapPolygonManager(MapPolygonManager mapPolygonManager) {
        this.mapPolygonManager = mapPolygonManager;

        // mapPolygonManager must be non-null. This setter does not unregister the observer from a
        // previous manager.
        this.mapPolygonManager.setDataObserver(this.mapPolygonDataObserver);
    }
}
