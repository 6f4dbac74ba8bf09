/*
 * Turns an incoming DbNotification into stored unread state, a status-bar entry and an in-process
 * broadcast. It also derives the status-bar id from the notification's db number.
 * onReceivedNotification must be called on the UI thread. It first records the notification as
 * unread, then posts the status-bar entry whose click sends ACTION_NOTIFICATION_CLICKED, and last
 * sends ACTION_NOTIFICATION_RECEIVED through LocalBroadcastManager. notify, clearStatusbar and the
 * received broadcast all use the same derived id, so a listener can remove exactly the entry that
 * was posted.
 */
package jp.co.alsarel.atmosphere2015.ui.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.content.LocalBroadcastManager;

import com.alvavia.android.util.AndroidUtil;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbNotification;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;

/**
 * イベントのクリックやブロードキャストまわりの制御を行う。
 */
public class EventNotificationController {
    /**
     * 通知が選択された。
     */
    public static final String ACTION_NOTIFICATION_CLICKED = "jp.co.alsarel.atmosphere2015.notification.ACTION_NOTIFICATION_CLICKED";

    /**
     * 通知が受信されたことを伝えるためのアクション。
     */
    public static final String ACTION_NOTIFICATION_RECEIVED = "jp.co.alsarel.atmosphere2015.notification.ACTION_NOTIFICATION_RECEIVED";

    /**
     * イベント通知のユニークIDが入ってる
     */
    public static final String EXTRA_EVENT_NOTIFICATION_ID = "EXTRA_EVENT_NOTIFICATION_ID";

    /**
     * 通知のIDが入る
     */
    public static final String EXTRA_STATUSBAR_ID = "EXTRA_STATUSBAR_ID";

    /**
     * Base of the click PendingIntents' request codes. Extras do not make PendingIntents differ, so
     * each notification adds its db number, and each status-bar entry keeps its own PendingIntent.
     */
    public static final int REQUEST_NOTIFICATION_CLICKED = 0x120000;

    /**
     * The context as passed in, not swapped for the application context; it is used for the
     * database, the PendingIntent, resources and the local broadcast manager.
     */
    final Context context;

    final NotificationManager notificationManager;

    public EventNotificationController(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * ステータスバーに通知を表示する
     * @param notification
     */
    private void showStatusbarNotification(DbNotification notification) {
        Intent intent = new Intent(ACTION_NOTIFICATION_CLICKED);
        intent.putExtra(EXTRA_EVENT_NOTIFICATION_ID, notification.getUniqueId());

        // FLAG_CANCEL_CURRENT cancels a PendingIntent built before for this notification and makes
        // a new one carrying its extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REQUEST_NOTIFICATION_CLICKED + notification.getDbNumber(), intent, PendingIntent.FLAG_CANCEL_CURRENT);

        Notification.Builder builder = new Notification.Builder(context);
        builder.setAutoCancel(true);
        builder.setTicker(notification.getTitle());
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
        builder.setContentIntent(pendingIntent);
        builder.setContentTitle(notification.getTitle());
        builder.setContentText(notification.getMessage());

        // Posting again under an id that is already shown replaces that entry instead of adding a
        // second one.
        notificationManager.notify(toStatusbarNotificationId(notification), builder.build());
    }

    /**
     * ステータスバーに登録されている項目を外す
     * @param notification
     */
    public void clearStatusbar(DbNotification notification) {
        // The id is recomputed from the db number by the same rule notify used, so it matches the
        // posted entry as long as the db number is unchanged.
        notificationManager.cancel(toStatusbarNotificationId(notification));
    }

    /**
     * 通知の受信を報告する
     * @param notification
     */
    private void sendReceivedBroadcast(DbNotification notification) {
        Intent intent = new Intent(ACTION_NOTIFICATION_RECEIVED);
        intent.putExtra(EXTRA_EVENT_NOTIFICATION_ID, notification.getUniqueId());
        // Receivers also get the status-bar id, so they can cancel the entry themselves.
        intent.putExtra(EXTRA_STATUSBAR_ID, toStatusbarNotificationId(notification));

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The database write comes first, so a receiver reacting to the broadcast or to a click
     * already finds the notification stored as unread. If the write throws, the finally block
     * still closes the database, and nothing is shown or broadcast.
     */
    public void onReceivedNotification(DbNotification notification) {
        AndroidUtil.assertUIThread();

        ApplicationDatabase database = new ApplicationDatabase(context);
        try {
            database.open();

            // 未読とする
            database.addUnreadedNotification(notification);
        } finally {
            database.close();
        }

        // ステータスバーに登録する
        showStatusbarNotification(notification);

        // レシーバーを飛ばす
        sendReceivedBroadcast(notification);
    }

    private static final int NOTIFICATION_ID_BEGINNING = 1114112;

    /**
     * イベントの通知IDのベースにする
     */
    public static int toStatusbarNotificationId(DbNotification notification) {
        // For example, db number 5 gives 1114112 + 5 = 1114117. The click request code for the
        // same notification is 0x120000 + 5.
        return NOTIFICATION_ID_BEGINNING + notification.getDbNumber();
    }

}
