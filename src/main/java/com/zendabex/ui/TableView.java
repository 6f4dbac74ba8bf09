/*
 * Builds a TableLayout from a TableAdapter: setAdapter clears every existing row, then adds one
 * TableRow per adapter row, filled with the adapter's view for each column of that row.
 */
package com.zendabex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

public class TableView extends TableLayout {
	
	

	public TableView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TableView(Context context) {
		super(context);
	}
	
	public void setAdapter(TableAdapter<?> adapter) {
		// Clearing first makes a repeated setAdapter call replace the table rather than append to
		// it.
		removeAllViews();
		for (int i = 0; i<adapter.getRowCount();i++){
			TableRow tableRow = new TableRow(getContext()); 
			LayoutParams layout = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			tableRow.setLayoutParams(layout);
			addView(tableRow);

			for (int j = 0; j<adapter.getColumnCount();j++){
				View childView = adapter.getView(i,j);
				tableRow.addView(childView);
			}

		}
	}
}
