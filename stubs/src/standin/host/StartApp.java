/*
 * The host's start command (README: "Start the app"), not a test: `mvn -B test -Dtest=StartApp
 * [-Dstart.user=1234567]`. It starts the stand-in servers, opens the app's launcher activity under
 * Robolectric as Android would, runs the main looper so that the app plays, follows the activities the
 * app opens itself, prints each screen's activity and visible texts, and writes PNG screenshots of them
 * to <build dir>/screenshots. With start.user it types that user id on the login screen and taps login.
 * start.taps lists steps, one taken each time a screen settles: a text to tap (in a popup, a dialog or the
 * screen), "back", "push:<json>" (a push message through the push stand-in), "beacon:<uuid>:<major>:<minor>"
 * (a stamp beacon in the BLE scan), "qr:<text>" (that text's QR code as the back camera's preview frame),
 * "location:<lat>,<lng>" (the device's GPS fix) or "notification:<text>" (taps the status-bar notification
 * that shows the text). The services the app starts run as on a device with Bluetooth LE on (off with
 * start.bluetooth=off); a TextureView gets its surface once laid out; toasts show with the screen's texts; an
 * activity that finishes returns to the one below it, with its result when it was started for one.
 */
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbBeacon;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;
import standin.StandIns;
import standin.conference.ConferenceServer;
import standin.directions.DirectionsServer;
import standin.indoormap.IndoorMapServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {StartApp.StartedServices.class, StartApp.OpenedCamera.class})
public class StartApp {
    /** One step of the app's clock, and the real time given to its worker threads per step. */
    private static final long STEP_MILLIS = 100;
    private static final long STEP_REAL_MILLIS = 30;
    /** A screen counts as settled after this long without a change or a new activity. */
    private static final long SETTLED_MILLIS = 6000;
    /** The longest a screen is watched. */
    private static final long SCREEN_MAX_MILLIS = 120000;

    private File screenshots;
    private int shots;
    private final Map<ComponentName, ServiceController<? extends Service>> services = new HashMap<>();
    /** The TextureViews whose surface was reported, and the activities started for a result. */
    private final Set<View> surfaces = new HashSet<>();
    private final Set<Activity> forResult = new HashSet<>();
    /** The toast showing (an index into the toasts shown) and until when. */
    private int toast = -1;
    private long toastUntil;

    @After
    public void stopServers() {
        StandIns.stop();
    }

