/*
 * Reports a newly found stamp either in the app or on the status bar, depending on whether this
 * app is currently the top application. onFoundNewStamp must run on the UI thread. In the
 * foreground it sends ACTION_STAMP_FOUND with the beacon's unique id through
 * LocalBroadcastManager; otherwise it posts a fixed-text status-bar notification.
 */
package jp.co.alsarel.atmosphere2015.ui.stamp;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.content.LocalBroadcastManager;

import com.alvavia.android.util.AndroidUtil;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbBeacon;

/**
 * スタンプラリーのコントローラ
 */
public class StampLarryController {
    /**
     * スタンプが入手された(ブロードキャスト)
     */
    public static final String ACTION_STAMP_FOUND = "jp.co.alsarel.atmosphere2015.notification.ACTION_STAMP_FOUND";

    /**
     * スタンプ入手イベント用...これを参照すれば {@link jp.co.alsarel.atmosphere2015.dao.app.DbBeacon} を取ってこれる
     */
    public static final String EXTRA_STAMP_UNIQUEID = "EXTRA_STAMP_UNIQUEID";

    /**
     * Every found stamp uses this one id, so a later status-bar notice replaces an earlier one
     * instead of adding a second.
     */
    private static final int NOTIFICATION_ID_STAMP_FOUND_BEGIN = 0x2000;

    final Context context;

    private NotificationManager notificationManager;

    public StampLarryController(Context context) {
        // Keeps the application context, so the controller never holds on to an Activity that was
        // passed in.
        this.context = context.getApplicationContext();
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void showStatusbarNotification(DbBeacon beacon) {
        Notification.Builder builder = new Notification.Builder(context);
        builder.setAutoCancel(true);
        builder.setTicker(context.getString(R.string.Navigation_Stamp_Found_Statusbar_Ticker));
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
        builder.setContentTitle(context.getString(R.string.Navigation_Stamp_Found_Statusbar_Title));
        builder.setContentText(context.getString(R.string.Navigation_Stamp_Found_Statusbar_Message));

        notificationManager.notify(NOTIFICATION_ID_STAMP_FOUND_BEGIN, builder.build());
    }

    private void broadcastStampFound(DbBeacon beacon) {
        Intent intent = new Intent(ACTION_STAMP_FOUND);
        // Receivers look the DbBeacon up by this unique id.
        intent.putExtra(EXTRA_STAMP_UNIQUEID, beacon.getUniqueId());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void onFoundNewStamp(DbBeacon beacon) {
        AndroidUtil.assertUIThread();

        // Each stamp is reported exactly one way: by broadcast when the app is on top, and by
        // status-bar notice otherwise.
        if (AndroidUtil.isTopApplicationSelf(context)) {
            broadcastStampFound(beacon);
        } else {
            showStatusbarNotification(beacon);
        }
    }
}
