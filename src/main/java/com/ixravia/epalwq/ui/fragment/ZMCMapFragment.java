/*
 * Shows a map that fetches zone outlines, points of interest and a water quality list, then, once
 * location permission is granted and the map is ready, adds those overlays and a search menu.
 * Startup requests are tracked in actionBaseMap; each response handler removes its key and asks
 * for permission again once the map is empty, and onMapReady asks too, so overlays are added
 * whichever of the two finishes last. Whenever the camera stops, its target is tested against the
 * zone outlines, the matching zone code is sent in a water quality request, and the answer fills a
 * six-row bottom sheet while the target is reverse geocoded to a street name. Zone outlines are
 * registered for hit testing in every mode but handed to the map only in dev mode, and an address
 * search moves the camera, which starts the same lookup.
 */
package com.ixravia.epalwq.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.PolyUtil;
import com.ixravia.appbase.base.ActionBase;
import com.ixravia.appbase.eventbus.event.OnErrorEvent;
import com.ixravia.appbase.helper.NavigationHelperBase;
import com.ixravia.appbase.helper.ResourceHelper;
import com.ixravia.appbase.helper.StringHelper;
import com.ixravia.epalwq.R;
import com.ixravia.epalwq.adapter.WaterQAdapter;
import com.ixravia.epalwq.api.enumeration.PoiTypeServiceEnum;
import com.ixravia.epalwq.api.model.LocationModel;
import com.ixravia.epalwq.api.model.POIModel;
import com.ixravia.epalwq.api.model.WaterQualityModel;
import com.ixravia.epalwq.api.model.ZMCModel;
import com.ixravia.epalwq.business.event.OnPoisEvent;
import com.ixravia.epalwq.business.event.OnWaterQualityEvent;
import com.ixravia.epalwq.business.event.OnWaterQualityListEvent;
import com.ixravia.epalwq.business.event.OnZMCListEvent;
import com.ixravia.epalwq.helper.FirebaseHelper;
import com.ixravia.epalwq.listener.OnMapReadyListener;
import com.ixravia.epalwq.ui.controller.MarginDecoration;
import com.ixravia.epalwq.ui.fragment.generated.ZMCMapFragmentGenerated;
import com.ixravia.epalwq.wrappers.PolygonWrapper;
import com.ixravia.epalwq.wrappers.WaterQItemWrapper;
import com.ixravia.maps.library.adapter.MapPoiAdapter;
import com.ixravia.maps.library.adapter.MapPolygonAdapter;
import com.ixravia.maps.library.config.MapConfig;
import com.ixravia.maps.library.listener.MapListener;
import com.ixravia.maps.library.manager.MapManager;
import com.ixravia.maps.library.manager.MapPoiManager;
import com.ixravia.maps.library.manager.MapPolygonManager;
import com.ixravia.maps.library.model.MapPoi;
import com.ixravia.maps.library.model.MapPolygon;
import com.ixravia.permissionhelper.action.OnDenyAction;
import com.ixravia.permissionhelper.action.OnGrantAction;
import com.ixravia.permissionhelper.helper.PermissionHelper;
import com.ixravia.recycler.controller.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Map callbacks arrive through MapListener and data events through the Handle methods it overrides
 * from its generated base; all fields below are read and written from those callbacks and from the
 * click listeners.
 */
public class ZMCMapFragment extends ZMCMapFragmentGenerated implements MapListener {
    public static final String TAG = "ZMCMapFragment";
    private LinearLayout bottommSheet;
    private BottomSheetBehavior bottomSheetBehavior;
    private EmptyRecyclerView recyclerView;
    private WaterQAdapter mAdapter;
    private ProgressBar progressBar;
    private Toolbar toolbar;
    /**
     * While false, the polygon adapter returns null for every zone; only the sponsor-tap sequence
     * sets it true, and nothing here resets it.
     */
    private boolean devMode = false;
    /**
     * Taps on the sponsor image in the current three-second window; zero means no window is open.
     */
    private int nOfClicks = 0;
    /**
     * Set in onMapReady; addPolygonsToMap and addPoisToMap do nothing until it is true.
     */
    private boolean isMapReady = false;
    /**
     * True while the sheet shows a water quality result; it gates the scrim, dragging, the tap
     * toggles and expansion of the sheet.
     */
    private boolean hasData = false;

