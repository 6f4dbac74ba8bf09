package com.zendabex.routing;

import java.util.List;

/**
 * Result of a directions query: the routes found, best first.
 */
public class RouteResult {
    private List<Route> routes;

    public List<Route> getRoutes() {
        return routes;
    }
}
