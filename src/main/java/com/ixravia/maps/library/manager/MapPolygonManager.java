package com.ixravia.maps.library.manager;

import android.content.Context;

import com.ixravia.maps.library.adapter.MapPolygonAdapter;
import com.ixravia.maps.library.model.MapPolygon;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles a list of {@link MapPolygon} that will be draw in a Google {@link com.google.android.gms.maps.GoogleMap}.
 * Call {@link #notifyDataSetChanged()} to draw its data.
 *
 * @param <T>
 */
public class MapPolygonManager<T> {
    private static final String TAG = "MapPolygonManager";

    /**
     * Must be set before notifyDataSetChanged is called; until then it is null.
     */
    private MapPolygonDataObserver dataObserver;
    private final Object mLock = new Object();
    private List<T> mObjects = new ArrayList<>();

    protected final Context context;
    private MapPolygonAdapter mapPolygonAdapter;


    public interface MapPolygonDataObserver<T> {
        void dataSetChanged();
    }

    /**
     * @param context The current context.
     */
    public MapPolygonManager(Context context, MapPolygonAdapter mapPolygonAdapter) {
        this.context = context;
        this.mapPolygonAdapter = mapPolygonAdapter;
    }

    public void setDataObserver(MapPolygonDataObserver dataObserver) {
        this.dataObserver = dataObserver;
    }

    /**
     * Transforms a single T object in a MapPolygon object.
     * @param object
     */
    public MapPolygon transform(T object) {
        // Converts one item at a time. The stored list is not read here.
        return mapPolygonAdapter.transform(object);
    }

    public void add(T object) {
        synchronized (mLock) {
            mObjects.add(object);
        }
    }

    public List<T> getObjects() {
        // Returns the backing list itself, so changes made through it bypass mLock.
        return mObjects;
    }

    /**
     * Notifies data set has change so that the data observer can update the currently displayed views
     * with the new data
     */
    public void notifyDataSetChanged() {
        // Only signals the observer; the observer is responsible for reading the objects.
        dataObserver.dataSetChanged();
    }

    public void clear() {
        synchronized (mLock) {
            mObjects.clear();
        }
    }
}
