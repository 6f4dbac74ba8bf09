/*
 * Projects points onto a flat X/Y plane centred on a shared static reference point. That point is
 * the first one passed to the two-argument constructor and stays fixed for all later instances.
 */
package com.zendabex.position;

import com.zendabex.models.Point;

public class PointXY {
    public double X;
    public double Y;
    public Point latlng;
    public double distance;
    private static Point refPoint = null;

    public PointXY() {}
    public PointXY(Point pointLatlng, double distance) {

        if (PointXY.refPoint == null) {
            PointXY.refPoint = pointLatlng;
        }

        double gpsDistance = PointXY.refPoint.distanceTo(pointLatlng);
        // angleBetween's result is subtracted from 90 degrees, so an angle of 0 lands on +Y (X =
        // 0, Y = distance) and an angle of 90 lands on +X.
        double gpsBearing = 90d - PointXY.refPoint.angleBetween(pointLatlng);
        gpsBearing = ToRad(gpsBearing);
        double X = gpsDistance*Math.cos(gpsBearing);
        double Y = gpsDistance*Math.sin(gpsBearing);

        this.X = X;
        this.Y = Y;
        this.latlng = pointLatlng;
        // The passed distance is kept as given and plays no part in X or Y.
        this.distance = distance;
    }

    private static double ToRad(double deg){
        return (Math.PI / 180.0) * deg;
    }

    /**
     * Null until the first two-argument construction.
     */
    public static Point getRefPoint() {
        return PointXY.refPoint;
    }
}
