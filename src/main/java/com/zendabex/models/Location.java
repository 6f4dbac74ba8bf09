/*
 * Declares the contract for a mapped place that extends Feature: its name, id, type, categories,
 * free-form properties and fields, a position given both as a Point and as a map LatLng with a
 * floor index, and its on-map presentation through a display rule and a Marker. Callers can show,
 * hide or set it visible, and can ask it to refresh itself against a GoogleMap, optionally for a
 * given floor.
 */
package com.zendabex.models;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.List;
import java.util.Map;

public interface Location extends Feature {
	
	public void show();

	public void hide();
	
	public void setType(String type);
	
	public void setCategories(String[] categories);
	
	public void updateView(GoogleMap gMap);
	
	public void updateView(GoogleMap gMap, int floorIndex);
	
	public Object getProperty(String key);
	
	public LatLng getGLatLng();
	
	public String getId();
	
	public DataField getField(String id);
	
	public Map<String, Object> getProperties();
	
	public List<LocationProperty>getLocationProperyList();
	
	public String getName();
	
	public Point getPoint();
	
	public String getStringProperty(String key);
	
	public String[] getCategories();
	
	public LocationDisplayRule getDisplayRule();
	
	public void setDisplayRule(LocationDisplayRule rule);
	
	public void setMarker(Marker m);
	
	public Marker getMarker();
	
	public boolean has(String property);
	
	public void setLatLng(LatLng newPos);
	
	public void setPoint(Point point);
	
	public void setVisible(boolean v);
	
	public boolean isVisible();
	
	public int getFloorIndex();
	
	public void setName(String name);
	
	public Geometry getGeometry();
	
	public void setProperty(String id, Object value);
	
	public String getType();
}
