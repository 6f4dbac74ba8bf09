package com.zendabex.ui;

import com.zendabex.models.Location;

/**
 * Event listener for tapping on LocationPropertyView objects.
 */
public interface OnLocationPropertyTappedListener {
	/**
	 * Called when a property view is tapped.
	 * @param location The object associated with the property view
	 * @param contentType The contentType of the property view
	 * @param content The content of the property view
	 */
	public void onLocationPropertyTapped(Location location, String contentType, Object content);
}
