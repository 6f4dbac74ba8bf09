/* Stand-in (README: stubs/) for the Google Maps API's IndoorLevel (2015 API); see IndoorBuilding. */
package com.google.android.gms.maps.model;

public interface IndoorLevel {
    String getName();
}
