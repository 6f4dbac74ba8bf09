package com.alvavia.time;

import android.os.SystemClock;

/**
 * A stopwatch on the uptime clock (milliseconds).
 */
public class Timer {
    private long startTime;

    /**
     * Starts now.
     */
    public Timer() {
        start();
    }

    /**
     * Counts from the given uptime; Timer(0) has been running since boot.
     */
    public Timer(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Restarts from now.
     */
    public void start() {
        startTime = SystemClock.uptimeMillis();
    }

    /**
     * Milliseconds since the start.
     */
    public long end() {
        return SystemClock.uptimeMillis() - startTime;
    }
}
