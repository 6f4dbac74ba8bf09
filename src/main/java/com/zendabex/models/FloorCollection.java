/*
 * Maps floors by their z index written as a decimal string, for example z index -1 under key "-1".
 * Adding a floor with a z index already present replaces the earlier floor.
 */
package com.zendabex.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FloorCollection extends HashMap<String, Floor> {
	private static final long serialVersionUID = 5040284290919367802L;
	
	public List<Floor> getFloors(){
		return new ArrayList<Floor>(values());
	}

	public void setFloors(List<Floor> floors){
		for (Floor floor : floors) {
			addFloor(floor);
		}
	}
	
	public void addFloor(Floor floor){
		put(String.valueOf(floor.getZIndex()), floor);
	}
}
