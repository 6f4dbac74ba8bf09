/*
 * Holds the loaded venues and picks the first as the default; getDefaultVenue tolerates a null or
 * empty list.
 */
package com.zendabex.models;

import java.util.List;

public class VenueCollection {

	private List<Venue> venues;

	public List<Venue> getVenues() {
		return venues;
	}

	public void setVenues(List<Venue> venues) {
		this.venues = venues;
	}

    public Venue getDefaultVenue() {
        Venue v = null;
        if(venues != null && venues.size() > 0)
            v = venues.get(0);

        return v;
    }

    /**
     * Searches venues in order and returns the first suffix match from Venue.getBuilding; venues
     * must be non-null here.
     */
    public Building getBuilding(String buildingId) {
        Building b = null;
        for(Venue v : venues) {
            b = v.getBuilding(buildingId);

            if(b != null)
                break;
        }

        return b;
    }
}
