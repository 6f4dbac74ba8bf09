/*
 * Holds a line colour and a line size for drawing a route; the constructor starts with a new
 * android Color, while the size stays 0 until set.
 */
package com.zendabex.routing;

import android.graphics.Color;

public class RouteDisplayStyle {

    private Color __LineColor;
    public Color getLineColor() {
        return this.__LineColor;
    }
    public void setLineColor(Color value) {
        this.__LineColor = value;
    }

    public RouteDisplayStyle() {
        this.__LineColor = new Color();
    }

    private float __LineSize;
    public float getLineSize() {
        return this.__LineSize;
    }

    public void setLineSize(float value) {
        this.__LineSize = value;
    }
}
