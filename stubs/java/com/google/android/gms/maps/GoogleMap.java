/* Stand-in for Google Play services' GoogleMap (not available here): keeps the markers, polygons
 * and polylines added to it and the camera position, and calls back the listeners the code sets.
 * Nothing is drawn. moveCamera applies the change at once and animateCamera in a message posted on
 * the main looper (an animation ends in a later frame); both then call the move-started, move and
 * idle listeners in that order. A tap on the MapView (a touch down and up
 * that does not move beyond the touch slop) clicks the nearest marker within 24 dp of the tap,
 * else the last-added clickable polygon containing it, else the map. */
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    /**
     * The zoom range of the stand-in; camera moves are clamped to it.
     */
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    private static final float TAP_RADIUS_DP = 24f;

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private int nextId = 0;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0d, 0d), MIN_ZOOM, 0f, 0f);
    private boolean myLocationEnabled = false;

    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private OnPolygonClickListener onPolygonClickListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraIdleListener onCameraIdleListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextId++, options, markers);
        markers.add(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon("pg" + nextId++, options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline("pl" + nextId++, options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /**
     * Removes every marker, polygon and polyline.
     */
    public void clear() {
        markers.clear();
        polygons.clear();
        polylines.clear();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * A snapshot for the current camera and map-view size.
     */
    public Projection getProjection() {
        return new Projection(cameraPosition, view.getWidth(), view.getHeight(), density());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Turning the my-location layer on needs a location permission, as on a device.
     */
    public void setMyLocationEnabled(boolean enabled) {
        Context context = view.getContext();
        if (enabled
                && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my-location layer needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    /**
     * Not called by the project; the observable effect of setMyLocationEnabled.
     */
    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * The stand-in has no indoor maps, so there is nothing to switch.
     */
    public void setIndoorEnabled(boolean enabled) {
    }

    /**
     * Info windows are not drawn here, so the adapter that would build their views is not kept.
     */
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public void animateCamera(final CameraUpdate update) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                changeCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
            }
        });
    }

    private void changeCamera(CameraUpdate update, int reason) {
        CameraPosition next = update.apply(cameraPosition, view.getWidth(), view.getHeight(), density());
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        if (onCameraMoveStartedListener != null) {
            onCameraMoveStartedListener.onCameraMoveStarted(reason);
        }
        cameraPosition = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        if (onCameraMoveListener != null) {
            onCameraMoveListener.onCameraMove();
        }
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    /**
     * Called by MapView for a tap at view pixel (x, y). An unconsumed marker click centres the
     * camera on the marker and shows its info window when it has a title.
     */
    void tap(float x, float y) {
        Projection projection = getProjection();
        Marker hit = null;
        double nearest = TAP_RADIUS_DP * density();
        for (Marker marker : markers) {
            Point point = projection.toScreenLocation(marker.getPosition());
            double distance = Math.hypot(point.x - x, point.y - y);
            if (distance <= nearest) {
                nearest = distance;
                hit = marker;
            }
        }
        if (hit != null) {
            if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(hit)) {
                changeCamera(CameraUpdateFactory.newLatLng(hit.getPosition()), OnCameraMoveStartedListener.REASON_API_ANIMATION);
                if (hit.getTitle() != null) {
                    hit.showInfoWindow();
                }
            }
            return;
        }
        LatLng latLng = projection.fromScreenLocation(new Point(Math.round(x), Math.round(y)));
        for (int i = polygons.size() - 1; i >= 0; i--) {
            Polygon polygon = polygons.get(i);
            if (polygon.isClickable() && contains(polygon.getPoints(), latLng)) {
                if (onPolygonClickListener != null) {
                    onPolygonClickListener.onPolygonClick(polygon);
                }
                return;
            }
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }

    /**
     * Even-odd test with the edges taken as straight lines in latitude/longitude.
     */
    private static boolean contains(List<LatLng> outline, LatLng point) {
        boolean inside = false;
        for (int i = 0, j = outline.size() - 1; i < outline.size(); j = i++) {
            LatLng a = outline.get(i);
            LatLng b = outline.get(j);
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude)
                    / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    /**
     * Info windows are not drawn here, so none can be tapped and the listener is not kept.
     */
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public void setOnPolygonClickListener(OnPolygonClickListener listener) {
        this.onPolygonClickListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        this.onCameraMoveStartedListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        this.onCameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.onCameraIdleListener = listener;
    }

    public interface OnMarkerClickListener {
        /**
         * Returns true when the click is consumed (no default centring or info window).
         */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    /**
     * Builds the views of marker info windows; the stand-in draws none.
     */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
