package com.zendabex.models;

/**
 * A GeoJSON geometry: its type name and its coordinates, longitude first (Point adds the floor as
 * a third value).
 */
public class Geometry {
	protected String type;
	protected double[] coordinates;

	public Geometry() {
		coordinates = new double[2];
	}

	public double[] getCoordinates() {
		return coordinates;
	}

	public void setCoordinates(double[] coordinates) {
		this.coordinates = coordinates;
	}
}
