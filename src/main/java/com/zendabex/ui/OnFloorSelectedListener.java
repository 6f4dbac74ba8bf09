package com.zendabex.ui;

/**
 * EventListener for selecting a floor
 */
public interface OnFloorSelectedListener {
	/**
	 * The event listener method of a floor onclick event.
	 * @param floor The floor that was selected
	 */
	public void onFloorSelected(int floor);
}
