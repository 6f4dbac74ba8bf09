/*
 * Static debug helpers for assertions, levelled logging and timing; while DEBUGMODE is false,
 * Assert and both Log methods return without output.
 */
package com.zendabex.debug;

import android.util.Log;

public class dbglog {
    public static final int DEBUG = 0;
    public static final int INFO = 1;
    public static final int WARN = 2;
    public static final int ERROR = 3;
    public static final int ASSERT = 4;

    public static final boolean DEBUGMODE = false;


    private static long _timeStamp;
    /**
     * Default level used by Log(String); SetLoglevel changes it.
     */
    private static int _logLevel = DEBUG;

    public static void Assert(boolean condition, String string) {
        if (DEBUGMODE && !condition)
            Log(string, ASSERT);
    }
    
    public static void SetLoglevel(int n) {
        _logLevel = n;
    }
    
    public static void Log(String string) {
        if (!DEBUGMODE)
            return;
            Log(string, _logLevel);
    }

    public static void Log(String string, int logLevel) {
        if (!DEBUGMODE)
            return;
    }

    public static void startTimer() {
        _timeStamp = System.currentTimeMillis();
    }

    /**
     * Replaces _timeStamp with the milliseconds elapsed since startTimer; the elapsed time itself
     * is not printed.
     */
    public static void stopTimer(String string) {
        long time = System.currentTimeMillis();

        time -= _timeStamp;

        _timeStamp = time;

        if (string != null) {
            Throwable throwable = new AssertionError(string);
            String stacktrace = Log.getStackTraceString(throwable);

            int firstCutPos = 0;
            int secondCutPos = 0;

            // Cut out the stack trace line of the calling method
            firstCutPos = stacktrace.indexOf("\n", 0);
            firstCutPos++;
            // The first trace line holds the message and the second is stopTimer's own frame, so
            // the text between the second and third newlines is the caller's frame; a message
            // containing a newline shifts this cut.
            firstCutPos = stacktrace.indexOf("\n", firstCutPos);
            secondCutPos = firstCutPos + 1;
            secondCutPos = stacktrace.indexOf("\n", secondCutPos);

            stacktrace = stacktrace.substring(firstCutPos, secondCutPos - 1);
            System.out.println(stacktrace + ": " + string);
        }
    }
}
