/*
 * Builds, without touching the file system, the app's folder path under external storage: root,
 * then Android/data/, package name, ending in a separator.
 */
package com.zendabex.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * This class handles access to the external drive.
 *
 */

public class FilePathHelper {
	
	public static String getPath(Context context) {
		File sdcard = Environment.getExternalStorageDirectory();
		String localPath = sdcard.getAbsolutePath() + File.separator + "Android/data/" + context.getPackageName() + File.separator; 
		return localPath;
	}
}
