package com.alvavia.android.thread;

import android.os.Handler;

/**
 * Runs onBackgroundAction() on a worker thread, then onSuccess or onFailure and finally onFinalize
 * on the callback Handler's thread (the UI thread unless another Handler is given).
 * Subclasses are often anonymous and call their enclosing class's members unqualified, so the state
 * here stays private.
 */
public abstract class AsyncAction {
    private final Handler actionCallbackHandler;
    private final String actionThreadName;
    private volatile boolean actionCanceled;

    public AsyncAction() {
        this("AsyncAction");
    }

    public AsyncAction(String threadName) {
        this(UIHandler.getInstance(), threadName);
    }

    public AsyncAction(Handler callbackHandler) {
        this(callbackHandler, "AsyncAction");
    }

    private AsyncAction(Handler callbackHandler, String threadName) {
        this.actionCallbackHandler = callbackHandler;
        this.actionThreadName = threadName;
    }

    protected abstract Object onBackgroundAction() throws Exception;

    protected abstract void onSuccess(Object result);

    protected abstract void onFailure(Exception exception);

    /**
     * Called after onSuccess or onFailure.
     */
    protected void onFinalize() {
    }

    public void start() {
        new Thread(actionThreadName) {
            @Override
            public void run() {
                Object result = null;
                Exception error = null;
                try {
                    result = onBackgroundAction();
                } catch (Exception e) {
                    error = e;
                }
                final Object finalResult = result;
                final Exception finalError = error;
                actionCallbackHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (finalError == null) {
                                onSuccess(finalResult);
                            } else {
                                onFailure(finalError);
                            }
                        } finally {
                            onFinalize();
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Marks the action canceled; the callbacks still run and may check isCanceled().
     */
    public void cancel() {
        actionCanceled = true;
    }

    public boolean isCanceled() {
        return actionCanceled;
    }
}
