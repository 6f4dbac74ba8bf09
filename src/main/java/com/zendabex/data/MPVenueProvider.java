/*
 * Hands each request to a fresh MPVenueAsyncLoader carrying the listener set here, so results
 * reach that listener from the loader's threads.
 */
package com.zendabex.data;

import com.zendabex.models.MapExtend;

import java.util.Locale;

public class MPVenueProvider implements VenueProvider{

	private OnVenuesReadyListener venuesReadyListener;

	@Override
	public void getVenuesAsync(String clientId, Locale locale) {
		// A new loader per call shares no cache, nearest-building id or thread tracking with
		// earlier calls, so earlier requests are never interrupted.
		MPVenueAsyncLoader nvp = new MPVenueAsyncLoader();
		// The listener is captured now; setting another one later does not redirect requests
		// already started.
		nvp.setOnVenuesReadyListener(venuesReadyListener);
		nvp.getVenuesAsync(clientId, locale);
		
	}
	
	@Override
	public void setOnVenuesReadyListener(OnVenuesReadyListener listener) {
		venuesReadyListener = listener;
		
	}
	
	@Override
	public void getBuildingWithinMapExtendAsync(MapExtend mapExtend, String clientId, Locale locale){
		MPVenueAsyncLoader nvp = new MPVenueAsyncLoader();
		nvp.setOnVenuesReadyListener(venuesReadyListener);
		nvp.getBuildingWithinMapExtendAsync(mapExtend, clientId, locale);
	}

	@Override
	public void getBuildingsAsync(final String clientId, String venueName, Locale l) {
		MPVenueAsyncLoader nvp = new MPVenueAsyncLoader();
		nvp.setOnVenuesReadyListener(venuesReadyListener);
		nvp.getBuildingsAsync(clientId, venueName, l);
	}

	@Override
	public void getBuildingDetailsAsync(String clientId, final String buildingId, Locale l) {
		MPVenueAsyncLoader nvp = new MPVenueAsyncLoader();
		nvp.setOnVenuesReadyListener(venuesReadyListener);
		nvp.getBuildingDetailsAsync(clientId, buildingId, l);		
	}

}
