package com.alvavia.android.framework.support.ui;

import android.support.v4.app.Fragment;

import com.alvavia.android.annotations.AnnotationUtil;
import com.alvavia.util.LogUtil;

/**
 * Creates support Fragments through their AndroidAnnotations subclass ("X_").
 */
public final class SupportAnnotationUtil {

    private SupportAnnotationUtil() {
    }

    /**
     * Instantiates X_ for X (X itself when there is no X_); null when it can't be created.
     */
    public static <T extends Fragment> T newFragment(Class<T> clazz) {
        try {
            return AnnotationUtil.annotation(clazz).newInstance();
        } catch (Exception e) {
            LogUtil.log(e);
            return null;
        }
    }

    /**
     * The same from the plain (non-"_") class name.
     */
    public static Fragment newFragment(String className) {
        try {
            return newFragment(Class.forName(className).asSubclass(Fragment.class));
        } catch (Exception e) {
            LogUtil.log(e);
            return null;
        }
    }
}
