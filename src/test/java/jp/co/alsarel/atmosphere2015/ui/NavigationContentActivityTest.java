/*
 * Drives NavigationContentActivity_ after a login, against a ConferenceServer that is started once
 * for the whole class. It covers the drawer and its entries, the startup sync, share and logout,
 * the Bluetooth prompt, the barcode screen with its QR image, venue Wi-Fi setup and the about
 * screen. Activities are started through ScreenTests.startMain. Drawer entries are opened through
 * ScreenTests.openEntry followed by drawFrames, so the drawer's slide has settled before the
 * content fragment is read. Native graphics mode gives real bitmaps, which the QR decoding and
 * pixel comparisons rely on. A test that replaces the files server starts ConferenceServer again
 * in a finally block, so the tests that follow get its normal responses.
 */
package jp.co.alsarel.atmosphere2015.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvavia.android.framework.support.ui.license.LicenseViewActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;
import jp.co.alsarel.atmosphere2015.db.Settings;
import jp.co.alsarel.atmosphere2015.ui.about.NavigationAboutFragment_;
import jp.co.alsarel.atmosphere2015.ui.main.barcode.BarcodeNavigationFragment_;
import jp.co.alsarel.atmosphere2015.ui.main.feedback.FeedbackNavigationFragment_;
import jp.co.alsarel.atmosphere2015.ui.main.place.PlaceInformationNavigationFragment_;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import javax.imageio.ImageIO;

import standin.StandIns;
import standin.conference.ConferenceServer;

import jp.co.alsarel.atmosphere2015.ui.main.ScreenTests;

