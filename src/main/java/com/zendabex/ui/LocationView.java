/*
 * Declares a view that shows a Location with a list of property views, plus listeners for property
 * taps, added property views and location attachment.
 */
package com.zendabex.ui;

import android.view.ViewGroup;

import com.zendabex.models.Location;

/**
 * Interface all location views should implement
 */
public interface LocationView {
	public void addPropertyView(LocationPropertyView view);
	
	/**
	 * Builds the property view from text and an icon string, with the background colour given as a
	 * string.
	 */
	public void addPropertyView(String text, String fontIcon, String backgroundColor);
	
	public void addPropertyView(String text, String fontIcon);
	
	public void attachLocation(Location location);
	
	public void addToView(ViewGroup view);
	
	public void setOnLocationPropertyViewTappedListener(OnLocationPropertyTappedListener listener);
	
	public void setOnAddPropertyViewListener(OnAddLocationPropertyViewListener listener);
	
	public void setOnAttachListener(OnLocationAttachedListener listener);
}
