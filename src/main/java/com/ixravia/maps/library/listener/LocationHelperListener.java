package com.ixravia.maps.library.listener;

import android.location.Location;
import android.os.Bundle;

/**
 * Simple location helper listener for maps library.
 * You can listen to location changes, connections/disconnections and other location helper events
 */
public interface LocationHelperListener {
    /**
     * MapManager registers MapHelper's implementation of this listener with LocationHelper in its
     * constructor.
     */
    void onLocationChanged(Location location);
    void onConnected();
    void onDisconnected();
    void onConnectionFailed();
    void onInitialized(Bundle savedInstanceState);
    void onLocationSuspended(int cause);
}
