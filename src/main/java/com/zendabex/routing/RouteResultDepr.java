/*
 * Pairs a RouteDepr with its RouteInfo as one routing result, exposed read-only.
 */
package com.zendabex.routing;

public class RouteResultDepr {
    private RouteDepr route;
    private RouteInfo info;

    public RouteDepr getRoute() {
        return route;
    }

    public RouteInfo getInfo() {
        return info;
    }

}
