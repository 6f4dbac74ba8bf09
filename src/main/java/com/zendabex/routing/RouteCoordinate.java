package com.zendabex.routing;

/**
 * A position in a directions response: lat, lng and the floor (zIndex, 0 when absent).
 */
public class RouteCoordinate {
    private double lat;
    private double lng;
    private double zIndex;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public double getzIndex() {
        return zIndex;
    }
}