    /**
     * Location update interval in milliseconds, shared by the map config and the settings check;
     * the fastest interval is half of it, 50 ms.
     */
    private static final long UPDATE_INTERVAL = 100;
    private static final long FASTEST_UPDATE_INTERVAL = UPDATE_INTERVAL / 2;
    private static final int LOCATION_PRIORITY = LocationRequest.PRIORITY_HIGH_ACCURACY;
    /**
     * Request code given to the permission helper; the location settings dialog uses
     * LOCATION_PERMISSIONS instead.
     */
    private static final int REQUEST_PERMISSIONS = 1996;
    /**
     * Keys into actionBaseMap, one per startup request; each key is removed when its response
     * event arrives.
     */
    private static final String GET_WATERQUALITY_ACTION = "GET_WATERQUALITY_ACTION";
    private static final String GET_ZMC_ACTION = "GET_ZMC_ACTION";
    private static final String GET_POIS_ACTION = "GET_POIS_ACTION";
    private static final int LOCATION_PERMISSIONS = 3001;
    private MapManager mapManager;
    private MapConfig mapConfig;

    /**
     * Filled by mapPolygonAdapter.transform with each built polygon and its zone code and searched
     * by getPolygonInCenter; entries are recorded even when devMode keeps the polygon from being
     * returned.
     */
    private HashMap<MapPolygon, String> polygonToZmcMap = new HashMap<>();

    /**
     * Pending startup requests; once it is empty, shouldRequestPermissions asks for location
     * permission again.
     */
    private HashMap<String, ActionBase> actionBaseMap = new HashMap<>();

    private List<ZMCModel> zmcList;
    private WaterQualityModel waterQualityModel;
    private MapPolygonManager<Object> mapPolygonManager;
    private MapPoiManager mapPoiManager;
    private OnMapReadyListener onMapReadyListener;
    /**
     * Last visible bounds from onCameraChange; it is only stored here.
     */
    private LatLngBounds cameraBounds;
    /**
     * Holds the last camera target from onCameraIdle, not a device fix; it is the point reverse
     * geocoded for zmcName and the point tested when polygons first load.
     */
    private LatLng userLocation;
    private View scrimLayout;
    private Button buttonMoreInfo;
    private ImageView imageViewSponsor;
    /**
     * Collapsed sheet height in pixels, 150 dp, set in setup; the peek drops to 0 during camera
     * moves and returns to this value.
     */
    private int peekHeight;
    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    /**
     * Next id given to a built map POI; it goes up by one on each transform call.
     */
    private Long poiId = 0L;
    private List<POIModel> poisList;

    /**
     * Name of the last place picked in search, reused as the next search's initial query; null
     * until the first pick.
     */
    private String placeName;
    /**
     * Street name of the camera target, passed with the zone code when opening the detail screen;
     * empty when geocoding finds none.
     */
    private String zmcName = "";

    public static ZMCMapFragment newInstance() {
        return new ZMCMapFragment();
    }

    /**
     * Needs the fragment view to exist, since every lookup uses getView(). The map config must be
     * built before the map manager, which takes it, and before the polygon and POI managers, which
     * register themselves on it; the location settings check runs last.
     */
    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        recyclerView = getView().findViewById(R.id.recyclerView);
        progressBar = getView().findViewById(R.id.progress_bar);
        bottommSheet = getView().findViewById(R.id.bottom_sheet);

        bottomSheetBehavior= BottomSheetBehavior.from(bottommSheet);

        scrimLayout = getView().findViewById(R.id.scrim);
        imageViewSponsor = getView().findViewById(R.id.imageView_sponsor);
        buttonMoreInfo = getView().findViewById(R.id.button_more_info);

