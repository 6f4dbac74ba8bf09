/*
 * Fetches the app data JSON for a site, keeps it in SharedPreferences, and hands it to the
 * registered listener after Gson parses it into AppData. getAppDataAsync starts a worker thread
 * that calls doInBackground, which returns the stored JSON for the url or downloads and stores it.
 * The thread then parses the result and calls the listener. A site is downloaded only while no
 * entry for its url is stored.
 */
package com.zendabex.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zendabex.models.AppData;
import com.zendabex.models.BooleanSerializer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;

public class MPAppDataProvider implements AppDataProvider
{

	/**
	 * The site name is appended directly to this base, giving one url and one stored entry per
	 * site.
	 */
	private static String APP_SERVICE_URL = "https://manager.example/LocatorService/GetAppData/";

	private OnAppDataReadyListener callback;
	private Context context;
	private Thread getProcess;
	private GsonBuilder gsonb;
	private Gson gson;

	public MPAppDataProvider(Context context)
	{
		this.context = context;
	}

	@Override
	public void setOnAppDataReadyListener(OnAppDataReadyListener listener)
	{
		this.callback = listener;

	}

	@Override
	@SuppressLint("NewApi")
	public void getAppDataAsync(final String siteName)
	{
		if (getProcess != null && getProcess.isAlive())
		{
			getProcess.interrupt();
		}
		getProcess = new Thread(new Runnable() {

			@Override
			public void run()
			{
				String res = doInBackground(APP_SERVICE_URL + siteName);
				gsonb = new GsonBuilder();
				// BooleanSerializer handles every Boolean value while AppData is parsed.
				gsonb.registerTypeAdapter(Boolean.class, new BooleanSerializer());
				gson = gsonb.create();
				Type listType = new TypeToken<AppData>() {}.getType();
				// Gson returns null for null input, so a failed download reaches the listener as a
				// null AppData.
				AppData appData = gson.fromJson(res, listType);
				if (callback != null)
				{
					// The listener runs on the worker thread, not on the main thread.
					callback.onAppDataReady(appData);
				}
			}
		});
		getProcess.start();
	}

	// Returns the cached app data JSON of the url, downloading and caching it on first use
	private String doInBackground(String url)
	{
		SharedPreferences sharedPref = context.getSharedPreferences("appData",
				Context.MODE_PRIVATE);
		String json = null;
		// Once stored for the url, the JSON is returned without a request.
		if (!sharedPref.contains("appDataJSON" + url))
		{
			HttpURLConnection urlConnection = null;
			BufferedReader reader = null;
			try
			{
				URL connectionUrl = new URL(url);
				urlConnection = (HttpURLConnection) connectionUrl
						.openConnection();
				InputStream inputStream = urlConnection.getInputStream();
				reader = new BufferedReader(
						new InputStreamReader(inputStream));
				// The lines of the response are joined with no separator between them.
				json = reader.readLine();

				String tempData = null;
				while ((tempData = reader.readLine()) != null)
				{
					json = json + tempData;
				}
				SharedPreferences.Editor prefEditor = context
						.getSharedPreferences("appData", Context.MODE_PRIVATE)
						.edit();
				prefEditor.putString("appDataJSON" + url, json);
				// commit writes to storage before it returns; this code runs on the worker thread.
				prefEditor.commit();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// Nothing is stored on failure, so the next call for the same url tries the
				// download again.
				json = null;
			}
			finally
			{
				// The reader and the connection are released whether the download ends or fails.
				try
				{
					if (reader != null)
					{
						reader.close();
					}
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				if (urlConnection != null)
				{
					urlConnection.disconnect();
				}
			}
		}
		else
		{
			json = sharedPref.getString("appDataJSON" + url, null);
		}

		return json;
	}
}
