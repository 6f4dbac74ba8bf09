/*
 * Serves locations from a per-language local cache that is filled from the online
 * MPLocationsProvider. The constructor runs cacheLocations, which creates a LocationsDbAdapter for
 * the device's current language and starts a download; a separate thread saves the results to that
 * adapter. getLocationsWithinMapExtendAsync reads JSON from the adapter on a worker thread, parses
 * it into MPLocation objects and passes them to the listener. Queries and details go online
 * instead, through new MPLocationsProvider instances that report back to this object, which
 * forwards to the listener.
 */
package com.zendabex.data;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zendabex.db.LocationsDbAdapter;
import com.zendabex.models.Location;
import com.zendabex.models.LocationDisplayRules;
import com.zendabex.models.MPLocation;
import com.zendabex.models.MapExtend;
import com.zendabex.models.ObjectMapSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MPCachedLocationsProvider implements LocationsProvider,
		OnLocationsReadyListener
{
	private LocationDisplayRules displayRules;
	private Context context;
	private OnLocationsReadyListener listener;
	private Thread getProcess;

	/**
	 * One flag covers all downloads. cacheLocations sets it true and getLocationsAsync sets it
	 * false, so whichever ran last decides whether a result still in flight is forwarded to
	 * listener.
	 */
	private boolean firstFetch = true;
	private String siteId;
	/**
	 * Keyed by the device's configured language code, not by the Locale passed to the calls.
	 * Entries are added only by cacheLocations.
	 */
	private Map<String, LocationsDbAdapter> dbAdapters;
	private LocationsProvider onlineProvider;

	public MPCachedLocationsProvider(Context context,
			LocationDisplayRules displayRules, String siteId, Locale locale)
	{
		this.displayRules = displayRules;
		this.context = context;
		this.siteId = siteId;
		dbAdapters = new HashMap<String, LocationsDbAdapter>();
		cacheLocations(locale);
	}

	private void cacheLocations(final Locale locale)
	{
		// The locale argument only sets the download language, while the adapter key comes from
		// the device configuration, so the two can differ.
		final String currentLang = context.getResources().getConfiguration().locale
				.getLanguage();
		Log.d("cacheLocations", "Caching locations for " + currentLang);
		firstFetch = true;
		final LocationsDbAdapter dbAdapter = new LocationsDbAdapter(context,
				siteId);
		dbAdapter.createDatabase();
		dbAdapters.put(currentLang, dbAdapter);
		// Each call replaces onlineProvider, so getLocationsAsync always goes through the newest
		// one.
		onlineProvider = new MPLocationsProvider(context);
		// This listener saves results to the database; those of getLocationsAsync, not the first
		// fetch that fills the cache, also reach listener.
		onlineProvider.setOnLocationsReadyListener(new OnLocationsReadyListener() {

			@Override
			public void onLocationsReady(final List<Location> locations)
			{
				if (!firstFetch)
				{
					MPCachedLocationsProvider.this.onLocationsReady(locations);
				}
				// Each result is saved on its own thread, so the callback returns without waiting
				// for the database.
				new Thread(new Runnable() {

					@Override
					public void run()
					{
						// currentLang was captured when cacheLocations ran, so results go to that
						// language's adapter even if the device language has changed since.
						dbAdapters.get(currentLang).saveLocations(locations,
								displayRules);
						Log.d("onLocationsReady", "Saving locations for "
								+ currentLang);
					}
				}).start();
			}

			@Override
			public void onLocationDetailsReady(Location location)
			{}

		});
		onlineProvider.getLocationsAsync(siteId, locale);

	}

	@Override
	public void getLocationsAsync(String siteId, Locale locale)
	{
		// Results reach the saving listener from cacheLocations, which passes them on to listener.
		firstFetch = false;
		onlineProvider.getLocationsAsync(siteId, locale);
	}

	@Override
	public void getLocationsWithinMapExtendAsync(final int floor,
			final float zoomLevel, final MapExtend mapExtend, String siteId,
			final Locale locale)
	{
		final String currentLang = context.getResources().getConfiguration().locale
				.getLanguage();
		// If there is no adapter for the current language, this call only starts filling the cache
		// and delivers nothing, so the caller has to ask again later.
		if (dbAdapters.containsKey(currentLang))
		{
			if (getProcess != null && getProcess.isAlive())
			{
				dbAdapters.get(currentLang).close();
				getProcess.interrupt();
			}
			getProcess = new Thread(new Runnable() {

				@Override
				public void run()
				{
					String data = dbAdapters.get(currentLang)
							.getLocationsAsJSON(floor, zoomLevel, mapExtend);
					GsonBuilder builder = new GsonBuilder();
					// The adapter's JSON is parsed as a list of MPLocation and delivered as
					// List<Location>, with Map values going through ObjectMapSerializer.
					builder.registerTypeAdapter(Map.class,
							new ObjectMapSerializer());
					Gson gson = builder.create();
					Type listType = new TypeToken<ArrayList<MPLocation>>() {}
							.getType();
					// Null JSON from the adapter becomes a null list here.
					List<Location> locations = gson.fromJson(data, listType);
					if (listener != null)
					{
						// The listener is called on the worker thread.
						listener.onLocationsReady(locations);
					}

				}
			});
			getProcess.start();
		}
		else
		{
			// The locale given here sets the download language for the new cache.
			cacheLocations(locale);
		}
	}

	@Override
	public void getLocationsWithinMapExtendAsync(MapExtend mapExtend,
			String siteId, Locale lang)
	{
		// No floor and the largest zoom: every cached location in the extent.
		getLocationsWithinMapExtendAsync(Integer.MIN_VALUE, Float.MAX_VALUE,
				mapExtend, siteId, lang);

	}

	@Override
	public void getLocationsUsingQueryAsync(LocationQuery query, Locale lang)
	{
		// answered online, to this provider's listener (the cache's own downloads only save)
		LocationsProvider queryProvider = new MPLocationsProvider(context);
		// Results arrive in onLocationsReady or onLocationDetailsReady below and are passed on to
		// listener.
		queryProvider.setOnLocationsReadyListener(this);
		queryProvider.getLocationsUsingQueryAsync(query, lang);
	}

	@Override
	public void setOnLocationsReadyListener(OnLocationsReadyListener listener)
	{
		this.listener = listener;
	}

	/**
	 * This is the forwarding point both for the cache's download listener, when firstFetch is
	 * false, and for the query and details providers.
	 */
	@Override
	public void onLocationsReady(List<Location> locations)
	{
		if (listener != null)
		{
			listener.onLocationsReady(locations);
		}
	}

	@Override
	public void onLocationDetailsReady(Location location)
	{
		if (listener != null)
		{
			listener.onLocationDetailsReady(location);
		}
	}

	@Override
	public void getLocationsDetailsAsync(String siteId, String locationId)
	{
		// answered online, to this provider's listener, as queries are
		LocationsProvider detailsProvider = new MPLocationsProvider(context);
		detailsProvider.setOnLocationsReadyListener(this);
		detailsProvider.getLocationsDetailsAsync(siteId, locationId);
	}

	@Override
	public void cancelRequest()
	{
		// Only the database read thread is interrupted; downloads started through the online
		// providers keep running.
		if (getProcess != null && getProcess.isAlive())
		{
			getProcess.interrupt();
		}
	}

	@Override
	public List<Location> getLocationsUsingQuery(LocationQuery query, Locale lang)
	{
		return null;
	}
}
