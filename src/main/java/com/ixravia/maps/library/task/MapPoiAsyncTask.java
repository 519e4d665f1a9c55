/*
 * Places one Google Maps marker per POI in a batch and flags one POI as selected by its id. The
 * user location is read once in onPreExecute. The background loop then hands each POI to
 * onProgressUpdate on the UI thread. There addMarkers sets the POI's active state from its
 * distance to that location, picks an icon, and records the marker in the MapHelper lookup maps.
 * When the batch finishes without cancellation, the first POI goes to the MapBehavior unless state
 * is being restored.
 */
package com.ixravia.maps.library.task;

import android.location.Location;
import android.os.AsyncTask;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixravia.appbase.helper.LogHelper;
import com.ixravia.maps.library.behavior.MapBehavior;
import com.ixravia.maps.library.helper.LocationHelper;
import com.ixravia.maps.library.helper.MapHelper;
import com.ixravia.maps.library.helper.MarkerHelper;
import com.ixravia.maps.library.model.MapPoi;

public class MapPoiAsyncTask extends AsyncTask<MapPoi, MapPoi, MapPoi> {

    private static final String TAG = "MarkersTask";

    private GoogleMap googleMap;
    private MapHelper mapHelper;
    private MapBehavior mapBehavior;

    /**
     * Id of the POI to flag as selected; it is cleared to null after the first match, so a later
     * POI with the same id stays unselected.
     */
    private Long selectedMapPoiId;
    private Location userLocation;
    private LogHelper logHelper = LogHelper.getInstance();
    private LocationHelper locationHelper = LocationHelper.getInstance();

    public MapPoiAsyncTask(MapBehavior mapBehavior, Long selectedMapPoiId) {
        this.mapBehavior = mapBehavior;
        this.mapHelper = mapBehavior.getMapHelper();
        this.googleMap = mapBehavior.getGoogleMap();
        this.selectedMapPoiId = selectedMapPoiId;
    }

    public LogHelper getLogHelper() {
        return logHelper;
    }

    public void setLogHelper(LogHelper logHelper) {
        this.logHelper = logHelper;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Read on the UI thread before the background work starts, so every POI in the batch is
        // measured against this same location.
        userLocation = locationHelper.getLocation();
    }

    @Override
    protected MapPoi doInBackground(MapPoi... mapPois) {

        MapPoi selectedMapPoi = null;
        if (mapPois.length > 0) {

            selectedMapPoi = mapPois[0];

            for (MapPoi mapPoi : mapPois) {

                // Compares primitive values, since == on two Long objects would test identity
                // rather than the number.
                if (selectedMapPoiId != null && selectedMapPoiId.longValue() == mapPoi.getId().longValue()) {
                    mapPoi.setSelected(true);
                    selectedMapPoiId = null;
                }
                // Marker creation touches the map, so it happens in onProgressUpdate on the UI
                // thread rather than here; cancellation is checked after each POI.
                publishProgress(mapPoi);

                if (isCancelled()) {
                    break;
                }
            }
        }

        // This is the first POI passed in, whether or not it was the selected one, and null for an
        // empty batch.
        return selectedMapPoi;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        logHelper.info(TAG, "SetMarkers Canceled");
    }

    @Override
    protected void onProgressUpdate(MapPoi... mapPois) {

        MapPoi mapPoi = mapPois[0];
        addMarkers(mapPoi);
    }

    private void addMarkers(MapPoi mapPoi) {

        MarkerOptions markerOptions = new MarkerOptions();

        markerOptions.position(new LatLng(mapPoi.getLocation().getLatitude(),
                mapPoi.getLocation().getLongitude()));
        markerOptions.title(mapPoi.getTitle());
        markerOptions.anchor(mapPoi.getAnchor()[0], mapPoi.getAnchor()[1]);

        // Must run before the icon choice below, which reads the active flag it sets.
        setMapPoiActivationState(mapPoi);

        if (mapPoi.isActive()) {

            if (mapPoi.isSelected()) {
                markerOptions.icon(mapPoi.getSelectedIcon());
            } else {
                markerOptions.icon(mapPoi.getUnselectedIcon());
            }
        } else {
            markerOptions.icon(mapPoi.getInactiveIcon());
        }

        Marker newMarker;
        try {

            newMarker = googleMap.addMarker(markerOptions);
            mapPoi.setMarker(newMarker);

        } catch (IllegalArgumentException e) {

            throw new IllegalArgumentException("MarkerOptions doesn't support vectorDrawable");
        }

        // Both directions are recorded so code can find the marker from a POI id and the POI from
        // a marker id.
        mapHelper.getMarkersByPoiId().put(mapPoi.getId(), newMarker);
        mapHelper.getMapPoiByMarkerId().put(newMarker.getId(), mapPoi);
        // The map keeps a single adapter, so each POI replaces the previous one and the last POI
        // added decides.
        googleMap.setInfoWindowAdapter(mapPoi.getInfoWindowAdapter());

        if (mapPoi.isSelected()) {
            mapHelper.setSelectedMarker(newMarker);
            mapHelper.showInfoWindow(mapHelper.getSelectedMarker(), mapPoi);
        }
    }

    private void setMapPoiActivationState(MapPoi mapPoi) {

        // A null or zero radius leaves the active flag untouched. Otherwise, with a radius of 50,
        // a distance of 30 activates the POI and a distance of 80 deactivates it; a distance of
        // exactly 50 counts as inside.
        if (mapPoi.getActivationRadius() != null && mapPoi.getActivationRadius() !=
                0.0) {

            if (MarkerHelper.getDistance(mapPoi.getLocation(), userLocation)
                    <= mapPoi.getActivationRadius()) {

                if (!mapPoi.isActive()) {
                    mapPoi.setActive(true);
                }
            } else if (mapPoi.isActive()) {
                mapPoi.setActive(false);
            }
        }
    }

    @Override
    protected void onPostExecute(MapPoi selectedMapPoi) {

        // Skipped for an empty batch and whenever the behavior has saved instance state; AsyncTask
        // does not call this after cancellation.
        if (selectedMapPoi != null && mapBehavior.getSavedInstanceState() == null) {
            mapBehavior.onPostExecuteBehaviour(selectedMapPoi);
        }
    }
}
