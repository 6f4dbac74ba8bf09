/*
 * Drives MapControl on a SupportMapFragment under Robolectric, against the server that
 * IndoorMapServer.start() brings up before each test, and checks the outcome through the map's
 * markers and tile overlays. open() builds the screen and waits until app data, the floor
 * selector, a current floor and some markers are there. It then clears floorUpdates, so each test
 * sees only the floor changes it causes. Map work ends on the main looper after background
 * requests, so waitFor alternates sleeping with idling that looper until a condition holds. A last
 * test queries locations through MPLocationsProvider directly.
 */
package com.zendabex.mapcontrol;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.gson.Gson;
import com.zendabex.data.LocationQuery;
import com.zendabex.data.MPAppDataProvider;
import com.zendabex.data.MPLocationsProvider;
import com.zendabex.data.OnDataReadyListener;
import com.zendabex.data.OnLocationsReadyListener;
import com.zendabex.data.OnVenuesReadyListener;
import com.zendabex.data.VenueProvider;
import com.zendabex.maps.FloorTileProvider;
import com.zendabex.mapssdk.R;
import com.zendabex.models.Building;
import com.zendabex.models.Location;
import com.zendabex.models.MPLocation;
import com.zendabex.models.MapExtend;
import com.zendabex.models.VenueCollection;
import com.zendabex.routing.MPRoutingProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.StandIns;
import standin.directions.DirectionsServer;
import standin.indoormap.IndoorMapServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MapControl (the app data's display rules, floors, markers by rule and zoom, a tapped marker's snippet) and the location query
 * that the map screen rests on, on the indoor-map stand-in (1F: R101-R103; 2F: R201, booths B01-B06).
 */
@RunWith(RobolectricTestRunner.class)
public class MapControlTest {
    /**
     * The camera's starting point, used at zoom 19 by open() and by the test without a site.
     */
    private static final LatLng HALL = new LatLng(35.66050, 139.72930);
    private MapControl control;
    private GoogleMap map;
    /**
     * Filled by the floor update listener set in open() and emptied at open()'s end.
     */
    private final List<Integer> floorUpdates = new ArrayList<Integer>();
    /**
     * Counts onAppDataReady calls, so the first test can check the app data arrived exactly once.
     */
    private int appDataReady;

    @Before
    public void start() throws Exception {
        IndoorMapServer.start();
    }

    @After
    public void stop() {
        StandIns.stop();
    }

    @Test
    public void appDataGivesTheDisplayRulesWithTheirIcons() throws Exception {
        open();
        assertEquals(1, appDataReady);
        // the app data's rules: rooms from zoom 17 and info from 18 show at 19, as labels and icons
        assertEquals(Arrays.asList("Main Hall", "Reception", "Room B", "Room C"), shownTitles());
        Bitmap info = control.getDisplayRules().getRule("info").getIcon();
        // Comparing with == shows the marker uses the rule's own Bitmap object for its icon.
        assertTrue(info != null && marker("Reception").getIcon().getBitmap() == info);
    }

    @Test
    public void floorSelectorSwitchesTilesAndLocations() throws Exception {
        open();
        // The floor selector's buttons have the floor number as view id, so id 2 is floor 2.
        control.getFloorSelector().findViewById(2).performClick();
        waitFor(() -> shownTitles().equals(Arrays.asList("Cafe", "Workshop Room")));
        assertEquals(2, control.getCurrentBuildingFloor().getZIndex());
        // One update for the switch alone, since open() cleared those from loading.
        assertEquals(Collections.singletonList(2), floorUpdates);
        assertEquals(Collections.singletonList(2), visibleTileFloors());
    }

    @Test
    public void trackingAndANewBuildingSwitchTheShownFloor() throws Exception {
        open();
        // the position is upstairs: tracking it shows floor 2 with its tiles and locations
        control.setCurrentPosition(new com.zendabex.models.Point(35.66062, 139.72905, 2), 1);
        // The position given above is on floor 2; tracking it must switch the shown floor there
        // and report exactly one update.
        control.startTrackPosition();
        waitFor(() -> shownTitles().equals(Arrays.asList("Cafe", "Workshop Room")));
        assertEquals(Collections.singletonList(2), floorUpdates);
        assertEquals(Collections.singletonList(2), visibleTileFloors());

        // the camera enters an annex without a floor 2: its ground floor is shown
        control.setVenueProvider(new VenueProvider() {
            private OnVenuesReadyListener listener;

            public void setOnVenuesReadyListener(OnVenuesReadyListener listener) {
                this.listener = listener;
            }

            // Only this request is answered, always with an annex whose floors are 0 and 3; the
            // other provider requests get no answer.
            public void getBuildingWithinMapExtendAsync(MapExtend mapExtend, String clientId, Locale locale) {
                listener.onBuildingWithinBoundsReady(new Gson().fromJson("{\"id\":\"annex\",\"buildingInfo\":{\"name\":\"Annex\"},\"floors\":{\"0\":{},\"3\":{}}}", Building.class));
            }

            public void getVenuesAsync(String clientId, Locale locale) {
            }

            public void getBuildingsAsync(String clientId, String venueName, Locale locale) {
            }

            public void getBuildingDetailsAsync(String clientId, String buildingId, Locale locale) {
            }
        });
        // The zoom change moves the camera and brings the annex in; the annex has no floor 2, so
        // the test expects floor 0 and a second update.
        control.setMapZoom(18, false);
        waitFor(() -> floorUpdates.size() == 2);
        assertEquals(Arrays.asList(2, 0), floorUpdates);
        assertEquals(Collections.singletonList(0), visibleTileFloors());
    }

