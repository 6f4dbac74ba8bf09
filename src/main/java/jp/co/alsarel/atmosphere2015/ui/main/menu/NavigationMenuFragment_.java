/*
 * Subclass of NavigationMenuFragment that binds its view, lifecycle and threading. onCreate
 * restores the saved initializedViews flag and registers this object with its own view-change
 * notifier. onViewCreated fires that notifier, and onViewChanged binds menuHolder and then calls
 * onAfterViews to build the menu rows. UI methods are posted to the main thread through handler_;
 * startLogout and insertDebugData run on BackgroundExecutor.
 */
package jp.co.alsarel.atmosphere2015.ui.main.menu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.ui.main.BaseNavigationFragment;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NavigationMenuFragment_
        extends NavigationMenuFragment
        implements HasViews, OnViewChangedListener
{
    /**
     * Set in onCreateView; findViewById searches only inside it.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler behind every posted override below; posts run on the UI thread in the
     * order they were made.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance notifier is made the static current one while init_ runs, so the
        // registration lands on onViewChangedNotifier_; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        return ((contentView_ == null) ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Fallback inflation of fragment_navigation_menu when the superclass returns no view.
            contentView_ = inflater.inflate(jp.co.alsarel.atmosphere2015.R.layout.fragment_navigation_menu, container, false);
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
        // Runs after super.onViewCreated so the lookups in onViewChanged find the inflated views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // menuHolder must be bound before onAfterViews, because createMenuItem adds rows to it.
        menuHolder = ((ViewGroup)hasViews.findViewById(R.id.Navigation_Menu_List));
        onAfterViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("initializedViews", initializedViews);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // When there is no saved state, initializedViews keeps its current value.
            initializedViews = savedInstanceState.getBoolean("initializedViews");
        }
    }

    @Override
    public void toast(final String fmt, final Object[] args) {
        // Returns before the superclass toast runs; the work is done later on the main thread.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                NavigationMenuFragment_.super.toast(fmt, args);
            }
        });
    }

    @Override
    public void startNextContent(final BaseNavigationFragment nextFragment, final boolean stacklog) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                NavigationMenuFragment_.super.startNextContent(nextFragment, stacklog);
            }
        });
    }

    @Override
    public void detatchSelf(final boolean backstack) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                NavigationMenuFragment_.super.detatchSelf(backstack);
            }
        });
    }

    @Override
    public void pushProgress(final String message) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                NavigationMenuFragment_.super.pushProgress(message);
            }
        });
    }

    @Override
    public void popProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                NavigationMenuFragment_.super.popProgress();
            }
        });
    }

    @Override
    public void startNextContent(final BaseNavigationFragment nextFragment) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                NavigationMenuFragment_.super.startNextContent(nextFragment);
            }
        });
    }

    @Override
    public void showLogoutCompletedDialog() {
        // Lets the background logout trigger the completion dialog, which is then built and shown
        // on the UI thread.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                NavigationMenuFragment_.super.showLogoutCompletedDialog();
            }
        });
    }

    @Override
    public void startLogout() {
        // The superclass logout runs here off the UI thread; its calls to popProgress and
        // showLogoutCompletedDialog reach the posting overrides in this class, so the dialog and
        // the progress pop are both queued on the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    NavigationMenuFragment_.super.startLogout();
                } catch (Throwable e) {
                    // Any throwable from the logout goes to the default uncaught-exception handler
                    // instead of staying inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void insertDebugData() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    NavigationMenuFragment_.super.insertDebugData();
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

        /**
         * No argument setters exist, so every fragment built here gets an empty Bundle.
         */
        public NavigationMenuFragment build() {
            NavigationMenuFragment_ fragment_ = new NavigationMenuFragment_();
            fragment_.setArguments(args_);
            return fragment_;
        }
    }
}
