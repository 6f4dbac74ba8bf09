/*
 * Turns an incoming push broadcast into a stored event notification. onReceive decodes the JSON in
 * the "message" extra into an EventNotificationItem, and valid() filters and adjusts it.
 * onReceivedNotification then saves the item through EventNotificationController and sounds and
 * vibrates the device. No state is kept between broadcasts.
 */
package jp.co.alsarel.atmosphere2015.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.alvavia.android.util.AndroidUtil;
import com.alvavia.json.JSON;
import com.alvavia.util.LogUtil;
import com.alvavia.util.StringUtil;

import java.util.Date;

import jp.co.alsarel.atmosphere2015.dao.app.DbNotification;
import jp.co.alsarel.atmosphere2015.ui.notification.EventNotificationController;

/**
 * onReceived Notification用のBroadcastReceiver
 */
public abstract class BaseGcmBroadcastReceiver extends BroadcastReceiver {
    static final String GCM_INFORMATION_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.log("onReceive(%s)", intent.getAction());
        // decodeOrNull yields null for a missing extra or JSON that cannot be decoded, so such
        // broadcasts are dropped without any log beyond the action line.
        final EventNotificationItem event = JSON.decodeOrNull(intent.getStringExtra(GCM_INFORMATION_MESSAGE), EventNotificationItem.class);
        if (event != null && event.valid()) {
            onReceivedNotification(context, event);
        }

    }


    public static class EventNotificationItem {
        public String title;

        public String message;

        public String time;

        public String push_test = "false";

        /**
         * Returns false when push_test reads as true, so test pushes are dropped. Otherwise the
         * item needs a non-empty message and time; title is not checked.
         */
        boolean valid() {
            if (StringUtil.toBoolean(push_test, false)) {
                return false;
            }

            if ("true".equals(push_test)) {
                title = "[TEST]" + title;
            }

            return StringUtil.allNotEmpty(message, time, time);
        }
    }

    private void onReceivedNotification(Context context, EventNotificationItem event) {
        try {
            // イベントログを保存
            {
                DbNotification notify = new DbNotification();
                // time must be epoch milliseconds written as a decimal string. Any other text
                // throws NumberFormatException, which the catch below only logs, so nothing is
                // stored or signalled.
                notify.setTime(new Date(Long.parseLong(event.time)));
                notify.setTitle(event.title);
                notify.setMessage(event.message);

                EventNotificationController controller = new EventNotificationController(context);
                controller.onReceivedNotification(notify);
                // Runs only after the controller call returns without throwing, so a failed save
                // produces no sound or vibration.
                startDeviceNotification(context);
            }

        } catch (Exception e) {
            LogUtil.log(e);
        }

    }

    private void startDeviceNotification(Context context) {
        AndroidUtil.playDefaultNotification(context);
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 1000 ms, one second.
        vibrator.vibrate(1000);
    }
}
