/*
 * String constants for travel modes; RouteStep falls back to the walking one when no mode is set.
 */
package com.zendabex.routing;

public class TravelMode {
    public final static String TRAVEL_MODE_DRIVING = "driving";
    public final static String TRAVEL_MODE_WALKING = "walking";
    public final static String TRAVEL_MODE_BICYCLING = "bicycling";
    public final static String TRAVEL_MODE_TRANSIT = "transit";
}
