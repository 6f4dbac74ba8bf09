/*
 * Runs the stamp rally through the navigation activity with real service binding on and Bluetooth
 * LE declared. The first test waits for page 0 to load its stamps and checks that stray found
 * broadcasts change nothing. It then feeds iBeacon results to the shadow scanner and starts
 * StampLarryService_ from the intent that the Find dialog produced. The main looper is advanced in
 * steps while the test checks the stored found count, the found dialog and the slot image. Finally
 * it opens and closes the detail and point overlays and stops the service. The second test checks
 * getStampImageId against points, found count and the welcome UUID.
 */
package jp.co.alsarel.atmosphere2015.ui.stamp;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbBeacon;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;
import jp.co.alsarel.atmosphere2015.db.Settings;
import jp.co.alsarel.atmosphere2015.service.StampLarryService_;
import jp.co.alsarel.atmosphere2015.ui.NavigationContentActivity;
import jp.co.alsarel.atmosphere2015.ui.NavigationContentActivity_;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.File;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.UUID;

import standin.StandIns;
import standin.conference.ConferenceServer;

import jp.co.alsarel.atmosphere2015.ui.main.ScreenTests;

import static jp.co.alsarel.atmosphere2015.ui.main.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stamp rally: the scan service started from the rally screen counts a stamp beacon that
 * Robolectric's BLE scanner reports, and the screen shows it; plus the stamp rules.
 */
@RunWith(RobolectricTestRunner.class)
public class StampRallyTest {

