/*
 * Subclass of MapNavigationFragment that wires its lifecycle, arguments and threading. In onCreate
 * it reads the POI id argument, restores the saved initializedViews flag and registers itself with
 * its own view-change notifier. onViewCreated then fires that notifier, which calls onAfterViews
 * once the layout exists. The UI-facing methods are re-queued onto the main thread through
 * handler_, and loadMapDatas runs on BackgroundExecutor. FragmentBuilder_ creates instances with
 * the POI id already placed in their arguments Bundle.
 */
package jp.co.alsarel.atmosphere2015.ui.main.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.map.kml.KmlLayerController;
import jp.co.alsarel.atmosphere2015.ui.main.BaseNavigationFragment;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MapNavigationFragment_
        extends MapNavigationFragment
        implements HasViews, OnViewChangedListener
{
    /**
     * Key under which the builder stores the POI id and injectFragmentArguments_ reads it; the
     * same literal is written out again in both places, so all three must change together.
     */
    public static final String POI_ID_ARG = "ARGMENT_MAP_POI_ID";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so every Runnable posted below runs on the UI thread in the order
     * it was posted, whatever thread the caller is on.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's one so that
        // registerOnViewChangedListener inside init_ attaches to onViewChangedNotifier_; the
        // previous notifier is put back after super.onCreate so later fragments are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Lookups go through the view returned by onCreateView, so this returns null for every id
        // until onCreateView has run.
        return ((contentView_ == null) ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the superclass supplies no view, fragment_navigation_map is inflated without
        // attaching it, because the fragment system adds the returned view itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(jp.co.alsarel.atmosphere2015.R.layout.fragment_navigation_map, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after super.onViewCreated, so onViewChanged and then onAfterViews see a
        // finished view tree.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments or no POI key, poiId keeps whatever value the field already has.
        if (args_ != null) {
            if (args_.containsKey(POI_ID_ARG)) {
                poiId = args_.getString("ARGMENT_MAP_POI_ID");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag written here is read back by restoreSavedInstanceState_ in the next onCreate,
        // before super.onCreate runs.
        outState.putBoolean("initializedViews", initializedViews);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            initializedViews = savedInstanceState.getBoolean("initializedViews");
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        onAfterViews();
    }

    @Override
    public void toast(final String fmt, final Object[] args) {
        // Returns at once; the superclass toast runs later on the main thread with the captured
        // fmt and args.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                MapNavigationFragment_.super.toast(fmt, args);
            }
        });
    }

    @Override
    public void pushProgress(final String message) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                MapNavigationFragment_.super.pushProgress(message);
            }
        });
    }

    @Override
    public void popProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                MapNavigationFragment_.super.popProgress();
            }
        });
    }

    @Override
    public void startNextContent(final BaseNavigationFragment nextFragment) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                MapNavigationFragment_.super.startNextContent(nextFragment);
            }
        });
    }

    @Override
    public void startNextContent(final BaseNavigationFragment nextFragment, final boolean stacklog) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                MapNavigationFragment_.super.startNextContent(nextFragment, stacklog);
            }
        });
    }

    @Override
    public void detatchSelf(final boolean backstack) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                MapNavigationFragment_.super.detatchSelf(backstack);
            }
        });
    }

    @Override
    public void initializeKmlLayer(final Collection<String> streetCodes, final KmlLayerController layerController) {
        // The collection reference is captured rather than copied, so changes the caller makes
        // before the Runnable runs are seen by the superclass method.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                MapNavigationFragment_.super.initializeKmlLayer(streetCodes, layerController);
            }
        });
    }

    @Override
    public void loadMapDatas() {
        // Runs the map loading off the UI thread; any Throwable is passed to the default
        // uncaught-exception handler so it is not silently lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    MapNavigationFragment_.super.loadMapDatas();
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

        public MapNavigationFragment build() {
            // Each call makes a new fragment and hands it this builder's Bundle.
            MapNavigationFragment_ fragment_ = new MapNavigationFragment_();
            fragment_.setArguments(args_);
            return fragment_;
        }

        public MapNavigationFragment_.FragmentBuilder_ poiId(String poiId) {
            // Calling this again replaces the earlier id, because the Bundle holds one value per
            // key.
            args_.putString("ARGMENT_MAP_POI_ID", poiId);
            return this;
        }
    }
}
