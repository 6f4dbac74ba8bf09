/*
 * Drives a self-rescheduling loopFrame through postDelayed: connect() posts the first frame, and
 * each frame posts the next until disconnect() clears the flag and removes the pending post.
 * dispose() also drops the Handler, after which connect() does nothing.
 */
package com.alvavia.android.thread;

import android.os.Handler;

/**
 * Calls onUpdate() on the Handler's thread at a fixed frame rate between connect() and disconnect().
 */
public abstract class HandlerLoopController {
    private Handler loopHandler;
    private double loopFrameRate = 30.0;
    private boolean loopConnected;

    private final Runnable loopFrame = new Runnable() {
        @Override
        public void run() {
            if (!loopConnected) {
                return;
            }
            onUpdate();
            // The flag is checked again because onUpdate may call disconnect(). Without this check
            // one more frame would be posted.
            if (loopConnected) {
                loopHandler.postDelayed(this, frameMillis());
            }
        }
    };

    public HandlerLoopController(Handler handler) {
        this.loopHandler = handler;
    }

    protected abstract void onUpdate();

    public void setFrameRate(double frameRate) {
        this.loopFrameRate = frameRate;
    }

    public double getFrameRate() {
        return loopFrameRate;
    }

    private long frameMillis() {
        // The delay counts from the end of each onUpdate, so the real period is this delay plus
        // the update's own time. 30 fps gives round(33.3) = 33 ms, 60 fps gives 17 ms, and 2000
        // fps or more gives the 1 ms floor.
        return Math.max(1, Math.round(1000.0 / loopFrameRate));
    }

    public void connect() {
        if (!loopConnected && loopHandler != null) {
            loopConnected = true;
            loopHandler.postDelayed(loopFrame, frameMillis());
        }
    }

    public void disconnect() {
        loopConnected = false;
        if (loopHandler != null) {
            loopHandler.removeCallbacks(loopFrame);
        }
    }

    /**
     * Stops the loop for good.
     */
    public void dispose() {
        disconnect();
        loopHandler = null;
    }
}
