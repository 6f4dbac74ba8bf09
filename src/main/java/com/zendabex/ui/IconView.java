/*
 * Builds a circular icon label. The constructor copies a bundled icon font from raw resources to a
 * file under the app's folder in external storage and loads it as the typeface. It then shows the
 * HTML unicode text centered, sized from the font size, over a circle drawable tinted with
 * BACKGROUND_COLOR. The icomoon resource is used when the code is listed in IconType.customTypes,
 * otherwise fontawesome; both are written to the same file name. The shorter constructors default
 * to size 36, and the two-argument one also to ICON_COLOR.
 */
package com.zendabex.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.text.Html;
import android.view.Gravity;
import android.widget.TextView;

import com.zendabex.mapssdk.R;
import com.zendabex.models.IconType;
import com.zendabex.util.Convert;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class IconView extends TextView {
	public static int ICON_COLOR = Color.WHITE;
	public static int BACKGROUND_COLOR = Color.parseColor("#007F0E");
	public IconView(Context context, String unicode, int color,int fontSize) {
		super(context);
		
		File sdcard = Environment.getExternalStorageDirectory();
		String path = sdcard.getAbsolutePath() + File.separator + "Android/data/" + context.getPackageName() +File.separator;
		
		File f = new File(path  + "fontawesome.ttf");
		InputStream is;
		// The choice of font resource depends only on whether this exact string is in customTypes.
		if (Arrays.asList(IconType.customTypes).contains(unicode)){
			is = context.getResources().openRawResource(R.raw.icomoon);
		}else{
			is = context.getResources().openRawResource(R.raw.fontawesome);
		}
		FileOutputStream outputStream = null;
		try {
			// Creates the folder path if it is missing; the file is overwritten on each
			// construction.
			f.getParentFile().mkdirs();
			outputStream = new FileOutputStream(f);
			byte buf[]=new byte[1024];
			int len;
			while((len=is.read(buf))!=-1) {
				outputStream.write(buf, 0, len);	
			}
			outputStream.flush();
			outputStream.close();
			this.setTypeface(Typeface.createFromFile(f));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing in finally covers the failure paths; on success the output stream has
			// already been closed once.
			try {
				is.close();
				if (outputStream != null)
					outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		this.setTextSize(fontSize);
		this.setTextColor(color);
		// fromHtml turns the character reference string into the glyph character the icon font
		// draws.
		this.setText(Html.fromHtml(unicode));
		// Both sides are 1.6 times the font size before pixel conversion, for example 36 gives
		// 57.6.
		this.setWidth(Convert.getPixels(fontSize*1.6f, context));
		this.setHeight(Convert.getPixels(fontSize*1.6f, context));
		this.setGravity(Gravity.CENTER);
		
		
		//Setup background
		GradientDrawable bg = (GradientDrawable) context.getResources().getDrawable(R.drawable.circle_shape);

		bg.setColor(BACKGROUND_COLOR);
		this.setBackgroundDrawable(bg);
	}
	
	/**
	 * Changes only the text; the typeface chosen at construction is kept.
	 */
	public void setType(String unicode){
		this.setText(Html.fromHtml(unicode));
	}
	
	public IconView(Context context, String unicode){
		this(context, unicode, ICON_COLOR, 36);
	}
	
	public IconView(Context context, String unicode, int color) {
		this(context, unicode, color, 36);
	}
	
}
