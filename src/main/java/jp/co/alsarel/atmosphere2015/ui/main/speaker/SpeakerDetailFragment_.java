/*
 * Extends SpeakerDetailFragment so that it takes the speaker unique id from the fragment
 * arguments, restores one saved flag and routes some calls to fixed threads, with no view
 * bindings. onCreate makes this instance's notifier current while init_ registers the fragment,
 * fills speakerUniqueId and restores initializedViews, all before super.onCreate. Once the view
 * exists, onViewCreated makes the notifier call onViewChanged, which calls onAfterViews. load runs
 * on a BackgroundExecutor thread, while onSpeakerLoaded and the progress, toast and detatchSelf
 * calls are posted to the main looper, so a speaker and its session list can go from background
 * work to a main-thread callback.
 */
package jp.co.alsarel.atmosphere2015.ui.main.speaker;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import jp.co.alsarel.atmosphere2015.dao.app.DbSchedule;
import jp.co.alsarel.atmosphere2015.dao.app.DbSpeaker;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the speaker id argument and moves the annotated methods onto their
 * threads. The view is the one SpeakerDetailFragment inflates itself.
 */
public final class SpeakerDetailFragment_
    extends SpeakerDetailFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Argument key that callers must use for the speaker unique id String.
     * injectFragmentArguments_ looks up exactly this value.
     */
    public static final String SPEAKER_UNIQUE_ID_ARG = "ARGMENT_SPEAKER_UNIQUEID";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ reaches this notifier only while it is current, so init_ must
        // stay between the swap and the restore.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // contentView_ is exactly what the superclass returned, so if that was null, this method
        // keeps returning null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // @EFragment names no layout, so the superclass's view is kept as it is.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are injected before the saved flag is restored, and both happen before
        // super.onCreate.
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
        // onAfterViews is the only call, because no ids are bound for this fragment.
        onAfterViews();
    }

    /**
     * speakerUniqueId is set only when the arguments exist and contain the key. Otherwise it keeps
     * its earlier value, and a key mapped to null sets it to null.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(SPEAKER_UNIQUE_ID_ARG)) {
                speakerUniqueId = args_.getString(SPEAKER_UNIQUE_ID_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the key that restoreSavedInstanceState_ reads.
        outState.putBoolean("initializedViews", initializedViews);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A null bundle leaves the flag as it is, and a missing key gives false.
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
                SpeakerDetailFragment_.super.toast(fmt, args);
            }
        });
    }

    @Override
    public void pushProgress(final String message) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SpeakerDetailFragment_.super.pushProgress(message);
            }
        });
    }

    @Override
    public void popProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SpeakerDetailFragment_.super.popProgress();
            }
        });
    }

    @Override
    public void detatchSelf(final boolean withBackStack) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SpeakerDetailFragment_.super.detatchSelf(withBackStack);
            }
        });
    }

    /**
     * The speaker and the list are captured by reference and passed together to the superclass on
     * the main thread, after this method has returned.
     */
    @Override
    public void onSpeakerLoaded(final DbSpeaker newSpeaker, final List<DbSchedule> newSessions) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SpeakerDetailFragment_.super.onSpeakerLoaded(newSpeaker, newSessions);
            }
        });
    }

    /**
     * The superclass load runs on a BackgroundExecutor thread. A Throwable is handed to the
     * default uncaught exception handler with the worker thread.
     */
    @Override
    public void load() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    SpeakerDetailFragment_.super.load();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
