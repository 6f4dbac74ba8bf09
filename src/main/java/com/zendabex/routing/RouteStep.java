/*
 * Describes one step of a route leg: travel mode, start and end, shape, instructions, distance,
 * duration and maneuver. Its shape comes from either an explicit coordinate list or an encoded
 * polyline, and getPoints chooses between them.
 */
package com.zendabex.routing;

import com.zendabex.models.Point;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RouteStep {

    private String travel_mode;
    private RouteCoordinate start_location;
    private RouteCoordinate end_location;
    private RoutePolyline polyline;
    private List<RouteCoordinate> geometry;

    private String html_instructions;
    private RouteProperty distance;
    private RouteProperty duration;
    private String maneuver;

    public String getManeuver() {
        return maneuver;
    }

    public void setManeuver(String maneuver) {
        this.maneuver = maneuver;
    }

    /**
     * Takes z from the location's zIndex, so start_location must be set or this throws.
     */
    public Point getStartPoint() {
        return new Point(start_location.getLat(),
                start_location.getLng(),
                start_location.getzIndex());
    }

    public Point getEndPoint() {
        return new Point(end_location.getLat(),
                end_location.getLng(),
                end_location.getzIndex());
    }

    public float getDuration() {
        return duration.getValue();
    }

    public float getDistance() { return distance.getValue(); }

    /**
     * Prefers geometry, which keeps each coordinate's z index; only when geometry is null is the
     * polyline decoded, and all its points have z 0.0. With neither set the list comes back empty.
     */
    public Collection<? extends Point> getPoints() {
        List<Point> points = new ArrayList<>();
        if (geometry != null) {
            for (RouteCoordinate c : geometry) {
                points.add(new Point(c.getLat(), c.getLng(), c.getzIndex()));
            }
        } else if (polyline != null) {
            points.addAll(polyline.getPoints());
        }
        return points;
    }

    public String getHtmlInstructions() {
        return html_instructions;
    }

    public void setHtmlInstructions(String html_instructions) {
        this.html_instructions = html_instructions;
    }

    /**
     * A missing mode is replaced by walking and stored, then the result is lowercased, so
     * "WALKING" returns "walking".
     */
    public String getTravelMode() {
        if (travel_mode == null) travel_mode = TravelMode.TRAVEL_MODE_WALKING;
        return travel_mode.toLowerCase();
    }

    public void setTravelMode(String travel_mode) {
        this.travel_mode = travel_mode;
    }
}
