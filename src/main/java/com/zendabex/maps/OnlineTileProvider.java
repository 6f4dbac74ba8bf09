package com.zendabex.maps;

import com.google.android.gms.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Provides map tiles to google maps by streaming them online
 */
public class OnlineTileProvider extends UrlTileProvider {

	private int balancingIndex = 0;
	private static int SIZE = 256;
	private String mapType;
	
	public OnlineTileProvider(int width, int height) {
		super(width, height);		
	}
	
	public OnlineTileProvider(String mapType) {
		super(SIZE, SIZE);
	}

	@Override
	public URL getTileUrl(int x, int y, int zoom) {
		URL url = null;
		try {
			// rotate between the tile servers t0 to t9
			if(++balancingIndex > 9){
				balancingIndex = 0;
			}
			url = new URL("https://t"+balancingIndex+".tiles.example/TileService/REST/MapTile.aspx?mt=FoliaMap&z="+zoom+"&x="+x+"&y="+y);
		} catch (MalformedURLException e) {
			e.printStackTrace();			
		}
		
		return url;
	}
}
