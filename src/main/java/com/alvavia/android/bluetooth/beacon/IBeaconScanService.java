/*
 * Declares the binder interface that clients use to set the scan-and-wait cycle and to add or
 * remove callbacks for scan results.
 */
package com.alvavia.android.bluetooth.beacon;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * ビーコンスキャンサービスへの接続
 */
public interface IBeaconScanService extends IInterface {

    /**
     * scanMillisの間スキャンし、waitMillis休む
     */
    void setScanInterval(long scanMillis, long waitMillis) throws RemoteException;

    void registerCallback(IBeaconScanCallback callback) throws RemoteException;

    void unregisterCallback(IBeaconScanCallback callback) throws RemoteException;
}