    @Test
    public void mapWithoutSiteOrBuildingShowsLocationsAndRouteSteps() throws Exception {
        DirectionsServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SupportMapFragment fragment = SupportMapFragment.newInstance(new GoogleMapOptions().camera(CameraPosition.fromLatLngZoom(HALL, 19)));
        // commitNow attaches the fragment at once, before MapControl takes it and its map is read.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // initMap is never called here, so no site or building is set for the calls below.
        control = new MapControl(activity.getApplicationContext(), fragment);
        map = fragment.getMap();
        // no site yet: the app data waits for one, and camera changes ask no locations provider
        control.setAppDataProvider(new MPAppDataProvider(activity.getApplicationContext()));
        control.setMapZoom(18, false);
        idle();
        // a building location without a type, so without a display rule, is drawn
        MPLocation hall = new MPLocation(new com.zendabex.models.Point(35.6605, 139.7293, 0), "Atmosphere Hall");
        hall.setCategory("Building");
        // marker looks the hall up by title, so the name given to the constructor is expected to
        // become the marker's title.
        control.mapLocations(Collections.singletonList((Location) hall));
        idle();
        assertTrue(marker("Atmosphere Hall") != null);

        // a route's level change is shown while no building is current
        control.setRoutingProvider(new MPRoutingProvider("AtmosphereTokyo2015"));
        control.route(new MPLocation(new com.zendabex.models.Point(35.66035, 139.7295, 1), "Room C"),
                new MPLocation(new com.zendabex.models.Point(35.66062, 139.72905, 2), "Workshop Room"), null, null, null, null);
        // Waits until getCurrentState reports 0, after which the test expects the route's markers
        // on the map.
        waitFor(() -> control.getCurrentState() == 0);
        Marker stairs = null;
        // The staircase marker is recognised by its icon's resource id; the last match wins, and
        // no match leaves stairs null so the projection call fails.
        for (Marker marker : map.getMarkers()) {
            if (marker.getIcon() != null && marker.getIcon().getResourceId() == R.drawable.staircase) {
                stairs = marker;
            }
        }
        Point at = map.getProjection().toScreenLocation(stairs.getPosition());
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and point make a tap at the marker's screen position;
        // idle then runs the click handling.
        fragment.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        fragment.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at.x, at.y, 0));
        idle();
        List<String> texts = new ArrayList<String>();
        texts(fragment.getView(), texts);
        assertTrue(texts.toString(), texts.contains("Walk to your destination"));
    }

    @Test
    public void markersFollowDisplayRulesAndZoomAndTapShowsSnippet() throws Exception {
        open();
        control.selectFloor(2);
        waitFor(() -> shownTitles().equals(Arrays.asList("Cafe", "Workshop Room")));

        // closer than the booths' zoom 19, over the booths: those in view are asked for and drawn as labels
        control.setMapPosition(new com.zendabex.models.Point(35.66040, 139.72925), 20.5f, false);
        // Zoom 20.5 over the booths: only the booths in view, B03 and B04, are expected in place
        // of the rooms.
        waitFor(() -> shownTitles().equals(Arrays.asList("Booth B03", "Booth B04")));
        assertTrue(marker("Booth B04").getIcon().getBitmap() != null);

        // At zoom 19 only Cafe and Workshop Room are expected again.
        control.setMapZoom(19, false);
        waitFor(() -> shownTitles().equals(Arrays.asList("Cafe", "Workshop Room")));

        Point at = map.getProjection().toScreenLocation(marker("Workshop Room").getPosition());
        // The floor selector's parent serves as the map view for the touch events and the text
        // search.
        View mapView = (View) control.getFloorSelector().getParent();
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at.x, at.y, 0));
        idle();
        List<String> texts = new ArrayList<String>();
        texts(mapView, texts);
        // The tapped marker's snippet must show its title and its floor as "Level 2".
        assertTrue(texts.toString(), texts.contains("Workshop Room") && texts.contains("Level 2"));
    }

    @Test
    public void locationQueryByPoiFloorAndText() throws Exception {
        assertEquals("R201 2 Atmosphere Hall", describe(query("R201")));
        // query runs twice here, one request for the name and one for the floor.
        assertEquals("Cafe 2", query("Cafe, floor 2").get(0).getName() + " " + query("Cafe, floor 2").get(0).getFloorIndex());
        // An empty list, not null: null would mean the ten-second poll got no answer.
        assertEquals(Collections.emptyList(), query("R999"));
    }

    /**
     * Each call builds its own provider and queue, so an earlier query's answer can't be taken for
     * this one.
     */
    private List<Location> query(String text) throws Exception {
        final BlockingQueue<List<Location>> results = new LinkedBlockingQueue<List<Location>>();
        MPLocationsProvider provider = new MPLocationsProvider(RuntimeEnvironment.getApplication());
        provider.setOnLocationsReadyListener(new OnLocationsReadyListener() {
            @Override
            public void onLocationsReady(List<Location> locations) {
                results.add(locations);
            }

            @Override
            public void onLocationDetailsReady(Location location) {
            }
        });
        LocationQuery query = new LocationQuery();
        query.clientId = "client";
        query.setQuery(text);
        provider.getLocationsUsingQueryAsync(query, new Locale("jp"));
        return results.poll(10, TimeUnit.SECONDS);
    }

    private static String describe(List<Location> found) {
        // Fails unless exactly one location is found, then joins its room id, floor and building
        // with spaces.
        assertEquals(1, found.size());
        return found.get(0).getProperty("roomId") + " " + found.get(0).getFloorIndex() + " " + found.get(0).getProperty("building");
    }

    /** A map screen of MapControl over the venue, with the display rules of its app data, on the building's first floor. */
    private void open() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SupportMapFragment fragment = SupportMapFragment.newInstance(new GoogleMapOptions().camera(CameraPosition.fromLatLngZoom(HALL, 19)));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        control = new MapControl(activity.getApplicationContext(), fragment);
        control.setOnDataReadyListener(new OnDataReadyListener() {
            public void onAppDataReady() {
                appDataReady++;
            }

            public void onLocationDataReady() {
            }

            public void onVenueDataReady(VenueCollection venues) {
            }
        });
        // The floor listener is set after initMap; whatever updates loading brings are cleared at
        // the end of open() anyway.
        control.initMap("client", "AtmosphereTokyo2015");
        control.setOnFloorUpdateListener(new OnFloorUpdateListener() {
            @Override
            public void onFloorUpdate(Building building, int floor) {
                floorUpdates.add(floor);
            }
        });
        map = fragment.getMap();
        // Waits up to 20 seconds for app data, the floor selector, a current floor and at least
        // one shown marker, so every test starts from a drawn first floor.
        waitFor(() -> appDataReady > 0 && control.getFloorSelector() != null && control.getCurrentBuildingFloor() != null && !shownTitles().isEmpty());
        assertEquals(1, control.getCurrentBuildingFloor().getZIndex());
        floorUpdates.clear();
    }

    /** The floors of the visible floor tile overlays. */
    private List<Integer> visibleTileFloors() {
        List<Integer> visibleFloors = new ArrayList<Integer>();
        for (TileOverlay overlay : map.getTileOverlays()) {
            if (overlay.isVisible()) {
                // Each tile overlay is cast to FloorTileProvider; its floor's z-index is what the
                // tests compare with floorUpdates.
                visibleFloors.add(((FloorTileProvider) overlay.getTileProvider()).getFloor().getZIndex());
            }
        }
        return visibleFloors;
    }

    private Marker marker(String title) {
        for (Marker marker : map.getMarkers()) {
            // Hidden markers are skipped, so a location that isn't shown counts as absent and null
            // is returned.
            if (title.equals(marker.getTitle()) && marker.isVisible()) {
                return marker;
            }
        }
        return null;
    }

    /** The titles of the visible location markers, sorted. */
    private List<String> shownTitles() {
        List<String> titles = new ArrayList<String>();
        for (Marker marker : map.getMarkers()) {
            // Untitled markers are left out and the list is sorted, so comparisons ignore the
            // order markers were drawn in.
            if (marker.isVisible() && marker.getTitle() != null) {
                titles.add(marker.getTitle());
            }
        }
        Collections.sort(titles);
        return titles;
    }

    private static void texts(View view, List<String> out) {
        // A TextView gives its text; a group is searched depth first in child order.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void idle() {
        // Advances the main looper's clock by 100 ms and runs the tasks due by then, which
        // delivers callbacks posted from background work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Checks the condition every 20 ms of wall time for up to 20 seconds, idling the main
        // looper each round so posted map updates run; an exception from the condition ends the
        // wait.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }
}
