/* Stand-in (README: stubs/) for the Google Maps API's CameraUpdate (2015 API): a change of the camera, applied by GoogleMap. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    static final float MIN_ZOOM = 2;
    static final float MAX_ZOOM = 21;
    private final CameraPosition position;
    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position, LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this update, for a view of the given size in pixels. */
    CameraPosition apply(CameraPosition from, int width, int height, float density) {
        CameraPosition to;
        if (position != null) {
            to = position;
        } else if (bounds != null) {
            double west = Projection.x(bounds.southwest.longitude);
            double east = Projection.x(bounds.northeast.longitude);
            double north = Projection.y(bounds.northeast.latitude);
            double south = Projection.y(bounds.southwest.latitude);
            // the largest zoom at which the bounds fit inside the view less its padding
            double fit = Math.min((width - 2 * padding) / (east - west), (height - 2 * padding) / (south - north));
            float fitZoom = (float) (Math.log(fit / Projection.worldSize(0, density)) / Math.log(2));
            to = new CameraPosition(new LatLng(Projection.latitude((north + south) / 2), (west + east) * 180 - 180), fitZoom, 0, 0);
        } else {
            to = new CameraPosition(target != null ? target : from.target, zoom != null ? zoom : from.zoom, from.tilt, from.bearing);
        }
        float clamped = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, to.zoom));
        return clamped == to.zoom ? to : new CameraPosition(to.target, clamped, to.tilt, to.bearing);
    }
}
