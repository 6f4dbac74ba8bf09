package com.alvavia.android.net;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.CountDownLatch;

/**
 * The result of a request that NetworkConnector runs in the background: await() blocks until the
 * parsed data (or the failure) is there.
 */
public class NetworkResult<T> {
    private final CountDownLatch done = new CountDownLatch(1);

    private T data;

    private Exception error;

    private boolean dataModified;

    NetworkResult() {
    }

    void finish(T data, boolean dataModified) {
        this.data = data;
        this.dataModified = dataModified;
        done.countDown();
    }

    void fail(Exception error) {
        this.error = error;
        done.countDown();
    }

    /**
     * The parsed data; a failed download or parse is thrown as an IOException.
     */
    public T await() throws IOException {
        try {
            done.await();
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
        if (error instanceof IOException) {
            throw (IOException) error;
        } else if (error != null) {
            throw new IOException(error);
        }
        return data;
    }

    /**
     * true when the data came from the server and differs from the copy cached before, or when
     * this process has not delivered this URL before (waits for the request; false on failure).
     */
    public boolean isDataModified() {
        try {
            await();
            return dataModified;
        } catch (IOException e) {
            return false;
        }
    }
}
