package com.zendabex.models;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Building {
	private String id;
	private BuildingInfo buildingInfo;
	private Map<String, Floor> floors;
	private Marker marker;
	private Floor currentFloor;
	private boolean offlineMode = false;
	private Point anchor;
	
	public boolean isOfflineMode() {
		return offlineMode;
	}

	public void setOfflineMode(boolean offlineMode) {
		this.offlineMode = offlineMode;
	}

	/**
	 * @return The zIndex of one of the floors if existing, otherwise 0
	 */
	public int getInitFloorZIndex() {
		Floor floor = getInitFloor();
		return (floor != null) ? floor.getZIndex() : 0;
	}

	/**
	 * @return The ground floor if existing, otherwise one of the floors, or null if there are none
	 */
	public Floor getInitFloor() {
		Floor ground = getFloorByZIndex(0);
		// With no ground floor, takes whichever floor the map yields first. This is not
		// necessarily the lowest.
		if(ground == null && !this.floors.isEmpty()) {
			ground = (Floor) floors.values().toArray()[0];
		}
		return ground;
	}
	
	/**
	 * @return The zIndex of the current floor, otherwise the initial floor as defined in Building.getInitFloor
	 */
	public int getCurrentFloorZIndex() {
		return (currentFloor == null) ? getInitFloorZIndex() : currentFloor.getZIndex();
	}
	
	/**
	 * @return The current floor, otherwise the initial floor as defined in Building.getInitFloor
	 */
	public Floor getCurrentFloor() {
		// Caches the initial floor as current. getCurrentFloorZIndex reads it without caching.
		if(currentFloor == null) {
			currentFloor = getInitFloor();
		}
		return currentFloor;
	}

	/**
	 * Sets a new floor as the current based on numeric floor index
	 * @param floorIndex The numeric index of the new floor
	 * @return The new current floor
	 */
	public Floor switchFloor(int floorIndex) {
		// Hides the old overlay first. An unknown floorIndex leaves no current floor and nothing
		// shown.
		if(currentFloor != null) {
			currentFloor.setVisible(false);
		}
		
		currentFloor = getFloorByZIndex(floorIndex);
		
		if(currentFloor != null) {
			currentFloor.setVisible(true);
		}
		
		return currentFloor;
	}
	
	public String getBuildingId() {
		return id;
	}

	public String getName() {
		return buildingInfo.getName();
	}

	public List<Floor> getFloors() {
		// Floors are keyed by zIndex string. This writes the key back as each floor's zIndex and
		// stamps the building id. Keys must parse as integers.
		for (String key : floors.keySet()) {
			Floor f = floors.get(key);
			f.setBuildingId(getBuildingId());
			f.setZIndex(Integer.parseInt(key));
		}
		return new ArrayList<Floor>(floors.values());
	}

	public void setFloors(FloorCollection floors) {
		this.floors = floors;
	}
	
	public void addFloor(Floor floor) {
		// Keyed by zIndex, so a floor with the same zIndex replaces the earlier one.
		floors.put(String.valueOf(floor.getZIndex()), floor);
	}

	public boolean hasFloorIndex(int i) {
		return floors.containsKey("" + i);
	}

	public Floor getFloorByZIndex(int zIndex) {
		String key = String.valueOf(zIndex);
		return (floors.containsKey(key)) ? floors.get(key) : null;
	}
	
	/**
	 * @return This buildings bounding box as teh lower left and upper right coordinate
	 * [x min, y min, x max, y max]
	 */
	public List<Double> getBoundingBox() {
		//TODO: Return bounding box
		return null;
	}
	
	public LineString getPerimeter() {
		//TODO: Return bounding box polygon
		return null;
	}

	public Marker getMarker() {
		return marker;
	}

	public void setMarker(Marker marker) {
		this.marker = marker;
	}

	/**
	 * Unlike getCurrentFloorZIndex, returns 0 rather than the initial floor's zIndex when none is
	 * selected.
	 */
	public int getCurrentFloorIndex() {
		return (currentFloor == null) ? 0 : currentFloor.getZIndex();
	}

	public Point getAnchor() {
		return anchor;
	}

	public void setAnchor(Point anchor) {
		this.anchor = anchor;
	}
}
