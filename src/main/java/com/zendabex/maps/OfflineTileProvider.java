package com.zendabex.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;
import com.zendabex.db.TileDbAdapter;
import com.zendabex.ui.DownloadNotificationHelper;

import java.io.File;

/**
 * Serves tiles for one map layer from a local tile database rather than the network.
 */
public class OfflineTileProvider implements TileProvider {
	private String layer;
	private String currentLayer;
	private TileDbAdapter dbAdapter;
	private DownloadNotificationHelper downloadNotificationHelper;
	private Context context;
	private OnOfflineTilesReadyListener callback;

	public interface OnOfflineTilesReadyListener{
		/**
		 * Called when the offline tiles have been set up and are ready to put on the map
		 * @param layer The layer
		 */
		public void onOnOfflineTilesReady(String layer);
	}
	
	/**
	 * @param listener The event listener to be called when the tiles are ready
	 */
	public void setOnOfflineTilesReadyListener(OnOfflineTilesReadyListener listener) {
		this.callback = listener;
	}
	
	/**
	 * Provides tiles from a local sqlite database
	 * @param context The application context
	 * @param layer The map layer from which tiles should be retrieved
	 */
	@SuppressLint("NewApi")
	public OfflineTileProvider(Context context, String layer) {
		this.layer = layer;		
	    this.context = context;
		
		// app data directory on external storage
		File sdcard = Environment.getExternalStorageDirectory();
	    String path = sdcard.getAbsolutePath() + File.separator +  "Android/data/" + context.getPackageName() + File.separator;
	    // the layer's tiles are in <path><layer>.db
	    dbAdapter = new TileDbAdapter(context, layer);
	    dbAdapter.open();
	    // The listener is set after construction, so it hears on the main thread that the tiles are ready.
	    new Handler(context.getMainLooper()).post(new Runnable() {
	        public void run() {
	            if (callback != null) {
	                callback.onOnOfflineTilesReady(OfflineTileProvider.this.layer);
	            }
	        }
	    });
	}

	/**
	 * @param context The application context
	 * @param layer The map layer from which tiles should be retrieved
	 * @param downloadNotificationHelper A notification helper reporting the progress of the initial tile download
	 */
	public OfflineTileProvider(Context context, String layer, DownloadNotificationHelper downloadNotificationHelper) {
		this(context, layer);
		this.downloadNotificationHelper = downloadNotificationHelper;
		// Adds 100 to the shared progress maximum, making room for this layer's share of the
		// download.
		this.downloadNotificationHelper.addToMax(100);
	}
	
	@Override
	public Tile getTile(int x, int y, int zoom) {		
		Tile t = dbAdapter.getTile(x, y, zoom);
		// Missing tiles become NO_TILE so the map does not keep retrying them.
		if(t == null){
			t = TileProvider.NO_TILE;
		}
		
		return t;
	}

	/**
	 * Takes the file name between the last '/' and ".db", e.g. "/tiles/base.db" gives "base".
	 * Throws if ".db" is absent.
	 */
	private String extractLayerType(String path){
		return path.substring(path.lastIndexOf("/")+1, path.lastIndexOf(".db"));
	}	
}
