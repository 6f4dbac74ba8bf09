package com.zendabex.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Unit conversion.
 * Use this class for conversion between different units of length.
 *
 */
public class Convert {
	
	/**
	 * Get pixels from Density Independent Pixels.
	 * 
	 * @param densityIndependentPixels density independent pixels to be converted
	 * @param context reference to context
	 * @return pixels
	 */
	public static int getPixels(float densityIndependentPixels, Context context) {
		Resources r = context.getResources();
		// Scales by the screen density, so 10 dp at density 1.5 gives 15 px.
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,densityIndependentPixels,r.getDisplayMetrics());
		// The cast truncates, so 10.9 px becomes 10.
		return (int) px;
	}

}
