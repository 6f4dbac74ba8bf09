/* Stand-in (README: stubs/) for the Google Maps API's UiSettings (2015 API): the map's own buttons, which this stand-in doesn't draw. */
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
