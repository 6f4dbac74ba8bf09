/*
 * Tests the map screen against local conference and indoor-map servers that run for the whole
 * class. startMain logs in and waits for the start-up sync, then the map entry is opened from the
 * drawer. The test polls with waitFor until the map control has a venue, a floor selector, floor 1
 * current and its tiles served. It moves the device location, shows a GPS beacon marker across a
 * lost and a found scan, and opens a place's map as a sub screen, which must land on floor 2 with
 * its marker and camera. floor, marker and tiles read the fragment's map state for those polls.
 */
package jp.co.alsarel.atmosphere2015.ui.main.map;

import android.content.Context;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvavia.android.bluetooth.beacon.BeaconData;
import com.alvavia.android.bluetooth.beacon.data.PeripheralBeacon;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.TileOverlay;
import com.zendabex.maps.FloorTileProvider;

import java.util.ArrayList;
import java.util.Arrays;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbBeacon;
import jp.co.alsarel.atmosphere2015.dao.app.DbPlace;
import jp.co.alsarel.atmosphere2015.ui.NavigationContentActivity_;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;
import standin.conference.ConferenceServer;
import standin.indoormap.IndoorMapServer;

import static jp.co.alsarel.atmosphere2015.ui.main.ScreenTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map from the menu loads the venue with its floors and follows "my location"; a session's place
 * (R201, the workshop room on the second floor) opens on its floor.
 */
@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {
    @BeforeClass
    public static void startServers() throws Exception {
        // Both servers are started once before any test; the sync in startMain and the map's
        // venue, floors and tiles are read from them.
        ConferenceServer.start();
        IndoorMapServer.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void menuMapLoadsVenueAndSessionsPlaceOpensOnItsFloor() throws Exception {
        NavigationContentActivity_ activity = startMain("12345AB");
        MapNavigationFragment map = (MapNavigationFragment) openEntry(activity, R.string.Navigation_Menu_Map);
        // floor() returns -1 until the control has a current floor, so this keeps polling until
        // the map has settled on z-index 1.
        waitFor(() -> map.mapControl != null && map.mapControl.getFloorSelector() != null && floor(map) == 1);
        assertEquals("Atmosphere Tokyo 2015 Venue", map.mapControl.getVenueCollection().getDefaultVenue().getName());
        ViewGroup selector = map.mapControl.getFloorSelector();
        // The selector's floor views are found by the ids 2 and 1, and each must show that same
        // number as its text.
        assertEquals("2", ((TextView) selector.findViewById(2)).getText().toString());
        assertEquals("1", ((TextView) selector.findViewById(1)).getText().toString());
        waitFor(() -> tiles(map, 1));

        android.location.Location here = new android.location.Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.66040);
        here.setLongitude(139.72950);
        // The shadow LocationManager delivers the location to the listeners the map registered;
        // idle() then lets the map control take it as its current position.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        idle();
        // Only the latitude is compared, within 1e-9 of the simulated value.
        assertEquals(35.66040, map.mapControl.getCurrentPosition().getPoint().lat(), 1e-9);

        // a GPS beacon's "You" marker goes when the beacon is lost and comes back with it
        GpsBeaconScanCallbackImpl gps = new GpsBeaconScanCallbackImpl(map.googleMap, activity);
        // A beacon built from a raw advertisement, a device address and an RSSI of -60.
        PeripheralBeacon near = new PeripheralBeacon(BeaconData.parse(new byte[]{2, 0x15, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, -59}), "D0:39:72:A0:00:01", -60);
        // The callback's known beacons hold one DbBeacon with the scanned beacon's unique id, so
        // the scan results below match it.
        gps.beacons = Arrays.asList(new DbBeacon(near.getUniqueId()));
        // Three scans in order (found, an empty list, found again); the assertion then checks the
        // marker is on the map after the beacon came back.
        gps.onScanFinished(0, Arrays.asList(near));
        gps.onScanFinished(0, new ArrayList<PeripheralBeacon>());
        gps.onScanFinished(0, Arrays.asList(near));
        assertTrue(map.googleMap.getMarkers().contains(gps.marker));

        // Starts the map as a sub screen for the place with room id R201; openStarted builds the
        // activity that this start recorded.
        MapNavigationFragment.startContent(activity, new DbPlace("workshop", 4, "Workshop Room (2F)", 40, "R201"));
        MapNavigationFragment room = (MapNavigationFragment) openStarted(MapNavigationFragment.class);
        // The opened place needs its POI data, floor 2 current and its marker's info window shown
        // before the checks below.
        waitFor(() -> room.poiData != null && floor(room) == 2 && marker(room, "Workshop Room") != null);
        assertEquals("R201", room.poiData.getProperty("roomId"));
        assertTrue(marker(room, "Workshop Room").isVisible());
        // The camera is centred exactly on the POI's coordinates.
        assertEquals(room.poiData.getGLatLng(), room.googleMap.getCameraPosition().target);
        waitFor(() -> tiles(room, 2));
        // the map's requests name its language, Japanese, by its code
        assertTrue(IndoorMapServer.requests().toString().contains("lr=ja"));
    }

    /**
     * Returns -1 when there is no control or no current floor, else the floor's z-index, which is
     * what the tests compare with 1 and 2.
     */
    private static int floor(MapNavigationFragment map) {
        return map.mapControl == null || map.mapControl.getCurrentBuildingFloor() == null ? -1
                : map.mapControl.getCurrentBuildingFloor().getZIndex();
    }

    /** The marker with the title that shows its info window (the opened place's, not the location's own); null when none. */
    private static Marker marker(MapNavigationFragment map, String title) {
        for (Marker marker : map.googleMap.getMarkers()) {
            // The title alone can match more than one marker, so the info window being shown picks
            // the opened place's marker.
            if (title.equals(marker.getTitle()) && marker.isInfoWindowShown()) {
                return marker;
            }
        }
        return null;
    }

    /** The one visible floor overlay is the floor's, and the stand-in has served a tile of it. */
    private static boolean tiles(MapNavigationFragment map, int floor) {
        int visible = 0;
        boolean floorShown = false;
        // floorShown is overwritten by each visible overlay, so it only describes the floor
        // reliably because the result also requires exactly one visible overlay; for example two
        // visible overlays give false whatever their floors.
        for (TileOverlay overlay : map.googleMap.getTileOverlays()) {
            if (overlay.isVisible()) {
                visible++;
                floorShown = ((FloorTileProvider) overlay.getTileProvider()).getFloor().getZIndex() == floor && !overlay.getTiles().isEmpty();
            }
        }
        // The server's request log must also hold a tile path for the floor, for example
        // "/default/2/" for floor 2.
        return visible == 1 && floorShown && IndoorMapServer.requests().toString().contains("/default/" + floor + "/");
    }
}
