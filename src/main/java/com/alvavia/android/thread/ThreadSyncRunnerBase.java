/*
 * Hands onOtherThreadRun() to the Handler's Looper thread and blocks the caller until it has run.
 * The result or exception comes back in fields that run() reads afterwards.
 */
package com.alvavia.android.thread;

import android.os.Handler;

import java.util.concurrent.CountDownLatch;

/**
 * Runs onOtherThreadRun() on the Handler's thread and waits there for its result.
 */
public abstract class ThreadSyncRunnerBase<T> {
    private final Handler runnerHandler;
    private T runnerResult;
    private Exception runnerError;

    public ThreadSyncRunnerBase(Handler handler) {
        this.runnerHandler = handler;
    }

    public abstract T onOtherThreadRun() throws Exception;

    /**
     * Returns onOtherThreadRun()'s result; its exception comes back as an IllegalStateException.
     */
    public T run() {
        // The caller is already on the Handler's thread, so the work runs directly here. Posting
        // it and then waiting on the same thread would block forever.
        if (runnerHandler.getLooper().getThread() == Thread.currentThread()) {
            runHere();
        } else {
            final CountDownLatch done = new CountDownLatch(1);
            runnerHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        runHere();
                    } finally {
                        // This runs in finally, so the waiting caller is released even if runHere
                        // throws an Error. The latch also makes the fields written on this thread
                        // visible to the caller after await.
                        done.countDown();
                    }
                }
            });
            try {
                done.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag that the wait cleared, before failing.
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
        if (runnerError != null) {
            throw new IllegalStateException(runnerError);
        }
        return runnerResult;
    }

    private void runHere() {
        try {
            runnerResult = onOtherThreadRun();
        } catch (Exception e) {
            runnerError = e;
        }
    }
}