        imageViewSponsor.setOnClickListener(onClickListener);
        buttonMoreInfo.setOnClickListener(onClickListener);
        bottommSheet.setOnClickListener(onClickListener);
        scrimLayout.setOnClickListener(onClickListener);

        peekHeight = dpToPixels(150);

        setupToolbar();

        setupMapConfig(savedInstanceState);

        setupMapManager(savedInstanceState);

        setupPolyManager();

        setupBottomSheet();

        setUpRecyclerView();

        setupMapPoiManager();

        checkLocationServicesEnabled();
    }

    /**
     * Installs the toolbar as the activity's action bar with an empty title and a menu icon as the
     * home indicator; the search menu is added later, on permission grant.
     */
    private void setupToolbar() {
        toolbar = getView().findViewById(R.id.toolbar);
        toolbar.setTitle("");
        Drawable drawable = ResourceHelper.getDrawable(getAppCompatActivity(), R.drawable.ic_menu);
        getAppCompatActivity().setSupportActionBar(toolbar);
        ActionBar actionBar = getAppCompatActivity().getSupportActionBar();
        actionBar.setHomeAsUpIndicator(drawable);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Pin activation, zoom-out to the nearest POI and centering on the user are all turned off;
     * location requests use the same high-accuracy priority and intervals as the settings check.
     */
    private void setupMapConfig(Bundle savedInstanceState) {
        mapConfig = new MapConfig(getView(), this, savedInstanceState);
        mapConfig.setPinActivationEnabled(false);
        mapConfig.setLocationUpdateInterval(UPDATE_INTERVAL);
        mapConfig.setFastestLocationUpdateInterval(FASTEST_UPDATE_INTERVAL);
        mapConfig.setLocationPriority(LOCATION_PRIORITY);
        mapConfig.setZoomOutUntilNearestPoi(false);
        mapConfig.setCenterOnUser(false, mapConfig.getBackgroundColorAttr(), mapConfig.getAccentColorAttr());
    }

    private void setupMapManager(Bundle savedInstanceState) {
        mapManager = new MapManager(getAppCompatActivity(), mapConfig, savedInstanceState);
        mapManager.setupMap();
    }

    /**
     * Items added to this manager are PolygonWrapper objects, which mapPolygonAdapter turns into
     * MapPolygon instances.
     */
    private void setupPolyManager() {
        mapPolygonManager = new MapPolygonManager(getActivity(), mapPolygonAdapter);
        mapConfig.setMapPolygonManager(mapPolygonManager);
    }

    private void setupBottomSheet() {
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // Collapsing always hides the scrim. Any other state shows it when there is data;
                // without data a drag is snapped back to collapsed, so an empty sheet cannot be
                // pulled open.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    scrimLayout.setVisibility(View.GONE);
                }
                else if (hasData) {
                    scrimLayout.setVisibility(View.VISIBLE);
                }
                else if (newState == BottomSheetBehavior.STATE_DRAGGING && !hasData) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {
                // Scrim opacity is half the slide offset: fully expanded, offset 1.0, gives alpha
                // 0.5, and offset 0.4 gives 0.2. NaN offsets are skipped.
                if (!Float.isNaN(slideOffset) && hasData) {
                    scrimLayout.setAlpha((float)(slideOffset * 0.5));
                }
            }
        });
    }

    private void setUpRecyclerView() {
        // Two-column grid for the six result rows.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getAppCompatActivity(), 2);
        recyclerView.addItemDecoration(new MarginDecoration(getActivity(), R.dimen.space_item_decoration_margin));
        recyclerView.setOnClickListener(onClickListener);
        // Lifting a finger anywhere in the list toggles the sheet between collapsed and expanded
        // when there is data; dragging or settling states are left alone.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
                if(motionEvent.getAction() == MotionEvent.ACTION_UP  && hasData) {
                    if(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
                // Returning false lets the touch go on to the list and its children, so the toggle
                // only watches the gesture.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
            }

            @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }
        });
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new WaterQAdapter();
        // Starts with an empty list so the adapter has data before any result arrives.
        mAdapter.updateDataSet(new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Inflates the search menu once; the menu-size check stops repeated grants from adding a
     * second copy, and when the menu already exists this falls through to the log line.
     */
    private void setUpSearchView() {
        if (toolbar != null && toolbar.getMenu().size() == 0) {
            toolbar.inflateMenu(R.menu.action_menu);
            MenuItem menuItem = toolbar.getMenu().findItem(R.id.action_search);
            menuItem.setOnMenuItemClickListener(onMenuItemClickListener);
        }
        else {
            logHelper.info(TAG, "Trying to setup searchView when toolbar is null");
        }
    }

    private void setupMapPoiManager() {
        mapPoiManager = new MapPoiManager(getActivity(), mapPoiAdapter);
        mapConfig.setMapPoiManager(mapPoiManager);
    }

    /**
     * Checks whether device location settings meet a high-accuracy request with the same
     * intervals. On failure it logs and, when the failure is resolvable, opens the system dialog
     * to change them; this fragment's onActivityResult acts only on the autocomplete code.
     */
    private void checkLocationServicesEnabled() {
        LocationRequest locationRequest = LocationRequest.create()
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_UPDATE_INTERVAL)
                .setPriority(LOCATION_PRIORITY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        SettingsClient client = LocationServices.getSettingsClient(getAppCompatActivity());
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnFailureListener(getAppCompatActivity(), new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                logHelper.error("Location", "No location services active", e);
                if (e instanceof ResolvableApiException) {
                    try {
                        ResolvableApiException apiException = (ResolvableApiException) e;
                        apiException.startResolutionForResult(getAppCompatActivity(), LOCATION_PERMISSIONS);
                    } catch (IntentSender.SendIntentException ex) {
                        // ignored
                    }
                }
            }
        });
    }

    /**
     * The map manager is resumed before the base class. The three startup requests are sent only
     * while no zone list is held, so a resume after a successful zone fetch sends nothing, while
     * one after a zone fetch that gave null sends all three again; each put replaces any earlier
     * entry for its key.
     */
    @Override
    public void onResume() {
        mapManager.onResume();
        super.onResume();
        if (zmcList == null) {
            actionBaseMap.put(GET_WATERQUALITY_ACTION, sendGetWaterQualityListAction());
            actionBaseMap.put(GET_ZMC_ACTION, sendGetZMCListAction());
            actionBaseMap.put(GET_POIS_ACTION, sendGetPoisListAction());
        }
    }

    /**
     * Start, pause, stop and destroy are each forwarded to the map manager before the base class
     * handles them.
     */
    @Override
    public void onStart() {
        mapManager.onStart();
        super.onStart();
    }

    @Override
    public void onPause() {
        mapManager.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapManager.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mapManager.onDestroy();
        super.onDestroy();
    }

    /**
     * Map state is saved only for a non-null bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(null != outState) {
            mapManager.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Only marks the water quality list request as done; the event's payload is not read here.
     */
    @Override
    public void HandleOnWaterQualityListEvent(OnWaterQualityListEvent event) {
        actionBaseMap.remove(GET_WATERQUALITY_ACTION);
        shouldRequestPermissions();
    }

    /**
     * Answer to the per-zone request sent from getPolygonInCenter. The sheet is filled first, then
     * the camera target is looked up with at most one geocoder result; the geocoder call blocks
     * the thread that delivers the event, and any exception leaves zmcName empty and is only
     * printed.
     */
    @Override
    public void HandleOnWaterQualityEvent(OnWaterQualityEvent event) {
        waterQualityModel = event.getWaterQuality();
        updateBottomSheet(waterQualityModel);
        zmcName = "";
        List<Address> addresses;
        try {
            Geocoder gcd = new Geocoder(getAppCompatActivity(), Locale.getDefault());
            addresses = gcd.getFromLocation(userLocation.latitude, userLocation.longitude, 1);
            // A street is used only when the first address has a non-empty thoroughfare.
            if (!addresses.isEmpty() && addresses.get(0).getThoroughfare() != null && !addresses.get(0).getThoroughfare().isEmpty()) {
                zmcName = addresses.get(0).getThoroughfare();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
        // The tag is the POIModel that mapPoiAdapter set, so the cast holds for POIs added through
        // that adapter; the dialog gets its title and id.
        POIModel obj = (POIModel) mapPoi.getTag();
        navigationHelper.navigateToZMCDialogFragment(getAppCompatActivity(), NavigationHelperBase.NavigationMode.Dialog, obj.getTitle(), obj.getId());
    }

    /**
     * Permission is requested here as well as after the startup requests finish: if data loads
     * first, this grant adds the overlays; if the map is ready first, the later grant does. Indoor
     * maps are turned off after the listener runs.
     */
    @Override
    public void onMapReady() {
        isMapReady = true;
        if(null != onMapReadyListener) {
            onMapReadyListener.onMapReady();
        }
        requestPermissions();
        logHelper.debug(TAG, "Map is ready");
        mapConfig.getGoogleMap().setIndoorEnabled(false);
    }

    @Override
    public void onCameraChange(LatLngBounds bounds) {
        // A peek height of 0 hides the collapsed sheet while the camera moves; updateBottomSheet
        // or an error restores it.
        bottomSheetBehavior.setPeekHeight(0);
        cameraBounds = bounds;
    }

    /**
     * Records the target on every idle but looks up a zone only once polygons are registered;
     * before that, addPolygonsToMap uses the stored target right after loading.
     */
    @Override
    public void onCameraIdle(LatLng target) {
        if (!polygonToZmcMap.isEmpty()) {
            userLocation = target;
            getPolygonInCenter(target);
        }
        else {
            userLocation = target;
        }
    }

    /**
     * Only search results are handled. On success the camera animates to the place, and the idle
     * callback that follows runs the zone lookup for that spot; the name is kept for the next
     * search.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                placeName = place.getName().toString();
                CameraUpdate cUpdate = CameraUpdateFactory.newLatLng(place.getLatLng());
                mapConfig.getGoogleMap().animateCamera(cUpdate);
                Log.i(TAG, "Place: " + place.getName() + ", " + place.getId());
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.i(TAG, status.getStatusMessage());
            }
        }
    }

    /**
     * Polygon and map clicks are ignored.
     */
    @Override
    public void onPolygonClick(MapPolygon mapPolygon) {
    }

    @Override
    public void onMapClick() {
    }

    /**
     * A denial does nothing, so location, search and overlays stay off until a later request is
     * granted.
     */
    private final OnDenyAction onDenyAction = new OnDenyAction() {
        @Override
        public void call(int requestCode, boolean always) {
        }
    };

    /**
     * Each grant turns on the location layer and tries to add the search menu, polygons and POIs;
     * the last three skip work already done, so repeated grants add nothing twice.
     */
    private final OnGrantAction onGrantAction = new OnGrantAction() {
        @Override
        public void call(final int requestCode) {
            mapConfig.setLocationEnabled(true);
            setUpSearchView();
            addPolygonsToMap();
            addPoisToMap();
        }
    };

    /**
     * Returns the logo for the one recognised sponsor code and the app icon for any other code.
     */
    private Drawable getSponsor(String sponsorCode) {
        int sponsorDrawableId;
        if ("EPAL".equals(sponsorCode)) {
            sponsorDrawableId = R.drawable.ic_logo_epal;
        }
        else {
            sponsorDrawableId = R.mipmap.ic_launcher;
        }

        return getResources().getDrawable(sponsorDrawableId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards to the builder from the latest requestPermissions call, which has to have run
        // before any result can arrive.
        permissionBuilder.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private PermissionHelper.PermissionBuilder permissionBuilder;

    /**
     * Goes ahead only when all three startup responses have arrived.
     */
    private void shouldRequestPermissions() {
        if (actionBaseMap.size() == 0) {
            requestPermissions();
        }
    }

    /**
     * Each call builds a new request for coarse and fine location and replaces permissionBuilder.
     */
    private void requestPermissions() {
        permissionBuilder =
                PermissionHelper
                        .with(this)
                        .build(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .onPermissionsDenied(onDenyAction)
                        .onPermissionsGranted(onGrantAction)
                        .request(REQUEST_PERMISSIONS);
    }

    /**
     * Tests the point against each registered outline as a geodesic shape and takes the first hit;
     * HashMap order is unspecified, so with overlapping zones either code may win. With no hit the
     * code stays null and the request is still sent. The progress bar then shows until an answer
     * or an error event arrives.
     */
    private void getPolygonInCenter(LatLng target) {
        List<LatLng> polygonPoints;
        String zmcCode = null;
        for (MapPolygon polygon : polygonToZmcMap.keySet()) {
            polygonPoints = polygon.getPolygonOptions().getPoints();
            if (PolyUtil.containsLocation(target.latitude, target.longitude, polygonPoints, true)) {
                zmcCode = polygonToZmcMap.get(polygon);
                break;
            }
        }
        sendGetWaterQualityAction(zmcCode);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Converts dp to whole pixels, rounding up: at density 2.625, 150 dp is 393.75, which gives
     * 394.
     */
    private int dpToPixels(float dps) {
        DisplayMetrics metrics = new DisplayMetrics();
        getAppCompatActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return (int) Math.ceil(metrics.density * dps);
    }

    /**
     * Runs only with the map ready, a non-empty zone list and no polygons added yet. Each zone's
     * points become one red clickable outline wrapped with its zone code; the lookup that follows
     * reads polygonToZmcMap, which only the adapter's transform fills.
     */
    private void addPolygonsToMap() {
        if (isMapReady) {
            if (zmcList != null && !zmcList.isEmpty()) {
                if (mapPolygonManager.getObjects().isEmpty()) {
                    PolygonOptions polygonOptions;
                    List<LatLng> latLngList;
                    for (ZMCModel zmc : zmcList) {
                        latLngList = new ArrayList<>();
                        for (LocationModel polygon : zmc.getPolygons()) {
                            latLngList.add(new LatLng(polygon.getLat(), polygon.getLon()));
                        }
                        polygonOptions = new PolygonOptions()
                                .clickable(true)
                                .fillColor(Color.RED)
                                .addAll(latLngList);
                        mapPolygonManager.add(new PolygonWrapper(zmc.getZMCCode(), polygonOptions));
                    }
                    mapPolygonManager.notifyDataSetChanged();
                    if (userLocation != null) {
                        getPolygonInCenter(userLocation);
                    }
                }
            }
        }
    }

    /**
     * Always rebuilds the list, collapses the sheet and restores its peek height. A model gives
     * six rows in fixed order, each falling back to the no-information text when its value is null
     * or empty; null gives an empty list, hides the more-info button and progress bar, and clears
     * hasData so the sheet stays collapsed.
     */
    private void updateBottomSheet(WaterQualityModel waterQuality) {
        List<WaterQItemWrapper> list = new ArrayList<>();
        if (waterQuality != null) {
            hasData = true;
            imageViewSponsor.setImageDrawable(getSponsor(waterQuality.getEntidade()));
            WaterQItemWrapper managingEntityItem = new WaterQItemWrapper(getString(R.string.title_managing_entity), !StringHelper.isNullOrEmpty(waterQuality.getEntidade()) ? waterQuality.getEntidade() : getString(R.string.hint_no_information));
            WaterQItemWrapper waterSafetyItem = new WaterQItemWrapper(getString(R.string.hint_water_safety), waterQuality.getSafety() != null ? waterQuality.getSafety().toString() : getString(R.string.hint_no_information));
            WaterQItemWrapper populationServedItem = new WaterQItemWrapper(getString(R.string.hint_population_served), waterQuality.getPopulationServed() != null ? waterQuality.getPopulationServed().toString() : getString(R.string.hint_no_information));
            WaterQItemWrapper analysesPerYearItem = new WaterQItemWrapper(getString(R.string.hint_analyses_year), !StringHelper.isNullOrEmpty(waterQuality.getNumberSamplings()) ? waterQuality.getNumberSamplings() : getString(R.string.hint_no_information));
            WaterQItemWrapper waterVolumeItem = new WaterQItemWrapper(getString(R.string.hint_water_volume_day), waterQuality.getWaterVolume() != null ? waterQuality.getWaterVolume().toString() : getString(R.string.hint_no_information));
            WaterQItemWrapper municipalityItem = new WaterQItemWrapper(getString(R.string.title_municipality), !StringHelper.isNullOrEmpty(waterQuality.getDistrict()) ? waterQuality.getDistrict() : getString(R.string.hint_no_information));
            list.add(managingEntityItem);
            list.add(waterSafetyItem);
            list.add(populationServedItem);
            list.add(analysesPerYearItem);
            list.add(waterVolumeItem);
            list.add(municipalityItem);
            buttonMoreInfo.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }
        else {
            hasData = false;
            imageViewSponsor.setImageDrawable(getSponsor(""));
            buttonMoreInfo.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
        mAdapter.updateDataSet(list);
        mAdapter.notifyDataSetChanged();
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setPeekHeight(peekHeight);
    }

    @Override
    public void HandleOnZMCListEvent(OnZMCListEvent event) {
        // A failed fetch answers null after the cached list was sent; the cached list is kept.
        if (event.getZMCList() != null) {
            zmcList = event.getZMCList();
        }
        // Marked done either way, so a failed zone fetch does not hold back the permission
        // request.
        actionBaseMap.remove(GET_ZMC_ACTION);
        shouldRequestPermissions();
    }

    /**
     * Needs the zone list loaded as well as the POI list, and adds POIs only while the manager
     * holds none.
     */
    private void addPoisToMap() {
        if (isMapReady) {
            if (zmcList != null && !zmcList.isEmpty() && poisList != null) {
                if (mapPoiManager.getObjects().isEmpty()) {
                    for (POIModel poi : poisList) {
                        mapPoiManager.add(poi);
                    }
                    mapPoiManager.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void HandleOnPoisEvent(OnPoisEvent event) {
        // A null list keeps any earlier one; the request counts as done either way.
        if (event.getPOIList() != null) {
            poisList = event.getPOIList();
        }
        actionBaseMap.remove(GET_POIS_ACTION);
        shouldRequestPermissions();
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {
        // A failed request ends the wait that a camera move started: the progress bar goes and the
        // sheet gets its peek height back.
        progressBar.setVisibility(View.GONE);
        bottomSheetBehavior.setPeekHeight(peekHeight);
    }

    /**
     * One listener serves the more-info button, the sheet, the sponsor image, the list and the
     * scrim, told apart by view id.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_more_info:
                    // The detail screen gets the zone code from the last water quality answer and
                    // the street name from the geocoder.
                    if (waterQualityModel != null) {
                        FirebaseHelper.getInstance().logZMCDetailEvent(waterQualityModel.getZMCCode());
                        navigationHelper.navigateToZMCDetailPagerFragment(getAppCompatActivity(), NavigationHelperBase.NavigationMode.Add, waterQualityModel.getZMCCode(), zmcName);
                    }
                    break;
                case R.id.bottom_sheet:
                    if (hasData) {
                        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        } else {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    }
                    break;
                case R.id.imageView_sponsor:
                    // The first tap opens the three-second window; later taps only add to the
                    // count.
                    if (nOfClicks == 0) {
                        countClicks();
                    }
                    nOfClicks++;
                    break;
                case R.id.recyclerView:
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    break;
                case R.id.scrim:
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    break;
                default:
                    break;
            }
        }
    };

    // Exactly six taps on the sponsor logo within three seconds turn on dev mode, which shows the polygons
    private void countClicks() {
        // Example: six taps inside the window set devMode and redraw the polygons, while five or
        // seven leave it off. The counter resets either way, so the next tap opens a new window.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (nOfClicks == 6) {
                    devMode = true;
                    mapPolygonManager.notifyDataSetChanged();
                }
                nOfClicks = 0;
            }
        }, 3000);
    }

    /**
     * Builds a MapPolygon for each PolygonWrapper and records it with its zone code before
     * checking devMode, so zone lookup works in every mode while only dev mode hands the polygon
     * to the manager. Objects of any other type give null.
     */
    private final MapPolygonAdapter mapPolygonAdapter = new MapPolygonAdapter() {
        @Override
        public MapPolygon transform(Object obj) {
            MapPolygon polygon = null;
            if (obj instanceof PolygonWrapper) {
                PolygonWrapper wrapper;
                wrapper = (PolygonWrapper) obj;
                polygon = new MapPolygon();
                polygon.setPolygonOptions(wrapper.getPolygonOptions());
                polygon.setFillColor(Color.RED);
                polygon.setActive(true);
                polygonToZmcMap.put(polygon, wrapper.getZmcCode());
            }
            if (devMode) {
                return polygon;
            }
            return null;
        }
    };

    /**
     * Turns each POIModel into a map POI at its coordinates, numbered from poiId and tagged with
     * the model for onMapPoiClick, using one icon for the inactive, selected and unselected
     * states. Objects of any other type give null.
     */
    private final MapPoiAdapter mapPoiAdapter = new MapPoiAdapter() {
        @Override
        public MapPoi transform(Object obj) {
            MapPoi mapPoi = null;
            if (obj instanceof POIModel) {
                POIModel model;
                model = (POIModel) obj;
                mapPoi = new MapPoi(model.getLat(), model.getLon());
                mapPoi.setId(poiId);
                poiId++;
                mapPoi.setTag(model);
                int resId = getPoiDrawable(model.getPoiType());
                mapPoi.setInactiveIcon(resId);
                mapPoi.setSelectedIcon(resId);
                mapPoi.setUnselectedIcon(resId);
            }
            return mapPoi;
        }

        // Refill, sell and combined types get their own icons; a null type or any other value gets
        // the museum icon.
        private int getPoiDrawable(PoiTypeServiceEnum type) {
            int drawableId = R.drawable.ic_poi_museum;
            if (type != null) {
                switch (type) {
                    case REFILL:
                        drawableId = R.drawable.ic_poi_refill;
                        break;
                    case SELL:
                        drawableId = R.drawable.ic_poi_sell;
                        break;
                    case REFILLSELL:
                        drawableId = R.drawable.ic_poi_refillsell;
                        break;
                }
            }
            return drawableId;
        }
    };

    /**
     * Collapses the sheet, initialises Places when needed and opens the autocomplete overlay
     * limited to addresses in Portugal, asking only for name and coordinates, with the last picked
     * name as the starting query.
     */
    private final MenuItem.OnMenuItemClickListener onMenuItemClickListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            if (!Places.isInitialized()) {
                Places.initialize(getAppCompatActivity().getApplicationContext(), "YOUR_PLACES_API_KEY");
            }
            List<Place.Field> fields = Arrays.asList(Place.Field.NAME, Place.Field.LAT_LNG);
            Intent intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.OVERLAY, fields)
                    .setTypeFilter(TypeFilter.ADDRESS)
                    .setCountry("PT")
                    .setInitialQuery(placeName)
                    .build(getAppCompatActivity());
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
            // Returning false leaves the click unconsumed; the pick comes back through
            // onActivityResult with PLACE_AUTOCOMPLETE_REQUEST_CODE.
            return false;
        }
    };
}
