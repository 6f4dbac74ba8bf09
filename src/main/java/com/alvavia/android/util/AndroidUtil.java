/*
 * Static checks on the device and the current thread, plus a foreground test and a notification
 * sound. isUIThread compares the calling thread's looper with the main looper, and the two assert
 * methods turn a wrong thread into an IllegalStateException.
 */
package com.alvavia.android.util;

import android.app.ActivityManager;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Looper;

import java.util.List;

/**
 * Android helpers: version checks, threads, foreground state, sounds.
 */
public final class AndroidUtil {

    private AndroidUtil() {
    }

    /**
     * Activity transitions exist from API 21.
     */
    public static boolean isSupportedTransitionAnimation() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isUIThread() {
        // A thread with no looper gets null from myLooper, so it counts as a background thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void assertUIThread() {
        if (!isUIThread()) {
            throw new IllegalStateException("not the UI thread: " + Thread.currentThread().getName());
        }
    }

    public static void assertBackgroundThread() {
        if (isUIThread()) {
            throw new IllegalStateException("on the UI thread");
        }
    }

    /**
     * True while this application's process is in the foreground (an activity of it is shown).
     */
    public static boolean isTopApplicationSelf(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // getRunningAppProcesses may return null, and that reads as not in the foreground.
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process named exactly like the package is checked; if no process matches, the
            // result is false.
            if (packageName.equals(process.processName)) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * Plays the user's default notification sound.
     */
    public static void playDefaultNotification(Context context) {
        Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // getRingtone returns null when the sound can't be opened, and then nothing plays.
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
