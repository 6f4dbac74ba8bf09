package com.zendabex.routing;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

/**
 * Both render methods return the drawn polylines. Remove takes no argument, so an implementation
 * must keep what it drew.
 */
public interface RouteRenderer {
    /**
     * Render this route
     *
     * @param route
     */
    List<Polyline> render(Route route, GoogleMap map, int zLevel);

    /**
     * Render this route
     *
     * @param route
     */
    List<Polyline> render(Route route, GoogleMap map);

    /**
     * Remove the route from the map if rendered
     */
    void remove();

}
