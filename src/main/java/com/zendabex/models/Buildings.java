package com.zendabex.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public class Buildings {
	String type;
	List<Building> features;
	
	public List<Building> getCollection() {
		return features;
	}
	
	/**
	 * Returns the overlapping area of the two bounds b1 and b2
	 * @param b1
	 * @param b2
	 * @return Overlapping area of the bounds b1 and b2
	 */
	public double intersectionArea(LatLngBounds b1, LatLngBounds b2) {
		// Overlap of two boxes in squared degrees. For example, [0..2]x[0..2] and [1..3]x[1..3]
		// give 1, and disjoint or touching boxes give 0.
		double x1 = Math.min(b1.northeast.longitude, b2.northeast.longitude);
		double x2 = Math.max(b1.southwest.longitude, b2.southwest.longitude);
		
		double y1 = Math.min(b1.northeast.latitude, b2.northeast.latitude);
		double y2 = Math.max(b1.southwest.latitude, b2.southwest.latitude);
		
		double w = x1-x2;
		double h = y1-y2;
		
		return ((w<0) || (h<0)) ? 0 : w*h;
	}
	
	/**
	 * Searches this collection of buildings for the one building most intersecting the given bounds.
	 * @param bounds The bounds to search for
	 * @return The building most intersecting the given bounds, or null if no building exists in the bounds. 
	 */
	public Building getCurrentBuilding(LatLngBounds bounds) {
		double largestArea = 0.0;
		Building largestVisible = null;
		
		for (Building building : features) {
			// Compute bounding building box
			List<Double> bbox = building.getBoundingBox();

			// Box order is [x min, y min, x max, y max], so index 3 is north and index 2 is east.
			double n = bbox.get(3);
			double e = bbox.get(2);
			double s = bbox.get(1);
			double w = bbox.get(0);
			
			// Build the lat lng bounds object representing the building
			LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
			boundsBuilder.include(new LatLng(n, e));
			boundsBuilder.include(new LatLng(s, w));
			
			// Compare the intersection to the largest area found thus far
			double area = intersectionArea(boundsBuilder.build(), bounds);
			// Strict comparison, so ties keep the earlier building. Zero overlap never selects
			// one, leaving null.
			if(area > largestArea) {
				largestArea = area;
				largestVisible = building;
			}
		}
		
		return largestVisible;
	}
}
