/*
 * An image button with two states that shows the current-position indicator bitmap when on and the
 * off variant when off.
 */
package com.zendabex.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zendabex.mapssdk.R;

public class PositionButtonControl extends StateButtonControl {
	public static final int STATE_ON = 0;
	public static final int STATE_OFF = 1;
	private Bitmap onBitmap;
	private Bitmap offBitmap;
	

	public PositionButtonControl(Context context, int state) {
		super(context, state);
		
		onBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_maps_indicator_current_position);
		// Both bitmaps are decoded before setState, so they exist if setState leads to
		// setAppearanceFromState.
		offBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_maps_indicator_current_position_off);
		setState(STATE_OFF);
	}

	@Override
	protected void setAppearanceFromState(int state) {
		// A state other than the two constants changes no image and only reaches the superclass.
		if(state == STATE_ON) {
			setImageBitmap(onBitmap);
		}
		if(state == STATE_OFF) {
			setImageBitmap(offBitmap);
		}
		super.setAppearanceFromState(state);
	}
}
