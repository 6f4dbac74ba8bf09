/*
 * Contract for a routing backend that takes a travel mode, restrictions, a date and time flagged
 * as arrival or not, and a result listener, and runs queries from one origin to one or many
 * destinations that return nothing.
 */
package com.zendabex.routing;

import com.zendabex.models.Point;

import java.util.Calendar;
import java.util.List;

public interface RoutingProvider {
    void query(Point origin, Point destination);

    void queryMultipleDestinations(Point origin, List<Point> destinations);

    void setTravelMode(String travelMode);

    void addRouteRestriction(String restriction);

    void clearRouteRestrictions();

    void setOnRouteResultListener(OnRouteResultListener listener);

    void setDateTime(Calendar date, boolean arrivalTime);
}
