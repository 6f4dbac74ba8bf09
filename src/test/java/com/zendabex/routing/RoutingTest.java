/*
 * Tests routing both end to end and in its parts. The first test requests a route between floors
 * through MapControl from the directions and indoor map servers, then checks its polylines and
 * markers and steps through it by tapping a marker. Other tests cover Gson parsing of route JSON
 * into legs and collapsed steps and how those are drawn per floor, MPRoutingProvider's query
 * strings, UTC times and failure reporting, Snap's distance limit, and RoutingControl's step
 * display after closing and reopening. Asynchronous results are awaited either by looping idle,
 * which sleeps and then drains the main looper, or by polling a queue that the provider helper
 * fills.
 */
package com.zendabex.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.zendabex.mapcontrol.MapControl;
import com.zendabex.mapssdk.R;
import com.zendabex.models.Location;
import com.zendabex.models.MPLocation;
import com.zendabex.ui.InfoSnippetView;
import com.zendabex.ui.RoutingControl;
import com.zendabex.util.Convert;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.StandIns;
import standin.directions.DirectionsServer;
import standin.indoormap.IndoorMapServer;

/** A route from the directions server, drawn on the map and stepped through; the route model's rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoutingTest {
    /**
     * Runs after every test and calls StandIns.stop, so the indoor map and directions servers do
     * not outlive the test that started them.
     */
    @After
    public void stop() {
        StandIns.stop();
    }

    @Test
    public void routeBetweenFloorsIsDrawnAndStepped() throws Exception {
        IndoorMapServer.start();
        DirectionsServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The camera starts over the building at zoom 19; the loop below waits up to 200 idle
        // rounds, at least 10 s, for MapControl to select a floor there.
        MapView view = new MapView(activity, new GoogleMapOptions().camera(CameraPosition.fromLatLngZoom(new LatLng(35.6605, 139.7293), 19)));
        activity.setContentView(view);
        MapControl mapControl = new MapControl(activity.getApplicationContext(), view);
        mapControl.initMap("client", "AtmosphereTokyo2015");
        for (int i = 0; i < 200 && mapControl.getCurrentBuildingFloor() == null; i++) {
            idle();
        }
        // Room C is on level 1 and the Workshop Room is on level 2, so the route has to change
        // floors.
        Location roomC = new MPLocation(new com.zendabex.models.Point(35.66035, 139.7295, 1), "Room C");
        Location workshop = new MPLocation(new com.zendabex.models.Point(35.66062, 139.72905, 2), "Workshop Room");
        mapControl.route(roomC, workshop, null, null, null, null);
        // The route is fetched in the background, so the test idles until MapControl reports state
        // 0, which the assertion below requires.
        for (int i = 0; i < 200 && mapControl.getCurrentState() != 0; i++) {
            idle();
        }
        GoogleMap map = view.getMap();
        assertEquals(0, mapControl.getCurrentState());
        // one line and its outline per floor; the line of the start floor is the active one
        assertEquals(4, map.getPolylines().size());
        List<Integer> icons = new ArrayList<Integer>();
        Marker stairs = null;
        // A marker without an icon is counted as 0; the staircase marker is kept so it can be
        // tapped below.
        for (Marker marker : map.getMarkers()) {
            icons.add(marker.getIcon() == null ? 0 : marker.getIcon().getResourceId());
            if (marker.getIcon() != null && marker.getIcon().getResourceId() == R.drawable.staircase) {
                stairs = marker;
            }
        }
        assertTrue(icons.contains(R.drawable.start_icon) && icons.contains(R.drawable.dest_icon) && stairs != null);
        // Before any tap, the map shows level 1, the floor where the route starts.
        assertEquals(1, mapControl.getCurrentBuildingFloor().getZIndex());

        // tapping the level change shows its step and moves the map to the step's floor
        Point at = map.getProjection().toScreenLocation(stairs.getPosition());
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at.x, at.y, 0));
        idle();
        assertEquals(2, mapControl.getCurrentBuildingFloor().getZIndex());
        // texts gathers only the TextViews that are shown; the assertion message prints them all
        // if the step text is missing.
        assertTrue(texts(view).toString(), texts(view).contains("Walk to your destination"));
    }

    @Test
    public void routeParsingKeepsLevelsAndSumsLegs() {
        // Two legs: the first goes from level 1 to 2 in two steps with geometry (20 m and 10 m,
        // leg distance 30, duration 25), and the second has one step that carries only an encoded
        // polyline (distance 5, duration 4).
        String json = "{\"routes\":[{\"legs\":["
                + "{\"distance\":{\"value\":30},\"duration\":{\"value\":25},\"start_location\":{\"lat\":1,\"lng\":2},"
                + "\"end_location\":{\"lat\":1,\"lng\":3},\"start_zLevel\":1,\"end_zLevel\":2,\"steps\":["
                + "{\"start_location\":{\"lat\":1,\"lng\":2,\"zIndex\":1},\"end_location\":{\"lat\":1,\"lng\":2.5,\"zIndex\":1},"
                + "\"geometry\":[{\"lat\":1,\"lng\":2,\"zIndex\":1},{\"lat\":1,\"lng\":2.5,\"zIndex\":1}],\"distance\":{\"value\":20}},"
                + "{\"travel_mode\":\"WALKING\",\"start_location\":{\"lat\":1,\"lng\":2.5,\"zIndex\":2},"
                + "\"end_location\":{\"lat\":1,\"lng\":3,\"zIndex\":2},\"geometry\":[{\"lat\":1,\"lng\":2.5,\"zIndex\":2},"
                + "{\"lat\":1,\"lng\":3,\"zIndex\":2}],\"distance\":{\"value\":10}}]},"
                + "{\"distance\":{\"value\":5},\"duration\":{\"value\":4},\"start_location\":{\"lat\":1,\"lng\":3},"
                + "\"end_location\":{\"lat\":1.00001,\"lng\":3.00001},\"steps\":[{\"start_location\":{\"lat\":1,\"lng\":3},"
                + "\"end_location\":{\"lat\":1.00001,\"lng\":3.00001},\"polyline\":{\"points\":\"_ibE_}hQAA\"}}]}]}]}";
        Route route = new Gson().fromJson(json, RouteResult.class).getRoutes().get(0);
        // Route totals add up the legs: 30 + 5 = 35 m and 25 + 4 = 29 s.
        assertEquals(35, route.getDistance());
        assertEquals(29, route.getDuration());
        // Both steps of leg one and the single step of leg two make three collapsed steps.
        assertEquals(3, route.getCollapsedSteps().size());
        // The travel mode WALKING comes back lower-cased.
        assertEquals("walking", route.getCollapsedSteps().get(1).getTravelMode());
        // start_zLevel and end_zLevel give the leg's start and end points their z index.
        assertEquals(1, route.getRouteLegs().get(0).getStartPoint().getZIndex());
        assertEquals(2, route.getRouteLegs().get(0).getEndPoint().getZIndex());
        // an encoded polyline (when a step has no geometry) is decoded at level 0
        List<com.zendabex.models.Point> decoded = new ArrayList<com.zendabex.models.Point>(route.getCollapsedSteps().get(2).getPoints());
        assertEquals(2, decoded.size());
        assertEquals(1.00001, decoded.get(1).lat(), 1e-9);
        assertEquals(0, decoded.get(1).getZIndex());
        // drawn: a new line where the level changes and where the level goes back to 0; only floor 2 is active
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GoogleMap map = new MapView(activity, null).getMap();
        // With floor 2 as the current level, a new line begins where the z index changes from 1 to
        // 2 and again where the decoded step drops to 0, which gives three lines.
        List<Polyline> lines = route.addToMap(map, 2);
        assertEquals(3, lines.size());
        // The first and last lines are off floor 2 and share one colour; only the middle line, on
        // floor 2, gets the other.
        assertEquals(0x2200aaee, lines.get(0).getColor());
        assertEquals(0xaa00aaee, lines.get(1).getColor());
        assertEquals(0x2200aaee, lines.get(2).getColor());
    }

    @Test
    public void queriesKeepTheirOwnUrlSendUtcTimesAndReportFailures() throws Exception {
        // A copy-on-write list is used because the HTTP handler adds to it on the server's thread
        // while the test thread reads it.
        final List<String> queries = new CopyOnWriteArrayList<String>();
        // The handler records each query string and answers 400 for mode=broken; otherwise it
        // returns a route with no legs.
        StandIns.serve(new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String query = exchange.getRequestURI().getQuery();
                queries.add(query);
                StandIns.reply(exchange, query.contains("mode=broken") ? 400 : 200, "application/json",
                        "{\"routes\":[{\"legs\":[]}]}".getBytes("UTF-8"));
            }
        }, "v1.api.directions.example");
        TimeZone zone = TimeZone.getDefault();
        // The default zone is set to Tokyo and restored in finally, so the departure has to be
        // converted: 10:00 at +09:00 is 01:00Z.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            // a transit query is held while it writes its time, and a walking query runs meanwhile
            final CountDownLatch writing = new CountDownLatch(1);
            final CountDownLatch walked = new CountDownLatch(1);
            // Overriding get makes the transit query's first read of the calendar signal writing
            // and then block until the walking query has been answered, so the two queries
            // overlap.
            Calendar departure = new GregorianCalendar() {
                @Override
                public int get(int field) {
                    writing.countDown();
                    try {
                        walked.await(5, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                    return super.get(field);
                }
            };
            departure.set(2015, Calendar.APRIL, 25, 10, 0); // 10:00 in Tokyo, fields set and not yet computed
            BlockingQueue<Object> results = new LinkedBlockingQueue<Object>();
            MPRoutingProvider transit = provider("transit", results);
            transit.setDateTime(departure, true);
            transit.query(new com.zendabex.models.Point(35.1, 139.1, 1), new com.zendabex.models.Point(35.2, 139.2, 1));
            // The test waits until the transit query is inside its time formatting before it
            // starts the walking query.
            assertTrue(writing.await(5, TimeUnit.SECONDS));
            provider("walking", results).query(new com.zendabex.models.Point(35.3, 139.3, 1), new com.zendabex.models.Point(35.4, 139.4, 1));
            // The walking route arrives first, while the transit query is still blocked.
            assertTrue(results.poll(5, TimeUnit.SECONDS) instanceof Route);
            // Releasing the latch lets the transit query finish, and its route follows.
            walked.countDown();
            assertTrue(results.poll(5, TimeUnit.SECONDS) instanceof Route);
            // Index 1 is the transit request, because the walking query reached the server first;
            // it must carry its own origin and the UTC departure, not values from the walking
            // query.
            String sent = queries.get(1);
            assertTrue(sent, sent.contains("origin=35.1,139.1,1") && sent.endsWith("&departure_time=2015-04-25T01:00Z"));
        } finally {
            TimeZone.setDefault(zone);
        }
        // the server's failure reaches the listener as no route
        BlockingQueue<Object> results = new LinkedBlockingQueue<Object>();
        provider("broken", results).query(new com.zendabex.models.Point(35.1, 139.1, 1), new com.zendabex.models.Point(35.2, 139.2, 1));
        assertEquals("none", results.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void snapStaysOnTheRouteSegments() {
        // the route's line runs on past its end, 111 m off: nothing is within 5 m
        assertNull(Snap.snapToRoute(new RouteVertex(0, 0.002, 1), route(0, 0, 1, 0, 0.001, 1), 5));
        // a climb by stairs: two vertices at one place
        RouteVertex stairs = Snap.snapToRoute(new RouteVertex(0.00001, 0, 1), route(0, 0, 1, 0, 0, 2), 5);
        // The two route vertices at 0,0 on levels 1 and 2 form a zero-length segment, and a point
        // about 1 m north of them snaps onto 0,0.
        assertEquals(0, stairs.getLatitude(), 1e-9);
        assertEquals(0, stairs.getLongitude(), 1e-9);
    }

    @Test
    public void routingControlStartsFreshAndReopensItsOverview() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GoogleMap map = new MapView(activity, null).getMap();
        // One leg with two steps: the first at lng 0 on level 1 and the second at lng 0.0001 on
        // level 2, ending at the hall at lng 0.0002.
        Route route = new Gson().fromJson("{\"legs\":[{\"distance\":{\"value\":20},\"end_location\":{\"lat\":0,\"lng\":0.0002},"
                + "\"end_zLevel\":2,\"steps\":[{\"start_location\":{\"lat\":0,\"lng\":0,\"zIndex\":1},\"distance\":{\"value\":10}},"
                + "{\"start_location\":{\"lat\":0,\"lng\":0.0001,\"zIndex\":2},\"distance\":{\"value\":10}}]}]}", Route.class);
        Location hall = new MPLocation(new com.zendabex.models.Point(0, 0.0002, 2), "Hall");
        final List<RouteStep> shown = new ArrayList<RouteStep>();
        RoutingControl control = new RoutingControl(activity);
        control.setOnRouteStepListener(new RoutingControl.OnRouteStepListener() {
            public void onBeforeRouteStep(RouteStep action) {
                shown.add(action);
            }

            public void onAfterRouteStep(RouteStep action) {
            }

            public void onRoutingClose(Location dest) {
            }
        });
        FrameLayout screen = new FrameLayout(activity);
        control.addToView(screen);
        // There is no current step before any route is given.
        assertNull(control.getCurrentStep());

        // the first step has no maneuver; the instructions take the left column's room off the center's
        control.turnByTurn(route, hall, map);
        // turnByTurn shows the first collapsed step at once through onBeforeRouteStep.
        assertEquals(route.getCollapsedSteps().get(0), shown.get(0));
        // Lays out a 1000 by 2000 pixel screen so the snippet's widths get computed.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1000, 2000);
        // Child 1 of the screen is the InfoSnippetView that addToView placed there.
        View center = ((InfoSnippetView) screen.getChildAt(1)).getCenterView();
        // Expected width: 1000 px, minus 110 dp for the left column, minus 60% of 150 dp, each
        // converted to pixels.
        assertEquals(1000 - Convert.getPixels(110, activity) - (int) (Convert.getPixels(150, activity) * 0.6), center.getLayoutParams().width);

        // an overview opened again after closing: its second step's marker shows that step
        control.close();
        // Two close and overview cycles, so the second overview is built after a close.
        control.overviewRoute(route, hall, map);
        control.close();
        control.overviewRoute(route, hall, map);
        for (Marker marker : map.getMarkers()) {
            // The marker at lng 0.0001 marks the start of the second step.
            if (marker.getPosition().longitude == 0.0001) {
                control.showStep(marker);
            }
        }
        assertEquals(route.getCollapsedSteps().get(1), shown.get(shown.size() - 1));
    }

    /** A provider for the mode whose results go to the queue, "none" for no route. */
    private static MPRoutingProvider provider(String mode, final BlockingQueue<Object> results) {
        // Each call makes a new provider, so modes share no state; a null route is queued as the
        // string none, because a LinkedBlockingQueue rejects null.
        MPRoutingProvider provider = new MPRoutingProvider("AtmosphereTokyo2015");
        provider.setTravelMode(mode);
        provider.setOnRouteResultListener(new OnRouteResultListener() {
            public void onRouteResult(Route route) {
                results.add(route == null ? "none" : route);
            }

            public void onRoutingInfoResult(Object info) {
            }
        });
        return provider;
    }

    /** A one-step route through the given lat, lng, level triples. */
    private static Route route(double... points) {
        // Reads the points as flat lat, lng, level triples; for example, route(0,0,1, 0,0.001,1)
        // gives two vertices on level 1 inside one step of one leg.
        StringBuilder geometry = new StringBuilder();
        for (int i = 0; i < points.length; i += 3) {
            geometry.append(i == 0 ? "" : ",").append("{\"lat\":").append(points[i]).append(",\"lng\":").append(points[i + 1])
                    .append(",\"zIndex\":").append(points[i + 2]).append('}');
        }
        return new Gson().fromJson("{\"legs\":[{\"steps\":[{\"geometry\":[" + geometry + "]}]}]}", Route.class);
    }

    /**
     * Collects, depth first, the text of every shown TextView in the tree under view.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Sleeps so that background threads can post their results, then runs everything queued on the
     * main looper.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
