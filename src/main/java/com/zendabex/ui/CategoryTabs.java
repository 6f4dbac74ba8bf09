/*
 * Shows the subcategories of a top category as action bar tabs. Each tab gets a
 * CategoryTabListener that shares this object's listener list, so listeners added later still
 * receive selections. createMenu stores the category and builds the tabs; removeTabs clears them
 * and returns the bar to standard navigation.
 */
package com.zendabex.ui;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;

import com.zendabex.models.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryTabs {
	public static int DEFAULT_COLOR = Color.parseColor("#ccffffff");
	public static int DEFAULT_COLOR_ACTIVE = Color.parseColor("#ccdddddd");
	private Category topCategory;
	private List<ActionBar.Tab> tabs;
	private ActionBar actionBar;
	/**
	 * This list is passed by reference to every tab listener, which drop null entries from it when
	 * a tab is selected.
	 */
	private List<OnCategorySelectedListener> mCallbacks = new ArrayList<OnCategorySelectedListener>();
	
	@SuppressLint("NewApi")
	public CategoryTabs(ActionBar actionBar, Context context) {
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		this.actionBar = actionBar;
		tabs = new ArrayList<ActionBar.Tab>();
	}
	
	public void addOnCategorySelectedListener(OnCategorySelectedListener callback){
        mCallbacks.add(callback);
    }
	
	public void createMenu(Category topCategory) {
		this.topCategory = topCategory;
		displayTabs();
	}
	
	@SuppressLint("NewApi")
	public void displayTabs(){
		Category c;
		ActionBar.Tab t;
		// Existing tabs are removed first, so rebuilding from a new top category does not stack
		// tabs.
		actionBar.removeAllTabs();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		for(int i = 0; i < topCategory.subCategories.size(); i++){
			c = topCategory.subCategories.get(i);
			t = actionBar.newTab().setText(c.name).setTabListener(new CategoryTabListener(c, mCallbacks));
			tabs.add(t);
			// Passing false keeps the new tab unselected, so no listener fires while the tabs are
			// being built.
			actionBar.addTab(t, false);
		}
	}
	
	@SuppressLint("NewApi")
	public void removeTabs(){
		actionBar.removeAllTabs();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
	}
}
