package com.zendabex.mapcontrol;

import com.zendabex.models.Building;

/**
 * Receives floor changes made in a building.
 */
public interface OnFloorUpdateListener{
	/**
	 * Called whenever the current floor is changed 
	 * @param building The building whose floor changed
	 * @param index The new floor index
	 */
	public void onFloorUpdate(Building building, int index);
}
