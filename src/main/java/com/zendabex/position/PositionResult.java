/*
 * One position fix: point, floor, heading, quality and timing values, plus a settable link to its
 * provider.
 */
package com.zendabex.position;

import com.zendabex.models.Point;

public interface PositionResult {

    int getFloor();
    double getHeadingDegrees();
    double getProbability();
    double getRoundtrip();
    Point getPoint();
    float getAge();
    String getStatus();
    PositionProvider getProvider();
    void setProvider(PositionProvider provider);
}
