package com.ixravia.maps.library.manager;

import static com.ixravia.maps.library.Constants.CAMERA_POSITION_STATE_KEY;
import static com.ixravia.maps.library.Constants.SELECTED_MAPPOI_ID_STATE_KEY;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.ixravia.appbase.helper.LogHelper;
import com.ixravia.maps.library.behavior.MapBehavior;
import com.ixravia.maps.library.common.Preconditions;
import com.ixravia.maps.library.config.MapConfig;
import com.ixravia.maps.library.helper.LocationHelper;
import com.ixravia.maps.library.helper.MapHelper;
import com.ixravia.maps.library.model.MapPoi;

/**
 * Manager for Maps. Handles any Map related operations/methods
 */
public class MapManager {
    private static final String TAG = "MapManager";

    private final Activity activity;
    private final Bundle savedInstanceState;
    private MapBehavior mapBehavior;
    private GoogleMap mGoogleMap = null;
    private MapView mapView = null;
    private MapConfig mapConfig = null;
    private LogHelper logHelper = LogHelper.getInstance();
    private LocationHelper locationHelper = LocationHelper.getInstance();
    private MapHelper mapHelper;

    private boolean isStarted = false;
    private boolean isResumed = false;

    /**
     * Create a MapManager with a MapConfig, where all values are declared and the method to construct a MapBehavior is implemented<br>
     * @param activity in which the map is created
     * @param savedInstanceState which is used to create map (and location manager)
     */
    public MapManager(Activity activity, MapConfig config, Bundle savedInstanceState) {
        // mapHelper must exist and be handed to the config before setupLocationHelper, because
        // that step registers mapHelper's location listener.
        this.activity = activity;
        this.mapConfig = config;
        this.savedInstanceState = savedInstanceState;

        // Every lifecycle method below forwards to this MapView taken from the config.
        this.mapView = config.getMapView();
        mapHelper = new MapHelper();
        this.mapConfig.setMapHelper(mapHelper);

        setupLocationHelper(activity, savedInstanceState);
    }

    private void setupLocationHelper(Activity activity, Bundle savedInstanceState) {
        // Interval, priority and default location are applied before setup(), so they are already
        // in place when it runs.
        locationHelper.setLocationUpdateInterval(mapConfig.getLocationUpdateInterval());
        locationHelper.setFastestLocationUpdateInterval(mapConfig.getFastestLocationUpdateInterval());
        locationHelper.setLocationPriority(mapConfig.getLocationPriority());
        locationHelper.setDefaultLocation(mapConfig.getDefaultLocation());
        locationHelper.addOnLocationHelperListener(mapHelper.getLocationHelperListener());
        locationHelper.setup(activity, savedInstanceState);
    }

    /**
     *
     * @return the LogHelper used by this manager
     */
    public LogHelper getLogHelper() {
        return logHelper;
    }

    /**
     *
     * @param logHelper the LogHelper to be used by this manager
     */
    public void setLogHelper(LogHelper logHelper) {
        this.logHelper = logHelper;
    }

    /**
     * <b>Important</b>: correct functionality of the map depends on this method to be called on activity/fragment onStart
     */
    public void onStart() {
        mapView.onStart();
        locationHelper.onStart();
        // isStarted and isResumed are never reset. The ready callback only checks that onStart and
        // onResume ran at least once.
        isStarted = true;
    }

    /**
     * <b>Important</b>: correct functionality of the map depends on this method to be called on activity/fragment onStop
     */
    public void onStop() {
        mapView.onStop();
        locationHelper.onStop();
    }

    /**
     * <b>Important</b>: correct functionality of the map depends on this method to be called on activity/fragment onResume
     */
    public void onResume() {
        mapView.onResume();
        isResumed = true;
    }

    /**
     * <b>Important</b>: correct functionality of the map depends on this method to be called on activity/fragment onPause
     */
    public void onPause() {
        mapView.onPause();
    }

    /**
     * <b>Important</b>: correct functionality of the map depends on this method to be called on activity/fragment onLowMemory
     */
    public void onLowMemory() {
        mapView.onLowMemory();
    }

