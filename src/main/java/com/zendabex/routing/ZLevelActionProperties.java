/*
 * Holds one level change as plain mutable fields: from and to floor names, from and to integer
 * z-levels, and a ZDirections value, all set through the constructor.
 */
package com.zendabex.routing;

public class ZLevelActionProperties {
	/**
	 * Down is only a default; the constructor always replaces it with its argument.
	 */
	private ZDirections direction = ZDirections.Down;
	private String fromFloor;
	private int fromZLevel;
	private String toFloor;
	private int toZLevel;
	
	/**
	 * Argument order: the two int levels come first, then the two floor names, then the direction;
	 * within each pair the from value precedes the to value.
	 */
	public ZLevelActionProperties(int fromLevel, int toLevel, String fromFloor, String toFloor, ZDirections direction) {
		setDirection(direction);
		setFromFloor(fromFloor);
		setFromZLevel(fromLevel);
		setToFloor(toFloor);
		setToZLevel(toLevel);
	}

	public ZDirections getDirection() {
		return direction;
	}

	public void setDirection(ZDirections direction) {
		this.direction = direction;
	}

	public String getFromFloor() {
		return fromFloor;
	}

	public void setFromFloor(String fromFloor) {
		this.fromFloor = fromFloor;
	}

	public int getFromZLevel() {
		return fromZLevel;
	}

	public void setFromZLevel(int fromZLevel) {
		this.fromZLevel = fromZLevel;
	}

	public String getToFloor() {
		return toFloor;
	}

	public void setToFloor(String toFloor) {
		this.toFloor = toFloor;
	}

	public int getToZLevel() {
		return toZLevel;
	}

	public void setToZLevel(int toZLevel) {
		this.toZLevel = toZLevel;
	}
}
