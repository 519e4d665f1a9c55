package com.ixravia.epalwq;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.ixravia.epalwq.ui.fragment.ZMCMapFragment;
import com.ixravia.maps.library.config.MapConfig;

import java.util.List;

import org.robolectric.util.ReflectionHelpers;

/** What a user of the map screen touches and sees, for the map tests. */
final class MapUser {

    private MapUser() {
    }

    /** The map screen's map configuration (the fragment keeps it private). */
    static MapConfig mapConfig(FragmentActivity activity) {
        ZMCMapFragment fragment = (ZMCMapFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        return ReflectionHelpers.getField(fragment, "mapConfig");
    }

    /** Touches the screen at the middle of the view (a finger down and up on the window). */
    static void tap(View view) throws InterruptedException {
        tap(view, 0.5f, 0.5f);
    }

    /** Touches the screen at a point of the view given as fractions of its width and height. */
    static void tap(View view, float fx, float fy) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() * fx;
        float y = at[1] + view.getHeight() * fy;
        View window = view.getRootView();
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(down);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        AppTestSupport.idle(100);
    }

    /** The markers, polygons and polylines on the map: what it would draw. */
    static List<Marker> markers(GoogleMap map) {
        return ReflectionHelpers.getField(map, "markers");
    }

    static List<Polygon> polygons(GoogleMap map) {
        return ReflectionHelpers.getField(map, "polygons");
    }

    static List<Polyline> polylines(GoogleMap map) {
        return ReflectionHelpers.getField(map, "polylines");
    }
}
