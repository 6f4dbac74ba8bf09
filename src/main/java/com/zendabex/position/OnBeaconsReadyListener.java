/*
 * Receives the beacons resolved by a BeaconProvider query.
 */
package com.zendabex.position;

import java.util.List;

public interface OnBeaconsReadyListener {
    void onBeaconsReady(List<MPBeacon> beacons);
}
