/*
 * A list of technology codes (WIFI, MAGNETIC, GPS); useTechology only checks whether a code is
 * contained in it.
 */
package com.zendabex.position;

import java.util.ArrayList;

public class PositionTechnologies extends ArrayList<Integer> {
    private static final long serialVersionUID = -7618852060691019725L;
    public static final int WIFI = 0;
    public static final int MAGNETIC = 1;
    public static final int GPS = 2;

    public boolean useTechology(int value) {
        return contains(value);
    }
}
