package com.alvavia.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Collection and thread helpers.
 */
public final class Util {

    private Util() {
    }

    /**
     * Makes the key of a value for asMap.
     */
    public interface KeyCreator<K, V> {
        K createKey(V value);
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Maps each value under the key made from it; a later value with the same key replaces the earlier.
     */
    public static <K, V> Map<K, V> asMap(Collection<V> values, KeyCreator<K, V> creator) {
        Map<K, V> result = new HashMap<>();
        for (V value : values) {
            result.put(creator.createKey(value), value);
        }
        return result;
    }

    /**
     * Sleeps; an interrupt ends the sleep early and stays set on the thread.
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
