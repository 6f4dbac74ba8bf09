/*
 * Keeps a route shape as an encoded polyline string and decodes it into Points on each request.
 */
package com.zendabex.routing;

import com.google.android.gms.maps.model.LatLng;
import com.zendabex.models.Point;
import com.zendabex.util.PolyUtil;

import java.util.ArrayList;
import java.util.List;

public class RoutePolyline {

    private String points;

    public String getPointsEncoded() {
        return points;
    }

    /**
     * Decodes again on every call, and since decode yields only latitude and longitude, each point
     * gets z 0.0.
     */
    public List<Point> getPoints() {
        List<Point> pointList = new ArrayList<>();
        List<LatLng> latLngs = PolyUtil.decode(points);
        for (LatLng gll : latLngs) {
            pointList.add(new Point(gll.latitude, gll.longitude, 0.0));
        }
        return pointList;
    }
}
