/*
 * Builds tile image URLs for one venue floor in two passes over a URI template. The constructor,
 * setFloor and setUrlTemplate fill the style and floor values into url through parseUrl.
 * getTileUrl then fills z, x and y into that url on each request. Changing the floor or template
 * must go through these setters, because url is only rebuilt when parseUrl runs.
 */
package com.zendabex.maps;

import com.google.android.gms.maps.model.UrlTileProvider;
import com.zendabex.models.Floor;
import com.zendabex.models.Venue;
import com.zendabex.util.uri.URITemplate;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class FloorTileProvider extends UrlTileProvider {
	private static int SIZE = 256;
	
	private int balancingIndex;
	private String url;
	private String venueId;
	private String buildingId;

	private String urlTemplate = "http://tiles.example/venues/{venueId}/{style}/{buildingId}/{floor}/{z}/{x}/{y}.png";
	private Floor floor;
	private String[] subdomains; 


	public FloorTileProvider(int width, int height) {
		super(width, height);
	}
	
	public FloorTileProvider(Venue venue, Floor floor) {
		super(SIZE, SIZE);
		// With no floor given, a new Floor at z index 0 is used, so the floor value becomes "0".
		if(floor == null) {
			this.floor = new Floor();
			this.floor.setZIndex(0);
		} else {
			this.floor = floor;
		}
		
		// set current style to default
		this.floor.setCurrentStyle(venue.getDefaultStyle());
	
		this.venueId = venue.getVenueId();
		this.buildingId = this.floor.getBuildingId();
		// The venue's tile URL overrides the field's default template before parsing.
		urlTemplate = venue.getTilesUrl();

		// parse url
		parseUrl();
	}

    /**
     * Fills only style and floor; getTileUrl later fills z, x and y into the url this leaves.
     */
    private void parseUrl() {
       	// parse url
       	URITemplate t = new URITemplate(urlTemplate);
       	Map<String, String> parametersMap = new HashMap<String, String>();	    	
       	parametersMap.put("style", floor.getCurrentStyle());
       	parametersMap.put("floor", Integer.toString(floor.getZIndex()));
      
       	// generate url
       	url = t.generate(parametersMap);
    }
    
	public Floor getFloor() {
		return floor;
	}

	public void setFloor(Floor newFloor) {
		this.floor = newFloor;
		parseUrl();
	}
	
	@Override
	public URL getTileUrl(int x, int y, int zoom) {
		URL url = null;
		try {			
			// parse url
	       	URITemplate t = new URITemplate(this.url);
	       	Map<String, String> parametersMap = new HashMap<String, String>();	       	
	      
	       	// set tile parameters
	       	parametersMap.put("z", Integer.toString(zoom));
	       	// For example, zoom 15, x 3, y 4 give the values "15", "3" and "4".
	       	parametersMap.put("x", Integer.toString(x));
	       	parametersMap.put("y", Integer.toString(y));
			
	       	// generate url
	       	final String URI = t.generate(parametersMap);
			url = new URL(URI);
		} catch (MalformedURLException e) {
			// On a malformed URL the stack trace is printed and null is returned for this tile.
			e.printStackTrace();			
		}
		
		return url;
	}
	
	public void setUrlTemplate(String tilesUrl) {
		urlTemplate = tilesUrl;
		parseUrl();
	}
}
