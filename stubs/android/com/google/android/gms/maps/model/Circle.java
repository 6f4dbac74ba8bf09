/* Stand-in (README: stubs/) for the Google Maps API's Circle (2015 API): a circle; the map neither keeps nor draws it. */
package com.google.android.gms.maps.model;

public final class Circle {
    public void setCenter(LatLng center) {
    }

    public void setRadius(double radius) {
    }

    public void setVisible(boolean visible) {
    }
}
