/* Stand-in (README: stubs/) for the Google Maps API's OnMapReadyCallback (2015 API). */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