    /**
     * The property is set before any activity starts and is cleared in stopServer, so it does not
     * carry over to later test classes in the same JVM.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ConferenceServer.start();
        // bindService reaches the real BeaconScanService
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @AfterClass
    public static void stopServer() {
        StandIns.stop();
        System.clearProperty("robolectric.bindRealServices");
    }

    @Test
    public void scannedStampIsCountedOnceShownFoundAndOpensItsOverlays() throws Exception {
        // Bluetooth LE is declared before the activity starts, ahead of the stamp flow.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        NavigationContentActivity_ activity = start();
        StampLarryNavigationFragment rally = openStampRally(activity);
        // Polls until page 0 has a view and at least one beacon. From here on, the test treats the
        // first entry of stampBeacons as the stamp shown in slot Stub00.
        waitFor(() -> page(rally, 0) != null && page(rally, 0).beacons.size() > 0);
        DbBeacon stamp = rally.stampBeacons.get(0);
        ImageView slot = (ImageView) page(rally, 0).getView().findViewById(R.id.Navigation_Stamp_Stub00).findViewById(R.id.Navigation_Stamp_Item_Image);
        // another app's found-stamp broadcast, without an id or with the stamp's, reaches neither the page nor a dialog
        activity.sendBroadcast(new Intent(StampLarryController.ACTION_STAMP_FOUND));
        // The extra carries the stamp's real unique id, yet the slot must still show the unfound
        // bronze image after the idle.
        activity.sendBroadcast(new Intent(StampLarryController.ACTION_STAMP_FOUND).putExtra(StampLarryController.EXTRA_STAMP_UNIQUEID, stamp.getUniqueId()));
        idleFor(100);
        // Drawables are compared through their constant state, because each getDrawable call
        // returns a new drawable object.
        assertEquals(activity.getDrawable(R.drawable.stamp_bronze).getConstantState(), slot.getDrawable().getConstantState());

        // unknown beacons: the stamp's ids from another device, and an id that is no stamp
        ShadowBluetoothLeScanner scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        // Both results are queued before scanning starts. This one has the stamp's UUID, major and
        // minor, but a different device address. The next has the stamp's address but minor 999.
        scanner.addScanResult(iBeacon(stamp.getBeaconUuid(), stamp.getBeaconMajor(), stamp.getBeaconMinor(), "D0:39:72:A0:FF:FF"));
        scanner.addScanResult(iBeacon(stamp.getBeaconUuid(), stamp.getBeaconMajor(), 999, stamp.getBeaconMac()));

        activity.findViewById(R.id.Navigation_Stamp_Find).performClick();
        clickDialog(R.string.Navigation_Stamp_Find_Check_Title, DialogInterface.BUTTON_POSITIVE);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric records a startService call without running the service, so the test builds
        // it from the recorded intent, creates it, and delivers onStartCommand with flags 0 and
        // start id 1.
        ServiceController<StampLarryService_> service = Robolectric.buildService(StampLarryService_.class, started).create().startCommand(0, 1);
        // Polls until the service has registered a scan with the shadow scanner.
        waitFor(() -> !scanner.getActiveScans().isEmpty());
        // Advances the main looper's clock by 6 s so the queued results are handled. Neither
        // matches the stamp, so the count stays 0 and no found dialog appears.
        idleFor(6000);
        assertEquals(0, foundCount(stamp));
        assertNull(dialog(R.string.Navigation_Stamp_Found_Dialog_Title));

        // This result matches the stamp's UUID, major, minor and device address.
        scanner.addScanResult(iBeacon(stamp.getBeaconUuid().toLowerCase(), stamp.getBeaconMajor(), stamp.getBeaconMinor(), stamp.getBeaconMac()));
        idleFor(6000);
        waitFor(() -> dialog(R.string.Navigation_Stamp_Found_Dialog_Title) != null);
        // The dialog message is the format string filled with the stamp's point value.
        assertEquals(activity.getString(R.string.Navigation_Stamp_Found_Dialog_Message, stamp.getStampPoint()), String.valueOf(shadowOf(dialog(R.string.Navigation_Stamp_Found_Dialog_Title)).getMessage()));
        assertEquals(activity.getDrawable(R.drawable.stamp_bronze_get).getConstantState(), slot.getDrawable().getConstantState());
        // still in sight in the next scans: counted once
        idleFor(12000);
        // A real-time sleep gives work on other threads time to finish, and the short idle then
        // runs whatever that work posted to the main looper.
        Thread.sleep(300);
        idleFor(100);
        // After 12 more seconds with the same result still reported, the stored count is 1, not 2
        // or more.
        assertEquals(1, foundCount(stamp));

        // the dialog's detail and the stamp's slot open the detail overlay; Back and a tap close it
        clickDialog(R.string.Navigation_Stamp_Found_Dialog_Title, DialogInterface.BUTTON_NEUTRAL);
        // assertOverlay idles first, so the fragment transaction from the click has been run.
        assertOverlay(activity, StampDetailFragment_.class);
        waitFor(() -> stamp.getStampHint().equals(((TextView) activity.findViewById(R.id.Navigation_Stamp_Item_Text)).getText().toString()));
        activity.onBackPressed();
        idleFor(100);
        assertOverlay(activity, null);
        ((View) slot.getParent()).performClick();
        assertOverlay(activity, StampDetailFragment_.class);
        activity.findViewById(R.id.Navigation_Stamp_Item_Ripple).performClick();
        idleFor(100);
        assertOverlay(activity, null);

        // points: the found stamp's against all stamps of the data
        activity.findViewById(R.id.Navigation_Stamp_Point_Check).performClick();
        assertOverlay(activity, StampPointFragment_.class);
        int max = 0;
        // The maximum is computed from the data file instead of hard-coded: for example, stamp
        // entries of 10, 20 and 30 points give 60, while entries of any other type add 0.
        for (JsonNode beacon : new ObjectMapper().readTree(new File("stubs/data/conference/beacons.json")).get("beacons")) {
            max += "stamp".equals(beacon.get("type").asText()) ? beacon.get("stampPoint").asInt() : 0;
        }
        String maxText = String.valueOf(max);
        waitFor(() -> maxText.equals(((TextView) activity.findViewById(R.id.Navigation_Stamp_Point_Max)).getText().toString()));
        // Only one stamp has been found, so the current points equal that stamp's points.
        assertEquals(String.valueOf(stamp.getStampPoint()), ((TextView) activity.findViewById(R.id.Navigation_Stamp_Point_Current)).getText().toString());
        activity.onBackPressed();
        idleFor(100);
        assertOverlay(activity, null);

        // A second click on Find stops the service, and the stopped intent names the same
        // component as the one that was started.
        activity.findViewById(R.id.Navigation_Stamp_Find).performClick();
        assertEquals(started.getComponent(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent());
        // Destroying the controller-built service must end the scan, so no active scans remain.
        service.destroy();
        idleFor(100);
        assertTrue(scanner.getActiveScans().isEmpty());
    }

    @Test
    public void stampImageFollowsPointsFoundStateAndWelcomeUuid() {
        // The cases shown: 9 points give 0 (no image) and 10 give bronze. 29 points with 2 found
        // give silver_get, 39 unfound give gold, and 40 give 0. With the welcome UUID, 10 unfound
        // give welcome and 30 with 1 found give welcome_get.
        assertEquals(0, StampLarryPageFragment.getStampImageId(stamp("A", 9, 0)));
        assertEquals(R.drawable.stamp_bronze, StampLarryPageFragment.getStampImageId(stamp("A", 10, 0)));
        assertEquals(R.drawable.stamp_silver_get, StampLarryPageFragment.getStampImageId(stamp("A", 29, 2)));
        assertEquals(R.drawable.stamp_gold, StampLarryPageFragment.getStampImageId(stamp("A", 39, 0)));
        assertEquals(0, StampLarryPageFragment.getStampImageId(stamp("A", 40, 1)));
        assertEquals(R.drawable.stamp_welcome, StampLarryPageFragment.getStampImageId(stamp(StampLarryPageFragment.WELCOME_STAMP_UUID, 10, 0)));
        assertEquals(R.drawable.stamp_welcome_get, StampLarryPageFragment.getStampImageId(stamp(StampLarryPageFragment.WELCOME_STAMP_UUID, 30, 1)));
    }

    private static DbBeacon stamp(String uuid, int points, int found) {
        // The unique id is fixed because getStampImageId is tested here only on UUID, points and
        // found count.
        DbBeacon beacon = new DbBeacon("id");
        beacon.setBeaconUuid(uuid);
        beacon.setStampPoint(points);
        beacon.setStampFoundCount(found);
        return beacon;
    }

    /**
     * An iBeacon advertisement (Apple's manufacturer data) from the device with the given address.
     */
    private static ScanResult iBeacon(String uuid, int major, int minor, String mac) {
        UUID id = UUID.fromString(uuid);
        // The buffer holds a length byte, 5 header bytes, 16 UUID bytes, 2 major bytes, 2 minor
        // bytes and 1 final byte, which is 27 in all. The leading 26 counts the bytes after it.
        ByteBuffer record = ByteBuffer.allocate(27);
        record.put((byte) 26).put((byte) 0xFF).put((byte) 0x4C).put((byte) 0x00).put((byte) 0x02).put((byte) 0x15);
        record.putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits());
        // The casts to short keep the low 16 bits, so major and minor values up to 65535 are
        // written whole. The 999 used above fits.
        record.putShort((short) major).putShort((short) minor).put((byte) -59);
        // The device comes from the given address, and that address is what tells the matching
        // stamp apart from the first unknown result.
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac), ScanRecord.parseFromBytes(record.array()), -60, 0);
    }

    private static int foundCount(DbBeacon stamp) {
        // Each call opens its own database connection and closes it in finally, so the count is
        // read from storage rather than from the stamp object, which is never updated.
        ApplicationDatabase db = new ApplicationDatabase(RuntimeEnvironment.getApplication());
        try {
            db.open();
            return db.loadBeacon(stamp.getUniqueId()).getStampFoundCount();
        } finally {
            db.close();
        }
    }

    private static StampLarryPageFragment page(StampLarryNavigationFragment rally, int number) {
        for (Fragment fragment : rally.getChildFragmentManager().getFragments()) {
            // A page counts only once it has the wanted number and a created view. Returning null
            // lets the poll at the start of the first test keep waiting instead of failing.
            if (fragment instanceof StampLarryPageFragment && ((StampLarryPageFragment) fragment).stampPage == number && fragment.getView() != null) {
                return (StampLarryPageFragment) fragment;
            }
        }
        return null;
    }

    private static void assertOverlay(NavigationContentActivity_ activity, Class<?> overlay) {
        idleFor(100);
        // An empty container gives null, so passing null as the expected value asserts that no
        // overlay is shown.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.Sub_Content_Root);
        assertEquals(overlay, shown == null ? null : shown.getClass());
    }

    private static NavigationContentActivity_ start() throws Exception {
        return ScreenTests.startMain("00012AB");
    }

    private static StampLarryNavigationFragment openStampRally(NavigationContentActivity_ activity) throws Exception {
        return (StampLarryNavigationFragment) ScreenTests.openEntry(activity, R.string.Navigation_Menu_StampLarry);
    }

    private static AlertDialog dialog(int titleRes) {
        return ScreenTests.latestDialog(titleRes);
    }

    private static void clickDialog(int titleRes, int button) {
        // Clicks a button of the latest dialog with that title, then idles so the work posted by
        // the click has run.
        dialog(titleRes).getButton(button).performClick();
        idleFor(100);
    }

    private static void idleFor(long millis) {
        // Advances the paused main looper's clock by the given time and runs every task that falls
        // due in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

}
