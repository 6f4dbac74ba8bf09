package com.zendabex.ui;

/**
 * Event listener, that occurs when a Location property view gets added to a location view.
 */
public interface OnAddLocationPropertyViewListener {
	/**
	 * Event handler for adding a LocationPropertyView
	 * @param itemView The property view
	 */
	public void onAddLocationPropertyView(LocationPropertyView itemView);
}
