/*
 * Keeps one Handler on the main looper so any thread can post work or delayed work to the UI
 * thread. postUIorRun skips the queue when the caller is already on the UI thread, so the runnable
 * finishes before the call returns.
 */
package com.alvavia.android.thread;

import android.os.Handler;
import android.os.Looper;

import com.alvavia.android.util.AndroidUtil;

/**
 * The Handler of the main (UI) thread.
 */
public class UIHandler extends Handler {
    private static UIHandler instance;

    private UIHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized UIHandler getInstance() {
        // A new handler is made when none exists or when the held one's looper is no longer the
        // main looper; synchronized stops two first callers from each making one.
        if (instance == null || instance.getLooper() != Looper.getMainLooper()) {
            instance = new UIHandler();
        }
        return instance;
    }

    public static void postUI(Runnable runnable) {
        getInstance().post(runnable);
    }

    /**
     * Runs at once on the UI thread, otherwise posts to it.
     */
    public static void postUIorRun(Runnable runnable) {
        if (AndroidUtil.isUIThread()) {
            runnable.run();
        } else {
            postUI(runnable);
        }
    }

    public static void postDelayedUI(Runnable runnable, long delayMillis) {
        getInstance().postDelayed(runnable, delayMillis);
    }
}
