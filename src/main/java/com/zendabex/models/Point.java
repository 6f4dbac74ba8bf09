package com.zendabex.models;

import com.google.android.gms.maps.model.LatLng;
import com.zendabex.routing.RouteVertex;

import java.util.Arrays;

/**
 * Coordinates use longitude-first order: Point(55.6, 12.5) stores {12.5, 55.6}. An optional third
 * value is the floor z.
 */
public class Point extends Geometry {
	
	public Point() {
		type = "Point";
		coordinates = new double[2];
	}

	public Point(double lat, double lng) {
		type = "Point";
		coordinates = new double[] { lng, lat };
	}

	public Point(double lat, double lng, double zIndex) {
		type = "Point";
		coordinates = new double[] { lng, lat, zIndex };
	}

	public Point(double[] coordinates) {
		super();
		type = "Point";
		// The array is kept as given, so the caller and this point share it.
		this.coordinates = coordinates;
	}

	public Point(Point point) {
		super();
		this.setLng(point.lng());
		this.setLat(point.lat());
		this.setZ(point.z());
	}

	public LatLng getGLatLng() {
		return new LatLng(coordinates[1], coordinates[0]);
	}
	
	public void setGLatLng(LatLng position) {
		if (coordinates == null) {
			coordinates = new double[2];
		}
		coordinates[1] = position.latitude;
		coordinates[0] = position.longitude;
	}
	
	public double lat() {
		return coordinates[1];
	}

	public double lng() {
		return coordinates[0];
	}

	public double z() {
		// NaN signals a two-coordinate point with no floor.
		return coordinates.length > 2 ? coordinates[2] : Double.NaN;
	}

	// Helper converter from degrees to radians
	public static double getRad(double deg) {
		return deg * (Math.PI / 180);
	}

	/**
	 * Calculates the distance between the current point instance to the
	 * destination point with uses the Haversine formula to calculate great-
	 * circle distances between the two points (shortest distance over earth's
	 * surface) using spherical earth projected to a sphere.
	 * 
	 * @param dest Point instance containing the wgs84 coordinates of the
	 *         destination point
	 * @return The distance in meters between the two points
	 */
	public double distanceTo(Point dest) {
		// Haversine on a sphere of this radius: 0.001 degrees of latitude gives about 111 m.
		final double R = 6371000;// Earths radius in meters
		final double dLat = getRad(dest.lat() - this.lat());
		final double dLon = getRad(dest.lng() - this.lng());
		final double lat1 = getRad(this.lat());
		final double lat2 = getRad(dest.lat());
		
		final double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.sin(dLon / 2) * Math.sin(dLon / 2) * Math.cos(lat1)
				* Math.cos(lat2);
		final double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		final double d = (R * c);
		return d;
	}

	 /**
	 * Calculates the dominant/"bearing" angle between the current point instance to the
	 * destination point.
	 * @param dest Point instance containing the wgs84 coordinates of the
	 *         destination point
	 * @return Dominant/"bearing" angle between the first point to the destination (where 0 corresponds to north)
	 */
	public double angleBetween(Point dest) {
		// Result is in degrees from -180 to 180, e.g. due east about 90 and due west about -90; it
		// is not normalised to 0–360.
		final double deltaX = getRad(dest.lng() - this.lng());
		final double lat1 = getRad(this.lat());
		final double lat2 = getRad(dest.lat());
		final double y = Math.sin(deltaX) * Math.cos(lat2);
		final double x = ((Math.cos(lat1) * Math.sin(lat2))
				- (Math.sin(lat1) * Math.cos(lat2) * 
						Math.cos(deltaX)));
		final double brng = (Math.atan2(y, x)) * (180 / Math.PI);
		return brng;
	}

	public void setLat(double latitude) {
		coordinates[1] = latitude;
	}
	
	public void setLng(double longitude) {
		coordinates[0] = longitude;
	}
	
	public void setZ(double z) {
		if (this.coordinates.length < 3) {
			// Grows the array to three values, keeping longitude and latitude.
			this.coordinates = Arrays.copyOf(this.coordinates, 3);
		}
		this.coordinates[2] = z;
	}
	
	public RouteVertex getRouteVertex() {
		return new RouteVertex(lat(), lng(), z());
	}

	@Override
	public String toString() {
		// Latitude first, the reverse of storage order.
		return lat() + "," + lng();
	}

	/**
	 * A missing z (NaN) rounds to 0.
	 */
	public int getZIndex() {
		return (int) Math.round(z());
	}

}
