/*
 * Builds string keys for one floor of an indoor map building, in the form "bh(<building
 * hash>)/bn(<level name>)", or a fixed marker when there is no map or no building; the map
 * fragment uses them to pick the KML layer to show.
 */
package jp.co.alsarel.atmosphere2015.ui.main.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.IndoorBuilding;
import com.google.android.gms.maps.model.IndoorLevel;

/**
 * MapsIndoorと連動したKMLレイヤーのHash
 */
public class AotFloorHash {
    /**
     * HashCodeが取れなかった場合
     */
    public static final String HASHCODE_NO_INDOOR = "HASHCODE_NO_INDOOR";

    public static final String HASH_TOHOCINEMAS_A = createHash(486131567, "3");

    /**
     * Shares its building value with the booth key below, so only the floor name, "3" versus "2",
     * tells the two keys apart.
     */
    public static final String HASH_TOHOCINEMAS_B = createHash(-834001660, "3");

    public static final String HASH_GRAND_HYATT_BOOTH = createHash(-834001660, "2");

    public static String createHash(int buildingHashCode, String floorName) {
        // Example: createHash(486131567, "3") yields "bh(486131567)/bn(3)", which is the value of
        // HASH_TOHOCINEMAS_A.
        return String.format("bh(%d)/bn(%s)", buildingHashCode, floorName);
    }

    public static String getCurrentFloorHash(IndoorBuilding building) {
        if (building == null) {
            return HASHCODE_NO_INDOOR;
        }

        // Matches one of the constants above only when this building's hashCode and active level
        // name equal the values that constant was built from.
        return createHash(building.hashCode(), building.getLevels().get(building.getActiveLevelIndex()).getName());
    }

    public static String getFocusedFloorHash(GoogleMap googleMap) {
        if (googleMap == null) {
            return HASHCODE_NO_INDOOR;
        }

        return getCurrentFloorHash(googleMap.getFocusedBuilding());
    }
}
