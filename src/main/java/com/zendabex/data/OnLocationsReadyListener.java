/*
 * Callback that receives a list of locations or one location's details.
 */
package com.zendabex.data;

import com.zendabex.models.Location;

import java.util.List;

public interface OnLocationsReadyListener {
	void onLocationsReady(List<Location> locations);
	void onLocationDetailsReady(Location location);
}
