/*
 * A position fix that holds a point, a probability and a heading, each set only in the constructor
 * because the setters are private.
 */
package com.zendabex.models;

import java.util.Map;

/**
 * Represents a position update of the device
 * based on an indoor or outdoor positioning technology.
 */
public class PositionUpdate implements Feature {

	private String type = "Feature";
	private Point geometry;
	private double probability;
	private double heading;

	public PositionUpdate(Point point, double probability, double heading) {
		this.geometry = point;
		setHeading(heading);
		setProbability(probability);
	}
	
	@Override
	public String getType() {
		// Always "Feature", as the field is never reassigned.
		return type;
	}

	@Override
	public Map<String, Object> getProperties() {
		// There are no properties; callers get null, not an empty map.
		return null;
	}

	@Override
	public Geometry getGeometry() {
		return this.geometry;
	}

	public Point getPoint() {
		return this.geometry;
	}

	public double getHeading() {
		return heading;
	}

	private void setHeading(double heading) {
		this.heading = heading;
	}

	public double getProbability() {
		return probability;
	}

	private void setProbability(double probability) {
		this.probability = probability;
	}

}
