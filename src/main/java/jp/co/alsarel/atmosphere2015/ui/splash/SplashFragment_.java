/*
 * Extends SplashFragment with a content view, a Skip click binding, one restored flag and
 * main-thread posting for four calls. onCreate makes this instance's notifier current while init_
 * registers the fragment and restores initializedViews, then puts back the previous notifier.
 * After onViewCreated, the notifier calls onViewChanged, which attaches the Skip listener and then
 * calls onAfterViews. No method here runs work on a background thread: pushProgress, popProgress,
 * toast and detatchSelf only defer the superclass call to the main looper.
 */
package jp.co.alsarel.atmosphere2015.ui.splash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.alsarel.atmosphere2015.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass of SplashFragment: inflates fragment_splash, wires Skip, and posts the
 * listed calls to the main thread.
 */
public final class SplashFragment_
        extends SplashFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted calls run on the UI thread in the order they were
     * posted.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ and super.onCreate must run while this notifier is current, or the listener is
        // registered on another one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Null until onCreateView stores the root, and afterwards limited to this fragment's
        // layout.
        return ((contentView_ == null) ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_splash is used only when the superclass returns null, and it is not attached
        // here because the fragment framework adds it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_splash, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        {
            // A missing Skip view gives null and no listener, and each tap on it calls clickSkip
            // on the main thread.
            View view = hasViews.findViewById(R.id.Splash_Skip);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SplashFragment_.this.clickSkip();
                    }
                });
            }
        }
        // Runs after the Skip listener is attached.
        onAfterViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the key that restoreSavedInstanceState_ reads back.
        outState.putBoolean("initializedViews", this.initializedViews);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // Runs before super.onCreate. A null bundle leaves the flag unchanged, and a missing key
        // gives false.
        if (savedInstanceState != null) {
            this.initializedViews = savedInstanceState.getBoolean("initializedViews");
        }
    }

    /**
     * pushProgress and popProgress share one handler, so a push followed by a pop from the same
     * thread runs in that order.
     */
    @Override
    public void pushProgress(final String title) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SplashFragment_.super.pushProgress(title);
            }
        });
    }

    /**
     * The superclass call is deferred, so the fragment is still attached when this method returns.
     */
    @Override
    public void detatchSelf(final boolean withBackStack) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SplashFragment_.super.detatchSelf(withBackStack);
            }
        });
    }

    @Override
    public void toast(final String fmt, final Object[] args) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SplashFragment_.super.toast(fmt, args);
            }
        });
    }

    @Override
    public void popProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SplashFragment_.super.popProgress();
            }
        });
    }
}
