package com.alvavia.android.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Bluetooth helpers.
 */
public final class BluetoothUtil {

    private BluetoothUtil() {
    }

    /**
     * True when the device has Bluetooth LE and a Bluetooth adapter.
     */
    public static boolean isSupportedBluetoothLE(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                && BluetoothAdapter.getDefaultAdapter() != null;
    }
}
