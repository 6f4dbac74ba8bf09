/* Stand-in (README: stubs/) for the Google Maps API's Marker (2015 API): a marker the map keeps until removed. */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    // transient: models holding markers are read with Gson (see BitmapDescriptor)
    private final transient List<Marker> owner;
    private BitmapDescriptor icon;
    private LatLng position;
    private String title;
    private boolean visible;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        position = options.position;
        title = options.title;
        icon = options.icon;
        visible = options.visible;
    }

    public void remove() {
        owner.remove(this);
        infoWindowShown = false;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** Placement on screen only: nothing is drawn here. */
    public void setAnchor(float u, float v) {
    }

    public void setInfoWindowAnchor(float u, float v) {
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            infoWindowShown = false;
        }
    }

    public void setFlat(boolean flat) {
    }

    /** Shows the info window (title) of a visible marker that has a title. */
    public void showInfoWindow() {
        infoWindowShown = visible && title != null;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
