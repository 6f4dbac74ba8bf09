/*
 * Subclass that connects the sponsor list fragment to the AndroidAnnotations runtime. onCreate
 * registers it for view notifications, reads the list mode argument and restores saved state. Once
 * the view exists, onViewChanged binds itemListRoot and calls onAfterViews. Methods marked for the
 * UI thread are posted to a main-looper handler, and loadSponsors runs on BackgroundExecutor.
 * FragmentBuilder_ creates instances with the listMode argument set.
 */
package jp.co.alsarel.atmosphere2015.ui.main.sponsor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvavia.material.widget.support.SupportRecyclerView;

import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbSponsor;
import jp.co.alsarel.atmosphere2015.ui.main.BaseNavigationFragment;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SponsorsNavigationFragment_
        extends SponsorsNavigationFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Same string as ARGMENT_LIST_MODE, so the builder and code using the base constant write the
     * key that is read here.
     */
    public static final String LIST_MODE_ARG = "ARGMENT_LIST_MODE";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is swapped in only while init_ runs, so the registration in
        // init_ lands on it; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null until onCreateView has stored the content view.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the base class supplies no view, the layout is inflated here without attaching it
        // to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_navigation_sponsors, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Read through the activity's resources, so this needs the fragment to be attached, which
        // it is during onCreate.
        errorIconImage = this.getActivity().getResources().getDrawable(R.drawable.download_error);
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, so onAfterViews runs once for every view creation, after the base
        // class has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        itemListRoot = ((SupportRecyclerView) hasViews.findViewById(R.id.Navigation_Sponsors_List));
        onAfterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // The field keeps its default unless the key is present.
            if (args_.containsKey(LIST_MODE_ARG)) {
                listMode = args_.getInt(LIST_MODE_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // initializedViews is carried across save and restore under this key and read back in
        // init_.
        bundle.putBoolean("initializedViews", initializedViews);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            initializedViews = savedInstanceState.getBoolean("initializedViews");
        }
    }

    @Override
    public void toast(final String fmt, final Object[] args) {
        // Each call is posted to the main looper, so even a call made on the main thread runs
        // later, after the current message has finished.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SponsorsNavigationFragment_.super.toast(fmt, args);
            }
        });
    }

    @Override
    public void detatchSelf(final boolean withBackStack) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SponsorsNavigationFragment_.super.detatchSelf(withBackStack);
            }
        });
    }

    @Override
    public void popProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SponsorsNavigationFragment_.super.popProgress();
            }
        });
    }

    @Override
    public void startNextContent(final BaseNavigationFragment fragment, final boolean pushStack) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SponsorsNavigationFragment_.super.startNextContent(fragment, pushStack);
            }
        });
    }

    @Override
    public void startNextContent(final BaseNavigationFragment fragment) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SponsorsNavigationFragment_.super.startNextContent(fragment);
            }
        });
    }

    @Override
    public void pushProgress(final String message) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SponsorsNavigationFragment_.super.pushProgress(message);
            }
        });
    }

    @Override
    public void updateUI(final List<DbSponsor> newSponsors) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SponsorsNavigationFragment_.super.updateUI(newSponsors);
            }
        });
    }

    @Override
    public void loadSponsors() {
        // The base loadSponsors runs on BackgroundExecutor with no delay, and any Throwable it
        // raises is passed to the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    SponsorsNavigationFragment_.super.loadSponsors();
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

        public SponsorsNavigationFragment build() {
            // build always returns this subclass, so fragments made by the builder get the setup
            // above.
            SponsorsNavigationFragment_ fragment_ = new SponsorsNavigationFragment_();
            fragment_.setArguments(args_);
            return fragment_;
        }

        public FragmentBuilder_ listMode(int listMode) {
            // Written under the same key that injectFragmentArguments_ reads.
            args_.putInt("ARGMENT_LIST_MODE", listMode);
            return this;
        }
    }

}
