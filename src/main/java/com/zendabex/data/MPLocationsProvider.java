package com.zendabex.data;

import android.content.Context;

import com.zendabex.models.Location;
import com.zendabex.models.MapExtend;

import java.util.List;
import java.util.Locale;

/**
 * Thin facade over one MPLocationsAsyncLoader. All requests share that loader's worker thread and
 * state, so starting a new asynchronous request interrupts the previous one.
 */
public class MPLocationsProvider implements LocationsProvider {

    private MPLocationsAsyncLoader loader;
    private OnLocationsReadyListener locationsReadyListener;
    private Context context;

    public MPLocationsProvider(Context context) {
        this.context = context;
        loader = new MPLocationsAsyncLoader(context);
    }

    /**
     * Retrieves all locations at a site, identified by the id (siteId).
     * Locations retrieved from this call should contain enough information to populate the map,
     * but does not include all of the details available for the location item..
     * These details are available by calling getLocationsDetails
     *
     * @param siteId id of the site you wish to retrieve the locations from
     * @param locale Language code, if translations are available
     */
    @Override
    public void getLocationsAsync(String siteId, Locale locale) {
        // Results arrive through the listener set with setOnLocationsReadyListener, on the
        // loader's worker thread rather than the main thread.
        loader.getLocationsAsync(siteId, locale);
    }

    /**
     * Retrieves all locations visible in the given MapExtend.
     * Locations retrieved from this call should contain enough information to populate the map,
     * but does not include all of the details available for the location item..
     * These details are available by calling getLocationsDetails
     *
     * @param mapExtend MapExtend to filter specification. Retrieved locations are located withing this area.
     * @param siteId id of the site you wish to retrieve the locations from
     * @param locale Language code, if translations are available
     */
    @Override
    public void getLocationsWithinMapExtendAsync(MapExtend mapExtend, String siteId, Locale locale) {
        loader.getLocationsWithinMapExtendAsync(mapExtend, siteId, locale);
    }

    /**
     * Retrieves all locations visible in the given MapExtend.
     * Locations retrieved from this call should contain enough information to populate the map,
     * but does not include all of the details available for the location item..
     * These details are available by calling getLocationsDetails
     *
     * @param floorIndex the index of the floor (ignored).
     * @param zoomLevel Level of zoom for the map in question (ignored).
     * @param mapExtend MapExtend to filter specification. Retrieved locations are located withing this area.
     * @param siteId id of the site you wish to retrieve the locations from
     * @param locale Language code, if translations are available
     */
    @Override
    public void getLocationsWithinMapExtendAsync(int floorIndex, float zoomLevel, MapExtend mapExtend, String siteId, Locale locale) {
        // This version of this MPLocationAsyncloader is not supporting levels
        getLocationsWithinMapExtendAsync(mapExtend, siteId, locale);
    }

    /**
     * Retrieves all locations for a site identified by the id (siteId).
     * The locations have been filtered by the given query object. Locations retrieved from this call should contain enough information to populate the map, but does not include all of the details available for the location item..
     * These details are available by calling getLocationsDetails
     *
     * @param locationQuery Filter specification. Retrieved locations are filtered by the created query.
     * @param locale Language code, if translations are available
     */
    @Override
    public void getLocationsUsingQueryAsync(LocationQuery locationQuery, Locale locale) {
        loader.getLocationsUsingQueryAsync(locationQuery, locale);
    }

    /**
     * Set a callback when the results of the request are available
     *
     * @param listener OnLocationsReadyListener object
     */
    @Override
    public void setOnLocationsReadyListener(OnLocationsReadyListener listener) {
        // The loader asserts the listener is non-null. The listener is read when each response
        // arrives, so it may be replaced between requests.
        locationsReadyListener = listener;
        loader.setOnLocationsReadyListener(locationsReadyListener);
    }

    /**
     * Retrieves detailed information for the location with the given id.
     * A callback must be set to ensure that the results are available (See: setOnLocationsReadyListener).
     *
     * @param siteId id of the site the location belongs to
     * @param locationId id of the location which the details are desired
     */
    @Override
    public void getLocationsDetailsAsync(String siteId, String locationId) {
        // Details arrive through onLocationDetailsReady, not onLocationsReady.
        loader.getLocationsDetailsAsync(siteId, locationId);
    }

    /**
     * Cancel the asynchronous request. If not cancelled, it will execute.
     */
    @Override
    public void cancelRequest() {
        // Only the most recent asynchronous request's thread is interrupted.
        loader.cancelRequest();
    }

    @Override
    public List<Location> getLocationsUsingQuery(LocationQuery locationQuery, Locale locale) {
        // Runs on the calling thread and returns an empty list rather than null on failure.
        return loader.getLocationsUsingQuery(locationQuery, locale);
    }
}
