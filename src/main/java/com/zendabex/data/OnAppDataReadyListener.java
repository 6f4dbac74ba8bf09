/*
 * Callback that receives an AppData object once it is available.
 */
package com.zendabex.data;

import com.zendabex.models.AppData;

public interface OnAppDataReadyListener {
	public void onAppDataReady(AppData appData);
}
