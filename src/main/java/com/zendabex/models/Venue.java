/*
 * Describes a venue as a list of buildings and named map styles, and draws it on a GoogleMap by
 * giving every floor a hidden tile overlay in the default style. In online mode, floors that share
 * a z-index share one overlay built from a FloorTileProvider. In offline mode, each floor gets its
 * own OfflineFloorTileProvider, and the floor is shown once that provider calls back
 * onOnOfflineTilesReady. Lookup helpers find a building by id suffix or by a floor it contains, or
 * take the first building as the default.
 */
package com.zendabex.models;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.zendabex.maps.FloorTileProvider;
import com.zendabex.maps.OfflineFloorTileProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Venue implements OfflineFloorTileProvider.OnOfflineFloorTilesReadyListener {

    private List<Building> buildings;
    private List<MapStyle> styles;
    /**
     * Maps a floor z-index, as a string, to the shared online overlay; it is rebuilt on each
     * addToMap call and filled only in online mode.
     */
    private Map<String, TileOverlay> overlays;
    private String name;
    private String id;
    private String customerId;
    private String tilesUrl;
    private boolean offlineMode;

    /**
     * Get the unique Venue Id
     * @return Unique Venue Id
     */
	public String getVenueId() {
		return this.id;
	}

	public void setVenueId(final String venueId) {
		this.id = venueId;
	}

    public String getTilesUrl() {
        return tilesUrl;
    }

    public void setTilesUrl(String tilesUrl) {
        this.tilesUrl = tilesUrl;
    }

    /**
     * Get the buildings for this venue
     * @return List of Buildings
     */
	public List<Building> getBuildings() {
		return buildings;
	}

	public void setBuildings(final List<Building> buildings) {
		this.buildings = buildings;
        
	}

    /**
     * The name of the Venue
     * @return Name of the Venue
     */
    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Returns each style's folder in list order; it expects styles to be set, unlike
     * getDefaultStyle, which tolerates null.
     */
    public List<String> getStyles() {
        List<String> stylesArr = new ArrayList<String>();
        for (MapStyle style : styles) {
            stylesArr.add(style.getFolder());
        }
        return stylesArr;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public void setCustomerId(String customerId) {
       this.customerId = customerId;
    }

    /**
     * Needs buildings to be set; each floor is stamped with its building id and the default style
     * before its overlay is attached, and every overlay starts hidden so the caller chooses which
     * floor to show.
     */
    public void addToMap(GoogleMap map, Context appContext) {
        String style = getDefaultStyle();
        this.overlays = new HashMap<String, TileOverlay>();
        for (Building b: buildings) {
            for (Floor f:b.getFloors()) {
                f.setBuildingId(b.getBuildingId());
                f.setCurrentStyle(style);
                TileOverlay overlay;
                // Offline overlays are never shared, because each offline provider reports
                // readiness for its own floor.
                if (this.offlineMode == true) {
                    OfflineFloorTileProvider offlineProvider =  new OfflineFloorTileProvider(appContext,f);
                    offlineProvider.setOnOfflineTilesReadyListener(this);
                    overlay = map.addTileOverlay(new TileOverlayOptions().tileProvider(offlineProvider).visible(false));
                    f.setOverlay(style, overlay);
                } else {
                    // Online example: floors with z-index 1 in two buildings both get the overlay
                    // created for the first building, so the second building adds no new tile
                    // layer for that level.
                    if (overlays.containsKey("" + f.getZIndex())) {
                        overlay = overlays.get("" + f.getZIndex());
                    } else {
                        FloorTileProvider onlineProvider = new FloorTileProvider(this, f);
                        overlay = map.addTileOverlay(new TileOverlayOptions().tileProvider(onlineProvider).visible(false));
                        overlays.put(f.getZIndex()+"", overlay);
                    }
                    f.setOverlay(style, overlay);
                }

            }
        }
    }

    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    @Override
    public void onOnOfflineTilesReady(Floor aFloor) {
        aFloor.setVisible(true);
    }

    /**
     * Matches by suffix, so "12" finds a building whose id is "B-12"; the first match in list
     * order wins, and null means no match.
     */
    public Building getBuilding(String buildingId) {
        Building b = null;
        for(Building building : buildings) {
            if(building.getBuildingId().endsWith(buildingId)) {
                b = building;
                break;
            }
        }
        return b;
    }

    /**
     * Returns the first building, or null when the list is empty.
     */
    public Building getDefaultBuilding() {
        Building b = null;
        if(buildings.size() > 0) {
            b = buildings.get(0);
            int initFloor = b.getInitFloorZIndex();
            b = this.buildings.get(0);
        }
        return b;
    }

    /**
     * Folder of the first style, or an empty string when there are no styles.
     */
    public String getDefaultStyle() {
        String style = "";
        if (styles != null && styles.size() > 0) {
            style = styles.get(0).getFolder();
        }
        return style;
    }

    public List<TileOverlay> getBaseTileOverlays(String name) {
        //TODO: implement this.
        return null;
    }

    /**
     * One entry per floor of the given building, in floor order.
     */
    public List<TileOverlay> getTileOverlays(Building building) {
        List<TileOverlay> overlays = new ArrayList<TileOverlay>();
        for (Floor f: building.getFloors()) {
            overlays.add(f.getTileOverlay());
        }
        return overlays;
    }

    /**
     * Returns the first building whose floor list contains the floor, using the list's equals
     * check, or null if none does.
     */
    public Building getBuildingByFloor(Floor floor) {
        Building result = null;
        for (Building b : this.buildings) {
            if (b.getFloors().contains(floor)) {
                result = b;
                break;
            }
        }
        return result;
    }

}
