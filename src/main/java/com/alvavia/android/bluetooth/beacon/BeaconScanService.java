/*
 * Repeats a BLE scan cycle on the main looper's handler, starting when the first callback
 * registers. startScan clears the current beacons and begins scanning; finishScanTask stops the
 * scan scanMillis later and reports it, and startScanTask begins the next scan waitMillis after
 * that while callbacks remain. Each advertisement that parses as an iBeacon is stored in scanned
 * by unique id and sent to every callback as its own filtered list, nearest first. A beacon seen
 * in neither this scan nor the previous one also fires onFoundBeacon.
 */
package com.alvavia.android.bluetooth.beacon;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.alvavia.android.bluetooth.beacon.data.PeripheralBeacon;
import com.alvavia.android.framework.support.service.BaseService;
import com.alvavia.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * BLEスキャナでiBeaconを探し、バインドしたコールバックへ届けるサービス。
 * scanMillisの間スキャンしてwaitMillis休むことを繰り返す。
 */
public class BeaconScanService extends BaseService {

    /**
     * Copy-on-write, so the reporting loops iterate over a snapshot that is unaffected by a
     * register or unregister made during the loop.
     */
    private final List<IBeaconScanCallback> callbacks = new CopyOnWriteArrayList<>();

    /**
     * The register and unregister bookkeeping and both scan timers run on the main looper through
     * this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * With the defaults, a scan lasts 2000 ms and is followed by 4000 ms of waiting, so a full
     * cycle takes about six seconds.
     */
    private long scanMillis = 2000;

    private long waitMillis = 4000;

    /**
     * Set at each startScan and passed with every list, so a callback can tell which cycle a list
     * belongs to.
     */
    private long scanStartTime;

    private BluetoothLeScanner scanner;

    /**
     * 今回のスキャンで見えているビーコン
     */
    private final Map<String, PeripheralBeacon> scanned = new LinkedHashMap<>();

    /**
     * 前回のスキャンで見えていたビーコン
     */
    private Set<String> lastScanned = new HashSet<>();

    private final Runnable startScanTask = new Runnable() {
        @Override
        public void run() {
            startScan();
        }
    };