    /**
     * <b>Important</b>: correct functionality of the map depends on this method to be called on activity/fragment onDestroy
     */
    public void onDestroy() {
        mapView.onDestroy();
    }

    /**
     * <b>Important</b>: correct functionality of the map depends on this method to be called on activity/fragment onSaveInstanceState
     */
    public void onSaveInstanceState(Bundle outState){
        mapView.onSaveInstanceState(outState);
        // The camera and the selected marker are saved only once the map is ready, because both
        // values come from the map or from its markers.
        if (mGoogleMap != null) {
            saveCameraPositionState(outState);
            saveSelectedMarkerIdState(outState);
        }
    }

    private void saveCameraPositionState(Bundle outState) {
        outState.putParcelable(CAMERA_POSITION_STATE_KEY,
                mGoogleMap.getCameraPosition());
    }

    private void saveSelectedMarkerIdState(Bundle outState) {
        // The POI id is saved only when a marker is selected and that marker's id maps to a
        // MapPoi.
        if (mapHelper.getSelectedMarker() != null) {
            MapPoi selectedMapPoi = mapHelper.getMapPoiByMarkerId().get(mapHelper.getSelectedMarker().getId());

            if (selectedMapPoi != null) {
                outState.putLong(SELECTED_MAPPOI_ID_STATE_KEY,
                        selectedMapPoi.getId());
            }
        }
    }

    /**
     *
     * Setups the whole map.<b>
     * This method initializes the map and requests it asynchronously.<b>
     * <b>Important</b>: onStart() and onResume() of this manager must have been called from your
     * activity/fragment by the time the map is ready, otherwise the state checks will fail.
     */
    public void setupMap() {
        // The initializer runs first, then MapView.onCreate, and only then getMapAsync. The
        // MapView must have received onCreate before the map is requested.
        MapsInitializer.initialize(mapView.getContext());
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // These checks throw if the map becomes ready before this manager's onStart or
                // onResume was called.
                Preconditions.checkState(isStarted, "Had you done 'mapManager.onStart()' on your fragment/activity onStart() ?");
                Preconditions.checkState(isResumed, "Had you done 'mapManager.onResume()' on your fragment/activity onResume() ?");
                mGoogleMap = googleMap;
                // Order matters. The config must hold the map before the helper is set up from it,
                // and the behavior is wired last because it receives the helper and the map.
                setupMapConfig();
                setupMapHelper();
                setupMapBehavior();
            }
        });
    }

    private void setupMapConfig() {
        mapConfig.setGoogleMap(mGoogleMap);
    }

    private void setupMapHelper() {
        mapHelper.setup(mapConfig);
    }

    private void setupMapBehavior() {
        mapBehavior = mapConfig.getMapBehavior();
        mapBehavior.setMapHelper(mapHelper);
        mapBehavior.setGoogleMap(mGoogleMap);
        // Managers left null in the config are not passed on, so the behavior keeps whatever it
        // already had.
        if (mapConfig.getMapPoiManager() != null) {
            mapBehavior.setMapPoiManager(mapConfig.getMapPoiManager());
        }
        if (mapConfig.getMapPolylineManager() != null) {
            mapBehavior.setMapPolylineManager(mapConfig.getMapPolylineManager());
        }
        if (mapConfig.getMapPolygonManager() != null) {
            mapBehavior.setMapPolygonManager(mapConfig.getMapPolygonManager());
        }
    }

    /**
     * Remove all markers drawn in the map
     */
    public void clearMapMarkers() {
        mapHelper.clearMapMarkers();
    }

    /**
     * Remove all polygons drawn in the map
     */
    public void clearMapPolygons() {
        mapHelper.clearMapPolygons();
    }

    /**
     * Remove all polylines drawn in the map
     */
    public void clearMapPolylines() {
        mapHelper.clearMapPolylines();
    }

    /**
     * Clears all elements of the map
     */
    public void clearMap() {
        mapHelper.clearMap();
    }
}
