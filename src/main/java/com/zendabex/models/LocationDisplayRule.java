package com.zendabex.models;

import android.graphics.Bitmap;

/**
 * Decides how locations of one type are drawn. The name is matched against the location type, and
 * the icon is shown only inside an open zoom window.
 */
public class LocationDisplayRule {
	// transient: rules are read with Gson (app data, locations), which must not reflect into Bitmap
	private transient Bitmap icon;
	private String iconPath;
	private float zOn = 0.0f;
	/**
	 * show() excludes both ends. With zOn 19, zoom 19 is hidden and 19.5 is shown, and zoom 24 is
	 * never shown.
	 */
	private float zOff = 24.0f;
	private Boolean showLabel = false;
	/**
	 * Integer.MIN_VALUE means no resource id. The Bitmap constructors leave it unset, so callers
	 * must check before using it as a resource.
	 */
	private int iconResourceId = Integer.MIN_VALUE;
	private String name;

	// Gson (app data) builds rules through this, so the defaults above hold for what it does not read
	private LocationDisplayRule() {
	}

	public LocationDisplayRule(String name, int iconResource, float zoomOn, boolean showLabel) {
		this.name = name;
		this.zOn = zoomOn;
		this.iconResourceId = iconResource;
		setShowLabel(showLabel);
	}

	public LocationDisplayRule(String name, Bitmap defaultIcon, float zoomOn) {
		this.name = name;
		this.zOn = zoomOn;
		setIcon(defaultIcon);
	}

	public LocationDisplayRule(String name, Bitmap defaultIcon, float zoomOn, boolean showLabel) {
		this.name = name;
		this.zOn = zoomOn;
		setIcon(defaultIcon);
		setShowLabel(showLabel);
	}

	public boolean show(float zoomLevel){
		return zoomLevel > zOn && zoomLevel < zOff;
	}

	public Bitmap getIcon() {
		return icon;
	}

	/**
	 * @param icon Bitmap of the icon to be shown at this Location
	 */
	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	public boolean isShowLabel() {
		return showLabel;
	}

	public void setShowLabel(boolean showLabel) {
		this.showLabel = showLabel;
	}

	public String getRuleName(){
		return name;
	}

	public void setRuleName(String ruleName) {
		name = ruleName;
	}
	
	public String getIconPath(){
		return iconPath;
	}
	
	public void setIconPath(String iconPath){
		this.iconPath = iconPath;
	}
	
	public String getLabelContent(Location loc){
		return loc.getName();
	}
	
	public int getIconResourceId() {
		return iconResourceId;
	}
	
	public float getZoomLevelOn() {
		return this.zOn;
	}
}
