/*
 * Extends InformationNavigationFragment so that it owns its content view, restores one saved flag
 * and sends some calls to fixed threads. In onCreate, this instance's notifier is made current so
 * that init_ can register the fragment as its listener and restore initializedViews. Once the view
 * exists, onViewCreated fires that notifier, which calls onViewChanged and then onAfterViews. The
 * progress, toast, detatchSelf, updateUI and startNextContent calls are posted to the main looper,
 * while load runs on a BackgroundExecutor thread, so updateUI can be called from that thread and
 * still run on the main thread.
 */
package jp.co.alsarel.atmosphere2015.ui.main.info;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbNotification;
import jp.co.alsarel.atmosphere2015.ui.main.BaseNavigationFragment;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass that inflates the list layout and moves annotated methods onto the right
 * thread.
 */
public final class InformationNavigationFragment_
    extends InformationNavigationFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener that init_ registers, and is fired once per onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView; it stays null until then, and findViewById returns null while
     * it is null.
     */
    private View contentView_;
    /**
     * Bound to the main looper, so every Runnable posted here runs on the UI thread, whichever
     * thread posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier the static current one and returns the old one.
        // init_ and super.onCreate must run between this call and the restore below, or the
        // registration lands on another notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lookups go through the stored root, so ids resolve only inside this fragment's own layout,
     * and any call before onCreateView gets null.
     */
    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    /**
     * A non-null view from the superclass wins. fragment_navigation_information is inflated only
     * as a fallback, with attachToRoot false because the fragment framework attaches the returned
     * view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_navigation_information, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restoreSavedInstanceState_(savedInstanceState);
    }

    /**
     * The superclass sees the view first. Only then does the notifier call onViewChanged, so
     * onAfterViews runs after every onViewCreated, with the views already reachable through
     * findViewById.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        onAfterViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the string that restoreSavedInstanceState_ reads, or the flag is
        // lost across recreation.
        outState.putBoolean("initializedViews", initializedViews);
    }

    /**
     * Called from init_, before super.onCreate, so the superclass already sees the restored value.
     * With a null bundle the field keeps its current value, and a bundle without the key yields
     * false.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState_) {
        if (savedInstanceState_!= null) {
            initializedViews = savedInstanceState_.getBoolean("initializedViews");
        }
    }

    /**
     * Posting defers the call even when it is already on the main thread: this method returns
     * before the superclass runs, and calls posted in sequence run in that order.
     */
    @Override
    public void popProgress() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                InformationNavigationFragment_.super.popProgress();
            }
        });
    }

    @Override
    public void toast(final String fmt, final Object[] args) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                InformationNavigationFragment_.super.toast(fmt, args);
            }
        });
    }

    @Override
    public void pushProgress(final String message) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                InformationNavigationFragment_.super.pushProgress(message);
            }
        });
    }

    @Override
    public void detatchSelf(final boolean withBackStack) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                InformationNavigationFragment_.super.detatchSelf(withBackStack);
            }
        });
    }

    /**
     * The list reference is handed over as is, so any change made to it before the Runnable runs
     * is seen by super.updateUI.
     */
    @Override
    public void updateUI(final List<DbNotification> notifications) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                InformationNavigationFragment_.super.updateUI(notifications);
            }
        });
    }

    @Override
    public void startNextContent(final BaseNavigationFragment fragment, final boolean enableStack) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                InformationNavigationFragment_.super.startNextContent(fragment, enableStack);
            }
        });
    }

    @Override
    public void startNextContent(final BaseNavigationFragment fragment) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                InformationNavigationFragment_.super.startNextContent(fragment);
            }
        });
    }

    /**
     * The superclass load runs on a BackgroundExecutor thread and this method returns at once. Any
     * Throwable, errors included, is passed with the worker thread to the default uncaught
     * exception handler.
     */
    @Override
    public void load() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    InformationNavigationFragment_.super.load();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
