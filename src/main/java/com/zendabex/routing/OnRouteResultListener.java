package com.zendabex.routing;

public interface OnRouteResultListener {
    /**
     * Invoked when the provider calculates a route.
     */
    void onRouteResult(Route route);
    /**
     * Payload is an untyped Object; receivers must check its runtime type.
     */
    void onRoutingInfoResult(Object obj);
}
