/*
 * Holds a single RSSI reading for BeaconRSSICache's window.
 */
package com.zendabex.position;

public class BeaconRSSIValue {
    public double val;

    public BeaconRSSIValue(double val) {
        this.val = val;
    }
}
