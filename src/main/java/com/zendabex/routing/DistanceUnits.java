package com.zendabex.routing;

/**
 * The two distance styles. The constants carry no conversion factors themselves.
 */
public enum DistanceUnits {
	Metric, 	// Metric Style Distances
	Imperial 	// Imperial Style Distances
}
