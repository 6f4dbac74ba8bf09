package com.zendabex.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;
import com.zendabex.db.TileDbAdapter;
import com.zendabex.models.Floor;
import com.zendabex.ui.DownloadNotificationHelper;

import java.io.File;

/**
 * Serves one floor's tiles from a local tile database rather than the network.
 */
public class OfflineFloorTileProvider implements TileProvider {
	private String currentLayer;
	private TileDbAdapter dbAdapter;
	private DownloadNotificationHelper downloadNotificationHelper;
	private Context context;
	private OnOfflineFloorTilesReadyListener callback;
	private Floor floor;

	/**
	 * Raised once this floor's offline tiles can be placed on the map.
	 */
	public interface OnOfflineFloorTilesReadyListener{
		/**
		 * Called when the offline tiles have been set up and are ready to put on the map
		 * @param floor The floor
		 */
		public void onOnOfflineTilesReady(Floor floor);
	}
	
	/**
	 * @param listener The event listener to be called when the tiles are ready
	 */
	public void setOnOfflineTilesReadyListener(OnOfflineFloorTilesReadyListener listener) {
		this.callback = listener;
	}
	
	/**
	 * Provides tiles from a local sqlite database
	 * @param context The application context
	 * @param floor The floor from which tiles should be retrieved
	 */
	@SuppressLint("NewApi")
	public OfflineFloorTileProvider(Context context, Floor floor) {
		this.floor = floor;
	    this.context = context;
		
		// app data directory on external storage
		File sdcard = Environment.getExternalStorageDirectory();
	    String path = sdcard.getAbsolutePath() + File.separator +  "Android/data/" + context.getPackageName() + File.separator;
	    // the floor's tiles are in <path><building id>_<z index>.db
	    dbAdapter = new TileDbAdapter(context, floor.getBuildingId() + "_" + floor.getZIndex());
	    dbAdapter.open();
	    // The listener is set after construction, so it hears on the main thread that the tiles are ready.
	    new Handler(context.getMainLooper()).post(new Runnable() {
	        public void run() {
	            if (callback != null) {
	                callback.onOnOfflineTilesReady(OfflineFloorTileProvider.this.floor);
	            }
	        }
	    });
	}

	/**
	 * @param context The application context
	 * @param floor The floor from which tiles should be retrieved
	 * @param downloadNotificationHelper A notification helper reporting the progress of the initial tile download
	 */
	public OfflineFloorTileProvider(Context context, Floor floor, DownloadNotificationHelper downloadNotificationHelper) {
		this(context, floor);
		this.downloadNotificationHelper = downloadNotificationHelper;
		// Adds 100 to the shared progress maximum, making room for this provider's share of the
		// download.
		this.downloadNotificationHelper.addToMax(100);
	}
		
	@Override
	public Tile getTile(int x, int y, int zoom) {		
		Tile t = dbAdapter.getTile(x, y, zoom);
		// Missing tiles become NO_TILE, which Google Maps treats as no tile here. Returning null
		// would make the map retry later.
		if(t == null){
			t = TileProvider.NO_TILE;
		}
		
		return t;
	}
}
