package com.zendabex.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A GeoJSON LineString geometry: positions [lng, lat] or [lng, lat, z]. It stands apart from
 * Geometry, whose coordinates are a single position.
 */
public class LineGeometry {
	protected String type = "LineString";
	protected List<Double[]> coordinates = new ArrayList<Double[]>();
}
