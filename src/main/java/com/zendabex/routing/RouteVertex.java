/*
 * A route point holding latitude, longitude and an integer z level, set through its constructors
 * or setters.
 */
package com.zendabex.routing;

public class RouteVertex {

    private double __Latitude;
    public double getLatitude() {
        return this.__Latitude;
    }
    public void setLatitude(double value) {
        this.__Latitude = value;
    }

    private double __Longitude;
    public double getLongitude() {
        return this.__Longitude;
    }
    public void setLongitude(double value) {
        this.__Longitude = value;
    }

    private int __ZLevel;
    public int getZLevel() {
        return this.__ZLevel;
    }
    public void setZLevel(int value) {
        this.__ZLevel = value;
    }

    public RouteVertex(double latitude, double longitude, int zLevel) {
        this.setLatitude(latitude);
        this.setLongitude(longitude);
        this.setZLevel(zLevel);

    }

    /**
     * Rounds the level with Math.round before the cast, so 1.4 gives 1, 1.5 gives 2 and -1.5 gives
     * -1.
     */
    public RouteVertex(double latitude, double longitude, double zLevel) {
        this.setLatitude(latitude);
        this.setLongitude(longitude);
        this.setZLevel((int)Math.round(zLevel));

    }
}
