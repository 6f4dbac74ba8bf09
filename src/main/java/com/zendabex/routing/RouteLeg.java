/*
 * Describes one leg of a route: its addresses, distance and duration properties, its steps, and
 * start and end locations, each paired with its own z level. Its points are built on demand by
 * joining the step points, and the start and end Points combine a coordinate with that z level.
 */
package com.zendabex.routing;

import com.zendabex.models.Point;

import java.util.ArrayList;
import java.util.List;

public class RouteLeg {

    private String start_address;
    private String end_address;
    private RouteProperty distance;
    private RouteProperty duration;
    private List<RouteStep> steps;
    private RouteCoordinate start_location;
    private RouteCoordinate end_location;

    private double start_zLevel;
    private double end_zLevel;

    /**
     * Unwraps the RouteProperty value, so duration must be set or this throws.
     */
    public float getDuration() {
        return duration.getValue();
    }

    public float getDistance() {
        return distance.getValue();
    }

    public List<RouteStep> getSteps() {
        return steps;
    }

    /**
     * Joins each step's points in step order; steps must be non-null.
     */
    public List<Point> getPoints() {
        List<Point> points = new ArrayList<>();
        for (RouteStep step : steps) {
            points.addAll(step.getPoints());
        }
        return points;
    }

    public Point getStartPoint() {
        return new Point(start_location.getLat(),
                start_location.getLng(),
                start_zLevel);
    }

    public Point getEndPoint() {
        return new Point(end_location.getLat(),
                end_location.getLng(),
                end_zLevel);
    }
}
