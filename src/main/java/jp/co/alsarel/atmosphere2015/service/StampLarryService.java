/*
 * Runs in the background and watches for registered stamp beacons. onCreate loads the stamp
 * beacons from the database on a worker thread. startScan then connects to the beacon scanning
 * service on the UI thread and keeps the service in the foreground with a notification. Scan
 * callbacks filter beacons against the stampBeacons map, and each detection raises the beacon's
 * stored found count, with StampLarryController, sound and vibration only on the first.
 * @Background methods run on a worker thread and @UiThread methods are posted to the main thread,
 * both through AndroidAnnotations.
 */
package jp.co.alsarel.atmosphere2015.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.Vibrator;

import com.alvavia.android.annotations.AnnotationUtil;
import com.alvavia.android.bluetooth.beacon.IBeaconScanCallback;
import com.alvavia.android.bluetooth.beacon.IBeaconScanService;
import com.alvavia.android.bluetooth.beacon.data.BeaconScanServiceController;
import com.alvavia.android.bluetooth.beacon.data.PeripheralBeacon;
import com.alvavia.android.framework.support.service.BaseService;
import com.alvavia.android.util.AndroidUtil;
import com.alvavia.android.util.ContextUtil;
import com.alvavia.util.LogUtil;
import com.alvavia.util.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbBeacon;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;
import jp.co.alsarel.atmosphere2015.ui.stamp.StampLarryController;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EService;
import org.androidannotations.annotations.UiThread;

@EService
public class StampLarryService extends BaseService {

    /**
     * 常駐用に作った通知のId
     */
    private static final int NOTIFICATION_ID_FORGROUND = 4096;

    /**
     * Keyed by DbBeacon.getUniqueId. It is replaced wholesale in startScan and read from the scan
     * callbacks.
     */
    Map<String, DbBeacon> stampBeacons = new HashMap<>();

    BeaconScanServiceController beaconScanController;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started and stopped
        // through start and stop.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        loadBeacons();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stays null when startScan never connected, for example with an empty beacon list or when
        // the service was destroyed before startScan ran.
        if (beaconScanController != null) {
            beaconScanController.disconnect();
            beaconScanController = null;
        }
    }

    @Background
    void loadBeacons() {
        ApplicationDatabase db = new ApplicationDatabase(this);
        try {
            db.open();
            // Keeps the CPU awake while the database is read. popCpuWakeup in finally releases it
            // even when the query throws.
            pushCpuWakeup();

            // startScan is posted to the UI thread, so it may run after the database is closed; it
            // needs only the list already loaded.
            startScan(db.listStampBeacons());
        } finally {
            db.close();
            popCpuWakeup();
        }
    }

    /**
     * スキャンを開始する。
     */
    @UiThread
    void startScan(List<DbBeacon> newStampBeacons) {
        // Returns before connecting if the service was destroyed while the list loaded, so no scan
        // is started for a dead service. With no stamp beacons, there is nothing to scan for or
        // show.
        if (isDestroyed() || newStampBeacons.isEmpty()) {
            return;
        }

        // スタンプの対象となるビーコンをMapに格納
        stampBeacons = Util.asMap(newStampBeacons, new Util.KeyCreator<String, DbBeacon>() {
            @Override
            public String createKey(DbBeacon dbBeacon) {
                return dbBeacon.getUniqueId();
            }
        });

        // サービスに接続する
        beaconScanController = new BeaconScanServiceController(this) {
            @Override
            protected void onServiceBinded(IBeaconScanService service) {
                super.onServiceBinded(service);

                // スキャン間隔を設定する
                try {
                    // Sets the two scan timing values to 2000 ms and 4000 ms. A failure is only
                    // logged, and the binding stays in place.
                    service.setScanInterval(2 * 1000, 4 * 1000);
                } catch (Exception e) {
                    LogUtil.log(e);
                }
            }
        };

        beaconScanController.connect(beaconScanCallback);

        // 通知を表示
        {
            Notification.Builder builder = new Notification.Builder(this);
            builder.setSmallIcon(R.drawable.ic_launcher);
            builder.setWhen(System.currentTimeMillis());
            builder.setAutoCancel(true);

            builder.setContentTitle(getString(R.string.Navigation_Stamp_Forground_Title));
            builder.setContentText(getString(R.string.Navigation_Stamp_Forground_Message));
            builder.setTicker(getString(R.string.Navigation_Stamp_Forground_Ticker));

            // 通知を出して、ForegroundStartする
            Notification notification = builder.build();
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.notify(NOTIFICATION_ID_FORGROUND, notification);
            // Running in the foreground with this notification makes the system far less likely to
            // stop the service while it scans.
            startForeground(NOTIFICATION_ID_FORGROUND, notification);
        }
    }

    @Background
    void onFoundStamp(DbBeacon beacon) {
        // Locks on the DbBeacon instance held in stampBeacons, so detections of the same beacon
        // are counted one at a time and only one of them sees a count of 0.
        synchronized (beacon) {
            if (beacon.getStampFoundCount() == 0) {
                // 初回発見時のみ通知する
                onFoundBeaconNotification(beacon);
            }

            // On the first detection, a count of 0 triggers the notification and becomes 1; later
            // detections only raise it to 2, 3 and so on. Each new value is committed to the
            // database at once.
            beacon.setStampFoundCount(beacon.getStampFoundCount() + 1);

            // そして保存
            ApplicationDatabase db = new ApplicationDatabase(this);
            try {
                db.open();
                db.commit(beacon);
            } finally {
                db.close();
            }
        }
    }

    @UiThread
    void onFoundBeaconNotification(DbBeacon beacon) {
        log("onFoundBeaconNotification(%s)", beacon.getUniqueId());

        StampLarryController controller = new StampLarryController(this);

        controller.onFoundNewStamp(beacon);


        // Because this runs as a posted UI-thread call, onFoundStamp has usually already raised
        // and saved the count by the time the sound plays.
        AndroidUtil.playDefaultNotification(this);
        Vibrator vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(1000);
    }

    private IBeaconScanCallback beaconScanCallback = new IBeaconScanCallback.Stub() {
        @Override
        public void onScanUpdated(long scanStartTime, List<PeripheralBeacon> list) throws RemoteException {

        }

        @Override
        public void onScanFinished(long scanStartTime, List<PeripheralBeacon> list) throws RemoteException {

        }

        @Override
        public void onFoundBeacon(PeripheralBeacon peripheralBeacon) throws RemoteException {
            log("onFoundBeacon(%s)", peripheralBeacon.getUniqueId());
            // The lookup expects a registered id; isIgnoreBeacon returns true for any id not in
            // stampBeacons.
            onFoundStamp(stampBeacons.get(peripheralBeacon.getUniqueId()));
        }

        @Override
        public boolean isIgnoreBeacon(PeripheralBeacon peripheralBeacon) throws RemoteException {
            // 登録されていないビーコンは無視する
            return !stampBeacons.containsKey(peripheralBeacon.getUniqueId());
        }
    };

    public static void start(Context context) {
        // Uses the application context so the Intent does not hold a reference to an Activity
        // passed in.
        context = context.getApplicationContext();
        Intent intent = new Intent(context, AnnotationUtil.annotation(StampLarryService.class));
        context.startService(intent);
    }

    public static void stop(Context context) {
        context = context.getApplicationContext();
        Intent intent = new Intent(context, AnnotationUtil.annotation(StampLarryService.class));
        context.stopService(intent);
    }

    public static boolean isRunning(Context context) {
        return ContextUtil.isServiceRunning(context, AnnotationUtil.annotation(StampLarryService.class));
    }
}
