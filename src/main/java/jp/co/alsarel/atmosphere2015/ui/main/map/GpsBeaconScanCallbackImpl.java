/*
 * Listens to a beacon scan service and shows a cyan "You" marker on the map at the stored GPS
 * position of the nearest known beacon. startInitialize connects the scan controller and loads the
 * beacon list from the database on a background thread, publishing it up to twice: the stored list
 * first, then the list after a sync. The scan callbacks filter beacons against that shared list,
 * and each finished scan moves or removes the single marker. dispose disconnects the service,
 * removes the marker and stops later list loads from being applied.
 */
package jp.co.alsarel.atmosphere2015.ui.main.map;

import android.content.Context;
import android.os.RemoteException;

import com.alvavia.android.bluetooth.beacon.IBeaconScanCallback;
import com.alvavia.android.bluetooth.beacon.data.BeaconScanServiceController;
import com.alvavia.android.bluetooth.beacon.data.PeripheralBeacon;
import com.alvavia.android.thread.AsyncAction;
import com.alvavia.android.thread.UIHandler;
import com.alvavia.android.util.AndroidUtil;
import com.alvavia.util.LogUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import jp.co.alsarel.atmosphere2015.dao.app.DbBeacon;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;

/**
 * GPS付きのBeaconをスキャンする
 *
 */
public class GpsBeaconScanCallbackImpl extends IBeaconScanCallback.Stub {

    /**
     * Set by dispose and checked on the UI thread, so a load that completes after disposal does
     * not replace the beacon list.
     */
    boolean disposed = false;

    final GoogleMap googleMap;

    final Context context;

    final BeaconScanServiceController scanServiceController;

    /**
     * Unique ID of the beacon the marker was last placed for; a repeated decision for the same
     * beacon leaves the marker untouched.
     */
    String lastPeripheralBeaconId;

    Marker marker;

    /**
     * Starts empty, so until the first load arrives isIgnoreBeacon returns true for every beacon
     * and each finished scan clears the marker.
     */
    List<DbBeacon> beacons = new ArrayList<>();

    public GpsBeaconScanCallbackImpl(GoogleMap googleMap, Context context) {
        this.googleMap = googleMap;
        this.context = context;
        this.scanServiceController = new BeaconScanServiceController(context);
    }

    /**
     * 初期化する
     */
    public void startInitialize() {
        scanServiceController.connect(this);

        new AsyncAction("BeaconLoad") {
            @Override
            protected Object onBackgroundAction() throws Exception {
                ApplicationDatabase db = new ApplicationDatabase(GpsBeaconScanCallbackImpl.this.context);
                try {
                    db.open();

                    // The stored list is published before syncing, so it is in use even if the
                    // sync fails.
                    List<DbBeacon> beacons = db.listGpsBeacons();
                    onLoadedBeacon(beacons);

                    // On sync failure null is returned, which onSuccess skips, leaving the
                    // pre-sync list in place.
                    if (!db.syncBeacons()) {
                        // 同期に失敗したので処理を中断
                        return null;
                    }

                    // 最新のデータを取得
                    return db.listGpsBeacons();
                } finally {
                    db.close();
                }
            }

            @Override
            protected void onSuccess(Object object) {
                if (object != null) {
                    onLoadedBeacon((List<DbBeacon>) object);
                }
            }

            @Override
            protected void onFailure(Exception exception) {
                LogUtil.log(exception);
            }
        }.start();
    }

    /**
     * ビーコンが読み込まれた
     */
    private void onLoadedBeacon(final List<DbBeacon> newBeacons) {
        // Called from the background thread during loading, so the call is reposted to the UI
        // thread; beacons is only ever replaced there.
        if (!AndroidUtil.isUIThread()) {
            UIHandler.postUI(new Runnable() {
                @Override
                public void run() {
                    onLoadedBeacon(newBeacons);
                }
            });
        } else if (!disposed) {
            this.beacons = newBeacons;
            LogUtil.log("loaded beacons num(%d)", newBeacons.size());
        }
    }

    /**
     * 開放する
     */
    public void dispose() {
        // The flag is set first, so a list load posted to the UI thread after this point sees it
        // and is dropped.
        disposed = true;
        scanServiceController.disconnect();

        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    @Override
    public boolean isIgnoreBeacon(PeripheralBeacon peripheralBeacon) throws RemoteException {
        boolean result = true;
        String beaconId = peripheralBeacon.getUniqueId();
        for (DbBeacon beacon : beacons) {
            if (beacon.getUniqueId().equals(beaconId)) {
                LogUtil.log("target beacon id(%s)", beaconId);
                result = false;
                break;
            }
        }

        if (result) {
            LogUtil.log("ignore beacon id(%s)", beaconId);
        }
        return result;
    }

    private DbBeacon findDbBeacon(PeripheralBeacon peripheralBeacon) {
        for (DbBeacon beacon : beacons) {
            if (beacon.getUniqueId().equals(peripheralBeacon.getUniqueId())) {
                LogUtil.log("target beacon id(%s)", peripheralBeacon.getUniqueId());
                return beacon;
            }
        }

        return null;
    }

    @Override
    public void onFoundBeacon(PeripheralBeacon beacon) throws RemoteException {
        LogUtil.log("Beacon Found(%s)", beacon.getUniqueId());
    }

    @Override
    public void onScanUpdated(long scanStartTime, List<PeripheralBeacon> list) throws RemoteException {
        for (PeripheralBeacon beacon : list) {
            LogUtil.log("Beacon Updated id(%s) dist(%.1fm)", beacon.getUniqueId(), beacon.getDistanceMeter());
        }
    }

    @Override
    public void onScanFinished(long scanStartTime, List<PeripheralBeacon> list) throws RemoteException {
        for (PeripheralBeacon beacon : list) {
            LogUtil.log("Beacon Finished id(%s) dist(%.1fm)", beacon.getUniqueId(), beacon.getDistanceMeter());
        }

        // Only the first entry of the list decides; when the list is empty or that entry is not a
        // loaded beacon, the marker is removed.
        if (!list.isEmpty()) {
            DbBeacon dbBeacon = findDbBeacon(list.get(0));
            if (dbBeacon != null) {
                onNearBeaconDecision(list.get(0), dbBeacon);
            } else {
                onNearBeaconLost();
            }
        } else {
            onNearBeaconLost();
        }
    }

    private void onNearBeaconDecision(PeripheralBeacon peripheralBeacon, DbBeacon dbBeacon) {
        LogUtil.log("onNearBeaconDecision id(%s) dist(%.1f)", peripheralBeacon.getUniqueId(), peripheralBeacon.getDistanceMeter());

        // Same beacon as last time: the marker already sits at its stored position, so nothing is
        // redrawn.
        if (peripheralBeacon.getUniqueId().equals(this.lastPeripheralBeaconId)) {
            LogUtil.log("not move beacon(%s)", this.lastPeripheralBeaconId);
        } else {
            this.lastPeripheralBeaconId = peripheralBeacon.getUniqueId();

            // At most one marker exists: the old one is removed before a new one is added at the
            // beacon's stored latitude and longitude.
            if (marker != null) {
                marker.remove();
                marker = null;
            }

            LatLng userPosition = new LatLng(dbBeacon.getGpsLatitude(), dbBeacon.getGpsLongitude());
            MarkerOptions opt = new MarkerOptions();
            opt.position(userPosition).title("You").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_CYAN));
            marker = googleMap.addMarker(opt);
        }
    }

    private void onNearBeaconLost() {
        // Forgotten with its marker, so the beacon's next decision draws the marker again.
        lastPeripheralBeaconId = null;
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

}
