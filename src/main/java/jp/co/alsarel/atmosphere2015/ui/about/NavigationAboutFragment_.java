/*
 * Extends NavigationAboutFragment to supply its view lifecycle and thread handling. onCreate
 * installs this fragment's notifier, registers it as listener and restores initializedViews before
 * super.onCreate. onCreateView inflates fragment_navigation_about_app when the superclass returns
 * no view; onViewCreated then fires the notifier, and onViewChanged wires the three click targets
 * and calls onAfterViews. Six inherited helpers, covering progress, toasts, detaching and moving
 * to the next content, are re-posted to the main looper, so they can be called from any thread but
 * take effect only after the call returns.
 */
package jp.co.alsarel.atmosphere2015.ui.about;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.ui.main.BaseNavigationFragment;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Wraps NavigationAboutFragment with its layout, view binding, saved state and thread posting.
 */
public final class NavigationAboutFragment_
        extends NavigationAboutFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier fired from onViewCreated; its listener is this fragment.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView; findViewById searches only within it and yields null before it
     * exists.
     */
    private View contentView_;
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Reinstating the previous static notifier keeps later registrations elsewhere off this
        // fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView has run every lookup returns null, so onViewChanged is only useful
        // once the view exists.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_navigation_about_app, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restores the flag before super.onCreate so the superclass sees the value from the
        // previous instance.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying here, once the view exists, makes onViewChanged and onAfterViews run again
        // each time the view is recreated, for example on returning from the back stack.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View clickVersionView = hasViews.findViewById(R.id.Navigation_About);
        // Each view is optional: a missing id simply leaves that click unwired instead of failing.
        if (clickVersionView != null) {
            clickVersionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Click listeners fire on the main thread, so clickVersion runs there.
                    NavigationAboutFragment_.this.clickVersion();
                }
            });
        }
        View clickLicenseView = hasViews.findViewById(R.id.Navigation_About_License);
        if (clickLicenseView != null) {
            clickLicenseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavigationAboutFragment_.this.clickLicense();
                }
            });
        }
        View clickAlsarelView = hasViews.findViewById(R.id.Navigation_About_Company);
        if (clickAlsarelView != null) {
            clickAlsarelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavigationAboutFragment_.this.clickAlsarel();
                }
            });
        }
        // Called after all listeners are set, so onAfterViews sees a fully wired view.
        onAfterViews();
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        // Stores the superclass's initializedViews under the key restoreSavedInstanceState_ reads
        // back.
        out.putBoolean("initializedViews", initializedViews);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // getBoolean yields false when the key is missing.
            initializedViews = savedInstanceState.getBoolean("initializedViews");
        }
    }

    @Override
    public void pushProgress(final String message) {
        // Enqueued on the main looper even when already on the main thread, so the progress
        // appears only after the current work ends.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                NavigationAboutFragment_.super.pushProgress(message);
            }
        });
    }

    @Override
    public void popProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                NavigationAboutFragment_.super.popProgress();
            }
        });
    }

    @Override
    public void detatchSelf(final boolean withStack) {
        // withStack is captured as final so the deferred run sees the value passed now.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                NavigationAboutFragment_.super.detatchSelf(withStack);
            }
        });
    }

    @Override
    public void toast(final String fmt, final Object... args) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                // args is forwarded as the same array, so changing its elements before the
                // runnable runs changes the message.
                NavigationAboutFragment_.super.toast(fmt, args);
            }
        });
    }

    @Override
    public void startNextContent(final BaseNavigationFragment next, final boolean enableStack) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                // Both startNextContent overloads are deferred the same way, so their order
                // relative to other posted calls is the order of posting.
                NavigationAboutFragment_.super.startNextContent(next, enableStack);
            }
        });
    }

    @Override
    public void startNextContent(final BaseNavigationFragment next) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                NavigationAboutFragment_.super.startNextContent(next);
            }
        });
    }
}
