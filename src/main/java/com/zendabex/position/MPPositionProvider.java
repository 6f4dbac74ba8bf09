/*
 * Turns beacon ranging into indoor positions. startPositioning binds to the AltBeacon
 * BeaconManager. Once its service connects, every beacon is ranged and each cycle arrives in
 * didRangeBeaconsInRegion. Known beacons feed their RSSI into the cache. Unknown beacons are
 * parked in pendingReadings and queried through the beacon provider; the answer comes back in
 * onBeaconsReady and releases the parked reading. Both paths end in updatePosition, which computes
 * a point, stores it as the latest position and posts it to the listeners on the main looper. This
 * object's lock guards the two beacon maps and the cache.
 */
package com.zendabex.position;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.RemoteException;

import com.zendabex.models.Building;
import com.zendabex.models.Floor;
import com.zendabex.models.Point;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Indoor position from the beacons in range: the ranged beacons are looked up with MPBeaconProvider,
 * their RSSI readings smoothed in a BeaconRSSICacheMgr, and the beacons of the floor heard loudest
 * trilaterated by PositionCalculator. Each new position goes to the listeners on the main thread.
 */
public class MPPositionProvider implements IndoorPositionProvider, BeaconConsumer, RangeNotifier, OnBeaconsReadyListener {

    // Readings older than this leave the calculation
    private static final int MAX_READING_AGE = 5000;

    /**
     * This is the application context, so no activity is held; the bind and unbind calls go
     * through it.
     */
    private final Context context;
    private final Handler mainHandler;
    private final BeaconProvider beaconProvider;
    private final BeaconRSSICacheMgr rssiCacheMgr = new BeaconRSSICacheMgr();
    private final Map<String, MPBeacon> knownBeacons = new HashMap<String, MPBeacon>();
    private final Map<String, Beacon> pendingReadings = new HashMap<String, Beacon>();
    private final List<OnPositionUpdateListener> listeners = new ArrayList<OnPositionUpdateListener>();
    /**
     * A region whose identifiers are all null matches every beacon.
     */
    private final Region region = new Region("all-beacons", null, null, null);

    private BeaconManager beaconManager;
    /**
     * This is the client id sent with beacon queries; it stays null until a non-null mode is
     * given.
     */
    private String clientId;
    private String providerId;
    private boolean running;
    private PositionResult latestPosition;

    public MPPositionProvider(Context context) {
        this.context = context.getApplicationContext();
        this.mainHandler = new Handler(context.getMainLooper());
        this.beaconProvider = new MPBeaconProvider();
        this.beaconProvider.setOnBeaconsReadyListener(this);
    }

    /**
     * mode is the client id that the beacons are looked up for (MapControl.startPositioning passes
     * it).
     */
    @Override
    public void startPositioning(String mode) {
        // A null mode keeps the earlier client id.
        if (mode != null) {
            clientId = mode;
        }
        running = true;
        beaconManager = BeaconManager.getInstanceForApplication(context);
        beaconManager.addRangeNotifier(this);
        // Ranging begins only after the bind connects, in onBeaconServiceConnect.
        beaconManager.bind(this);
    }

