/*
 * Subclass of StampLarryNavigationFragment that binds views and listeners and runs the annotated
 * methods on the right threads. onCreate registers this fragment with its own view-change
 * notifier. After the view is created, onViewCreated fires the notifier, which runs onViewChanged.
 * onViewChanged looks up the views, attaches the click and checked-change listeners and then calls
 * onAfterViews. Overridden UI methods are posted to a main-looper Handler, and loadBeacons is
 * queued on BackgroundExecutor. FragmentBuilder_ creates instances with an empty argument Bundle.
 */
package jp.co.alsarel.atmosphere2015.ui.stamp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbBeacon;
import jp.co.alsarel.atmosphere2015.ui.main.BaseNavigationFragment;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StampLarryNavigationFragment_ extends StampLarryNavigationFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Root view returned by onCreateView; findViewById searches only inside it.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bound to the main looper, so every posted Runnable runs on the UI thread whatever thread
     * calls it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while init_ runs, so the listener registration in
        // init_ targets it; the previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView, so a lookup made too early gets null rather than an
        // exception.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Uses the view from the superclass when it supplies one, and only otherwise inflates the
        // layout.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_navigation_stamplarry, container, false);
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
        // Must run after super.onViewCreated; it triggers onViewChanged, which binds the fields
        // that onAfterViews relies on.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup may return null when the layout lacks the id; the listener blocks below
        // check for that, but these two fields are assigned as found.
        pageIndicator = (CirclePageIndicator) hasViews.findViewById(R.id.Navigation_Stamp_Indicator);
        viewPager = (ViewPager) hasViews.findViewById(R.id.Navigation_Content_ViewPager);
        View pointCheckView = hasViews.findViewById(R.id.Navigation_Stamp_Point_Check);
        if (pointCheckView != null) {
            pointCheckView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StampLarryNavigationFragment_.this.clickPointCheck(view);
                }
            });
        }
        CompoundButton stampFindView = (CompoundButton) hasViews.findViewById(R.id.Navigation_Stamp_Find);
        if (stampFindView != null) {
            stampFindView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton_,
                                             boolean isChecked) {
                    StampLarryNavigationFragment_.this.checkedStampFind(compoundButton_, isChecked);
                }
            });
        }
        // Called last, so pageIndicator, viewPager and both listeners are in place before the base
        // setup and the switch update run.
        onAfterViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the inherited initializedViews flag, so it survives recreation together with
        // restoreSavedInstanceState_.
        outState.putBoolean("initializedViews", initializedViews);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // With no saved state, the flag keeps its current value.
            initializedViews = savedInstanceState.getBoolean("initializedViews");
        }
    }

    @Override
    public void startNextContent(final BaseNavigationFragment fragment, final boolean pushStack) {
        // Even on the main thread the call is queued rather than run inline, so it happens after
        // the current message finishes.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                StampLarryNavigationFragment_.super.startNextContent(fragment, pushStack);
            }
        });
    }

    @Override
    public void pushProgress(final String message) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                StampLarryNavigationFragment_.super.pushProgress(message);
            }
        });
    }

    @Override
    public void toast(final String fmt, final Object[] args) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                StampLarryNavigationFragment_.super.toast(fmt, args);
            }
        });
    }

    @Override
    public void detatchSelf(final boolean withBackStack) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                StampLarryNavigationFragment_.super.detatchSelf(withBackStack);
            }
        });
    }

    @Override
    public void popProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                StampLarryNavigationFragment_.super.popProgress();
            }
        });
    }

    @Override
    public void startNextContent(final BaseNavigationFragment fragment) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                StampLarryNavigationFragment_.super.startNextContent(fragment);
            }
        });
    }

    @Override
    public void updateUI(final List<DbBeacon> newBeacons) {
        // Lets loadBeacons call this from its background thread; the stampBeacons assignment and
        // all view changes then happen on the UI thread.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                StampLarryNavigationFragment_.super.updateUI(newBeacons);
            }
        });
    }

    @Override
    public void loadBeacons() {
        // Runs the database work in the superclass method on a BackgroundExecutor thread, so the
        // caller returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    StampLarryNavigationFragment_.super.loadBeacons();
                } catch (Throwable e) {
                    // Any Throwable from the load goes to the default uncaught-exception handler
                    // for the worker thread, instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ {

        private Bundle args_;

        private FragmentBuilder_() {
            // Starts with an empty Bundle; build attaches it as the fragment's arguments.
            args_ = new Bundle();
        }

        public StampLarryNavigationFragment build() {
            StampLarryNavigationFragment_ fragment_ = new StampLarryNavigationFragment_();
            // Arguments must be set before the fragment is attached, which is why this happens
            // right after construction.
            fragment_.setArguments(args_);
            return fragment_;
        }
    }
}
