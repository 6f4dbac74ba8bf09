/*
 * Stores the latitude and longitude extremes of a box and can merge two boxes into one that covers
 * both.
 */
package com.zendabex.routing;

/// <summary>
/// Represents a Geographic bounding box defined by the extremes 
/// of latitude and longitude values.
/// </summary>
public class BoundingBox {

	/**
	 * Throws a plain Exception when minLatitude lies outside -90 to +90. maxLatitude and both
	 * longitudes are stored as passed, and no minimum is compared with its maximum.
	 */
	public BoundingBox(double minLatitude, double minLongitude, double maxLatitude, double maxLongitude) throws Exception {
		
		if (minLatitude < -90.0 || minLatitude > 90.0) {
			String errMsg = String.format("Minimum latitude value %.6f is outside the valid range of -90 to +90 degrees.", minLatitude);
			Exception argExc = new Exception(errMsg);
			throw (argExc);
		}
		
		setMinimumLatitude(minLatitude);
		setMaximumLatitude(maxLatitude);
		setMinimumLongitude(minLongitude);
		setMaximumLongitude(maxLongitude);
	}
	
	private double __MaximumLatitude;
	public double getMaximumLatitude() {	
		return __MaximumLatitude;
	}
	
	public void setMaximumLatitude(double value) {
		__MaximumLatitude = value;
	}


    private double __MinimumLatitude;
    public double getMinimumLatitude() {
    	return __MinimumLatitude;
    }

    public void setMinimumLatitude(double value) {
		__MinimumLatitude = value;
	}

    private double __MaximumLongitude;
    public double getMaximumLongitude() {
    	return __MaximumLongitude;
    }

    public void setMaximumLongitude(double value) {
		
		__MaximumLongitude = value;
	}

    private double __MinimumLongitude;
    public double getMinimumLongitude() {
		
		return __MinimumLongitude;
	}

    public void setMinimumLongitude(double value) {
		
		__MinimumLongitude = value;
	}
    
    /**
     * Takes the smaller minima and the larger maxima of both boxes; for example, latitudes 10..20
     * merged with 15..30 give 10..30. The result goes through the constructor, so merge throws if
     * the merged minimum latitude is out of range, which can only come from a value set through a
     * setter.
     */
    public BoundingBox merge(BoundingBox anotherBoundingBox) throws Exception {
    	
    	double minLat = Math.min(this.getMinimumLatitude(), anotherBoundingBox.getMinimumLatitude());
    	double maxLat = Math.max(this.getMaximumLatitude(), anotherBoundingBox.getMaximumLatitude());
    	double minLon = Math.min(this.getMinimumLongitude(), anotherBoundingBox.getMinimumLongitude());
    	double maxLon = Math.max(this.getMaximumLongitude(), anotherBoundingBox.getMaximumLongitude());
    	
    	BoundingBox mergedBbox = new BoundingBox(minLat, minLon, maxLat, maxLon);
    	
    	return mergedBbox;
    }

}
