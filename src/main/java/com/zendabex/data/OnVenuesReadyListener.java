/*
 * Receives venue and building results; onBuildingWithinBoundsReady marks the building found inside
 * the current viewport, and MPVenueAsyncLoader calls it from worker threads.
 */
package com.zendabex.data;

import com.zendabex.models.Building;
import com.zendabex.models.VenueCollection;

import java.util.List;

public interface OnVenuesReadyListener {
	void onVenuesReady(VenueCollection venueCollection);
	void onBuildingDetailsReady(Building building);
	void onBuildingWithinBoundsReady(Building building);
	void onBuildingsReady(List<Building> buildings);
}
