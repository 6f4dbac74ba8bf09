/*
 * A route leg with origin, destination, level, floor name, distance, duration, actions and a line
 * geometry.
 */
package com.zendabex.routing;

import com.zendabex.models.LineString;
import com.zendabex.models.Point;

import java.util.List;

public class RouteLegDepr {

    private double[] origin;
    private double[] destination;
    private int zLevel;
    private String floorName;
    private double distance;
    private int duration;
    private List<RouteAction> routeActions;

    private LineString geometry;

    public int getZLevel() {
        return zLevel;
    }

    /**
     * Delegates to the LineString, so geometry must be set or this throws.
     */
    public List<Point> getPoints() {
        return geometry.getPoints();
    }

    public void setZLevel(int index) {
        this.zLevel = index;
    }

    public List<RouteAction> getActions() {
        return routeActions;
    }
}
