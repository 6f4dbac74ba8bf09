/*
 * Integer constants for routing modes, with NONE as -1 and the others numbered from 0.
 */
package com.zendabex.routing;

public class RoutingMode {

    public static final int NONE = -1;
    public static final int TURN_BY_TURN = 0;
    public static final int REALTIME = 1;
    public static final int OVERVIEW_ONLY = 2;

}
