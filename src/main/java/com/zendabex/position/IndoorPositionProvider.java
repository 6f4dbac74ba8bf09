/*
 * A position provider that can also be told which building and floor to locate within.
 */
package com.zendabex.position;

import com.zendabex.models.Building;
import com.zendabex.models.Floor;

public interface IndoorPositionProvider extends PositionProvider {
    void setBuilding(Building aBuilding);
    void setFloor(Floor aFloor);
}
