package jp.co.alsarel.atmosphere2015.ui.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.db.Settings;
import jp.co.alsarel.atmosphere2015.ui.NavigationContentActivity;
import jp.co.alsarel.atmosphere2015.ui.NavigationContentActivity_;
import jp.co.alsarel.atmosphere2015.ui.SubContentActivity_;

import org.androidannotations.api.BackgroundExecutor;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app's screens the way a user does: the drawer of the main screen, the screens a tap starts,
 * and the rows of their lists.
 */
public final class ScreenTests {
    /** The app's @Background work runs here, so that a test can wait until it has ended. */
    private static final ThreadPoolExecutor BACKGROUND = (ThreadPoolExecutor) Executors.newCachedThreadPool();

    static {
        BackgroundExecutor.setExecutor(BACKGROUND);
    }

    private ScreenTests() {
    }

    public static void login(String userId) {
        Settings settings = Settings.getInstance();
        settings.getUserProp().setUserLoginId(userId);
        settings.commit();
    }

    public static NavigationContentActivity_ startMain(String userId) throws Exception {
        login(userId);
        NavigationContentActivity_ activity = Robolectric.buildActivity(NavigationContentActivity_.class).setup().get();
        // the sync at start has ended, as the login's download has before the main screen opens
        waitForBackground();
        return activity;
    }

    public static void waitForBackground() throws Exception {
        waitFor(() -> BACKGROUND.getCompletedTaskCount() == BACKGROUND.getTaskCount());
    }

    /**
     * Taps the drawer card with the given title and returns the content it opened.
     */
    public static Fragment openEntry(NavigationContentActivity_ activity, int titleRes) throws Exception {
        ViewGroup menu = (ViewGroup) activity.findViewById(R.id.Navigation_Menu_List);
        for (int i = 0; i < menu.getChildCount(); ++i) {
            TextView title = menu.getChildAt(i).findViewById(R.id.Navigation_Menu_Title);
            if (title != null && title.getText().toString().equals(activity.getString(titleRes))) {
                menu.getChildAt(i).findViewById(R.id.Navigation_Menu_Item).performClick();
            }
        }
        idle();
        return activity.getSupportFragmentManager().findFragmentByTag(NavigationContentActivity.TAG_CONTENT_ROOT);
    }

    /**
     * Opens the sub screen started last and returns its content.
     */
    public static Fragment openStarted(Class<? extends Fragment> content) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubContentActivity_.class.getName(), intent.getComponent().getClassName());
        FragmentActivity activity = Robolectric.buildActivity(SubContentActivity_.class, intent).setup().get();
        idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.Main_Content_Root);
        assertTrue(content.isInstance(fragment));
        return fragment;
    }

    /**
     * The list's row at position as its adapter creates and binds it.
     */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The dialog showing last when it has the given title, else null.
     */
    public static AlertDialog latestDialog(int titleRes) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        boolean shown = dialog != null && dialog.isShowing()
                && RuntimeEnvironment.getApplication().getString(titleRes).equals(String.valueOf(shadowOf(dialog).getTitle()));
        return shown ? dialog : null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Runs the main looper until the condition holds (background work posts its results to it).
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }
}
