package com.zendabex.models;

import com.google.android.gms.maps.model.TileOverlay;

/**
 * A floor object
 */
public class Floor {
	private PolygonGeometry geometry;
	private String displayName;
	private int zIndex;
	private TileOverlay tileOverlay;
	private String currentStyle;
	private String buildingId;
	
	/**
	 * Empty floor with zIndex 0, no geometry and no overlay.
	 */
	public Floor() {
	
	}
	
	/**
	 * The buildingId argument is not stored; use setBuildingId.
	 */
	public Floor(int zLevelIndex, String displayName, int buildingId) {
		this.displayName = displayName;
		this.geometry = new PolygonGeometry();
		setZIndex(zLevelIndex);
	}
	
	/**
	 * The floor geometry as specified by the GeoJSON specifications
	 * 
	 * @return
	 * The floor geometry.
	 */
	public PolygonGeometry getGeometry() {
		return geometry;
	}
	
	/**
	 * A unique number that identifies the location of this floor in the series of Floors in this building. 
	 * Upper floors are represented by positive values and lower (underground) floors by negative values. 
	 * The zero value is reserved for the ground floor
	 * 
	 * @return
	 * The zIndex of the floor
	 */
	public int getZIndex() {
		return zIndex;
	}
	
	/**
	 *  This string can be used for display inside forms or selectors. It will typically be something like "Second floor" or "A316" but can contain room type information if defined by the site	
	 * @return
	 * The name to display on forms and so on
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * @param value The zIndex of the floor
	 */
	public void setZIndex(int value) {
		zIndex = value;
	}
	
	/**
	 * Sets the visibility for this floor
	 * @param visible True if it should be visible
	 */
	public void setVisible(boolean visible) {
		// Without an overlay there is nothing to show or hide, so the call does nothing.
		if(tileOverlay != null) {
			tileOverlay.setVisible(visible);
		}	
	}

	/**
	 * Sets overlay and style together so getCurrentStyle matches what the overlay shows.
	 */
	public void setOverlay(String style, TileOverlay tileOverlay) {
		this.tileOverlay = tileOverlay;
		setCurrentStyle(style);
	}

	/**
	 * @return The tile overlay associated with this floor
	 */
	public TileOverlay getTileOverlay() {
		return tileOverlay;
	}

	/**
	 * @return The current map style this floor is showing, a.k.a. tileOverlay layer
	 */
	public String getCurrentStyle() {
		return currentStyle;
	}

	/**
	 * Sets the current floor style. Only use this if you know what you are doing.
	 * @param currentStyle
	 */
	public void setCurrentStyle(String currentStyle) {
		this.currentStyle = currentStyle;
	}

	/**
	 * @return True if the floor is visible on the map.
	 */
	public boolean isVisible() {
		// A floor without an overlay counts as hidden.
		return (tileOverlay != null) ? tileOverlay.isVisible() : false;
	}

	public String getBuildingId() {
		return buildingId;
	}

	public void setBuildingId(String buildingId) {
		this.buildingId = buildingId;
	}
}
