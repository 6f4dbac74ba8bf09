/*
 * Numbers the route action kinds; each id equals its constant's ordinal, from 0 to 6.
 */
package com.zendabex.routing;

public enum RouteActionTypes {
    AccessControl(0),
    StraightCompassHeading(1),
    Elevator(2),
    Stairs(3),
    Start(4),
    Destination(5),
    Turn(6);

    private final int id;

    RouteActionTypes(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }
}
