/*
 * Contract for fetching beacons by client and ids, with results delivered to an
 * OnBeaconsReadyListener.
 */
package com.zendabex.position;

public interface BeaconProvider {
    void queryBeacons(String ClientId, String[] BeaconIds);
    void cancelRequest();
    void setOnBeaconsReadyListener(OnBeaconsReadyListener aListener);
}
