/*
 * A map location built on a property map that holds its name, type and floor, plus a point
 * geometry and an optional Google Maps marker. updateView uses the display rule, zoom and floor to
 * decide whether to show the location, creates the marker on first need, and gives it a label, a
 * resource icon or a bitmap. The floor is kept both as the "floor" property and as the point's z,
 * and getFloorIndex and getGeometry fill one from the other. Setters for name, position and
 * visibility also update the marker when one exists.
 */
package com.zendabex.models;

import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zendabex.util.BitmapLabel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MPLocation implements Location {

	private String id;
	private Map<String, Object> properties;
	private String type = "Feature";
	private String[] categories;
	private Point geometry = new Point();
	private Marker marker;
	private LocationDisplayRule displayRule;
	private boolean visible;

	/**
	 * Puts floor 0 on the point's z, so getFloorIndex of a new location is 0; categories start
	 * empty rather than null for the checks in updateView.
	 */
	public MPLocation() {
		setFloorIndex(0);// Default floor is Ground
		properties = new HashMap<String, Object>();
		categories = new String[] {};
	}

	public MPLocation(com.zendabex.models.Point loc, String title) {
		this();
		setName(title);
		// Only a point with a third coordinate sets the floor; for example, z 1.6 rounds to floor
		// 2.
		if (!Double.isNaN(loc.z())) {
			setFloorIndex((int) Math.round(loc.z()));
		}
		this.geometry = loc;
	}

	public MPLocation(String id) {
		this();
		this.id = id;
	}

	/**
	 * Copies id, name, point and type, then takes the other location's property map in place of
	 * the one that setName and setType just wrote to.
	 */
	public MPLocation(Location location) {
		this();
		id = location.getId();
		setName(location.getName());
		setPoint(location.getPoint());
		setType(location.getType());
		properties = location.getProperties();
	}

	private void setFloorIndex(int index) {
		getProperties().put("floor", Integer.toString(index));
		getPoint().setZ(index);
	}

	@Override
	public void updateView(GoogleMap map) {
		
		this.updateView(map, 0);
		
	}

	@Override
	public void updateView(GoogleMap map, int floorIndex) {
		
		CameraPosition pos = map.getCameraPosition();
		
		// Buildings (category "Bygning" or "Building") are shown on every floor and zoom; other
		// locations need the current floor and a rule whose show accepts the camera zoom.
		if (Arrays.asList(categories).contains("Bygning") || Arrays.asList(categories).contains("Building") 
				|| (floorIndex == getFloorIndex()
				&& displayRule != null && displayRule.show(pos.zoom))) {
			
			// Add the marker to the map if a corresponding rules exists
			if (marker == null) {
				// The marker is created hidden and is made visible only by show() at the end,
				// after its icon is set.
				marker = map.addMarker(new MarkerOptions().title(getName()).position(
						getGLatLng()).visible(false));
			}
			
			marker.setAnchor(0.5f, 0.5f);
			
			Bitmap bmp = null;
			if (displayRule == null) {
				// A building without a rule keeps the map's default marker.
			} else if (displayRule.isShowLabel()) {
				bmp = BitmapLabel.drawLabel(displayRule.getLabelContent(this));
				// A negative x anchor puts the position just left of the label image, so the label
				// is drawn to the right of the point.
				marker.setAnchor(-0.02f, 0.5f);
				marker.setInfoWindowAnchor(0f, 0f);
			} else if (displayRule.getIconResourceId() > Integer.MIN_VALUE) {
				marker.setIcon(BitmapDescriptorFactory.fromResource(displayRule
						.getIconResourceId()));
			} else {
				bmp = displayRule.getIcon();
			}
			if (bmp != null) {
				marker.setIcon(BitmapDescriptorFactory.fromBitmap(bmp));
			}
			show();
			
		} else {
			hide();
		}
	}
	
	/**
	 * @return Returns the location floor index
	 * based on the floor property, or based on the
	 * z value of the geometry
	 */
	@Override
	public int getFloorIndex() {
		// Parses the "floor" property and falls back to the rounded z when it is missing or not an
		// integer, so floor "B1" with z 2.4 gives 2.
		int floor;
		if (getStringProperty("floor") != null) {
			try {
				floor = Integer.parseInt(getStringProperty("floor"));
			} catch (Exception ex) {
				floor = (int) Math.round(getPoint().z());
			}
		} else {
			floor = (int) Math.round(getPoint().z());
		}
		return floor;
	}

	@Override
	public void setDisplayRule(LocationDisplayRule displayRule) {
		this.displayRule = displayRule;
	}

	@Override
	public LatLng getGLatLng() {
		return this.geometry.getGLatLng();
	}
	
	/**
	 * @return Returns the name of the location instance
	 */
	@Override
	public String getName() {
		return getStringProperty("name");
	}
	
	@Override
	public String getId() {
		return this.id;
	}
	
	@Override
	public String[] getCategories() {
		return categories;
	}

	@Override
	public void setCategories(String[] categories) {
		this.categories = categories;
	}

	@Override
	public Marker getMarker() {
		return marker;
	}

	@Override
	public void setMarker(Marker marker) {
		this.marker = marker;
	}
	
	@Override
	public void show() {
		if (marker != null) {
			marker.setVisible(true);
		}
		this.visible = true;
	}

	@Override
	public void hide() {
		if (marker != null) {
			marker.setVisible(false);
		}
		this.visible = false;
	}
	
	@Override
	public void setLatLng(LatLng position) {
		this.geometry.setGLatLng(position);
		if (this.marker != null) {
			this.marker.setPosition(position);
		}
	}

	@Override
	public boolean isVisible() {
		return visible;
	}
	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
		if (this.marker != null) {
			this.marker.setVisible(visible);
		}
	}

	@Override
	public boolean has(String name) {
		// True only for a present key whose value is non-null and does not print as an empty
		// string.
		return (properties.containsKey(name)
				&& (properties.get(name) != null) 
				&& (!properties.get(name).toString()
						.equals("")));
	}

	@Override
	public String getStringProperty(String name) {
		if (properties.containsKey(name)
				&& properties.get(name) != null) {
			return properties.get(name).toString();
		}
		return null;
	}
	
	@Override
	public String getType() {
		return getStringProperty("type");
	}

	@Override
	public void setType(String type) {
		if (this.properties == null) {
			this.properties = new HashMap<String, Object>();
		}
		this.properties.put("type", type);
	}

	@Override
	public Map<String, Object> getProperties() {
		if (properties == null) {
			properties = new HashMap<String, Object>();
		}
		return properties;
	}

	@Override
	public Geometry getGeometry() {
		// Geometry has no z value, fall back to the floor property
		if (geometry.getCoordinates().length < 3) {
			// A missing or non-numeric floor throws here and is ignored, which leaves the point
			// two-dimensional; otherwise the point gains a z equal to the floor.
			try {
				geometry.setZ(Integer.parseInt(getStringProperty("floor")));
			} catch (Exception ex) {}
		}
		return geometry;
	}

	@Override
	public Point getPoint() {
		return (Point) getGeometry();
	}
	
	@Override
	public void setPoint(Point point) {
		// The floor index is written before the geometry is replaced, so the "floor" property
		// follows the new point's rounded z.
		if (!Double.isNaN(point.z())) {
			setFloorIndex((int) Math.round(point.z()));
		}
		this.geometry = point;
		if (marker != null) {
			this.marker.setPosition(point.getGLatLng());
		}
	}

	@Override
	public void setName(String name) {
		getProperties().put("name", name);
		if (marker != null) {
			this.marker.setTitle(name);
		}
	}

	@Override
	public Object getProperty(String key) {
		return this.properties.get(key);
	}

	@Override
	public void setProperty(String key, Object value) {
		this.properties.put(key, value);
	}

	public void setCategory(String string) {
		categories = new String[] { string };
	}

	@Override
	public LocationDisplayRule getDisplayRule() {
		return displayRule;
	}
	
	@Override
	public boolean equals(Object o) {
		// Equality is by id only, and two null ids count as equal; o must be a Location or the
		// cast throws.
		String otherId = ((Location) o).getId();
		return getId() == null ? otherId == null : getId().equals(otherId);
	}
	
	public boolean isOfCategory(String cat) {
		if (categories != null) {
			for(String category : categories) {
				if (category.equals(cat)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public List<LocationProperty> getLocationProperyList() {
		// Builds one LocationProperty per map key, in the map's iteration order.
		List<LocationProperty> list = new ArrayList<LocationProperty>();
		if (properties != null) {
			for (String key : properties.keySet()) {
				LocationProperty prop = new LocationProperty();
				prop.contentType = key;
				prop.content = properties.get(key);
				list.add(prop);
			}
		}
		return list;
	}

	@Override
	public DataField getField(String name) {
		// Expects "fields" to hold a map of DataField, as ObjectMapSerializer produces when
		// deserialising; returns null when either the entry or the name is absent.
		if (getProperties() != null 
				&& getProperties().containsKey("fields")) {
			Map<String, DataField> fields 
					= (HashMap<String, DataField>) 
						getProperties().get("fields");
			if (fields != null && fields.containsKey(name)) {
				return fields.get(name);
			}
		}
		return null;
	}
}
