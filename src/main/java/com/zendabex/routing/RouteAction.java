package com.zendabex.routing;

import com.zendabex.models.Point;

/**
 * One route step with position, metrics and floor change. Type and direction are kept as raw ints
 * and turned into enums on read.
 */
public class RouteAction {

    protected int type;
    protected double[] point;
    protected double distance;
    protected double duration;
    protected double radius;
    protected double bearing;

    protected String fromFloor;
    protected String toFloor;

    protected int fromZLevel;
    protected int tozLevel;

    protected double angle;

    protected int direction;

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public int getToZLevel() {
        return tozLevel;
    }

    public void setToZLevel(int zLevel) {
        this.tozLevel = zLevel;
    }

    public int getFromZLevel() {
        return fromZLevel;
    }

    public void setFromZLevel(int zLevel) {
        this.fromZLevel = zLevel;
    }

    public String getToFloor() {
        return toFloor;
    }

    public void setToFloor(String floor) {
        this.toFloor = floor;
    }

    public String getFromFloor() {
        return fromFloor;
    }

    public void setFromFloor(String floor) {
        this.fromFloor = floor;
    }

    /**
     * Get the distance of the action.
     *
     * @return the distance
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Gets the duration of the action.
     *
     * @return the duration
     */
    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    /**
     * Gets the radius of the action.
     *
     * @return radius
     */
    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    /**
     * Gets the bearing
     *
     * @return bearing
     */
    public double getBearing() {
        return bearing;
    }

    public void setBearing(double bearing) {
        this.bearing = bearing;
    }

    /**
     * Get the type of action
     *
     * @return RouteActionTypes. null if no known action type given
     */
    public RouteActionTypes getType() {
        // Linear search by id. An int that no constant carries gives null, not an exception.
        for (RouteActionTypes actionTypes : RouteActionTypes.values()) {
            if (actionTypes.getValue() == type)
                return actionTypes;
        }
        return null;
    }

    public void setType(RouteActionTypes type) {
        // Stores the ordinal, but getType matches on getValue. The pair round-trips only while
        // every constant's id equals its ordinal.
        this.type = type.ordinal();
    }

    /**
     * Get the coordinates as a double array.
     * @return the raw coordinate array
     */
    public double[] getCoordinates() {
        // Returns the stored array itself, so edits by the caller move this action.
        return point;
    }

    /**
     * Return the action coordinates as a Point
     *
     * @return Point
     */
    public Point getPoint() {
        return new Point(point);
    }

    /**
     * @param point the raw coordinate array
     */
    public void setPoint(double[] point) {
        // Keeps the caller's array, not a copy.
        this.point = point;
    }

    /**
     * Get a turn direction associated to the action
     *
     * @return TurnDirections. null if no known turn direction given
     */
    public TurnDirections getDirection() {
        // Same lookup as getType: a stored value with no matching constant returns null.
        for (TurnDirections turnDirections : TurnDirections.values()) {
            if (turnDirections.getValue() == direction)
                return turnDirections;
        }
        return null;
    }
}
