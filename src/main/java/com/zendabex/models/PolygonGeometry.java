package com.zendabex.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A GeoJSON Polygon geometry: rings of positions [lng, lat], the outer ring first.
 */
public class PolygonGeometry {
	protected String type = "Polygon";
	protected List<List<Double[]>> coordinates = new ArrayList<List<Double[]>>();

	public List<List<Double[]>> getCoordinates() {
		return coordinates;
	}
}
