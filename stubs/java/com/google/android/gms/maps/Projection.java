/* Stand-in for Google Play services' Projection (not available here): converts between map
 * coordinates and map-view pixels for the camera at the time it was taken, using Web Mercator
 * with a world 256 dp wide at zoom 0. Tilt and bearing are not taken into account. */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    private final double world;
    private final double centreX;
    private final double centreY;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int widthPx, int heightPx, float density) {
        this.world = worldSize(camera.zoom, density);
        this.centreX = worldX(camera.target.longitude, world);
        this.centreY = worldY(camera.target.latitude, world);
        this.width = widthPx;
        this.height = heightPx;
    }

    /**
     * Picks the copy of the point nearest the camera target when the world repeats sideways.
     */
    public Point toScreenLocation(LatLng location) {
        double dx = worldX(location.longitude, world) - centreX;
        if (dx > world / 2d) {
            dx -= world;
        } else if (dx < -world / 2d) {
            dx += world;
        }
        double dy = worldY(location.latitude, world) - centreY;
        return new Point((int) Math.round(width / 2d + dx), (int) Math.round(height / 2d + dy));
    }

    LatLng fromScreenLocation(Point point) {
        double y = Math.max(0d, Math.min(world, centreY + point.y - height / 2d));
        double x = centreX + point.x - width / 2d;
        return new LatLng(latitude(y, world), x / world * 360d - 180d);
    }

    /**
     * When the view is wider than the whole world the bounds span every longitude.
     */
    public VisibleRegion getVisibleRegion() {
        LatLng southwest = fromScreenLocation(new Point(0, height));
        LatLng northeast = fromScreenLocation(new Point(width, 0));
        if (width >= world) {
            southwest = new LatLng(southwest.latitude, -180d);
            northeast = new LatLng(northeast.latitude, 180d);
        }
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }

    static double worldSize(float zoom, float density) {
        return 256d * density * Math.pow(2d, zoom);
    }

    static double worldX(double longitude, double world) {
        return (longitude + 180d) / 360d * world;
    }

    static double worldY(double latitude, double world) {
        double sin = Math.max(-0.9999d, Math.min(0.9999d, Math.sin(Math.toRadians(latitude))));
        return (0.5d - Math.log((1d + sin) / (1d - sin)) / (4d * Math.PI)) * world;
    }

    static double latitude(double worldY, double world) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1d - 2d * worldY / world))));
    }
}
