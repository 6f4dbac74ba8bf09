/*
 * Groups RSSI readings into one BeaconRSSICache per beacon id and lists the caches updated
 * recently; entries are kept for the manager's whole lifetime.
 */
package com.zendabex.position;

import java.util.ArrayList;

public class BeaconRSSICacheMgr {
    private ArrayList<BeaconRSSICache> beaconList;

    public BeaconRSSICacheMgr() {
        this.beaconList = new ArrayList<BeaconRSSICache>();
    }

    /**
     * A new id starts a cache with this reading; a known id appends the reading to its window.
     */
    public void add(MPBeacon beacon, double RSSI) {
        String beaconId = beacon.getId();
        BeaconRSSICache cache = getCache(beaconId);
        if (cache == null) {
            this.beaconList.add(new BeaconRSSICache(beacon, RSSI));
        } else {
            cache.add(RSSI);
        }
    }

    /**
     * Keeps entries last updated strictly less than maxAgeMillis ago: with 2000, an entry updated
     * 1500 ms ago is returned and one updated 2000 ms ago is not.
     */
    public ArrayList<BeaconRSSICache> getBeaconList(int maxAgeMillis) {
        ArrayList<BeaconRSSICache> result = new ArrayList<BeaconRSSICache>();
        long now = System.currentTimeMillis();
        for (BeaconRSSICache c : this.beaconList) {
            if((now-c.time) < maxAgeMillis) {
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Linear search comparing ids case-insensitively, so "AB-1" and "ab-1" share one cache.
     */
    private BeaconRSSICache getCache(String beaconId) {
        BeaconRSSICache result = null;
        for (BeaconRSSICache c : this.beaconList) {
            if (c.beacon.getId().equalsIgnoreCase(beaconId)) {
                result = c;
                break;
            }
        }
        return result;
    }
}
