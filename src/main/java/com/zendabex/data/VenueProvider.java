/*
 * Asynchronous venue data operations: each get method returns at once, and results are reported to
 * the listener passed to setOnVenuesReadyListener.
 */
package com.zendabex.data;

import com.zendabex.models.MapExtend;

import java.util.Locale;

public interface VenueProvider {
	void getVenuesAsync(String clientId, Locale locale);
	void setOnVenuesReadyListener(OnVenuesReadyListener listener);
	void getBuildingWithinMapExtendAsync(MapExtend mapExtend, String clientId, Locale locale);
	void getBuildingsAsync(String clientId, String venueName, Locale locale);
	void getBuildingDetailsAsync(String clientId, String buildingId, Locale locale);
}
