/*
 * Builds a white list row, padded 6 dp on each side, holding a vertical column with an 18 sp title
 * above a 12 sp subtitle; the icon field starts null and is never put into the layout.
 */
package com.zendabex.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendabex.util.Convert;

/**
 * Present a location in a list view
 */
public class LocationListItem extends LinearLayout {

	/**
	 * Stored only for callers; the constructor neither creates nor adds it, so getIconView returns
	 * null until setIconView is called.
	 */
	private View iconView;
	private TextView titleView;
	private TextView subTitleView;

	public LocationListItem(Context context) {
		super(context);

		setOrientation(HORIZONTAL);

		titleView = new TextView(context);
		subTitleView = new TextView(context);

		LinearLayout contentView = new LinearLayout(context);
		contentView.setOrientation(VERTICAL);

		titleView.setTextSize(18);
		subTitleView.setTextSize(12);

		contentView.addView(titleView);
		contentView.addView(subTitleView);

		setBackgroundColor(Color.WHITE);

		int padding = Convert.getPixels(6, context);
		this.setPadding(padding, padding, padding, padding);

		this.addView(contentView);
	}

	public View getIconView() {
		return iconView;
	}

	public void setIconView(View iconView) {
		this.iconView = iconView;
	}

	public TextView getTitleView() {
		return titleView;
	}

	/**
	 * Replaces only the stored reference; the title TextView already added in the constructor
	 * stays on screen, and a passed view is not added.
	 */
	public void setTitleView(TextView titleView) {
		this.titleView = titleView;
	}

	public TextView getSubTitleView() {
		return subTitleView;
	}

	public void setSubTitleView(TextView subTitleView) {
		this.subTitleView = subTitleView;
	}
}
