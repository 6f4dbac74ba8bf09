package com.zendabex.models;

import java.util.Map;

/**
 * A GeoJSON Feature: type "Feature", a geometry and a free-form properties map.
 */
public interface Feature {
	/**
	 * This property is required and it's value is always the string "Feature".
	 * @return
	 * the string "Feature"
	 */
	public String getType();
	
	/**
	 * This property is required and it's value is a geometry object as defined by the GeoJSON specifications.
	 * @return
	 * The geometry object
	 */
	public Geometry getGeometry();
	
	/**
	 * The properties of the feature
	 * @return
	 * key-value set of feature properties
	 */
	public Map<String,Object> getProperties(); 
}
