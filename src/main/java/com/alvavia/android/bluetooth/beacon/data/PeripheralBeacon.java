/*
 * Holds one scanned beacon's advertised data with its mac string and received signal strength, and
 * derives an ID and an estimated distance from them.
 */
package com.alvavia.android.bluetooth.beacon.data;

import com.alvavia.android.bluetooth.beacon.BeaconData;

/**
 * スキャンで見つかったビーコン
 */
public class PeripheralBeacon {
    private final BeaconData data;
    private final String mac;
    private final int rssi;

    public PeripheralBeacon(BeaconData data, String mac, int rssi) {
        this.data = data;
        this.mac = mac;
        this.rssi = rssi;
    }

    /**
     * {@link BeaconData#createUniqueID(String, int, int, String)} と同じID
     */
    public String getUniqueId() {
        return BeaconData.createUniqueID(data.getUuid(), data.getMajor(), data.getMinor(), mac);
    }

    /**
     * 1mでの電波強度と受信強度から見積もった距離(自由空間)
     */
    public double getDistanceMeter() {
        // For example, txPower -59 and rssi -79 give 10^(20/20) = 10 m, and equal values give 1 m.
        return Math.pow(10.0, (data.getTxPower() - rssi) / 20.0);
    }
}