    @Override
    public void startPositioningAfter(int delay, final String mode) {
        // delay is in milliseconds, and the start runs on the main looper.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPositioning(mode);
            }
        }, delay);
    }

    @Override
    public void stopPositioning(String mode) {
        running = false;
        if (beaconManager != null) {
            try {
                beaconManager.stopRangingBeaconsInRegion(region);
            } catch (RemoteException e) {
                // not ranging
            }
            // The notifier is removed before unbinding, so no later cycle reaches this object;
            // startPositioning adds it again.
            beaconManager.removeRangeNotifier(this);
            beaconManager.unbind(this);
        }
    }

    @Override
    public void onBeaconServiceConnect() {
        try {
            beaconManager.startRangingBeaconsInRegion(region);
            // Listeners hear that positioning started only after ranging has begun, and hear of a
            // failure when the service call throws.
            for (OnPositionUpdateListener l : listeners) {
                l.onPositioningStarted(this);
            }
        } catch (RemoteException e) {
            for (OnPositionUpdateListener l : listeners) {
                l.onPositionFailed(this);
            }
        }
    }

    /**
     * One ranging cycle: the readings of known beacons enter the RSSI cache, unknown beacons are
     * looked up first, then the position is computed again.
     */
    @Override
    public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
        List<String> unknown = new ArrayList<String>();
        synchronized (this) {
            for (Beacon b : beacons) {
                // The key is the three identifiers joined by hyphens and lower-cased, so it
                // matches the ids from onBeaconsReady.
                String id = (b.getId1() + "-" + b.getId2() + "-" + b.getId3()).toLowerCase();
                MPBeacon beacon = knownBeacons.get(id);
                if (beacon != null) {
                    beacon.setBeaconData(b);
                    rssiCacheMgr.add(beacon, b.getRssi());
                } else if (!pendingReadings.containsKey(id)) {
                    pendingReadings.put(id, b);
                    unknown.add(id);
                }
            }
        }
        if (!unknown.isEmpty()) {
            // The ids go out in one query per cycle, after the lock is released.
            beaconProvider.queryBeacons(clientId, unknown.toArray(new String[unknown.size()]));
        }
        // The position is recomputed every cycle from readings still within MAX_READING_AGE, even
        // when only unknown beacons were heard.
        updatePosition();
    }

    /**
     * Beacons found by the beacon service; their waiting readings count from now on.
     */
    @Override
    public void onBeaconsReady(List<MPBeacon> beacons) {
        synchronized (this) {
            for (MPBeacon beacon : beacons) {
                // The id is lower-cased so it matches the key built from the ranged identifiers.
                String id = beacon.getId().toLowerCase();
                knownBeacons.put(id, beacon);
                Beacon reading = pendingReadings.remove(id);
                if (reading != null) {
                    beacon.setBeaconData(reading);
                    rssiCacheMgr.add(beacon, reading.getRssi());
                }
            }
        }
        updatePosition();
    }

    /**
     * Trilaterates the beacons on the floor of the loudest beacon; PositionCalculator gives the
     * error margin in the point's third value, which becomes the probability radius.
     */
    private synchronized void updatePosition() {
        // If no beacon was heard recently, nothing is posted and the previous latest position
        // stays.
        List<BeaconRSSICache> heard = rssiCacheMgr.getBeaconList(MAX_READING_AGE);
        if (heard.isEmpty()) {
            return;
        }
        BeaconRSSICache loudest = heard.get(0);
        // Only a strictly greater average replaces the current pick, so on a tie the earlier
        // beacon wins; averages -70, -62, -62 pick the second.
        for (BeaconRSSICache c : heard) {
            if (c.getAvgVal() > loudest.getAvgVal()) {
                loudest = c;
            }
        }
        int floorIndex = loudest.beacon.getPoint().getZIndex();
        List<PointXY> measurePoints = new ArrayList<PointXY>();
        for (BeaconRSSICache c : heard) {
            // Only beacons on the loudest beacon's floor are trilaterated, so beacons on other
            // floors don't pull the point.
            if (c.beacon.getPoint().getZIndex() == floorIndex) {
                // Each smoothed RSSI becomes a distance in metres from the beacon's transmit
                // power.
                double meters = PositionCalculator.convertRSSItoMeter(c.getAvgVal(), c.beacon.getMaxTxPower());
                measurePoints.add(new PointXY(c.beacon.getPoint(), meters));
            }
        }
        Point calculated = PositionCalculator.calcLatLngPos(measurePoints);
        // The calculated z holds the error margin, which is passed on as the probability radius;
        // the floor index takes its place in the stored point.
        final MPPositionResult result = new MPPositionResult(new Point(calculated.lat(), calculated.lng(), floorIndex),
                calculated.z(), 0, 0);
        result.getProperties().put("floor", floorIndex);
        result.setProvider(this);
        latestPosition = result;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The list is copied, so a listener added during delivery doesn't disturb the
                // loop.
                for (OnPositionUpdateListener l : new ArrayList<OnPositionUpdateListener>(listeners)) {
                    l.onPositionUpdate(result);
                }
            }
        });
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void addOnPositionUpdateListener(OnPositionUpdateListener listener) {
        listeners.add(listener);
    }

    @Override
    public PositionResult getLatestPosition() {
        return latestPosition;
    }

    @Override
    public String getProviderId() {
        return providerId;
    }

    @Override
    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    /**
     * Ignored: updatePosition takes the floor from the loudest beacon.
     */
    @Override
    public void setBuilding(Building aBuilding) {
    }

    @Override
    public void setFloor(Floor aFloor) {
    }

    @Override
    public Context getApplicationContext() {
        return context;
    }

    /**
     * These are the BeaconConsumer binding calls, passed to the application context.
     */
    @Override
    public void unbindService(ServiceConnection connection) {
        context.unbindService(connection);
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        return context.bindService(intent, connection, flags);
    }
}
