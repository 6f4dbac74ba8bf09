/* Stand-in (README: stubs/) for the Google Maps API's Polyline (2015 API): a line the map keeps until removed. */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies the options' points, removes itself from the owner list, and lets only its colour change
 * after it is built.
 */
public final class Polyline {
    private final transient List<Polyline> owner;
    private final List<LatLng> points;
    private final float width;
    private final float zIndex;
    private int color;

    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.owner = owner;
        points = new ArrayList<LatLng>(options.points);
        width = options.width;
        zIndex = options.zIndex;
        color = options.color;
    }

    public void remove() {
        owner.remove(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<LatLng>(points);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public float getZIndex() {
        return zIndex;
    }
}
