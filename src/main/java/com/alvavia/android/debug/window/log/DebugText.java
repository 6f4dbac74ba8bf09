package com.alvavia.android.debug.window.log;

/**
 * Text settings of the debug window.
 */
public final class DebugText {
    private static int defaultFontSize = 12;

    private DebugText() {
    }

    /**
     * The debug window's text size (sp).
     */
    public static void setDefaultFontSize(int size) {
        defaultFontSize = size;
    }

    public static int getDefaultFontSize() {
        return defaultFontSize;
    }
}
