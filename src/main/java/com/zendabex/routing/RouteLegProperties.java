/*
 * Holds a route leg as plain values: origin and destination vertices, integer distance and
 * duration, level, floor name and the actions along it. Every field has a getter and setter, and
 * the constructor sets all seven.
 */
package com.zendabex.routing;

/**
 * Defines the current route leg considering the relevant properties.
 */
public class RouteLegProperties {
    private RouteVertex __Destination;
    public RouteVertex getDestination() {return this.__Destination;}
    public void setDestination(RouteVertex value) { this.__Destination = value; }

    private int __Distance;
    public int getDistance() {return this.__Distance;}
    public void setDistance(int value) {this.__Distance = value;}

    private int __Duration;
    public int getDuration() {return this.__Duration;}
    public void setDuration(int value) {this.__Duration = value;}

    private String __FloorName;
    public String getFloorName() {return this.__FloorName;}
    public void setFloorName(String value) {this.__FloorName = value;}

    private RouteVertex __Origin;
    public RouteVertex getOrigin() {return this.__Origin;}
    public void setOrigin(RouteVertex value) {this.__Origin = value;}

    private RouteAction[] __RouteActions;
    public RouteAction[] getRouteActions() {return this.__RouteActions;}
    public void setRouteActions(RouteAction[] value) {this.__RouteActions = value;}

    private int __ZLevel;
    public int getZLevel() {return this.__ZLevel;}
    public void setZLevel(int value) {this.__ZLevel = value;}

    /**
     * Parameters come origin first, while the setters run destination first; the order has no
     * effect because each writes its own field. The actions array is kept as passed, so later
     * changes the caller makes to it show here.
     */
    public RouteLegProperties(RouteVertex origin, RouteVertex destination, int distance, int duration, int zLevel, String floorName, RouteAction[] routeActions) {
        this.setDestination(destination);
        this.setDistance(distance);
        this.setDuration(duration);
        this.setFloorName(floorName);
        this.setOrigin(origin);
        this.setRouteActions(routeActions);
        this.setZLevel(zLevel);
    }
}
