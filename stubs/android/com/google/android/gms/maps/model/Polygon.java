/* Stand-in (README: stubs/) for the Google Maps API's Polygon (2015 API): an area; the map neither keeps nor draws it. */
package com.google.android.gms.maps.model;

public final class Polygon {
    public void remove() {
    }

    public void setVisible(boolean visible) {
    }
}
