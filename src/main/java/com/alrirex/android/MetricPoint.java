package com.alrirex.android;

/**
 * A point in metres on a floor plan.
 */
public interface MetricPoint {
	double getX();

	double getY();
}
