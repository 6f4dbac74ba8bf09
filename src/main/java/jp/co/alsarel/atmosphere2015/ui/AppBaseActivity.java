/*
 * Base activity that, while resumed, listens on the local broadcast bus for the
 * notification-received and stamp-found actions, loads the matching database row on a background
 * AsyncAction, and shows one alert dialog for it. onResume registers the receiver, and onPause
 * unregisters it and dismisses any open dialog, so these dialogs are raised only between those two
 * calls. notificationDialog holds the dialog currently tracked: each show path first dismisses the
 * previous one, and the dismiss listener clears the field only when it still points at that same
 * dialog. Subclasses override the two onReceived hooks to suppress or filter the dialogs.
 */
package jp.co.alsarel.atmosphere2015.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Window;

import com.alvavia.android.framework.support.ui.BaseActivity;
import com.alvavia.android.thread.AsyncAction;
import com.alvavia.android.util.AndroidUtil;
import com.alvavia.util.LogUtil;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbBeacon;
import jp.co.alsarel.atmosphere2015.dao.app.DbNotification;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;
import jp.co.alsarel.atmosphere2015.ui.common.AppAlertDialog;
import jp.co.alsarel.atmosphere2015.ui.main.info.InformationDetailFragment;
import jp.co.alsarel.atmosphere2015.ui.notification.EventNotificationController;
import jp.co.alsarel.atmosphere2015.ui.stamp.StampDetailFragment;
import jp.co.alsarel.atmosphere2015.ui.stamp.StampLarryController;

import org.androidannotations.annotations.EActivity;

/**
 * 基本的なActivityの構成を提供する
 */
@EActivity
public abstract class AppBaseActivity extends BaseActivity {

    /**
     * Transition name given to the shared element view when SubContentActivity starts a scene
     * transition; the started screen must give its matching view the same name for the element to
     * animate.
     */
    public static final String NAVIGATION_ELEMENT = "NAVIGATION_ELEMENT";
    public static final String NAVIGATION_ELEMENT_VIEWID = "NAVIGATION_ELEMENT_VIEWID_";

    /**
     * The dialog currently tracked, or null; set by the onReceived methods and cleared by
     * dismissEventDialog, by the dismiss listeners or by a failed show.
     */
    AppAlertDialog notificationDialog = null;

