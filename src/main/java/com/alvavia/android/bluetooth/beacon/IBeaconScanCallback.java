/*
 * The callback a client passes to the scan service; the service calls isIgnoreBeacon before
 * onFoundBeacon and again for each beacon when it builds the lists it delivers, nearest first.
 */
package com.alvavia.android.bluetooth.beacon;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.alvavia.android.bluetooth.beacon.data.PeripheralBeacon;

import java.util.List;

/**
 * ビーコンスキャンの結果を受け取る
 */
public interface IBeaconScanCallback extends IInterface {

    /**
     * trueを返したビーコンはこのコールバックへ届かない
     */
    boolean isIgnoreBeacon(PeripheralBeacon beacon) throws RemoteException;

    /**
     * 前回のスキャンで見えていなかったビーコンが見つかった
     */
    void onFoundBeacon(PeripheralBeacon beacon) throws RemoteException;

    /**
     * スキャン中に見えているビーコン(近い順)
     */
    void onScanUpdated(long scanStartTime, List<PeripheralBeacon> beacons) throws RemoteException;

    /**
     * スキャン1回分の結果(近い順)
     */
    void onScanFinished(long scanStartTime, List<PeripheralBeacon> beacons) throws RemoteException;

    /**
     * Stub is its own binder, so a callback in the same process serves directly as the IBinder
     * that asBinder returns.
     */
    abstract class Stub extends Binder implements IBeaconScanCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
