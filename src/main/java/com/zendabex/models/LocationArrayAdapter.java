/*
 * Adapts a list of Location objects to list rows, each drawn as a LocationListItem with a title
 * line and a subtitle line. When a non-empty featured title is set, the first row shows that title
 * above the location's name on a white background. Every other row shows the name above a
 * building-and-level line built from the "building" property and the floor index, or an empty
 * subtitle when that property is null. Only the list constructor sets the featured title to an
 * empty string; the other constructors leave it null, which getView treats like empty.
 */
package com.zendabex.models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zendabex.mapssdk.R;
import com.zendabex.ui.LocationListItem;

import java.util.ArrayList;
import java.util.List;

public class LocationArrayAdapter extends ArrayAdapter<Location> {

	private final Context context;
	private String featuredTitle;

	public LocationArrayAdapter(Context context, int resource) {
		super(context, resource);
		this.context = context;
	}

	public LocationArrayAdapter(Context context, int resource,
			int textViewResourceId, List<Location> objects) {
		super(context, resource, textViewResourceId, objects);
		this.context = context;
	}

	public LocationArrayAdapter(Context context, int resource,
			int textViewResourceId, Location[] objects) {
		super(context, resource, textViewResourceId, objects);
		this.context = context;
	}

	public LocationArrayAdapter(Context context, int resource,
			int textViewResourceId) {
		super(context, resource, textViewResourceId);
		this.context = context;
	}

	public LocationArrayAdapter(Context context, int resource,
			List<Location> objects) {
		super(context, resource, objects);
		this.context = context;
	}

	public LocationArrayAdapter(Context context, int resource,
			Location[] objects) {
		super(context, resource, objects);
		this.context = context;
	}

	@SuppressLint("NewApi")
	public LocationArrayAdapter(Context context,List<Location> list) {
		// The adapter keeps its own list, filled from the given one below.
		super(context, android.R.layout.simple_list_item_1, new ArrayList<Location>());
		// ArrayAdapter.addAll exists only from Honeycomb (API 11) onward, so older devices add the
		// items one at a time.
		if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.HONEYCOMB){
			addAll(list);
		} else {
			for(Location l : list){
				add(l);
			}
		}
		this.context = context;
		this.featuredTitle = "";
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// New rows are created as LocationListItem, and the casts below depend on every row view
		// being one.
		if (convertView==null)
			convertView = new LocationListItem(context);

		if(position == 0 && featuredTitle != null && featuredTitle.length() > 0){
			((LocationListItem)convertView).getTitleView().setText(featuredTitle);
			((LocationListItem)convertView).getSubTitleView().setText(this.getItem(position).getName());
			convertView.setBackgroundColor(Color.WHITE);
		} else {
			((LocationListItem)convertView).getTitleView().setText(this.getItem(position).getName());
			String building = this.getItem(position).getStringProperty("building");
			if(building != null){
				// For building "A" on floor 2, this yields the building string resource, a space,
				// "A", a comma and space, the level string resource, a space, and "2".
				String subline = context.getResources().getString(R.string.building) + " " + building + ", " + context.getResources().getString(R.string.level) + " " + this.getItem(position).getFloorIndex();
				((LocationListItem)convertView).getSubTitleView().setText(subline);	
			} else {
				((LocationListItem)convertView).getSubTitleView().setText("");
			}
		}

		return convertView;
	}
	
	public void setFeaturedTitle(String title){
		this.featuredTitle = title;
	}
	
	public String getFeaturedTitle(){
		return this.featuredTitle;
	}
}
