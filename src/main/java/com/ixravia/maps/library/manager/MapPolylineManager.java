package com.ixravia.maps.library.manager;

import android.content.Context;

import com.ixravia.maps.library.adapter.MapPolylineAdapter;
import com.ixravia.maps.library.model.MapPolyline;

/**
 * Handles a {@link MapPolyline} that will be draw in a Google {@link com.google.android.gms.maps.GoogleMap}.
 * Call {@link #notifyDataSetChanged()} to draw its data.
 *
 * @param <T>
 */
public class MapPolylineManager<T> {
    private static final String TAG = "MapPolylineManager";

    /**
     * Must be set before notifyDataSetChanged is called; until then it is null.
     */
    private MapPolylineDataObserver dataObserver;
    private final Object mLock = new Object();
    /**
     * Holds at most one item, not a list.
     */
    private T mObject;

    protected final Context context;
    private MapPolylineAdapter mapPolylineAdapter;


    public interface MapPolylineDataObserver<T> {
        void dataSetChanged();
    }

    /**
     * @param context The current context.
     */
    public MapPolylineManager(Context context, MapPolylineAdapter mapPolylineAdapter) {
        this.context = context;
        this.mapPolylineAdapter = mapPolylineAdapter;
    }

    public void setDataObserver(MapPolylineDataObserver dataObserver) {
        this.dataObserver = dataObserver;
    }

    /**
     * Transforms a single T object in a MapPolyline object.
     * @param object
     */
    public MapPolyline transform(T object) {
        return mapPolylineAdapter.transform(object);
    }

    public void add(T object) {
        synchronized (mLock) {
            // Replaces any previously held item rather than adding to it.
            mObject = object;
        }
    }

    public T getObject() {
        // Read without taking mLock.
        return mObject;
    }

    /**
     * Notifies data set has change so that the data observer can update the currently displayed views
     * with the new data
     */
    public void notifyDataSetChanged() {
        dataObserver.dataSetChanged();
    }
}
