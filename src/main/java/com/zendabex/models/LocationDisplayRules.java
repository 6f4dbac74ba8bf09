/*
 * Holds an ordered list of display rules and picks one for each location type. firstOccur scans
 * the list in order and returns the first rule whose name matches case-insensitively or is null,
 * falling back to the shared default rule. getRule tries each type in turn and keeps the first
 * result that is not that default, so later types matter only when earlier ones fall back.
 */
package com.zendabex.models;

import android.graphics.Bitmap;

import com.zendabex.mapssdk.R;

import java.util.ArrayList;
import java.util.List;

public class LocationDisplayRules extends ArrayList<LocationDisplayRule> {
	
	private static final long serialVersionUID = 1L;

	public static LocationDisplayRule DEFAULT_DISPLAY_RULE = new LocationDisplayRule("default", R.drawable.dot_black, 19.0f, true);
	
	public static LocationDisplayRule POS_DISPLAY_RULE = new LocationDisplayRule("my-location", R.drawable.ic_maps_indicator_current_position, 0.0f, false);

	public LocationDisplayRule firstOccur(String type){
		for(int j=0;j<size();j++) {
			// A rule with a null name matches any type, so it shadows every rule after it.
			if(get(j).getRuleName() == null || get(j).getRuleName().equalsIgnoreCase(type))
				return get(j);
		}
		return DEFAULT_DISPLAY_RULE;
	}

	public LocationDisplayRule getRule(String type){
		return getRule(new String[]{type});
	}

	public LocationDisplayRule getRule(String[] types) {
		LocationDisplayRule toReturn = null;
		if(types == null || types.length == 0)
			return DEFAULT_DISPLAY_RULE;
		for(String type : types){
			LocationDisplayRule r = firstOccur(type);
			if(toReturn == null || toReturn == DEFAULT_DISPLAY_RULE) {
				toReturn = r;
			}
		}
		return toReturn;
	}

	public Bitmap getIcon(String[] types) {
		LocationDisplayRule r = getRule(types);
		return (r != null ? r.getIcon() : null);
	}

	/**
	 * Unnamed rules are skipped, since they have no type name to report.
	 */
	public List<String> getTypesAtZoomLevel(float zoomLevel) {
		List<String> types = new ArrayList<String>();
		for(int j=0;j<size();j++) {
			if(get(j).getRuleName() != null && get(j).show(zoomLevel))
				types.add(get(j).getRuleName());
		}
		return types;
	}
}
