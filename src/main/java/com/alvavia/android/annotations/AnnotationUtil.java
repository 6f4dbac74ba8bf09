package com.alvavia.android.annotations;

/**
 * Finds the AndroidAnnotations subclass ("X_") of an annotated class.
 */
public final class AnnotationUtil {

    private AnnotationUtil() {
    }

    /**
     * Returns the class X_ for X, or X itself when there is no X_.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<? extends T> annotation(Class<T> clazz) {
        try {
            return (Class<? extends T>) Class.forName(clazz.getName() + "_", false, clazz.getClassLoader());
        } catch (ClassNotFoundException e) {
            return clazz;
        }
    }
}
