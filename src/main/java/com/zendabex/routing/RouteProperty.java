/*
 * A named float value; only the value is exposed, through getValue.
 */
package com.zendabex.routing;

public class RouteProperty {

    private String name;
    private float value;

    public float getValue() {
        return value;
    }
}
