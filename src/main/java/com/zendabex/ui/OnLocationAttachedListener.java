package com.zendabex.ui;

import android.view.ViewGroup;

import com.zendabex.models.Location;

/**
 * EventListener for attaching a Location object to a LocationView view
 */
public interface OnLocationAttachedListener {
	/**
	 * The LocationView attached event listener method
	 * @param location The location associated with the view
	 * @param view The view the location was attached to
	 */
	public void onLocationAttached(Location location, ViewGroup view);
}
