/*
 * Carries a single id string, set once at construction.
 */
package com.zendabex.position;

public class BeaconValues {
    public String id;
    public BeaconValues(String id) {
        this.id = id;
    }
}
