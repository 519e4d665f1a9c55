/*
 * Adds a batch of polygons to the Google Map one at a time and indexes each in the MapHelper. The
 * background loop only forwards each MapPolygon through publishProgress. onProgressUpdate runs on
 * the UI thread, creates the map polygon, and records it in both lookup maps. Cancellation stops
 * the loop once the current item has been published.
 */
package com.ixravia.maps.library.task;

import android.os.AsyncTask;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polygon;
import com.ixravia.appbase.helper.LogHelper;
import com.ixravia.maps.library.behavior.MapBehavior;
import com.ixravia.maps.library.helper.MapHelper;
import com.ixravia.maps.library.model.MapPolygon;

public class MapPolygonAsyncTask extends AsyncTask<MapPolygon, MapPolygon, Void> {

    private static final String TAG = "MarkersTask";

    private GoogleMap googleMap;
    private MapHelper mapHelper;
    private MapBehavior mapBehavior;

    private LogHelper logHelper = LogHelper.getInstance();

    public MapPolygonAsyncTask(MapBehavior mapBehavior) {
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
    protected Void doInBackground(MapPolygon... mapPolygons) {

        for (MapPolygon mapPolygon : mapPolygons) {
            publishProgress(mapPolygon);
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
    protected void onProgressUpdate(MapPolygon... mapPolygons) {
        MapPolygon mapPolygon = mapPolygons[0];
        // The returned Polygon is stored on the model, so the map shape can later be reached from
        // the MapPolygon itself.
        Polygon polygon = googleMap.addPolygon(mapPolygon.getPolygonOptions());
        mapPolygon.setPolygon(polygon);

        // Two maps keep the link both ways: from the model id to the map polygon, and from the map
        // polygon id back to the model.
        mapHelper.getPolygonByMapPolygonId().put(mapPolygon.getId(), polygon);
        mapHelper.getMapPolygonByPolygonId().put(polygon.getId(), mapPolygon);
    }
}