import static org.junit.Assert.assertEquals;
import static jp.co.alsarel.atmosphere2015.ui.main.ScreenTests.idle;
import static jp.co.alsarel.atmosphere2015.ui.main.ScreenTests.latestDialog;
import static jp.co.alsarel.atmosphere2015.ui.main.ScreenTests.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main shell and its own screens, each opened from the drawer of the real
 * NavigationContentActivity_ after a login: barcode, place information, about, feedback.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NavigationContentActivityTest {
    /**
     * This default id must be known to the server, because the barcode test decodes it back out of
     * the QR image the server sends.
     */
    private static final String USER_ID = "12345AB";

    @BeforeClass
    public static void startServer() throws Exception {
        // The tests in this class share one server, so none may leave it stopped or replaced.
        ConferenceServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIns.stop();
    }

    @Test
    public void drawerOpensEntriesSyncsAndLogsOut() throws Exception {
        NavigationContentActivity_ activity = start();
        assertTrue(((DrawerLayout) activity.findViewById(R.id.Main_Drawer_Drawer)).isDrawerOpen(GravityCompat.START));
        // 12 entries with a separator between each two; entry 0 is opened first
        assertEquals(23, ((ViewGroup) activity.findViewById(R.id.Navigation_Menu_List)).getChildCount());
        assertTrue(content(activity) instanceof BarcodeNavigationFragment_);

        // Opening an entry must also close the drawer, and the feedback screen's first child view
        // is a title that carries the entry's name.
        Fragment feedback = openEntry(activity, R.string.Navigation_Menu_Feedback);
        assertTrue(feedback instanceof FeedbackNavigationFragment_);
        assertEquals(activity.getString(R.string.Navigation_Menu_Feedback), ((TextView) ((ViewGroup) feedback.getView()).getChildAt(0)).getText().toString());
        assertFalse(((DrawerLayout) activity.findViewById(R.id.Main_Drawer_Drawer)).isDrawerOpen(GravityCompat.START));

        // the background sync at start filled app.db (beacons are its last download)
        ApplicationDatabase db = new ApplicationDatabase(activity);
        db.open();
        try {
            waitFor(() -> !db.listStampBeacons().isEmpty());
            assertFalse(db.listSessions().isEmpty());
        } finally {
            db.close();
        }

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.Navigation_Menu_Toolbar);
        // performIdentifierAction runs the toolbar item as if the user had chosen it.
        toolbar.getMenu().performIdentifierAction(R.id.Navigation_Menu_Toolbar_Share, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.Navigation_Menu_Toolbar_Share_Text), share.getStringExtra(Intent.EXTRA_TEXT));

        toolbar.getMenu().performIdentifierAction(R.id.Navigation_Menu_Toolbar_Logout, 0);
        // Logout asks for confirmation first, then finishes asynchronously and shows a second
        // dialog. Accepting that dialog returns to the login activity with the login state
        // cleared.
        clickLatestDialog(R.string.Navigation_Logout_Check_Title, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> latestDialog(R.string.Navigation_Logout_Completed_Title) != null);
        clickLatestDialog(R.string.Navigation_Logout_Completed_Title, DialogInterface.BUTTON_POSITIVE);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubContentActivity_.class.getName(), login.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(Settings.getInstance().isLoginCompleted());
    }

    @Test
    public void bluetoothOffIsOfferedToTurnOn() throws Exception {
        // Declaring BLE support and switching the adapter off make the startup check offer to
        // enable Bluetooth, and accepting the offer must switch the adapter on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.disable();
        start();
        clickLatestDialog(R.string.Navigation_Beacon_Enable_Title, DialogInterface.BUTTON_POSITIVE);
        assertTrue(adapter.isEnabled());
    }

    @Test
    public void barcodeShowsUserIdAndItsQrCodeFromFilesServer() throws Exception {
        NavigationContentActivity_ activity = start();
        assertEquals("ID:" + USER_ID, ((TextView) activity.findViewById(R.id.Navigation_Barcode_UserId)).getText().toString());
        ImageView qrImage = (ImageView) activity.findViewById(R.id.Navigation_Barcode_QrImage);
        // The QR image arrives asynchronously from the files server, so the test waits for a
        // bitmap to be set.
        waitFor(() -> qrImage.getDrawable() instanceof BitmapDrawable);
        Bitmap qr = ((BitmapDrawable) qrImage.getDrawable()).getBitmap();
        assertEquals(512, qr.getWidth());
        int[] pixels = new int[512 * 512];
        qr.getPixels(pixels, 0, 512, 0, 0, 512, 512);
        // ZXing's QRCodeReader decodes the 512×512 pixels, so the test checks what the code
        // encodes rather than exact pixels.
        assertEquals(USER_ID, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(512, 512, pixels)))).getText());
    }

    @Test
    public void barcodeOfUnregisteredIdShowsErrorImage() throws Exception {
        // The server has no image for this id, so the view falls back to the download_error
        // drawable, and sameAs compares the two bitmaps pixel by pixel.
        NavigationContentActivity_ activity = start("99999ZZ");
        ImageView qrImage = (ImageView) activity.findViewById(R.id.Navigation_Barcode_QrImage);
        waitFor(() -> qrImage.getDrawable() != null);
        Bitmap error = ((BitmapDrawable) activity.getDrawable(R.drawable.download_error)).getBitmap();
        assertTrue(((BitmapDrawable) qrImage.getDrawable()).getBitmap().sameAs(error));
    }

    @Test
    public void barcodeServedAtItsShownSizeIsKept() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A newly created BufferedImage is all black, and its 512-pixel size matches the size the
        // barcode screen shows; every request to files.example now gets this PNG.
        ImageIO.write(new BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB), "png", png);
        StandIns.serve(exchange -> StandIns.reply(exchange, 200, "image/png", png.toByteArray()), "files.example");
        try {
            ImageView qrImage = (ImageView) start("00042XY").findViewById(R.id.Navigation_Barcode_QrImage);
            waitFor(() -> qrImage.getDrawable() instanceof BitmapDrawable);
            // A black corner pixel shows that the served image was displayed as it was.
            assertEquals(Color.BLACK, ((BitmapDrawable) qrImage.getDrawable()).getBitmap().getPixel(0, 0));
        } finally {
            // Starting ConferenceServer again puts back the normal files responses for the tests
            // that follow.
            ConferenceServer.start();
        }
    }

    @Test
    public void placeInformationAddsVenueWifi() throws Exception {
        NavigationContentActivity_ activity = start();
        assertTrue(openEntry(activity, R.string.Navigation_Menu_PlaceInformation) instanceof PlaceInformationNavigationFragment_);
        // A successful add is reported by a toast, and the configured SSID is stored in double
        // quotes, as WifiConfiguration expects.
        activity.findViewById(R.id.Navigation_PlaceInfo_WiFi_AutoSetup_5).performClick();
        clickLatestDialog(R.string.Navigation_PlaceInfo_WiFi_AutoSetup_Title, DialogInterface.BUTTON_POSITIVE);
        String connected = activity.getString(R.string.Navigation_PlaceInfo_WiFi_AutoSetup_ConnectedWiFi);
        waitFor(() -> connected.equals(ShadowToast.getTextOfLatestToast()));
        WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        assertEquals("\"Venue-Wifi1\"", wifi.getConfiguredNetworks().get(0).SSID);

        // a network that the system refuses to add is reported as not connected
        shadowOf(wifi).setAddNetworkFailure();
        // A second network is tried after the failure switch, so this add must fail and produce
        // the not-connected toast.
        activity.findViewById(R.id.Navigation_PlaceInfo_WiFi_AutoSetup_24).performClick();
        clickLatestDialog(R.string.Navigation_PlaceInfo_WiFi_AutoSetup_Title, DialogInterface.BUTTON_POSITIVE);
        String failed = activity.getString(R.string.Navigation_PlaceInfo_WiFi_AutoSetup_ConnectedWiFi_Failed);
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aboutShowsVersionCountsTapsAndOpensLicencesAndCompany() throws Exception {
        NavigationContentActivity_ activity = start();
        assertTrue(openEntry(activity, R.string.Navigation_Menu_About) instanceof NavigationAboutFragment_);
        assertEquals("1.2.110", ((TextView) activity.findViewById(R.id.Navigation_About_Version_Value)).getText().toString());

        // Nine taps must not produce any toast; the tenth tap must produce one. idle() lets work
        // posted to the looper run before each check.
        for (int i = 0; i < 9; ++i) {
            activity.findViewById(R.id.Navigation_About).performClick();
        }
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.Navigation_About).performClick();
        idle();
        assertEquals("\uD83D\uDE4B", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.Navigation_About_License).performClick();
        Intent licences = shadowOf(activity).getNextStartedActivity();
        // The licence intent is opened in a real LicenseViewActivity, whose text sits in the first
        // child of a ScrollView.
        LicenseViewActivity viewer = Robolectric.buildActivity(LicenseViewActivity.class, licences).setup().get();
        ScrollView scroll = (ScrollView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) scroll.getChildAt(0)).getText().toString().contains("greenDAO 1.3.7\nApache License, Version 2.0"));

        activity.findViewById(R.id.Navigation_About_Company).performClick();
        Intent company = shadowOf(activity).getNextStartedActivity();
        // The company link opens as an ACTION_VIEW intent for its URL.
        assertEquals(Intent.ACTION_VIEW, company.getAction());
        assertEquals("http://www.company.example/", company.getDataString());
    }

    private static NavigationContentActivity_ start() throws Exception {
        return start(USER_ID);
    }

    private static NavigationContentActivity_ start(String userId) throws Exception {
        return ScreenTests.startMain(userId);
    }

    /**
     * Taps the drawer card with the given title and returns the content it opened.
     */
    private static Fragment openEntry(NavigationContentActivity_ activity, int titleRes) throws Exception {
        ScreenTests.openEntry(activity, titleRes);
        // Without these drawn frames the drawer would still be sliding when the content fragment
        // is read.
        drawFrames(activity);
        return content(activity);
    }

    /**
     * Draws the window frame by frame for a second, so that animations such as the drawer's slide
     * settle (the drawer moves in computeScroll, which drawing calls).
     */
    private static void drawFrames(NavigationContentActivity_ activity) {
        View decor = activity.getWindow().getDecorView();
        // One bitmap the size of the decor view is reused for every frame; 20 frames at 50 ms each
        // advance the clock by 1 s.
        Bitmap frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; ++i) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(new Canvas(frame));
        }
    }

    private static Fragment content(NavigationContentActivity_ activity) {
        // The content fragment is looked up by a fixed tag, so this returns whichever entry was
        // opened last.
        return activity.getSupportFragmentManager().findFragmentByTag(NavigationContentActivity.TAG_CONTENT_ROOT);
    }

    /**
     * Fails if no dialog with this title is showing, then presses the given button and idles so
     * the button's handler work runs.
     */
    private static void clickLatestDialog(int titleRes, int button) throws Exception {
        assertNotNull(latestDialog(titleRes));
        latestDialog(titleRes).getButton(button).performClick();
        idle();
    }
}