    /**
     * Registered only between onResume and onPause; routes by intent action, and any action other
     * than the two compared here passes through with no effect.
     */
    private final BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            final String ACTION = intent.getAction();
            if (ACTION.equals(EventNotificationController.ACTION_NOTIFICATION_RECEIVED)) {
                onEventNotification(intent);
            } else if (ACTION.equals(StampLarryController.ACTION_STAMP_FOUND)) {
                onStampFound(intent);
            }
        }

        // Reads the beacon unique id from the broadcast, loads that beacon off the UI thread and
        // passes it to onReceivedBeaconFoundNotification.
        private void onStampFound(Intent intent) {
            final String beaconUniqueId = intent.getStringExtra(StampLarryController.EXTRA_STAMP_UNIQUEID);
            new AsyncAction("BeaconLoad") {

                @Override
                protected Object onBackgroundAction() throws Exception {
                    // A fresh database is opened for each load and closed in finally, so it is
                    // released even when loadBeacon throws.
                    ApplicationDatabase db = new ApplicationDatabase(getApplicationContext());
                    try {
                        db.open();
                        return db.loadBeacon(beaconUniqueId);
                    } finally {
                        db.close();
                    }
                }

                @Override
                protected void onSuccess(Object data) {
                    DbBeacon beacon = (DbBeacon) data;

                    // The activity may have paused while the load ran; the isActivityResumed check
                    // keeps a dialog from appearing after onPause has already unregistered the
                    // receiver and dismissed dialogs. A null result shows nothing.
                    if (beacon != null && isActivityResumed()) {
                        onReceivedBeaconFoundNotification(beacon);
                    }
                }

                @Override
                protected void onFailure(Exception exception) {
                }
            }.start();
        }

        // Same flow as onStampFound, keyed by the event notification id and ending in
        // onReceivedEventNotification.
        private void onEventNotification(Intent intent) {


            final String eventNotificationId = intent.getStringExtra(EventNotificationController.EXTRA_EVENT_NOTIFICATION_ID);
            new AsyncAction("NotificationLoad") {
                @Override
                protected Object onBackgroundAction() throws Exception {
                    ApplicationDatabase db = new ApplicationDatabase(getApplicationContext());
                    try {
                        db.open();
                        return db.loadNotification(eventNotificationId);
                    } finally {
                        db.close();
                    }
                }

                @Override
                protected void onSuccess(Object data) {
                    DbNotification notification = (DbNotification) data;

                    if (notification != null && isActivityResumed()) {
                        onReceivedEventNotification(notification);
                    }
                }

                @Override
                protected void onFailure(Exception exception) {

                }
            }.start();
        }
    };

    @Override
    protected void onCreate(Bundle inState) {
        // requestFeature has to run before any content view is set, so it comes ahead of
        // super.onCreate; the check ties it to the same condition SubContentActivity uses before
        // setting an enter transition.
        if (AndroidUtil.isSupportedTransitionAnimation()) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }
        super.onCreate(inState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // One filter carries both actions, so a single registration covers both and the single
        // unregister in onPause removes both.
        IntentFilter filter = new IntentFilter(EventNotificationController.ACTION_NOTIFICATION_RECEIVED);
        filter.addAction(StampLarryController.ACTION_STAMP_FOUND);
        LocalBroadcastManager.getInstance(this).registerReceiver(eventReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with the registration in onResume; closing the dialog here keeps it from outliving
        // the resumed state.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(eventReceiver);
        dismissEventDialog();
    }

    /**
     * Does nothing when no dialog is tracked; otherwise dismisses it and drops the reference.
     */
    private void dismissEventDialog() {
        if (notificationDialog != null) {
            notificationDialog.dismiss();
            notificationDialog = null;
        }
    }

    /**
     * 新しいお知らせを受け取る
     */
    protected void onReceivedEventNotification(final DbNotification notification) {
        // Closes the dialog already showing, so notificationDialog tracks at most one dialog at a
        // time.
        dismissEventDialog();

        notificationDialog = new AppAlertDialog(this);
        notificationDialog.setTitle(R.string.Navigation_Information_Received_Dialog_Title);
        // The notification title fills the format argument of the message string.
        notificationDialog.setMessage(getString(R.string.Navigation_Information_Received_Dialog_Message, notification.getTitle()));
        // Open starts the detail content for this notification; Cancel has no listener and only
        // closes the dialog.
        notificationDialog.setPositiveButton(R.string.Navigation_Information_Received_Dialog_Open, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InformationDetailFragment.startContent(AppBaseActivity.this, notification);
            }
        });
        notificationDialog.setNegativeButton(R.string.Navigation_Information_Received_Dialog_Cancel, null);
        notificationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A dismiss from an older, replaced dialog can arrive after the field already
                // holds the new one; the identity check stops it from clearing the new reference.
                if (notificationDialog == dialog) {
                    notificationDialog = null;
                }
            }
        });
        // show can throw, for example when the activity window is gone; the field is reset so
        // later dismiss calls do not touch the failed dialog.
        try {
            notificationDialog.show();
        } catch (Exception e) {
            notificationDialog = null;
            LogUtil.log(e);
        }
    }

    /**
     * デバイス発見を受け取る
     */
    protected void onReceivedBeaconFoundNotification(final DbBeacon beacon) {
        dismissEventDialog();

        notificationDialog = new AppAlertDialog(this);
        notificationDialog.setTitle(R.string.Navigation_Stamp_Found_Dialog_Title);
        // The beacon's stamp point fills the message format argument.
        notificationDialog.setMessage(getString(R.string.Navigation_Stamp_Found_Dialog_Message, beacon.getStampPoint()));
        notificationDialog.setPositiveButton(R.string.Navigation_Stamp_Found_Dialog_OK, null);
        // Only the navigation activity can host StampDetailFragment, so it alone gets the Detail
        // button; other subclasses show OK only.
        if (this instanceof NavigationContentActivity) {
            // 自身がNavigationContentならば、次の画面を表示できる
            notificationDialog.setNeutralButton(R.string.Navigation_Stamp_Found_Dialog_Detail, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    StampDetailFragment.startContent((NavigationContentActivity) AppBaseActivity.this, null, beacon);
                }
            });
        }
        notificationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (notificationDialog == dialog) {
                    notificationDialog = null;
                }
            }
        });
        try {
            notificationDialog.show();
        } catch (Exception e) {
            notificationDialog = null;
            LogUtil.log(e);
        }
    }

}
