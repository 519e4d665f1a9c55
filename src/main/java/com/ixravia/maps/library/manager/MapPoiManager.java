package com.ixravia.maps.library.manager;

import android.content.Context;

import com.ixravia.appbase.helper.LogHelper;
import com.ixravia.maps.library.adapter.MapPoiAdapter;
import com.ixravia.maps.library.model.MapPoi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Handles a list of {@link MapPoi} that will be draw in a Google {@link com.google.android.gms.maps.GoogleMap}.
 * It can set and handle changes on the data list and it's drawing by calling
 * {@link #notifyDataSetChanged()}
 *
 * @param <T>
 */
public class MapPoiManager<T> {
    private static final String TAG = "MapPoiManager";

    /**
     * Must be set before notifyDataSetChanged is called; until then it is null.
     */
    private MapPoiDataObserver dataObserver;
    /**
     * Guards every change to mObjects. isEmpty and getObjects read the list without taking it.
     */
    private final Object mLock = new Object();
    private List<T> mObjects = new ArrayList<>();

    protected final Context context;
    private MapPoiAdapter mapPoiAdapter;
    private LogHelper logHelper = LogHelper.getInstance();

    public interface MapPoiDataObserver<T> {
        void dataSetChanged();
    }

    /**
     * @param context The current context.
     */
    public MapPoiManager(Context context, MapPoiAdapter mapPoiAdapter) {
        this.context = context;
        this.mapPoiAdapter = mapPoiAdapter;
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

    public void setDataObserver(MapPoiDataObserver dataObserver) {
        this.dataObserver = dataObserver;
    }

    /**
     * Transforms a list of T objects in a list of MapPoi objects.
     * @param objectsList
     */
    public List<MapPoi> transform(List<T> objectsList) {
        // Items the adapter maps to null are logged and dropped, so the result can be shorter than
        // the input.
        List<MapPoi> mapPois = new ArrayList<>();
        for(T object : objectsList) {
            MapPoi mapPoi = mapPoiAdapter.transform(object);
            if(mapPoi != null) {
                mapPois.add(mapPoi);
            } else {
                logHelper.debug(TAG, "Trying to transform a null object");
            }
        }
        return mapPois;
    }

    public void set(T object) {
        // Replaces the whole content with this single item.
        synchronized (mLock) {
            mObjects.clear();
            mObjects.add(object);
        }
    }

    public void setAll(Collection<? extends T> collection) {
        synchronized (mLock) {
            // Clear and refill happen under one lock, so no other locked call sees the
            // half-replaced list.
            mObjects.clear();
            mObjects.addAll(collection);
        }
    }

    public void setAll(T... items) {
        synchronized (mLock) {
            mObjects.clear();
            Collections.addAll(mObjects, items);
        }
    }

    public void add(T object) {
        synchronized (mLock) {
            mObjects.add(object);
        }
    }

    public void addAll(Collection<? extends T> collection) {
        synchronized (mLock) {
            mObjects.addAll(collection);
        }
    }

    public void addAll(T ... items) {
        synchronized (mLock) {
            Collections.addAll(mObjects, items);
        }
    }

    public void insert(T object, int index) {
        synchronized (mLock) {
            // The index must be between 0 and size inclusive. Later items shift one place right.
            mObjects.add(index, object);
        }
    }

    public void remove(T object) {
        synchronized (mLock) {
            // Removes only the first item equal to object.
            mObjects.remove(object);
        }
    }

    public void clear() {
        synchronized (mLock) {
            mObjects.clear();
        }
    }

    public boolean isEmpty() {
        return (mObjects == null || mObjects.isEmpty());
    }

    public List<T> getObjects() {
        // Returns the backing list itself, not a copy. Changes made through it bypass mLock.
        return mObjects;
    }

    /**
     * Notifies data set has change so that the data observer can update the currently displayed views
     * with the new data
     */
    public void notifyDataSetChanged() {
        // Only signals the observer; the current list is not passed along.
        dataObserver.dataSetChanged();
    }
}
