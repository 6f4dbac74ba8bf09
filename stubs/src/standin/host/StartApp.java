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
import java.io.OutputStream;
import java.time.Duration;

import jp.co.alsarel.atmosphere2015.R;
import standin.StandIns;
import standin.conference.ConferenceServer;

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

    private final File screenshots = new File(buildDir(), "screenshots");
    private int shots;

    @After
    public void stopServers() {
        StandIns.stop();
    }

    @Test
    public void start() throws Exception {
        ConferenceServer.start();
        screenshots.mkdirs();
        String user = System.getProperty("start.user");

        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = open(launch);
        boolean typed = false;
        while (controller != null) {
            Activity activity = controller.get();
            Bitmap last = show(activity, null);
            Intent next = null;
            long unchanged = 0;
            for (long t = STEP_MILLIS; next == null && unchanged < SETTLED_MILLIS && t < SCREEN_MAX_MILLIS; t += STEP_MILLIS) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
                Thread.sleep(STEP_REAL_MILLIS);
                next = shadowOf(app).getNextStartedActivity();
                unchanged = busy() ? 0 : unchanged + STEP_MILLIS;
                if (next == null && t % 1000 == 0) {
                    last = show(activity, last);
                    if (last != null) {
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

    /** Writes the screen and prints its texts when it differs from the last one shown; null when not. */
    private Bitmap show(Activity activity, Bitmap last) throws Exception {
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
        if (last != null && bitmap.sameAs(last)) {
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
        texts(root, "  ");
        if (dialogRoot != null) {
            System.out.println("  dialog:");
            texts(dialogRoot, "    ");
        }
        return bitmap;
    }

    private static void texts(View view, String indent) {
        if (!view.isShown() || view.getAlpha() == 0f) {
            return;
        }
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            System.out.println(indent + "[field] " + (edit.length() > 0 ? edit.getText() : "(" + edit.getHint() + ")"));
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println(indent + "[image] " + view.getContentDescription());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), indent);
            }
        }
    }

    /** The build folder: the parent of the folder this class was compiled into. */
    private static File buildDir() {
        try {
            return new File(StartApp.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParentFile();
        } catch (Exception e) {
            return new File("target");
        }
    }
}
