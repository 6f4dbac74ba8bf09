/*
 * The runtime subclass of BarcodeNavigationFragment. During onCreate it installs its own notifier,
 * registers itself on it and restores the initializedViews flag. It inflates the barcode layout
 * when the superclass supplies no view. When the view is created, the notifier calls
 * onViewChanged, which binds qrImage and then runs onAfterViews. Navigation, progress, toast and
 * detach calls are posted to a main-looper Handler, so they run later on the UI thread in posting
 * order. builder() yields instances with an empty argument Bundle.
 */
package jp.co.alsarel.atmosphere2015.ui.main.barcode;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.ui.main.BaseNavigationFragment;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BarcodeNavigationFragment_
        extends BarcodeNavigationFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so only registrations made
        // inside this window attach to this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Null until onCreateView has stored a view, so lookups made before then give null.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_navigation_barcode, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers first and then restores the flag, the reverse of the base fragment's order;
        // both steps still finish before super.onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fragment is the only listener registered on its notifier, so this call leads to
        // onViewChanged and then onAfterViews, after the superclass has handled the view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById resolves against contentView_, so qrImage is bound before onAfterViews uses
        // it, and is null if the layout lacks that id.
        qrImage = (ImageView) hasViews.findViewById(R.id.Navigation_Barcode_QrImage);
        onAfterViews();
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        // Stored under the same key that restoreSavedInstanceState_ reads back.
        out.putBoolean("initializedViews", initializedViews);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A missing key reads as false.
            initializedViews = savedInstanceState.getBoolean("initializedViews");
        }
    }

    @Override
    public void startNextContent(final BaseNavigationFragment next, final boolean enableStack) {
        // The post always defers, even on the main thread: this method returns before the screen
        // change starts.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                BarcodeNavigationFragment_.super.startNextContent(next, enableStack);
            }
        });
    }

    @Override
    public void pushProgress(final String message) {
        // Queued behind any runnables already posted, so a later popProgress call can't run before
        // this push.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                BarcodeNavigationFragment_.super.pushProgress(message);
            }
        });
    }

    @Override
    public void startNextContent(final BaseNavigationFragment next) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                BarcodeNavigationFragment_.super.startNextContent(next);
            }
        });
    }

    @Override
    public void popProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                BarcodeNavigationFragment_.super.popProgress();
            }
        });
    }

    @Override
    public void toast(final String fmt, final Object... args) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                BarcodeNavigationFragment_.super.toast(fmt, args);
            }
        });
    }

    @Override
    public void detatchSelf(final boolean withStack) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                BarcodeNavigationFragment_.super.detatchSelf(withStack);
            }
        });
    }

    public static class FragmentBuilder_ {

        private Bundle args_;

        private FragmentBuilder_() {
            args_ = new Bundle();
        }

        public BarcodeNavigationFragment build() {
            BarcodeNavigationFragment_ fragment_ = new BarcodeNavigationFragment_();
            // The argument Bundle stays empty because the builder offers no setters.
            fragment_.setArguments(args_);
            return fragment_;
        }
    }
}
