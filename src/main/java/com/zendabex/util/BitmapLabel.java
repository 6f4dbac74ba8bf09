package com.zendabex.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * This class is used to draw text labels to markers.
 */
public class BitmapLabel {

	/**
	 * Draw a label on a bitmap
	 * @param 	labelContent 	String of the label to draw.
     * @return					Bitmap image of label.
	 */
	public static Bitmap drawLabel (String labelContent) {
		
		// Width grows by 50 px per character, so "ABC" gives a 150 x 42 bitmap.
		int labelWidth = 50;

		// total pixels on image
		int w = labelContent.length()*labelWidth;
		int h = 42;
		int r = 6;
		int rot = 14;
        
		final Bitmap bmp;
		// An empty string would give width 0, which createBitmap rejects, so empty input returns
		// null and callers must handle that.
		if (labelContent.length()>0) {
			bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
			final Canvas canvas = new Canvas(bmp);
			final Paint p = new Paint();
			p.setAlpha(120);
			p.setTextSize(30f);
			p.setFakeBoldText(true);
			
			// draw a little rect for the arrow-thing
			canvas.drawRect(0, rot, r*2, h-r-10, p);
			
			// write text
			canvas.drawText(labelContent, r*2+10, h - r - 6, p);
		} 
		else {
			bmp = null; // no text, no label!
		}
		
		return bmp;
	}

}
