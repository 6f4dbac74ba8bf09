/*
 * The indoor-map library's example (README: Examples), not a test: `mvn -B test -Dtest=MapsExample`.
 * Under Robolectric it puts a MapControl on a map view for the venue of the indoor-map stand-in, then, as a caller
 * of the library: asks for a route between two rooms and has MapControl draw it; feeds three ranging cycles of
 * beacons (the radio is simulated: each beacon's RSSI is what a phone standing in Room B would hear) into the
 * beacon position provider and reads the position that reaches MapControl; and fills the SQLite cache of
 * locations and asks it for the locations within the building's extent. It prints what it got.
 */
package maps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Messenger;
import android.os.Looper;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.zendabex.data.LocationQuery;
import com.zendabex.data.MPCachedLocationsProvider;
import com.zendabex.data.MPLocationsProvider;
import com.zendabex.data.OnLocationsReadyListener;
import com.zendabex.mapcontrol.MapControl;
import com.zendabex.models.Location;
import com.zendabex.models.LocationDisplayRules;
import com.zendabex.models.MapExtend;
import com.zendabex.models.Point;
import com.zendabex.position.MPPositionProvider;
import com.zendabex.position.PositionResult;
import com.zendabex.routing.MPRoutingProvider;
import com.zendabex.routing.OnRouteResultListener;
import com.zendabex.routing.Route;
import com.zendabex.routing.RouteStep;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.service.BeaconService;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.StandIns;
import standin.directions.DirectionsServer;
import standin.indoormap.IndoorMapServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapsExample {
    private static final String CLIENT_ID = "YOUR_MAPSINDOORS_CLIENT_ID";
    private static final String SITE = "AtmosphereTokyo2015";
    private static final String UUID = "f7826da6-4fa2-4e98-8024-bc5b71e0893e";

    @After
    public void stopServers() {
        StandIns.stop();
    }

    @Test
    public void run() throws Exception {
        IndoorMapServer.start();
        DirectionsServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapView view = new MapView(activity, null);
        activity.setContentView(view);
        final MapControl mapControl = new MapControl(activity.getApplicationContext(), view);
        mapControl.initMap(CLIENT_ID, SITE);
        waitFor(() -> mapControl.getVenueCollection() != null);
        System.out.println("venue: " + mapControl.getVenueCollection().getDefaultVenue().getName());

        // a route between two rooms
        Location from = room("R103");
        Location to = room("R201");
        final BlockingQueue<Route> routes = new LinkedBlockingQueue<Route>();
        MPRoutingProvider directions = new MPRoutingProvider(SITE);
        directions.setTravelMode("walking");
        directions.setOnRouteResultListener(new OnRouteResultListener() {
            public void onRouteResult(Route route) {
                routes.add(route);
            }

            public void onRoutingInfoResult(Object info) {
            }
        });
        directions.query(from.getPoint(), to.getPoint());
        Route route = routes.poll(10, TimeUnit.SECONDS);
        System.out.println("route " + from.getName() + " -> " + to.getName() + ": " + route.getDistance() + " m, "
                + route.getDuration() + " s");
        for (RouteStep step : route.getCollapsedSteps()) {
            System.out.println("  " + step.getManeuver() + ": " + step.getHtmlInstructions() + " (" + step.getDistance()
                    + " m) from " + step.getStartPoint() + " level " + step.getStartPoint().getZIndex() + " to "
                    + step.getEndPoint() + " level " + step.getEndPoint().getZIndex());
        }
        mapControl.route(from, to, null, null, null, null);
        waitFor(() -> mapControl.getCurrentState() == 0);
        List<String> drawn = new ArrayList<String>();
        for (Polyline line : view.getMap().getPolylines()) {
            drawn.add(line.getPoints().size() + " points");
        }
        List<String> titles = new ArrayList<String>();
        for (Marker marker : view.getMap().getMarkers()) {
            if (marker.getTitle() != null) {
                titles.add(marker.getTitle());
            }
        }
        System.out.println("MapControl drew the route: polylines " + drawn + ", markers " + titles);

        // a position from beacons: three ranging cycles heard in Room B (floor 1). This phone has no Bluetooth radio:
        // the beacon service only takes the ranging request, and the example hands the provider what ranging hears.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, BeaconService.class), new Messenger(new Handler(Looper.getMainLooper())).getBinder());
        MPPositionProvider beacons = new MPPositionProvider(activity);
        mapControl.addPositionProvider(beacons);
        mapControl.showUserPosition(true);
        mapControl.startPositioning();
        Location roomB = room("R102");
        for (int cycle = 0; cycle < 3; cycle++) {
            beacons.didRangeBeaconsInRegion(heardAt(roomB.getPoint()), new Region("all", null, null, null));
            Thread.sleep(500);
            idle();
        }
        PositionResult position = beacons.getLatestPosition();
        System.out.println("position from beacons: " + position.getPoint() + " floor " + position.getFloor() + ", within "
                + Math.round(position.getProbability()) + " m; " + Math.round(position.getPoint().distanceTo(roomB.getPoint()))
                + " m from " + roomB.getName() + " where the phone was");
        System.out.println("MapControl's position indicator: " + mapControl.getCurrentPosition().getGLatLng());

        // locations from the SQLite cache
        MPCachedLocationsProvider cache = new MPCachedLocationsProvider(activity, new LocationDisplayRules(), CLIENT_ID, Locale.ENGLISH);
        final BlockingQueue<List<Location>> found = new LinkedBlockingQueue<List<Location>>();
        cache.setOnLocationsReadyListener(new OnLocationsReadyListener() {
            public void onLocationsReady(List<Location> locations) {
                found.add(locations);
            }

            public void onLocationDetailsReady(Location location) {
            }
        });
        MapExtend extent = new MapExtend(new LatLngBounds(new LatLng(35.6602, 139.7288), new LatLng(35.6608, 139.7298)));
        List<Location> cached = new ArrayList<Location>();
        for (int tries = 0; cached.isEmpty() && tries < 50; tries++) {
            Thread.sleep(200);
            cache.getLocationsWithinMapExtendAsync(2, 20, extent, CLIENT_ID, Locale.ENGLISH);
            cached = found.poll(5, TimeUnit.SECONDS);
        }
        System.out.println("cached locations on floor 2 within " + extent.toUrlValue() + ":");
        for (Location location : cached) {
            System.out.println("  " + location.getId() + " " + location.getName() + " at " + location.getPoint());
        }
    }

    /** The location whose roomId is given, from the locations service. */
    private static Location room(String roomId) throws InterruptedException {
        final BlockingQueue<List<Location>> found = new LinkedBlockingQueue<List<Location>>();
        MPLocationsProvider locations = new MPLocationsProvider(org.robolectric.RuntimeEnvironment.getApplication());
        locations.setOnLocationsReadyListener(new OnLocationsReadyListener() {
            public void onLocationsReady(List<Location> list) {
                found.add(list);
            }

            public void onLocationDetailsReady(Location location) {
            }
        });
        LocationQuery query = new LocationQuery();
        query.clientId = CLIENT_ID;
        query.setQuery(roomId);
        locations.getLocationsUsingQueryAsync(query, Locale.ENGLISH);
        return found.poll(10, TimeUnit.SECONDS).get(0);
    }

    /** The beacons of the level that a phone at the point hears, each at the RSSI its distance gives. */
    private static List<Beacon> heardAt(Point phone) {
        double[][] beacons = {{139.72885, 35.66025, 1}, {139.72975, 35.66025, 2}, {139.72930, 35.66075, 3}};
        List<Beacon> heard = new ArrayList<Beacon>();
        for (double[] b : beacons) {
            double meters = phone.distanceTo(new Point(b[1], b[0]));
            int rssi = (int) Math.round(-59 - 22 * Math.log10(meters));
            heard.add(new Beacon.Builder().setId1(UUID).setId2("100").setId3(String.valueOf((int) b[2]))
                    .setRssi(rssi).setTxPower(-59).build());
        }
        return heard;
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
        }
    }
}
