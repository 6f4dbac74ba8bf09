package com.alvavia.util;

/**
 * String helpers.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * True when no argument is empty.
     */
    public static boolean allNotEmpty(String... texts) {
        for (String text : texts) {
            if (isEmpty(text)) {
                return false;
            }
        }
        return true;
    }

    /**
     * "true"/"false" in any case; anything else gives the default.
     */
    public static boolean toBoolean(String text, boolean defaultValue) {
        if ("true".equalsIgnoreCase(text)) {
            return true;
        } else if ("false".equalsIgnoreCase(text)) {
            return false;
        }
        return defaultValue;
    }

    /**
     * "#AARRGGBB" or "#RRGGBB" (the '#' optional) as an ARGB int; 0 when null or unreadable.
     */
    public static int parseWebColorARGB2ARGB(String color) {
        if (isEmpty(color)) {
            return 0;
        }
        String hex = color.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        try {
            if (hex.length() == 6) {
                return 0xFF000000 | Integer.parseInt(hex, 16);
            } else if (hex.length() == 8) {
                return (int) Long.parseLong(hex, 16);
            }
        } catch (NumberFormatException e) {
            // unreadable: no colour
        }
        return 0;
    }
}
