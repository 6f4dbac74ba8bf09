/*
 * The runtime subclass of BaseNavigationFragment. During onCreate it installs its own notifier, so
 * the listener registration in init_ lands on it, and restores the initializedViews flag. After
 * the view is created it notifies itself, which runs onAfterViews. Progress, toast, detach and
 * startNextContent calls are wrapped in a Runnable posted to a main-looper Handler, so they run
 * later on the UI thread in posting order, whatever thread called them. builder() yields instances
 * whose argument Bundle is empty.
 */
package jp.co.alsarel.atmosphere2015.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseNavigationFragment_
        extends BaseNavigationFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaces, and that one is put back after
        // super.onCreate, so registrations made outside this window don't land on this fragment's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // contentView_ is null until onCreateView has run, so a lookup made earlier gives null
        // instead of throwing.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout is inflated here; the view is whatever the superclass returns, and it may be
        // null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        // Restores the flag first, then registers this fragment on the notifier installed in
        // onCreate.
        restoreSavedInstanceState_(savedInstanceState);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier's registered listener is this fragment, so onAfterViews runs once per view
        // creation, after super.onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        // Same key that restoreSavedInstanceState_ reads back.
        out.putBoolean("initializedViews", initializedViews);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A missing key reads as false.
            initializedViews = savedInstanceState.getBoolean("initializedViews");
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        onAfterViews();
    }

    @Override
    public void pushProgress(final String message) {
        // Posting always defers, even on the main thread: this method returns before the
        // superclass method runs.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                BaseNavigationFragment_.super.pushProgress(message);
            }
        });
    }

    @Override
    public void popProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                BaseNavigationFragment_.super.popProgress();
            }
        });
    }

    @Override
    public void detatchSelf(final boolean withStack) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                BaseNavigationFragment_.super.detatchSelf(withStack);
            }
        });
    }

    @Override
    public void toast(final String fmt, final Object... args) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                BaseNavigationFragment_.super.toast(fmt, args);
            }
        });
    }

    @Override
    public void startNextContent(final BaseNavigationFragment next, final boolean enableStack) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                // The host switch happens in a later pass of the main loop, after the caller's
                // current work has finished.
                BaseNavigationFragment_.super.startNextContent(next, enableStack);
            }
        });
    }

    public static class FragmentBuilder_ {

        private Bundle args_;

        private FragmentBuilder_() {
            args_ = new Bundle();
        }

        public BaseNavigationFragment build() {
            BaseNavigationFragment_ fragment_ = new BaseNavigationFragment_();
            // The Bundle stays empty because the builder offers no setters.
            fragment_.setArguments(args_);
            return fragment_;
        }
    }

    @Override
    public void startNextContent(final BaseNavigationFragment next) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                BaseNavigationFragment_.super.startNextContent(next);
            }
        });
    }
}
