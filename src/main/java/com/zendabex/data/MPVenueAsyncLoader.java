/*
 * Fetches venues, building lists, the building inside a map viewport and building details from a
 * remote venue service on background threads, then passes the parsed results to one
 * OnVenuesReadyListener. Each public request fills a URL template, interrupts any live thread of
 * the same kind, and starts a new thread that calls readUrl and hands the body to parseResult with
 * a mode. A nearest-building result chains into getBuildingDetailsAsync using the clientId and
 * locale stored earlier. Details are cached by building id so repeat requests skip the network,
 * and callbacks from network results run on worker threads.
 */
package com.zendabex.data;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zendabex.debug.dbglog;
import com.zendabex.models.Building;
import com.zendabex.models.MapExtend;
import com.zendabex.models.Venue;
import com.zendabex.models.VenueCollection;
import com.zendabex.util.uri.URITemplate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MPVenueAsyncLoader implements VenueProvider {

	/**
	 * Brace placeholders are filled by URITemplate from the parameter map built in each request
	 * method.
	 */
	private static String VENUE_SERVICE_URL =  "https://v1.api.venue-service.example/{clientId}/api/venues";
	private static String NEAREST_BUILDING_SERVICE_URL =  "https://v1.api.venue-service.example/{clientId}/api/buildings?viewport={viewport}";
	private static String BUILDINGS_SERVICE_URL =  "https://v1.api.venue-service.example/{clientId}/api/buildings?lr={lang}";
	private static String BUILDING_DETAILS_SERVICE_URL =  "https://v1.api.venue-service.example/{clientId}/api/buildings/details/{building}?lr={lang}";
	
	private Gson gson;
	/**
	 * Id of the building last found inside the viewport; details for this id go to
	 * onBuildingWithinBoundsReady instead of onBuildingDetailsReady.
	 */
	private String currentNearestBuildingId;
	/**
	 * Set only by getBuildingWithinMapExtendAsync and read when a nearest-building result triggers
	 * a details request.
	 */
	private Locale locale;
	private String clientId;

	private GsonBuilder gsonb;
	private OnVenuesReadyListener callback;
	
	/**
	 * One thread per request kind; a new request of a kind interrupts the previous one if it is
	 * still alive.
	 */
	private Thread venuesGetProcess;
	private Thread nearestGetProcess;
	private Thread listGetProcess;
	private Thread detailsGetProcess;
	/**
	 * Details cache keyed by building id, written from worker threads in parseResult and read on
	 * the caller's thread in getBuildingDetailsAsync; the synchronized wrapper guards each single
	 * call.
	 */
	private Map<String,Building> localBuildingList = Collections.synchronizedMap(new HashMap<String, Building>());

	
	@Override
	@SuppressLint("NewApi") 
	public void getVenuesAsync(String clientId, Locale locale) {
		URITemplate t = new URITemplate(VENUE_SERVICE_URL);
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("clientId", clientId);
		final String url = t.generate(param);
		
		// This runnable does not check the interrupt flag, so a superseded read that still
		// completes reaches parseResult.
		if (venuesGetProcess!=null){
			if (venuesGetProcess.isAlive()){
				venuesGetProcess.interrupt();
			}
		}
		venuesGetProcess = new Thread(new Runnable() {
			@Override
			public void run() {
				String res = readUrl(url);
				parseResult(res, VenueProviderMode.VENUES);		
			}
		});
		venuesGetProcess.start();
	}
	
	// Returns the response body, or an empty string if the request failed
	private String readUrl(String address) {
		String result = "";
		int retryCount = 3;
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(address);
			urlConnection = (HttpURLConnection) url.openConnection();
			// Any exception, including the one getInputStream throws for an HTTP error status,
			// leaves result empty, and parseResult ignores it.
			result = readStream(urlConnection.getInputStream());
		} catch (Exception e) {
			retryCount--;
			dbglog.Log("Failed to read from: " + address);
			dbglog.Log("read: " + result.length() + " bytes: " + result);
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}

		return result;
	}
	
	@Override
	public void setOnVenuesReadyListener(OnVenuesReadyListener listener) {
		callback = listener;
		
	}
	
	private enum VenueProviderMode {
		BUILDING_DETAILS, VENUES, BUILDINGS, NEAREST_BUILDING
	}


	/**
	 * Dispatches a response body by mode; bodies shorter than three characters give no callback,
	 * so an empty string from a failed read, or an empty JSON array "[]" (length 2), produces
	 * nothing.
	 */
	private void parseResult(String result, VenueProviderMode mode) {
		if (result.length()>=3){
			if (mode == VenueProviderMode.VENUES) {
				// The TypeToken keeps the Venue element type, which Gson could not recover from
				// ArrayList.class because of erasure.
				Type mType = new TypeToken<ArrayList<Venue>>() {}.getType();
					gsonb = new GsonBuilder();
					gson = gsonb.create();
					ArrayList<Venue> venues = gson.fromJson(result, mType);
					
					VenueCollection venueCollection = new VenueCollection();
					venueCollection.setVenues(venues);
					if (callback!=null){
						callback.onVenuesReady(venueCollection);
					}
			} else if (mode == VenueProviderMode.NEAREST_BUILDING) {
				
				String id = null;
				int start;
				try {
					// Skips the five characters after "id" (the closing quote, colon and opening
					// quote): for {"id":"abc"} the key starts at 2, start is 7, the next quote is
					// at 10, and id becomes "abc".
					start = result.indexOf("id")+5;
					id = result.substring(start, result.indexOf("\"", start));
				} catch (Exception e) {
					dbglog.Log(result);
					e.printStackTrace();
				}
				
				
				if (id != null) {
					// Only a changed id triggers a details request, so the same nearest building
					// reported again produces no new callback.
					if (currentNearestBuildingId == null || !id.equals(currentNearestBuildingId)) {
						currentNearestBuildingId = id;
						
						// Uses the clientId and locale stored by getBuildingWithinMapExtendAsync.
						getBuildingDetailsAsync(clientId, currentNearestBuildingId, locale);
					}
				}
			} else if (mode == VenueProviderMode.BUILDINGS) { 
				Type mType = new TypeToken<ArrayList<Building>>() {}.getType();

				gsonb = new GsonBuilder();
				gson = gsonb.create();
				ArrayList<Building> buildings = gson.fromJson(result, mType);
				
				if (callback!=null){
					callback.onBuildingsReady(buildings);
				}
				
				
			} else if (mode == VenueProviderMode.BUILDING_DETAILS) {
				gsonb = new GsonBuilder();
				gson = gsonb.create();
				Building building = gson.fromJson(result, Building.class);
				if (callback!=null){
					if (building!=null){
						// The first copy of a building stays cached; later fetches for the same id
						// do not replace it. Nothing is cached while no listener is set.
						if (!localBuildingList.containsKey(building.getBuildingId())){
							localBuildingList.put(building.getBuildingId(), building);
						}
						// Compared with the nearest id at parse time, so a building fetched as
						// plain details is reported as within bounds if it has since become the
						// nearest.
						if (building.getBuildingId().equals(currentNearestBuildingId)){
							callback.onBuildingWithinBoundsReady(building);
						} else {
							callback.onBuildingDetailsReady(building);
						}
					}
				}
			}
		}
		
	}

	@Override
	public void getBuildingWithinMapExtendAsync(MapExtend mapExtend, String clientId, Locale l) {
		// Stored for parseResult, which needs them to request details of a newly found nearest
		// building.
		this.clientId = clientId;
		locale = l;
		
		if (nearestGetProcess!=null){
			if (nearestGetProcess.isAlive()){
				nearestGetProcess.interrupt();
			}
		}
		
		URITemplate t = new URITemplate(NEAREST_BUILDING_SERVICE_URL);
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("clientId", clientId);
		param.put("lang", locale.getLanguage());
		param.put("viewport", mapExtend.toUrlValue());
		final String url = t.generate(param);

		
		nearestGetProcess = new Thread(new Runnable() {
			@Override
			public void run() {
				String res = readUrl(url);
				// a request superseded while its read blocked leaves the nearest building as it is
				if (!Thread.currentThread().isInterrupted()) {
					parseResult(res, VenueProviderMode.NEAREST_BUILDING);
				}
			}
		});
		nearestGetProcess.start();
	}
	
	@Override
	public void getBuildingsAsync(String clientId, String venueName, Locale l) {
		if (listGetProcess!=null){
			if (listGetProcess.isAlive()){
				listGetProcess.interrupt();
			}
		}
		URITemplate t = new URITemplate(BUILDINGS_SERVICE_URL);
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("clientId", clientId);
		param.put("lang", l.getLanguage());
		final String url = t.generate(param);
		
		listGetProcess = new Thread(new Runnable() {
			@Override
			public void run() {
				String res = readUrl(url);
				parseResult(res, VenueProviderMode.BUILDINGS);		
			}
		});
		listGetProcess.start();
	}

	
	@Override
	public void getBuildingDetailsAsync(String clientId, final String buildingId, Locale l) {
		if (detailsGetProcess!=null){
			if (detailsGetProcess.isAlive()){
				detailsGetProcess.interrupt();
			}
		}

		
		// A cached building is delivered at once on the calling thread, with no network request;
		// the previous details thread has already been interrupted above either way.
		if (localBuildingList.containsKey(buildingId)){
			Building b = localBuildingList.get(buildingId);
			if (b.getBuildingId().equals(currentNearestBuildingId)){
				callback.onBuildingWithinBoundsReady(b);
			} else {
				callback.onBuildingDetailsReady(b);
			}
			
		} else {
			URITemplate t = new URITemplate(BUILDING_DETAILS_SERVICE_URL);
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("clientId", clientId);
			param.put("lang", l.getLanguage());
			param.put("building", buildingId);
			final String url = t.generate(param);
			
			detailsGetProcess = new Thread(new Runnable() {
				@Override
				public void run() {
					String res = readUrl(url);
					parseResult(res, VenueProviderMode.BUILDING_DETAILS);		
				}
			});
			detailsGetProcess.start();
		}
	}
	
	/**
	 * Joins lines with their terminators dropped; for JSON this only removes whitespace between
	 * tokens.
	 */
	private String readStream(InputStream is) throws IOException {
		StringBuilder sb = new StringBuilder();
		BufferedReader r = new BufferedReader(new InputStreamReader(is), 1024);
		for (String line = r.readLine(); line != null; line = r.readLine()) {
			sb.append(line);
		}
		// Reached only on success; if readLine throws, the stream stays open and readUrl's
		// disconnect still runs.
		is.close();
		return sb.toString();
	}
}
