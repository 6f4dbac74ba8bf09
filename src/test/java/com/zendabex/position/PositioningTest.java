package com.zendabex.position;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

import com.google.android.gms.maps.MapView;
import com.zendabex.mapcontrol.MapControl;
import com.zendabex.models.Point;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.service.BeaconService;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandIns;
import standin.indoormap.IndoorMapServer;

/** Beacons heard by the phone become a position on MapControl, its indicator on the position's floor; RSSI smoothing and the position calculation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PositioningTest {
    private static final String UUID = "f7826da6-4fa2-4e98-8024-bc5b71e0893e";
    // the stand-in's beacons: three on floor 1 at the building's corners, one on floor 2 in its centre
    private static final Point B1 = new Point(35.66025, 139.72885);
    private static final Point B2 = new Point(35.66025, 139.72975);
    private static final Point B3 = new Point(35.66075, 139.72930);
    private static final Point B4 = new Point(35.66050, 139.72930);

    @After
    public void stop() {
        StandIns.stop();
    }

    @Test
    public void beaconsInRangeMoveThePositionIndicator() throws Exception {
        IndoorMapServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // no Bluetooth radio here: the beacon service only takes the ranging request
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(activity, BeaconService.class),
                new Messenger(new Handler(Looper.getMainLooper())).getBinder());
        MapView view = new MapView(activity, null);
        activity.setContentView(view);
        MapControl mapControl = new MapControl(activity.getApplicationContext(), view);
        mapControl.initMap("client", "AtmosphereTokyo2015");
        MPPositionProvider provider = new MPPositionProvider(activity);
        mapControl.addPositionProvider(provider);
        mapControl.startPositioning();
        idle();
        assertTrue(provider.isRunning());

        Point phone = new Point(35.66040, 139.72940);
        // floor 1's beacons are heard as at the phone; the floor 2 beacon faintly, through the ceiling
        List<Beacon> heard = Arrays.asList(beacon(1, phone, B1, 0), beacon(2, phone, B2, 0), beacon(3, phone, B3, 0),
                beacon(4, phone, B4, -20));
        // the beacons are looked up over HTTP in the background: range again until a position comes
        long deadline = System.currentTimeMillis() + 20000;
        while (provider.getLatestPosition() == null && System.currentTimeMillis() < deadline) {
            provider.didRangeBeaconsInRegion(heard, new Region("all", null, null, null));
            idle();
        }
        idle();
        PositionResult position = provider.getLatestPosition();
        assertEquals(1, position.getFloor());
        assertTrue(position.getPoint().distanceTo(phone) < 2);
        assertTrue(mapControl.getCurrentPosition().getPoint().distanceTo(phone) < 2);
    }

    @Test
    public void positionUpdateGivesTheIndicatorItsFloor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapControl mapControl = new MapControl(activity.getApplicationContext(), new MapView(activity, null));
        // a position whose floor is given apart from its point
        MPPositionResult upstairs = new MPPositionResult(new Point(35.66050, 139.72930), 1, 0, 0);
        upstairs.getProperties().put("floor", 2);
        mapControl.updatePosition(upstairs);
        assertEquals(2, mapControl.getCurrentPosition().getFloorIndex());
    }

    @Test
    public void rssiCacheSmoothsTheLastFiveFreshReadings() throws Exception {
        MPBeacon beacon = new com.google.gson.Gson().fromJson("{\"id\":\"" + UUID + "-100-1\"}", MPBeacon.class);
        MPBeacon sameInCaps = new com.google.gson.Gson().fromJson("{\"id\":\"" + UUID.toUpperCase() + "-100-1\"}", MPBeacon.class);
        BeaconRSSICacheMgr caches = new BeaconRSSICacheMgr();
        caches.add(beacon, -90);
        for (int rssi : new int[] {-60, 0, -70, -60, -70, -60}) {
            caches.add(sameInCaps, rssi);
        }
        List<BeaconRSSICache> fresh = caches.getBeaconList(1000);
        assertEquals(1, fresh.size());
        // -90 fell out; 0 was no reading
        assertEquals(-64, fresh.get(0).getAvgVal(), 1e-9);
        Thread.sleep(30);
        assertTrue(caches.getBeaconList(20).isEmpty());
    }

    @Test
    public void positionCalculation() {
        assertEquals(1, PositionCalculator.convertRSSItoMeter(-59, -59), 1e-9);
        assertEquals(10, PositionCalculator.convertRSSItoMeter(-81, -59), 1e-9);
        Point phone = new Point(35.66060, 139.72900);
        List<PointXY> exact = new ArrayList<PointXY>();
        for (Point b : new Point[] {B1, B2, B3}) {
            exact.add(new PointXY(b, b.distanceTo(phone)));
        }
        Point found = PositionCalculator.calcLatLngPos(exact);
        assertTrue(found.distanceTo(phone) < 0.5);
        // the third value is the error margin: the summed misfit of the distances
        assertEquals(0, found.z(), 0.5);
        List<PointXY> two = new ArrayList<PointXY>(exact.subList(0, 2));
        Point between = PositionCalculator.calcLatLngPos(two);
        assertEquals((B1.lng() + B2.lng()) / 2, between.lng(), 1e-6);
        // three readings at one spot: the first guess lies on them, where the solve gives no number
        Point spot = PointXY.getRefPoint();
        Point atSpot = PositionCalculator.calcLatLngPos(Arrays.asList(new PointXY(spot, 1), new PointXY(spot, 1), new PointXY(spot, 1)));
        assertTrue(atSpot.distanceTo(spot) < 0.5);
    }

    /** What a phone at the point hears from the beacon at the other point, dB weaker by the given loss. */
    private static Beacon beacon(int number, Point phone, Point at, int loss) {
        int rssi = (int) Math.round(-59 - 22 * Math.log10(phone.distanceTo(at))) + loss;
        String major = number == 4 ? "200" : "100";
        String minor = number == 4 ? "1" : String.valueOf(number);
        return new Beacon.Builder().setId1(UUID).setId2(major).setId3(minor).setRssi(rssi).setTxPower(-59).build();
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
