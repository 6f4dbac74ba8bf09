/*
 * Keeps a rolling window of up to five RSSI readings for one beacon, plus the time it was last
 * seen, and averages them.
 */
package com.zendabex.position;

import java.util.ArrayList;
import java.util.List;

public class BeaconRSSICache {
    public MPBeacon beacon;
    private List<BeaconRSSIValue> RSSICache;
    public long time;

    public BeaconRSSICache(MPBeacon beacon, double RSSI) {
        this.beacon = beacon;
        this.RSSICache = new ArrayList<BeaconRSSIValue>();
        // The first reading is stored without the negative check that add applies.
        this.RSSICache.add(new BeaconRSSIValue(RSSI));
        this.time = System.currentTimeMillis();
    }

    /**
     * Plain mean, e.g. -60 and -70 give -65; the list always holds at least the constructor's
     * reading.
     */
    public double getAvgVal() {
        double res = 0;
        for (BeaconRSSIValue v : this.RSSICache) {
            res += v.val;
        }
        return res / this.RSSICache.size();
    }

    /**
     * The timestamp refreshes even when a reading is dropped, and a sixth stored reading evicts
     * the oldest.
     */
    public void add(double val) {
        this.time = System.currentTimeMillis();

        //values of 0 and above are ignored
        if (val < 0) {
            this.RSSICache.add(new BeaconRSSIValue(val));
            if (this.RSSICache.size() > 5) {
                this.RSSICache.remove(0);
            }
        }

    }
}
