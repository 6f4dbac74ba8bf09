/*
 * Exposes read-only metadata for a route result: two timing values and whether a route was found.
 */
package com.zendabex.routing;

public class RouteInfo {
    private double took;
    private double tookGeocoding;
    private boolean routeFound;

    public double getTook() {
        return took;
    }

    public double getTookGeocoding() {
        return tookGeocoding;
    }

    public boolean isRouteFound() {
        return routeFound;
    }
}
