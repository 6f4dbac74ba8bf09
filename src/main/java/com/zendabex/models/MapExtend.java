package com.zendabex.models;

import com.google.android.gms.maps.model.LatLngBounds;

public class MapExtend {

	public double north;// Latitude of the north edge of the extend
	public double east;// Longitude of the east edge of the extend
	public double south;// Latitude of the south edge of the extend
	public double west;// Longitude of the west edge of the extend

	public MapExtend(LatLngBounds latLngBounds) {
		this.north = latLngBounds.northeast.latitude;
		this.east = latLngBounds.northeast.longitude;
		this.south = latLngBounds.southwest.latitude;
		this.west = latLngBounds.southwest.longitude;
	}

	/**
	 * South, west, north, east: southwest corner then northeast corner, e.g.
	 * "55.6,12.5,55.7,12.6".
	 */
	public String toUrlValue() {
		return south + "," + west + "," + north + "," + east;
	}

}
