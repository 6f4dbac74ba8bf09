/*
 * Wraps an array of RouteLegDepr legs, stored as passed and exposed through a getter and setter.
 */
package com.zendabex.routing;

public class RouteDirections {

    private RouteLegDepr[] __RouteLegs;
    public RouteLegDepr[] getRouteLegs() {
        return this.__RouteLegs;
    }
    public void setRouteLegs(RouteLegDepr[] value) {
        this.__RouteLegs = value;
    }

    public RouteDirections(RouteLegDepr[] legs) throws Exception {
        this.setRouteLegs(legs);
    }
}
