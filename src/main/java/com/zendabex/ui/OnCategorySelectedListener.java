package com.zendabex.ui;

import com.zendabex.models.Category;

/**
 * EventListener for selecting a category
 */
public interface OnCategorySelectedListener {
	/**
	 * The event listener method of a category onclick event.
	 * @param category The category that was selected
	 */
	public void onCategorySelected(Category category);
}
