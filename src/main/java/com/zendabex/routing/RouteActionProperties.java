/*
 * Bundles the values that describe one route action: the vertex where it happens, its bearing, and
 * an integer distance, duration and radius. The constructor fills every field through its setters,
 * and each field can still be read or replaced afterwards through its own getter and setter pair.
 */
package com.zendabex.routing;

public class RouteActionProperties {

    private RouteVertex __ActionPoint;
    public RouteVertex getActionPoint() {
        return this.__ActionPoint;
    }
    public void setActionPoint(RouteVertex value) {
        this.__ActionPoint = value;
    }


    private int __ActionDistance;
    public int getActionDistance() {
        return this.__ActionDistance;
    }
    public void setActionDistance(int value) {
        this.__ActionDistance = value;
    }




    private int __ActionDuration;
    public int getActionDuration() {
        return this.__ActionDuration;
    }
    public void setActionDuration(int value) {
        this.__ActionDuration = value;
    }

    private int __ActionRadius;
    public int getActionRadius() {
        return this.__ActionRadius;
    }
    public void setActionRadius(int value) {
        this.__ActionRadius = value;
    }

    private double __Bearing;
    public double getBearing() {
        return this.__Bearing;
    }
    public void setBearing(double value) {
        this.__Bearing = value;
    }

    /**
     * Arguments arrive with bearing second, but the setters run in another order; the order has no
     * effect because each setter writes a separate field.
     */
    public RouteActionProperties(RouteVertex actionPoint, double bearing, int distance, int duration, int actionRadius) {
        this.setActionPoint(actionPoint);
        this.setActionDistance(distance);
        this.setActionDuration(duration);
        this.setActionRadius(actionRadius);
        this.setBearing(bearing);
    }
}
