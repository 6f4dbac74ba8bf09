/* Stand-in (README: stubs/) for the Google Maps API's VisibleRegion (2015 API): what the camera sees. */
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
