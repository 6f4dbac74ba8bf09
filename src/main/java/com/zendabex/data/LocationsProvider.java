/*
 * Contract for location sources. Results of the async calls go to the OnLocationsReadyListener set
 * by setOnLocationsReadyListener, and the map-extend overloads narrow results by area, with or
 * without a floor and zoom level.
 */
package com.zendabex.data;

import com.zendabex.models.Location;
import com.zendabex.models.MapExtend;

import java.util.List;
import java.util.Locale;

public interface LocationsProvider
{
	public void getLocationsAsync(String siteId, Locale lang);

	public void getLocationsDetailsAsync(String siteId, String locationId);

	public void setOnLocationsReadyListener(OnLocationsReadyListener listener);

	public void getLocationsWithinMapExtendAsync(MapExtend mapExtend,
			String siteId, Locale lang);

	public void getLocationsWithinMapExtendAsync(int floor, float zoomlevel,
			MapExtend mapExtend, String siteId, Locale lang);

	void cancelRequest();

	List<Location> getLocationsUsingQuery(LocationQuery query, Locale lang);

	void getLocationsUsingQueryAsync(LocationQuery query, Locale lang);
}
