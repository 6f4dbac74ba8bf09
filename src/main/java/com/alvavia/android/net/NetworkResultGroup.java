package com.alvavia.android.net;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests that are awaited together.
 */
public class NetworkResultGroup {
    private final List<NetworkResult<?>> results = new ArrayList<>();

    public <T> NetworkResult<T> add(NetworkResult<T> result) {
        results.add(result);
        return result;
    }

    /**
     * true when any request's data is modified.
     */
    public boolean isDataModified() {
        for (NetworkResult<?> result : results) {
            if (result.isDataModified()) {
                return true;
            }
        }
        return false;
    }
}
