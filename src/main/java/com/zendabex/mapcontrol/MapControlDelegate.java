/*
 * Declares what a map control needs from its host: registering category listeners, passing matched
 * locations to show, passing a route request with its options and times, and supplying the
 * location data to search.
 */
package com.zendabex.mapcontrol;

import com.zendabex.models.Location;
import com.zendabex.models.Locations;
import com.zendabex.ui.OnCategorySelectedListener;

import java.util.Calendar;
import java.util.List;

public interface MapControlDelegate {

	public void addCategoryListener(OnCategorySelectedListener listener);
		
	public void onMapRequest(List<Location> matches);
	
	public void onRoutingRequest(Location start, Location end, String type, String[] accessibility, Calendar routeInTime, Calendar routeOutTime);

	/**
	 * @return The location data needed for the control to search
	 */
	public Locations passLocations();
	
}
