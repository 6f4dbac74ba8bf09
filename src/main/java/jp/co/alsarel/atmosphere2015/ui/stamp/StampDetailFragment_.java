/*
 * Concrete subclass of StampDetailFragment that carries out its annotations. It binds the ripple
 * view and calls onAfterViews once the view exists, and it saves and restores beaconUniqueId. It
 * posts the UI-thread methods to a main-looper Handler and runs load on BackgroundExecutor. The
 * lifecycle order matters: onCreate registers this fragment as a view-change listener and restores
 * state, onCreateView keeps the root view, and onViewCreated fires the listener that does the
 * binding. builder() gives a FragmentBuilder_ that creates an instance with an empty argument
 * Bundle.
 */
package jp.co.alsarel.atmosphere2015.ui.stamp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvavia.material.widget.RippleEffectLayout;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbBeacon;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StampDetailFragment_
    extends StampDetailFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while init_ runs, so the registration inside
        // lands on it. The previous notifier is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView has stored a root view, lookups return null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the stamp detail layout when the superclass supplies no view;
        // attaching it to the container is left to the fragment manager.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_navigation_stamplarry_detail, container, false);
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
        // Fires onViewChanged only after the view exists, so rippleEffectLayout is bound before
        // onAfterViews uses it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static StampDetailFragment_.FragmentBuilder_ builder() {
        return new StampDetailFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binding runs on every view creation, so a recreated view gets a fresh reference.
        rippleEffectLayout = ((RippleEffectLayout) hasViews.findViewById(R.id.Navigation_Stamp_Item_Ripple));
        onAfterViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // initializedViews is inherited from the base fragment and is saved alongside the stamp
        // id.
        outState.putBoolean("initializedViews", initializedViews);
        outState.putString("beaconUniqueId", beaconUniqueId);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState_) {
        // On a first creation there is no bundle, so both fields keep their current values,
        // including an id set by setStampBeacon.
        if (savedInstanceState_!= null) {
            initializedViews = savedInstanceState_.getBoolean("initializedViews");
            beaconUniqueId = savedInstanceState_.getString("beaconUniqueId");
        }
    }

    @Override
    public void popProgress() {
        // Always posted, even when called on the UI thread, so the superclass method runs later
        // and not inside the caller.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                StampDetailFragment_.super.popProgress();
            }
        });
    }

    @Override
    public void toast(final String fmt, final Object[] args) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                StampDetailFragment_.super.toast(fmt, args);
            }
        });
    }

    @Override
    public void pushProgress(final String message) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                StampDetailFragment_.super.pushProgress(message);
            }
        });
    }

    @Override
    public void detatchSelf(final boolean withBackStack) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                StampDetailFragment_.super.detatchSelf(withBackStack);
            }
        });
    }

    @Override
    public void updateUI(final DbBeacon newBeacon) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                StampDetailFragment_.super.updateUI(newBeacon);
            }
        });
    }

    @Override
    public void load() {
        // Runs the superclass load on BackgroundExecutor. Any throwable is handed to the default
        // uncaught-exception handler together with the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    StampDetailFragment_.super.load();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ {

        private Bundle args_;

        private FragmentBuilder_() {
            args_ = new Bundle();
        }

        public StampDetailFragment build() {
            StampDetailFragment_ fragment_ = new StampDetailFragment_();
            // The argument Bundle from this builder is always empty; onAfterViews hands it to the
            // ripple layout.
            fragment_.setArguments(args_);
            return fragment_;
        }
    }

}
