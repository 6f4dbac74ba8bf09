/*
 * A text view that, on each size change, measures its current text with its own paint and stores
 * the result in the public calculatedBounds, which stays null until the first size change.
 */
package com.zendabex.ui;

import android.content.Context;
import android.graphics.Rect;
import android.widget.TextView;

public class MPTextView extends TextView {
	public Rect calculatedBounds;
	
	public MPTextView(Context context) {
		super(context);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		calculatedBounds = new Rect(0, 0, w, h);
		getPaint().getTextBounds((String) getText(), 0, getText().length(), calculatedBounds);
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
