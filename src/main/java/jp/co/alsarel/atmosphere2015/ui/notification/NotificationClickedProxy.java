/*
 * Receives the click broadcast sent by an event notification's PendingIntent and reads the
 * notification's unique id from it. It then picks a handler by whether this app is currently the
 * top application. Both handlers log and open the information detail for that id. They are
 * protected so a subclass can give the two cases different behaviour, while onReceive itself is
 * final.
 */
package jp.co.alsarel.atmosphere2015.ui.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvavia.android.util.AndroidUtil;
import com.alvavia.util.LogUtil;

import jp.co.alsarel.atmosphere2015.ui.main.info.InformationDetailFragment;

/**
 * イベントが選択された場合に、
 *
 * - アプリがフォアグランドである
 * - アプリがバックグランドにある
 *
 * の2つのパターンに分ける。
 */
public class NotificationClickedProxy extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action reaching this receiver is ignored.
        if (EventNotificationController.ACTION_NOTIFICATION_CLICKED.equals(action)) {
            // getStringExtra yields null when the extra is absent, and that null is passed on to
            // the handler as is.
            String notificationId = intent.getStringExtra(EventNotificationController.EXTRA_EVENT_NOTIFICATION_ID);

            if (AndroidUtil.isTopApplicationSelf(context)) {
                // 既にフォアグランドにある
                onNotificationClickedForground(context, notificationId);
            } else {
                // バックグランドにある
                onNotificationClickedBackground(context, notificationId);
            }
        }
    }

    /**
     * イベントが選択された場合に、アプリがフォアグランドにある場合呼び出される。
     *
     * @param context
     * @param notificationId
     */
    protected void onNotificationClickedForground(Context context, String notificationId) {
        LogUtil.log("onNotificationClickedForground(%s)", notificationId);

        InformationDetailFragment.startContent(context, notificationId, true);
    }

    /**
     * バックグランドにある場合に呼び出される。
     *
     * @param context
     * @param notificationId
     */
    protected void onNotificationClickedBackground(Context context, String notificationId) {
        LogUtil.log("onNotificationClickedBackground(%s)", notificationId);

        InformationDetailFragment.startContent(context, notificationId, true);
    }
}
