/*
 * Feeds a three-column table of opening hours, with one row per list entry showing the day, the
 * opening time and the closing time. Each cell is a new grey TextView with 5 dp of right and
 * bottom padding, built on request from the entry for its row.
 */
package com.zendabex.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zendabex.models.OpeningHours;
import com.zendabex.util.Convert;

import java.util.List;

public class OpeningHoursTableAdapter implements TableAdapter<OpeningHours> {
	private List<OpeningHours> openingHours;
	private int rows;
	private int cols;
	private Context context;
	
	public OpeningHoursTableAdapter(Context context, List<OpeningHours> openingHours) {
		// The row count is taken once here, but getView still reads the list itself.
		this.rows = openingHours.size();
		this.openingHours = openingHours;
		this.context = context;
		this.cols = 3;
	}

	@Override
	public int getRowCount() {
		return this.rows;
	}

	@Override
	public int getColumnWeight(int column) {
		// Each weight equals its column index: 0 for the day, 1 for opening and 2 for closing.
		return column;
	}

	@Override
	public int getColumnCount() {
		return this.cols;
	}
	@Override
	public OpeningHours getItem(int row, int column) {
		// Every column of a row returns the same OpeningHours entry.
		return this.openingHours.get(row);
	}
	@Override
	public View getView(int row, int column) {
		OpeningHours ohItem = this.openingHours.get(row);
		TextView tw = new TextView(context);
		int padding = Convert.getPixels(5f, context);
		tw.setPadding(0, 0, padding, padding);
		tw.setTextColor(Color.DKGRAY);
		switch(column) {
		case 0:
			tw.setText(this.getDayString(ohItem.getDayOfWeek()));
			break;
		case 1:
			tw.setText(ohItem.getOpens());
			break;
		case 2:
			tw.setText(ohItem.getClose());
			break;
		default:
			break;
			
		}
		return tw;
	}

	/**
	 * Day 0 is Monday through 6 for Sunday; any other value yields an empty string.
	 */
	private String getDayString(int day) {
		String dayName = "";
		switch(day) {
		case 0:
			dayName = "mon";
			break;
		case 1:
			dayName = "tue";
			break;
		case 2:
			dayName = "wed";
			break;
		case 3:
			dayName = "thu";
			break;
		case 4:
			dayName = "fri";
			break;
		case 5:
			dayName = "sat";
			break;
		case 6:
			dayName = "sun";
			break;
		}
		return dayName;
	}
}
