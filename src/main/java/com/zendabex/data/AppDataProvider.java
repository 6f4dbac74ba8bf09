/*
 * Contract for fetching app data by site id, with the result delivered to a registered listener.
 */
package com.zendabex.data;

public interface AppDataProvider
{
	public void setOnAppDataReadyListener(OnAppDataReadyListener listener);

	public void getAppDataAsync(String siteId);
}
