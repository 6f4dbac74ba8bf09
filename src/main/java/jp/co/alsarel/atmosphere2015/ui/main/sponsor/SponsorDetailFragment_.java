/*
 * Extends SponsorDetailFragment so that it reads a sponsor id from the fragment arguments,
 * restores one saved flag, binds a scroll view and a map link, and routes some calls to fixed
 * threads. In onCreate, init_ runs with this instance's notifier current: it registers the
 * fragment, sets sponsorId from SPONSOR_ID_ARG and restores initializedViews, all before
 * super.onCreate. After onViewCreated, the notifier calls onViewChanged, which assigns
 * contentScrollView, wires the map link and then calls onAfterViews. load runs on a
 * BackgroundExecutor thread and updateUI is posted to the main looper, so sponsor and session data
 * made off the main thread reach the superclass on the UI thread.
 */
package jp.co.alsarel.atmosphere2015.ui.main.sponsor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbSchedule;
import jp.co.alsarel.atmosphere2015.dao.app.DbSponsor;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the sponsor id argument, binds the scroll view and the map link and moves
 * the annotated methods onto their threads.
 */
public final class SponsorDetailFragment_
    extends SponsorDetailFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Callers must use this constant as the argument key rather than a retyped string, because
     * injectFragmentArguments_ looks up exactly this value.
     */
    public static final String SPONSOR_ID_ARG = "ARGMNET_SPONSOR_ID";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier for the duration of init_ and super.onCreate, then
        // restores the old one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView has run, and otherwise searches only this fragment's
        // root.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_navigation_sponsors_detail is inflated only when the superclass supplies no
        // view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_navigation_sponsors_detail, container, false);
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
        // Assigned before onAfterViews, so the superclass can use contentScrollView there. A
        // missing id leaves it null, and a view of another type under that id makes the cast throw
        // ClassCastException.
        contentScrollView = ((ObservableScrollView) hasViews.findViewById(R.id.Navigation_Sponsor_Content_Root));
        View linkMapView = hasViews.findViewById(R.id.Navigation_Sponsor_Link_Map);
        // No listener is set when the link view is absent.
        if (linkMapView != null) {
            linkMapView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SponsorDetailFragment_.this.clickMapLink();
                }
            });
        }
        onAfterViews();
    }

    /**
     * sponsorId changes only when the arguments exist and hold the key. Otherwise it keeps its
     * earlier value.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(SPONSOR_ID_ARG)) {
                sponsorId = args_.getString(SPONSOR_ID_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key as the one read in restoreSavedInstanceState_.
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
                SponsorDetailFragment_.super.toast(fmt, args);
            }
        });
    }

    @Override
    public void pushProgress(final String message) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SponsorDetailFragment_.super.pushProgress(message);
            }
        });
    }

    @Override
    public void popProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SponsorDetailFragment_.super.popProgress();
            }
        });
    }

    @Override
    public void detatchSelf(final boolean withBackStack) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SponsorDetailFragment_.super.detatchSelf(withBackStack);
            }
        });
    }

    /**
     * Sponsor and sessions reach super.updateUI together in one main-thread call, after this
     * method returns.
     */
    @Override
    public void updateUI(final DbSponsor newSponsor, final List<DbSchedule> newSessions) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SponsorDetailFragment_.super.updateUI(newSponsor, newSessions);
            }
        });
    }

    /**
     * Runs the superclass load on a BackgroundExecutor thread and returns at once. A Throwable
     * goes to the default uncaught exception handler.
     */
    @Override
    public void load() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    SponsorDetailFragment_.super.load();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