    @Test
    public void start() throws Exception {
        ConferenceServer.start();
        IndoorMapServer.start();
        DirectionsServer.start();
        screenshots = new File(buildDir(), "screenshots");
        screenshots.mkdirs();
        for (File old : screenshots.listFiles()) {
            old.delete();
        }
        String user = System.getProperty("start.user");

        Deque<String> steps = new ArrayDeque<>(Arrays.asList(System.getProperty("start.taps", "").split(";")));
        steps.removeIf(String::isEmpty);
        // a device with Bluetooth LE (on unless start.bluetooth=off) and a back camera; bound services run for real
        System.setProperty("robolectric.bindRealServices", "true");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(!"off".equals(System.getProperty("start.bluetooth")));
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Deque<ActivityController<? extends Activity>> controllers = new ArrayDeque<>();
        controllers.push(open(launch));
        boolean typed = false;
        boolean stepped = false;
        Screen last = null;
        while (!controllers.isEmpty()) {
            ActivityController<? extends Activity> controller = controllers.peek();
            Activity activity = controller.get();
            Intent next = null;
            boolean result = false;
            long unchanged = 0;
            last = show(activity, last, false);
            for (long t = STEP_MILLIS; next == null && !activity.isFinishing() && unchanged < SETTLED_MILLIS && t < SCREEN_MAX_MILLIS; t += STEP_MILLIS) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
                Thread.sleep(STEP_REAL_MILLIS);
                runServices(app);
                surfaces(activity.getWindow().getDecorView());
                next = shadowOf(app).getNextStartedActivity();
                result = next != null && shadowOf(activity).getNextStartedActivityForResult() != null;
                if (next != null && next.getComponent() == null) {
                    System.out.println("  intent to another app: " + next);
                    next = null;
                }
                unchanged = busy() ? 0 : unchanged + STEP_MILLIS;
                if (next == null && (t % 1000 == 0 || unchanged >= SETTLED_MILLIS)) {
                    // the screen that a step settles on is written when anything changed (a moved dot)
                    Screen shown = show(activity, last, stepped && unchanged >= SETTLED_MILLIS);
                    if (shown != last) {
                        last = shown;
                        unchanged = 0;
                        stepped = false;
                    }
                }
                EditText userId = activity.findViewById(R.id.Login_UserID);
                if (next == null && user != null && !typed && userId != null && userId.isShown() && unchanged >= 1000) {
                    typed = true;
                    System.out.println("  type user id " + user + " and tap login");
                    userId.setText(user);
                    activity.findViewById(R.id.Login_UserID_Login).performClick();
                    unchanged = 0;
                }
            }
            if (next != null || activity.isFinishing()) {
                last = null;
                stepped = false;
            }
            if (next != null) {
                controller.pause().stop();
                if (activity.isFinishing()) {
                    controllers.pop().destroy();
                }
                controllers.push(open(next));
                if (result) {
                    forResult.add(controllers.peek().get());
                }
            } else if (activity.isFinishing()) {
                controllers.pop().pause().stop().destroy();
                if (!controllers.isEmpty()) {
                    System.out.println();
                    System.out.println("== back to " + controllers.peek().get().getClass().getName());
                    controllers.peek().restart();
                    if (forResult.remove(activity)) {
                        shadowOf(controllers.peek().get()).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                    }
                    controllers.peek().resume();
                }
            } else if (steps.isEmpty()) {
                System.out.println("(settled: the app waits for the user)");
                break;
            } else {
                step(activity, steps.poll());
                stepped = true;
            }
        }
        System.out.println("indoor-map stand-in served " + IndoorMapServer.requests().size() + " requests");
        System.out.println("conference stand-in received the push tokens " + ConferenceServer.registeredTokens());
        System.out.println("screenshots: " + screenshots.getAbsolutePath());
    }

    private static ActivityController<? extends Activity> open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println();
        System.out.println("== " + type.getName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** One step of start.taps, taken on the settled activity. */
    private static void step(Activity activity, String step) throws Exception {
        System.out.println("  step: " + step);
        String[] parts = step.split(":", 2);
        Dialog dialog = dialog();
        if (step.equals("back")) {
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                activity.onBackPressed();
            }
        } else if (parts[0].equals("push")) {
            Bundle data = new Bundle();
            data.putString("message", parts[1]);
            GoogleCloudMessaging.deliver(activity.getApplication(), data);
        } else if (parts[0].equals("beacon")) {
            String[] ids = parts[1].split(":");
            shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(stamp(activity, ids[0], Integer.parseInt(ids[1]), Integer.parseInt(ids[2])));
        } else if (parts[0].equals("qr")) {
            qrFrame(parts[1]);
        } else if (parts[0].equals("location")) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(Double.parseDouble(parts[1].split(",")[0]));
            fix.setLongitude(Double.parseDouble(parts[1].split(",")[1]));
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        } else if (parts[0].equals("notification")) {
            tapNotification(activity, parts[1]);
        } else {
            List<View> windows = popups();
            if (dialog != null) {
                windows.add(dialog.getWindow().getDecorView());
            }
            windows.add(activity.getWindow().getDecorView());
            View view = null;
            for (int i = 0; view == null && i < windows.size(); i++) {
                view = tappable(windows.get(i), step);
            }
            if (view == null) {
                throw new IllegalStateException("nothing to tap shows \"" + step + "\"");
            } else if (view.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            } else {
                view.performClick();
            }
        }
    }

    /** Shows the text's QR code to the back camera as one NV21 preview frame of its preview size. */
    private static void qrFrame(String text) throws Exception {
        Camera camera = OpenedCamera.opened;
        if (camera == null || !shadowOf(camera).isPreviewing()) {
            throw new IllegalStateException("no camera preview runs");
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, (byte) 0xff);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    nv21[(y + (size.height - code.getHeight()) / 2) * size.width + x + (size.width - code.getWidth()) / 2] = 0;
                }
            }
        }
        shadowOf(camera).invokePreviewCallback(nv21);
    }

    /** Taps the status-bar notification that shows the text: sends its content intent, and cancels it when it cancels itself. */
    private static void tapNotification(Activity activity, String text) throws Exception {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            Notification notification = shown.getNotification();
            if (text.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE))) || text.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                if (notification.contentIntent != null) {
                    notification.contentIntent.send();
                }
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    manager.cancel(shown.getTag(), shown.getId());
                }
                return;
            }
        }
        throw new IllegalStateException("no notification shows \"" + text + "\"");
    }

    /** The nearest clickable ancestor (or itself, or a list's item) of the first view on screen with the text or description; null when none. */
    private static View tappable(View view, String text) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) || text.equals(String.valueOf(view.getContentDescription()))) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable() || v.getParent() instanceof AbsListView) {
                    return v;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tappable(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The stamp beacon of the app's data with these ids, as its iBeacon advertisement in a BLE scan. */
    private static ScanResult stamp(Context context, String uuid, int major, int minor) {
        ApplicationDatabase db = new ApplicationDatabase(context);
        try {
            db.open();
            for (DbBeacon beacon : db.listStampBeacons()) {
                if (beacon.getBeaconUuid().equalsIgnoreCase(uuid) && beacon.getBeaconMajor() == major && beacon.getBeaconMinor() == minor) {
                    UUID id = UUID.fromString(uuid);
                    ByteBuffer record = ByteBuffer.allocate(27);
                    record.put((byte) 26).put((byte) 0xFF).put((byte) 0x4C).put((byte) 0x00).put((byte) 0x02).put((byte) 0x15);
                    record.putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits());
                    record.putShort((short) major).putShort((short) minor).put((byte) -59);
                    return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(beacon.getBeaconMac()), ScanRecord.parseFromBytes(record.array()), -60, 0);
                }
            }
        } finally {
            db.close();
        }
        throw new IllegalStateException("no stamp beacon " + uuid + ":" + major + ":" + minor);
    }

    /** Creates and starts the services that the app starts, and destroys those it stops, as Android does. */
    private void runServices(Application app) throws Exception {
        for (Intent intent = StartedServices.STARTED.poll(); intent != null; intent = StartedServices.STARTED.poll()) {
            ServiceController<? extends Service> service = services.get(intent.getComponent());
            if (service == null) {
                System.out.println("  service " + intent.getComponent().getClassName() + " started");
                service = Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent).create();
                services.put(intent.getComponent(), service);
            }
            service.withIntent(intent).startCommand(0, 1);
        }
        for (Intent intent = shadowOf(app).getNextStoppedService(); intent != null; intent = shadowOf(app).getNextStoppedService()) {
            ServiceController<? extends Service> service = services.remove(intent.getComponent());
            if (service != null) {
                System.out.println("  service " + intent.getComponent().getClassName() + " stopped");
                service.destroy();
            }
        }
    }

    /** Reports each TextureView's surface to its listener once the view is laid out, as the system does when it first draws it. */
    private void surfaces(View view) {
        if (view instanceof TextureView && view.isShown() && view.getWidth() > 0 && ((TextureView) view).getSurfaceTextureListener() != null && surfaces.add(view)) {
            ((TextureView) view).getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), view.getWidth(), view.getHeight());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            surfaces(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Robolectric's camera, keeping the one opened last. */
    @Implements(Camera.class)
    public static class OpenedCamera extends ShadowCamera {
        static Camera opened;

        @Implementation
        protected static Camera open(int cameraId) {
            opened = ShadowCamera.open(cameraId);
            return opened;
        }
    }

    /** Robolectric's context, noting the services started (its own list holds the bound ones too). */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    public static class StartedServices extends ShadowContextImpl {
        static final Deque<Intent> STARTED = new ArrayDeque<>();

        @Implementation
        @Override
        protected ComponentName startService(Intent service) {
            STARTED.add(service);
            return super.startService(service);
        }
    }

    /** The dialog showing; null when none. */
    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The popup windows showing (a menu's, a list's), the last on top. */
    private static List<View> popups() {
        List<View> popups = new ArrayList<>();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            int type = ((WindowManager.LayoutParams) window.getLayoutParams()).type;
            if (window.isShown() && type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW) {
                popups.add(window);
            }
        }
        return popups;
    }

    /** A progress dialog shows while the app works in the background. */
    private static boolean busy() {
        return dialog() instanceof ProgressDialog;
    }

    /** A screen as shown: its picture and its texts. */
    private static final class Screen {
        Bitmap bitmap;
        String texts;
    }

    /** Writes the screen and prints its texts when it differs from the last one shown (in any pixel when exact), which it returns when not. */
    private Screen show(Activity activity, Screen last, boolean exact) throws Exception {
        View root = activity.getWindow().getDecorView();
        // the frame's time, which Android gives the views when it draws a frame: their animations run by it
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = dialog();
        View dialogRoot = dialog != null ? dialog.getWindow().getDecorView() : null;
        if (dialogRoot != null) {
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.save();
            canvas.translate((bitmap.getWidth() - dialogRoot.getWidth()) / 2f, (bitmap.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
            canvas.restore();
        }
        StringBuilder texts = new StringBuilder();
        texts(root, "  ", texts);
        if (dialogRoot != null) {
            texts.append("  dialog:\n");
            texts(dialogRoot, "    ", texts);
        }
        for (View popup : popups()) {
            WindowManager.LayoutParams at = (WindowManager.LayoutParams) popup.getLayoutParams();
            canvas.save();
            canvas.translate(at.x, at.y);
            popup.draw(canvas);
            canvas.restore();
            texts.append("  popup:\n");
            texts(popup, "    ", texts);
        }
        // one toast at a time, each for its duration, as the system shows them
        List<Toast> toasts = shadowOf(activity.getApplication()).getShownToasts();
        if (SystemClock.uptimeMillis() >= toastUntil && toast + 1 < toasts.size()) {
            toast++;
            toastUntil = SystemClock.uptimeMillis() + (toasts.get(toast).getDuration() == Toast.LENGTH_LONG ? 3500 : 2000);
        }
        if (SystemClock.uptimeMillis() < toastUntil) {
            texts.append("  toast: ").append((String) ReflectionHelpers.getField(shadowOf(toasts.get(toast)), "text")).append('\n');
        }
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            texts.append("  status bar: Bluetooth off\n");
        }
        for (Notification notification : shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            texts.append("  status bar: ").append(notification.extras.getCharSequence(Notification.EXTRA_TITLE))
                    .append(": ").append(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        if (last != null && last.texts.equals(texts.toString()) && !differs(bitmap, last.bitmap, exact)) {
            return last;
        }
        File png = new File(screenshots, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        OutputStream out = new FileOutputStream(png);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        System.out.println("-- " + activity.getClass().getSimpleName() + " (" + png.getName() + ")");
        System.out.print(texts);
        Screen screen = new Screen();
        screen.bitmap = bitmap;
        screen.texts = texts.toString();
        return screen;
    }

    /**
     * More than a blinking cursor or a spinning progress indicator changed: 0.5 % of the pixels (a 48dp icon is
     * 1 %), or any pixel when exact.
     */
    private static boolean differs(Bitmap a, Bitmap b, boolean exact) {
        if (a.getWidth() != b.getWidth() || a.getHeight() != b.getHeight()) {
            return true;
        }
        int[] pa = new int[a.getWidth() * a.getHeight()];
        int[] pb = new int[pa.length];
        a.getPixels(pa, 0, a.getWidth(), 0, 0, a.getWidth(), a.getHeight());
        b.getPixels(pb, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        int changed = 0;
        for (int i = 0; i < pa.length; i++) {
            if (pa[i] != pb[i]) {
                changed++;
            }
        }
        return changed > (exact ? 0 : pa.length / 200);
    }

    private static void texts(View view, String indent, StringBuilder out) {
        if (!view.isShown() || view.getAlpha() == 0f) {
            return;
        }
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            out.append(indent).append("[field] ").append(edit.length() > 0 ? edit.getText() : "(" + edit.getHint() + ")").append('\n');
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append(indent).append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            out.append(indent).append("[image] ").append(view.getContentDescription()).append('\n');
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), indent, out);
            }
        }
    }

    /** The build folder: where the build put the resource apk that Robolectric reads (test_config.properties). */
    private static File buildDir() throws Exception {
        Properties config = new Properties();
        InputStream in = StartApp.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties");
        try {
            config.load(in);
        } finally {
            in.close();
        }
        return new File(config.getProperty("android_resource_apk")).getParentFile();
    }
}
