/*
 * Holds a turn's angle, direction and vertex path as plain mutable fields, all set by the
 * constructor and read by TurnAction's getters.
 */
package com.zendabex.routing;

public class TurnActionProperties {
	private double turnAngle;
	/**
	 * Straight is only a field default; the constructor always overwrites it with its argument,
	 * even when that is null.
	 */
	private TurnDirections turnDirection = TurnDirections.Straight;
	private RouteVertex[] turnPath;
	
	public TurnActionProperties(double angle, TurnDirections direction, RouteVertex[] path) {
		setTurnAngle(angle);
		setTurnDirection(direction);
		setTurnPath(path);
	}

	public double getTurnAngle() {
		return turnAngle;
	}

	public void setTurnAngle(double turnAngle) {
		this.turnAngle = turnAngle;
	}

	public TurnDirections getTurnDirection() {
		return turnDirection;
	}

	public void setTurnDirection(TurnDirections turnDirection) {
		this.turnDirection = turnDirection;
	}

	public RouteVertex[] getTurnPath() {
		return turnPath;
	}

	public void setTurnPath(RouteVertex[] turnPath) {
		this.turnPath = turnPath;
	}
}
