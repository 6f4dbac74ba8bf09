/*
 * Sends formatted debug messages, and warnings with stack traces, to the Android log under one
 * tag.
 */
package com.alvavia.util;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * The framework's log, in String.format style.
 */
public final class LogUtil {
    private static final String TAG = "alvavia";

    private LogUtil() {
    }

    public static void log(String fmt, Object... args) {
        Log.d(TAG, format(fmt, args));
    }

    public static void log(Throwable throwable) {
        Log.w(TAG, String.valueOf(throwable), throwable);
    }

    static String format(String fmt, Object... args) {
        // Without arguments the text is logged as it is; text that doesn't match its arguments is
        // also logged raw.
        if (args == null || args.length == 0) {
            return fmt;
        }
        try {
            return String.format(fmt, args);
        } catch (IllegalFormatException e) {
            return fmt;
        }
    }
}
