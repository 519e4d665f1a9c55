package com.ixravia.epalwq.listener;

/**
 * Callback with no arguments, invoked once the map can be used.
 */
public interface OnMapReadyListener {
    /**
     * Executed when the map is ready.
     */
    void onMapReady();
}
