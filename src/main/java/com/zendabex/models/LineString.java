/*
 * Builds a new Point list from the coordinates, passing index 1, then index 0, and index 2 when an
 * array has more than two entries.
 */
package com.zendabex.models;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LineString extends LineGeometry {
	
	/**
	 * @return List of Points, that the geometry contains
	 */
	public List<Point> getPoints() {
		List<Point> pl = new ArrayList<Point>();
		Iterator<Double[]> i = coordinates.iterator();
		Double[] p;
		while (i.hasNext()) {
			p = i.next();
			if (p.length>2)
				pl.add(new Point(p[1],p[0],p[2]));
			else
				pl.add(new Point(p[1],p[0]));
		}
		return pl;
	}
	
}
