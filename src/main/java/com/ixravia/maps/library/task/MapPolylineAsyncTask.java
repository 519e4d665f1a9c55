/*
 * Draws a batch of polylines on the Google Map and registers each in the MapHelper. doInBackground
 * does no drawing itself; it passes each MapPolyline through publishProgress. onProgressUpdate
 * then adds the line on the UI thread and stores it in the two lookup maps. A cancelled task stops
 * publishing after the item in hand.
 */
package com.ixravia.maps.library.task;

import android.os.AsyncTask;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polyline;
import com.ixravia.appbase.helper.LogHelper;
import com.ixravia.maps.library.behavior.MapBehavior;
import com.ixravia.maps.library.helper.MapHelper;
import com.ixravia.maps.library.model.MapPolyline;

public class MapPolylineAsyncTask extends AsyncTask<MapPolyline, MapPolyline, Void> {

    private static final String TAG = "MarkersTask";

    private GoogleMap googleMap;
    private MapHelper mapHelper;
    private MapBehavior mapBehavior;

    private LogHelper logHelper = LogHelper.getInstance();

    public MapPolylineAsyncTask(MapBehavior mapBehavior) {
        this.mapBehavior = mapBehavior;
        this.mapHelper = mapBehavior.getMapHelper();
        this.googleMap = mapBehavior.getGoogleMap();
    }

    public LogHelper getLogHelper() {
        return logHelper;
    }

    public void setLogHelper(LogHelper logHelper) {
        this.logHelper = logHelper;
    }


    @Override
    protected Void doInBackground(MapPolyline... mapPolylines) {

        for (MapPolyline mapPolyline : mapPolylines) {
            publishProgress(mapPolyline);
            if (isCancelled()) {
                break;
            }
        }
        return null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        logHelper.info(TAG, "Asynctask polylines canceled");
    }

    @Override
    protected void onProgressUpdate(MapPolyline... mapPolylines) {
        MapPolyline mapPolyline = mapPolylines[0];
        // The Polyline handle that the map returns is kept on the model, so later changes can
        // reach the drawn line from the MapPolyline.
        Polyline polyline = googleMap.addPolyline(mapPolyline.getPolylineOptions());
        mapPolyline.setPolyline(polyline);

        // Indexed both ways: by model id to find the drawn line, and by polyline id to find the
        // model behind it.
        mapHelper.getPolylineByMapPolylineId().put(mapPolyline.getId(), polyline);
        mapHelper.getMapPolylineByPolylineId().put(polyline.getId(), mapPolyline);
    }
}
