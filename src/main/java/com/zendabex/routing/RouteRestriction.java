/*
 * Holds string codes for route restrictions, such as AVOID_STAIRS.
 */
package com.zendabex.routing;

public class RouteRestriction {
    public static String AVOID_STAIRS = "stairs";
}
