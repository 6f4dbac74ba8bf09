/*
 * Extends SessionDetailFragment so that it reads a session id from the fragment arguments,
 * restores one saved flag, binds the map button and routes some calls to fixed threads. During
 * onCreate, init_ registers this fragment with its own notifier, copies SESSION_ID_ARG into
 * sessionId and restores initializedViews before super.onCreate runs, so both values are set when
 * the superclass starts. After onViewCreated, the notifier calls onViewChanged, which wires the
 * map button and calls onAfterViews. loadSessionData runs on a BackgroundExecutor thread and
 * updateUI is posted to the main looper, so session, place and speaker results made off the main
 * thread can be shown through it.
 */
package jp.co.alsarel.atmosphere2015.ui.main.schedule;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbPlace;
import jp.co.alsarel.atmosphere2015.dao.app.DbSchedule;
import jp.co.alsarel.atmosphere2015.dao.app.DbSpeaker;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the session id argument, binds the map button and moves the annotated
 * methods onto their threads.
 */
public final class SessionDetailFragment_
    extends SessionDetailFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Callers must put the session id as a String under this key in the arguments Bundle before
     * onCreate, because injectFragmentArguments_ reads it only there.
     */
    public static final String SESSION_ID_ARG = "ARGMENT_SESSION_ID";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registered in init_ goes to this fragment's notifier, which is current only
        // while init_ runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments and the saved flag are applied here, so sessionId is already set when the
        // superclass onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, so later registrations elsewhere do not
        // land on this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Null until onCreateView has stored the root, and otherwise limited to this fragment's
        // layout.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_navigation_schedule_detail is inflated only when the superclass returns null,
        // and it is not attached because the fragment framework adds the returned view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_navigation_schedule_detail, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the button is missing from the layout, the lookup gives null and no listener is set,
        // without any exception.
        View viewMapButton = hasViews.findViewById(R.id.Navigation_Schedule_Session_ViewMap_Button);
        if (viewMapButton != null) {
            viewMapButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SessionDetailFragment_.this.clickViewMap();
                }
            });
        }
        onAfterViews();
    }

    /**
     * sessionId changes only when the arguments exist and contain the key. With no arguments, or a
     * Bundle lacking the key, the field keeps its earlier value, and a key mapped to null sets it
     * to null.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(SESSION_ID_ARG)) {
                sessionId = args_.getString(SESSION_ID_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the key that restoreSavedInstanceState_ reads.
        outState.putBoolean("initializedViews", initializedViews);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A null bundle leaves initializedViews unchanged, and a bundle without the key gives
        // false.
        if (savedInstanceState != null) {
            initializedViews = savedInstanceState.getBoolean("initializedViews");
        }
    }

    @Override
    public void toast(final String fmt, final Object[] args) {
        // Posted to the main looper from any thread, like the overrides below.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SessionDetailFragment_.super.toast(fmt, args);
            }
        });
    }

    @Override
    public void pushProgress(final String message) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SessionDetailFragment_.super.pushProgress(message);
            }
        });
    }

    @Override
    public void popProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SessionDetailFragment_.super.popProgress();
            }
        });
    }

    @Override
    public void detatchSelf(final boolean withBackStack) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SessionDetailFragment_.super.detatchSelf(withBackStack);
            }
        });
    }

    /**
     * All three arguments are captured by one Runnable, so super.updateUI receives them together
     * in a single main-thread call.
     */
    @Override
    public void updateUI(final DbSchedule dbSession, final DbPlace dbPlace, final List<DbSpeaker> dbSpeakers) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SessionDetailFragment_.super.updateUI(dbSession, dbPlace, dbSpeakers);
            }
        });
    }

    /**
     * Runs the superclass loadSessionData on a BackgroundExecutor thread and returns at once. A
     * Throwable goes to the default uncaught exception handler.
     */
    @Override
    public void loadSessionData() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    SessionDetailFragment_.super.loadSessionData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
