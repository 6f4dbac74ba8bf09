package com.zendabex.routing;

public interface OnRouteResultListener {
    /**
     * Invoked when the provider calculates a route, with null when it finds none or the query fails.
     */
    void onRouteResult(Route route);
    /**
     * Payload is an untyped Object; receivers must check its runtime type.
     */
    void onRoutingInfoResult(Object obj);
}
