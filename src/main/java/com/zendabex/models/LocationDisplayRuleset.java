/*
 * Loads icons for a list of location display rules. setIcon checks every rule and, when the rule's
 * icon path appears in the given path, reads a PNG from localPath into that rule. Both loaders
 * decode a stream, double the bitmap's size, and return null after printing any exception.
 */
package com.zendabex.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.InputStream;

public class LocationDisplayRuleset {

	private String iconBaseUrl;
	private String localPath;
	private LocationDisplayRules displayRules;

	/**
	 * Creates a rule list up front, so getDisplayRules is non-null unless setDisplayRules is later
	 * given null.
	 */
	public LocationDisplayRuleset() {
		displayRules = new LocationDisplayRules();
	}

	public LocationDisplayRules getDisplayRules() {
		return displayRules;
	}

	public void setDisplayRules(LocationDisplayRules displayRules) {
		this.displayRules = displayRules;
	}

	public void setIcon(String path) {
		LocationDisplayRule r;
		for (int i = 0; i < displayRules.size(); i++) {
			r = displayRules.get(i);
			// This is a substring match: a rule whose icon path is "cafe" matches "icons/cafe" and
			// loads localPath + "cafe.png".
			if (path.contains(r.getIconPath())) {
				r.setIcon(getLocalBitmap(localPath + r.getIconPath() + ".png"));
			}
		}
	}

	public Bitmap getLocalBitmap(String bitmapPath) {
		Bitmap bitmap = null;
		try {
			FileInputStream is = new FileInputStream(bitmapPath);
			Bitmap bmp = BitmapFactory.decodeStream(is);
			is.close();
			// Doubles both sides, so 24x24 becomes 48x48; a failed open or decode ends in the
			// catch and returns null.
			bitmap = Bitmap.createScaledBitmap(bmp, bmp.getWidth() * 2,
					bmp.getHeight() * 2, true);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public Bitmap getAssetBitmap(String path, Context appContext) {
		Bitmap bitmap = null;
		try {

			InputStream is = appContext.getAssets().open(path);
			Bitmap bmp = BitmapFactory.decodeStream(is);
			is.close();
			bitmap = Bitmap.createScaledBitmap(bmp, bmp.getWidth() * 2,
					bmp.getHeight() * 2, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

}
