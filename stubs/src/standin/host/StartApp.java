/*
 * The host's start command (README: "Start the app"), not a test: `mvn -B test -Dtest=StartApp
 * [-Dstart.user=1234567]`. It starts the stand-in servers, opens the app's launcher activity under
 * Robolectric as Android would, runs the main looper so that the app plays, follows the activities the
 * app opens itself, prints each screen's activity and visible texts, and writes PNG screenshots of them
 * to <build dir>/screenshots. With start.user it types that user id on the login screen and taps login.
 */
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Properties;

import jp.co.alsarel.atmosphere2015.R;
import standin.StandIns;
import standin.conference.ConferenceServer;
import standin.directions.DirectionsServer;
import standin.indoormap.IndoorMapServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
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
        String user = System.getProperty("start.user");

        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = open(launch);
        boolean typed = false;
        while (controller != null) {
            Activity activity = controller.get();
            Screen last = show(activity, null);
            Intent next = null;
            long unchanged = 0;
            for (long t = STEP_MILLIS; next == null && unchanged < SETTLED_MILLIS && t < SCREEN_MAX_MILLIS; t += STEP_MILLIS) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
                Thread.sleep(STEP_REAL_MILLIS);
                next = shadowOf(app).getNextStartedActivity();
                unchanged = busy() ? 0 : unchanged + STEP_MILLIS;
                if (next == null && t % 1000 == 0) {
                    Screen shown = show(activity, last);
                    if (shown != null) {
                        last = shown;
                        unchanged = 0;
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
            if (next == null) {
                System.out.println("(settled: the app waits for the user)");
                break;
            }
            controller.pause().stop();
            if (activity.isFinishing()) {
                controller.destroy();
            }
            controller = open(next);
        }
        System.out.println("screenshots: " + screenshots.getAbsolutePath());
    }

    private static ActivityController<? extends Activity> open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println();
        System.out.println("== " + type.getName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** A progress dialog shows while the app works in the background. */
    private static boolean busy() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof ProgressDialog && dialog.isShowing();
    }

    /** A screen as shown: its picture and its texts. */
    private static final class Screen {
        Bitmap bitmap;
        String texts;
    }

    /** Writes the screen and prints its texts when it differs from the last one shown; null when not. */
    private Screen show(Activity activity, Screen last) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogRoot != null) {
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((bitmap.getWidth() - dialogRoot.getWidth()) / 2f, (bitmap.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        StringBuilder texts = new StringBuilder();
        texts(root, "  ", texts);
        if (dialogRoot != null) {
            texts.append("  dialog:\n");
            texts(dialogRoot, "    ", texts);
        }
        if (last != null && last.texts.equals(texts.toString()) && !differs(bitmap, last.bitmap)) {
            return null;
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

    /** More than a blinking cursor or a spinning progress indicator changed: 2 % of the pixels. */
    private static boolean differs(Bitmap a, Bitmap b) {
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
        return changed > pa.length / 50;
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