    private final Runnable finishScanTask = new Runnable() {
        @Override
        public void run() {
            finishScan();
        }
    };

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onScanned(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                onScanned(result);
            }
        }
    };

    private final IBinder binder = new ServiceBinder();

    private class ServiceBinder extends Binder implements IBeaconScanService {
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void setScanInterval(long newScanMillis, long newWaitMillis) {
            // Not posted to the handler: delays that are already scheduled keep their old values,
            // and the new values apply from the next startScan or finishScan.
            scanMillis = newScanMillis;
            waitMillis = newWaitMillis;
        }

        @Override
        public void registerCallback(final IBeaconScanCallback callback) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.add(callback);
                    // Only the first callback starts a cycle, and later ones join the cycle
                    // already running; the isDestroyed check stops a registration queued before
                    // onDestroy from starting scans again.
                    if (callbacks.size() == 1 && !isDestroyed()) {
                        startScan();
                    }
                }
            });
        }

        @Override
        public void unregisterCallback(final IBeaconScanCallback callback) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.remove(callback);
                    // When the last callback leaves, stopScan removes the pending start and finish
                    // tasks, so the cycle ends without a final onScanFinished.
                    if (callbacks.isEmpty()) {
                        stopScan();
                    }
                }
            });
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping all callbacks and cancelling both tasks ends the cycle for good.
        callbacks.clear();
        stopScan();
    }

    private void startScan() {
        scanned.clear();
        scanStartTime = System.currentTimeMillis();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetoothが無効ならスキャナは無い。次の周期に再び試みる
        scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
        if (scanner != null) {
            pushCpuWakeup();
            scanner.startScan(scanCallback);
        } else {
            log("bluetooth le scanner not available");
        }
        // Posted even when there is no scanner, so each cycle still ends with an onScanFinished,
        // empty in that case, and the next cycle tries again.
        handler.postDelayed(finishScanTask, scanMillis);
    }

    private void finishScan() {
        stopScan();

        List<PeripheralBeacon> beacons = new ArrayList<>(scanned.values());
        for (IBeaconScanCallback callback : callbacks) {
            try {
                callback.onScanFinished(scanStartTime, filter(callback, beacons));
            } catch (RemoteException e) {
                LogUtil.log(e);
            }
        }
        // Becomes the previous scan for the next cycle's found test: a beacon seen in this cycle
        // and again in the next is not reported as found again, but one missing for a whole cycle
        // is.
        lastScanned = new HashSet<>(scanned.keySet());

        if (!callbacks.isEmpty()) {
            handler.postDelayed(startScanTask, waitMillis);
        }
    }

    private void stopScan() {
        handler.removeCallbacks(startScanTask);
        handler.removeCallbacks(finishScanTask);
        // Only a scan that actually started took a wakeup, so popCpuWakeup runs only when scanner
        // is set, keeping push and pop paired; clearing scanner makes a second stopScan skip this
        // block.
        if (scanner != null) {
            try {
                scanner.stopScan(scanCallback);
            } catch (IllegalStateException e) {
                // Bluetoothが既に無効になっている
                LogUtil.log(e);
            }
            scanner = null;
            popCpuWakeup();
        }
    }

    private void onScanned(ScanResult result) {
        ScanRecord record = result.getScanRecord();
        // Advertisements without a scan record or without MANUFACTURER_ID data give null here and
        // are ignored.
        BeaconData data = BeaconData.parse(record != null ? record.getManufacturerSpecificData(BeaconData.MANUFACTURER_ID) : null);
        if (data == null) {
            return;
        }
        PeripheralBeacon beacon = new PeripheralBeacon(data, result.getDevice().getAddress(), result.getRssi());
        String uniqueId = beacon.getUniqueId();
        // Evaluated before put, so a beacon counts as found only at its first sighting in this
        // scan, and only if the previous scan missed it; later sightings overwrite the stored
        // beacon with the newer RSSI.
        final boolean found = !scanned.containsKey(uniqueId) && !lastScanned.contains(uniqueId);
        scanned.put(uniqueId, beacon);

        // One snapshot serves all callbacks, and filter builds a separate list for each of them.
        List<PeripheralBeacon> beacons = new ArrayList<>(scanned.values());
        for (IBeaconScanCallback callback : callbacks) {
            try {
                // isIgnoreBeacon also gates onFoundBeacon, and every advertisement, new or not,
                // leads to an onScanUpdated; a RemoteException from one callback is logged and the
                // remaining callbacks are still called.
                if (found && !callback.isIgnoreBeacon(beacon)) {
                    callback.onFoundBeacon(beacon);
                }
                callback.onScanUpdated(scanStartTime, filter(callback, beacons));
            } catch (RemoteException e) {
                LogUtil.log(e);
            }
        }
    }

    /**
     * コールバックが無視しないビーコンを近い順に並べる
     */
    private static List<PeripheralBeacon> filter(IBeaconScanCallback callback, List<PeripheralBeacon> beacons) throws RemoteException {
        // Sorted by getDistanceMeter, nearest first; Collections.sort is stable, so beacons at
        // equal distance keep their first-seen order from the LinkedHashMap.
        List<PeripheralBeacon> result = new ArrayList<>();
        for (PeripheralBeacon beacon : beacons) {
            if (!callback.isIgnoreBeacon(beacon)) {
                result.add(beacon);
            }
        }
        Collections.sort(result, new Comparator<PeripheralBeacon>() {
            @Override
            public int compare(PeripheralBeacon lhs, PeripheralBeacon rhs) {
                return Double.compare(lhs.getDistanceMeter(), rhs.getDistanceMeter());
            }
        });
        return result;
    }
}
