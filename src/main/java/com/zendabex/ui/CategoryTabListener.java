/*
 * Action bar tab listener bound to one category. Selecting its tab passes that category to every
 * non-null listener in the shared list; reselecting and unselecting do nothing.
 */
package com.zendabex.ui;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.FragmentTransaction;

import com.zendabex.models.Category;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CategoryTabListener implements ActionBar.TabListener {
	private Category category;
	private List<OnCategorySelectedListener> mCallbacks= null;
	
	public CategoryTabListener(Category c, List<OnCategorySelectedListener> mCallbacks){
		category = c;
		this.mCallbacks = mCallbacks;
	}
	
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
		
	}

	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		if (mCallbacks != null){
			// Iterating a copy lets null entries be removed from the shared list during the loop
			// without a ConcurrentModificationException.
			for (OnCategorySelectedListener l: new ArrayList<OnCategorySelectedListener>(mCallbacks)){
				if (l != null)
				{
					l.onCategorySelected(category);
				}else{
					mCallbacks.remove(l);
				}
			}
		}
	}

	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		
	}

}
