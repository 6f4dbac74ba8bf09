package com.zendabex.util;

import com.google.android.gms.maps.model.LatLng;

/**
 * Geodesy on a spherical earth.
 */
public class SphericalUtil {
	private static final double EARTH_RADIUS = 6371009;

	/**
	 * The point reached by going the distance (meters) from a point along the heading (degrees
	 * clockwise from north) on a great circle.
	 */
	public static LatLng computeOffset(LatLng from, double distance, double heading) {
		double angle = distance / EARTH_RADIUS;
		double bearing = Math.toRadians(heading);
		double lat = Math.toRadians(from.latitude);
		double lng = Math.toRadians(from.longitude);
		double toLat = Math.asin(Math.sin(lat) * Math.cos(angle) + Math.cos(lat) * Math.sin(angle) * Math.cos(bearing));
		double toLng = lng + Math.atan2(Math.sin(bearing) * Math.sin(angle) * Math.cos(lat), Math.cos(angle) - Math.sin(lat) * Math.sin(toLat));
		return new LatLng(Math.toDegrees(toLat), Math.toDegrees(toLng));
	}
}
