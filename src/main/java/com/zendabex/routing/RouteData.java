/*
 * Holds a type string and a list of coordinate pairs, and turns the pairs into Points on request.
 */
package com.zendabex.routing;

import com.zendabex.models.Point;

import java.util.ArrayList;
import java.util.List;

public class RouteData {
    private String type;
    private List<Double[]> coordinates;

    public String getType() {
        return type;
    }

    public List<Double[]> getCoordinates() {
        return coordinates;
    }

    /**
     * Each pair is read as index 1 then index 0, so [13.4, 52.5] becomes Point(52.5, 13.4);
     * coordinates must be set or the loop throws.
     */
    public List<Point> getPointCoordinates() {
        List<Point> points = new ArrayList<>();
        for (Double[] coor : coordinates) {
            points.add(new Point(
                    coor[1].doubleValue(), coor[0].doubleValue()
            ));
        }
        return points;
    }

}
