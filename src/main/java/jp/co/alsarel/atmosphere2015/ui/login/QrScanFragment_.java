/*
 * Concrete subclass that wires QrScanFragment's annotated members. It inflates the layout when the
 * superclass returns no view, binds the two views by id once the view exists and then calls
 * onAfterViews. onCodeScan and the toast, progress and detach helpers are routed through a
 * main-thread Handler, so calls from background threads run on the UI thread.
 */
package jp.co.alsarel.atmosphere2015.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import jp.co.alsarel.atmosphere2015.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QrScanFragment_
    extends QrScanFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaces; registration in init_ lands on this
        // instance's notifier, and restoring the old one afterwards keeps other fragments'
        // registrations apart.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Gives null for every id until onCreateView has stored a view.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the fragment_qr_scan layout when the superclass supplies no view;
        // attachToRoot is false because the fragment manager adds the view to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_qr_scan, container, false);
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
        // Binding happens after super.onViewCreated, and onViewChanged then calls onAfterViews,
        // which installs the texture listener on the bound view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static QrScanFragment_.FragmentBuilder_ builder() {
        return new QrScanFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        scanGuildeView = hasViews.findViewById(R.id.Login_QrScan_Guide);
        cameraView = ((TextureView) hasViews.findViewById(R.id.Login_QrScan_Preview));
        onAfterViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // initializedViews comes from a superclass; it is saved here and read back in
        // restoreSavedInstanceState_ during onCreate.
        outState.putBoolean("initializedViews", this.initializedViews);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            // Not reached on a first creation, when the bundle is null, so the field keeps its
            // initial value.
            this.initializedViews = ((boolean) savedInstanceState.getBoolean("initializedViews"));
        }
    }

    @Override
    public void pushProgress(final String title) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                QrScanFragment_.super.pushProgress(title);
            }
        });
    }

    @Override
    public void detatchSelf(final boolean useExit) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                QrScanFragment_.super.detatchSelf(useExit);
            }
        });
    }

    @Override
    public void toast(final String fmt, final Object[] args) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                QrScanFragment_.super.toast(fmt, args);
            }
        });
    }

    @Override
    public void popProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                QrScanFragment_.super.popProgress();
            }
        });
    }

    @Override
    public void onCodeScan(final String code) {
        // The call is always posted, even from the main thread; this is how scanQrCode's call from
        // the background decode reaches the UI thread before the dialog is built.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                QrScanFragment_.super.onCodeScan(code);
            }
        });
    }

    /**
     * Creates the concrete subclass with an empty arguments bundle.
     */
    public static class FragmentBuilder_ {

        private Bundle args_;

        private FragmentBuilder_() {
            args_ = new Bundle();
        }

        public QrScanFragment build() {
            QrScanFragment_ fragment_ = new QrScanFragment_();
            fragment_.setArguments(args_);
            return fragment_;
        }

    }

}
