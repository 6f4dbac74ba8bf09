/*
 * Shows one progress notification for a download. setupDownloadNotification must run first to
 * obtain the manager and builder. addToMax raises the expected total, and each
 * updateDownloadNotification adds to progress and reposts. When progress equals max exactly, the
 * notification switches to a completed state.
 */
package com.zendabex.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

public class DownloadNotificationHelper {
	private Activity activity;
	private NotificationCompat.Builder mBuilder;
	private NotificationManager mNotifyManager;
	private int max = 0;
	private int progress = 0;
	
	public void setupDownloadNotification(Activity activity) {
		this.activity = activity;
		mNotifyManager = (NotificationManager) this.activity.getSystemService(Context.NOTIFICATION_SERVICE);
		mBuilder = new NotificationCompat.Builder(this.activity);
		mBuilder.setContentTitle("Preparing offline map")
		    .setContentText("Download in progress")
		    .setSmallIcon(android.R.drawable.stat_sys_download);
	}
	
    public void updateDownloadNotification(int incr) {
    	progress += incr;
    	mBuilder.setProgress(max, progress, false);
	    // Id 0 is reused, so each post replaces the same notification.
	    mNotifyManager.notify(0, mBuilder.build());
	    // Equality test: with max 10, increments 4, 4, 2 complete; increments 4, 4, 4 reach 12 and
	    // never show the completed state.
	    if (progress == max){
	    	completeDownloadNotification();
	    }
    }
    
    private void completeDownloadNotification() {
    	mBuilder.setContentTitle("Offline Map Ready").setContentText("Download complete");
    	// A max of 0 with progress 0 removes the progress bar from the notification.
    	mBuilder.setProgress(0, 0, false);
    	mNotifyManager.notify(0, mBuilder.build());
	}

	public int getMax() {
		return max;
	}

	public void addToMax(int value) {
		this.max += value;
	}
}
