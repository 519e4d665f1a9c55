package com.ixravia.appbase.helper;

import de.greenrobot.event.EventBus;

/**
 * Singleton over greenrobot EventBus 2.4. Subscribers are found by method name:
 * onEventMainThread(X) runs on the UI thread, onEventAsync(X) on a pooled background thread
 * (one thread per waiting event, so async handlers never wait behind each other).
 */
public class BusHelper {
    public static final String TAG = "BusHelper";

    private static BusHelper instance;
    private final EventBus eventBus;

    private BusHelper() {
        eventBus = EventBus.getDefault();
    }

    public static synchronized BusHelper getInstance() {
        if (instance == null)
            instance = new BusHelper();
        return instance;
    }

    public void register(Object subscriber) {
        eventBus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return eventBus.isRegistered(subscriber);
    }

    public void post(Object event) {
        eventBus.post(event);
    }

    /**
     * Called by a manager when it starts handling InitializeAction.
     */
    public void onInitializationStarted() {
        LogHelper.getInstance().debug(TAG, "initialization started");
    }

    /**
     * Called by a manager when it has finished handling InitializeAction.
     */
    public void OnInitialized() {
        LogHelper.getInstance().debug(TAG, "initialized");
    }
}
