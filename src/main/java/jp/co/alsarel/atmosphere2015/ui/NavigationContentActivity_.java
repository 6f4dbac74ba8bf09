/*
 * Extends NavigationContentActivity in two ways. First, while super.onCreate runs, any
 * setContentView overload binds navigationDrawer and then calls onAfterViews. Second, three
 * inherited methods change thread: foundBonusBeacon is posted to the main looper, while
 * syncAllServerData and registerGcmToken are queued on AndroidAnnotations' BackgroundExecutor.
 * onCreate has to install this instance's notifier before init_ registers the listener, or
 * onViewChanged would never be called. Each thread-switching override returns at once and the
 * inherited body runs later, so callers cannot rely on its effects having happened when the call
 * returns.
 */
package jp.co.alsarel.atmosphere2015.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbBeacon;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Wraps NavigationContentActivity with view binding inside setContentView, the background sync and
 * GCM registration on the background executor, and main-thread posting of UI calls.
 */
public final class NavigationContentActivity_
        extends NavigationContentActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier that every setContentView overload fires; this activity registers
     * itself on it during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Handler bound to the main looper, so posted runnables run on the UI thread whichever thread
     * calls foundBonusBeacon.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registration in init_ lands on this activity's notifier, which setContentView
        // (called inside super.onCreate) notifies.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous static notifier keeps listeners registered later by other
        // components from landing on this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View findViewById(int id) {
        // Plain delegation; the override exists so the activity satisfies HasViews, which
        // onViewChanged receives and searches.
        return super.findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // navigationDrawer is bound before setContentView returns: onCreate uses it right after.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast assumes Main_Drawer_Drawer is a DrawerLayout in the current content view; if
        // the id is absent the field becomes null.
        navigationDrawer = ((DrawerLayout) hasViews.findViewById(R.id.Main_Drawer_Drawer));
        // Runs after every setContentView call of any overload, not only the first, since each one
        // notifies.
        onAfterViews();
    }

    @Override
    public void foundBonusBeacon(final DbBeacon bonusBeacon) {
        // Handler.post always enqueues, even from the main thread, so the inherited handling runs
        // after the current UI work finishes.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                NavigationContentActivity_.super.foundBonusBeacon(bonusBeacon);
            }
        });
    }

    @Override
    public void syncAllServerData() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    // The inherited implementation runs on a background thread here, so it cannot
                    // touch views directly.
                    NavigationContentActivity_.super.syncAllServerData();
                } catch (Throwable e) {
                    // Any Throwable, Errors included, is passed to the default uncaught-exception
                    // handler rather than leaving execute.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void registerGcmToken() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    // Same pattern as syncAllServerData: the inherited registration runs on the
                    // executor and failures go to the default handler.
                    NavigationContentActivity_.super.registerGcmToken();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
