package com.zendabex.models;

/**
 * Represents a raster images tile service instance.
 */
public class TileService {

	/**
	 * Values that getType() can be compared against.
	 */
	public static int OUTDOOR = 0;
	public static int INDOOR = 1;
	
	private String id;
	private int type;
	
	public String getId() {
		return id;
	}
	
	public int getType() {
		return type;
	}
	
}
