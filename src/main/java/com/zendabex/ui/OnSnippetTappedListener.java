package com.zendabex.ui;

import com.zendabex.models.Location;

/**
 * Event listener for tapping a snippet
 */
public interface OnSnippetTappedListener {
	/**
	 * On snippet tapped callback
	 * @param itemPosition The index of the snippet
	 * @param location The location associated with the snippet
	 */
	public void onSnippetTapped(int itemPosition, Location location);
}
