/*
 * Extends DailyTimelineFragment to put its annotations into effect at runtime: it injects
 * timelineRoot and calls onAfterViews once the view exists, saves and restores the InstanceState
 * fields, posts UI-thread methods to a main-looper Handler, and runs loadSessions on
 * BackgroundExecutor. onCreate registers this fragment with its own notifier, and onViewCreated
 * fires that notifier, which is what calls onViewChanged. Instances are created through
 * FragmentBuilder_, which attaches an argument Bundle.
 */
package jp.co.alsarel.atmosphere2015.ui.main.schedule;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.data.SessionData;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DailyTimelineFragment_
        extends DailyTimelineFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier while init_ and super.onCreate run, so the
        // registration lands on it, then puts the previous notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null until onCreateView has stored the content view, so the lookups in
        // onViewChanged rely on onViewCreated running after onCreateView.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the superclass supplies no view, the layout named on the EFragment annotation is
        // inflated instead.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_navigation_schedule_room, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The view is injected before onAfterViews runs, so loadSessions and the later updateUI
        // find timelineRoot already set.
        timelineRoot = ((RecyclerView) hasViews.findViewById(R.id.Navigation_Schedule_Timeline_List));
        onAfterViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in restoreSavedInstanceState_ below.
        outState.putBoolean("initializedViews", initializedViews);
        outState.putInt("sessionDay", sessionDay);
        outState.putBoolean("seconderyColor", seconderyColor);
        outState.putInt("selectedSessionIndex", selectedSessionIndex);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Runs from onCreate before super.onCreate, so the fields are restored before any
            // superclass code reads them; with no saved state, the initializers and the values set
            // through setters are kept.
            initializedViews = savedInstanceState.getBoolean("initializedViews");
            sessionDay = savedInstanceState.getInt("sessionDay");
            seconderyColor = savedInstanceState.getBoolean("seconderyColor");
            selectedSessionIndex = savedInstanceState.getInt("selectedSessionIndex");
        }
    }

    @Override
    public void toast(final String fmt, final Object[] args) {
        // The toast is posted to the main looper on every call, even from the main thread, so it
        // shows on a later pass of the loop.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                DailyTimelineFragment_.super.toast(fmt, args);
            }
        });
    }

    @Override
    public void detatchSelf(final boolean withBackStack) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                DailyTimelineFragment_.super.detatchSelf(withBackStack);
            }
        });
    }

    @Override
    public void popProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                DailyTimelineFragment_.super.popProgress();
            }
        });
    }

    @Override
    public void pushProgress(final String message) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                DailyTimelineFragment_.super.pushProgress(message);
            }
        });
    }

    @Override
    public void updateUI(final List<SessionData> newSessions) {
        // Posting here is what lets loadSessions call updateUI from its worker thread.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                DailyTimelineFragment_.super.updateUI(newSessions);
            }
        });
    }

    @Override
    public void loadSessions() {
        // Runs the superclass body as a BackgroundExecutor task, so onAfterViews returns without
        // waiting for the sessions to load.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    DailyTimelineFragment_.super.loadSessions();
                } catch (Throwable e) {
                    // Any throwable is passed to the default uncaught-exception handler, so a
                    // failed load is reported as a crash of the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * The builder only carries an empty argument Bundle; the day and color have to be set through
     * the setters after build.
     */
    public static class FragmentBuilder_ {

        private Bundle args_;

        private FragmentBuilder_() {
            args_ = new Bundle();
        }

        public DailyTimelineFragment build() {
            // Builds this subclass rather than DailyTimelineFragment, because only the subclass
            // performs the injection, threading and state handling above.
            DailyTimelineFragment_ fragment_ = new DailyTimelineFragment_();
            fragment_.setArguments(args_);
            return fragment_;
        }
    }
}
