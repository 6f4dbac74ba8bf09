/*
 * Runs the location data layer and its views under Robolectric, against the server that
 * IndoorMapServer.start() brings up in the test that needs it. The online provider and the cache
 * deliver to one shared listener, which puts every result, a list or a single Location, into the
 * results queue. Each request is therefore checked by polling that queue in call order. Other
 * tests store locations through LocationsDbAdapter and read them back by floor, zoom and extent,
 * round-trip properties through Gson, and render location views, the category menu and the list
 * adapter.
 */
package com.zendabex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zendabex.db.LocationsDbAdapter;
import com.zendabex.mapssdk.R;
import com.zendabex.models.Category;
import com.zendabex.models.DataField;
import com.zendabex.models.IconType;
import com.zendabex.models.Location;
import com.zendabex.models.LocationArrayAdapter;
import com.zendabex.models.LocationDisplayRule;
import com.zendabex.models.LocationDisplayRules;
import com.zendabex.models.Locations;
import com.zendabex.models.MPLocation;
import com.zendabex.models.MapExtend;
import com.zendabex.models.ObjectMapSerializer;
import com.zendabex.models.Point;
import com.zendabex.ui.CategoryMenu;
import com.zendabex.ui.CategoryTabListener;
import com.zendabex.ui.LocationListItem;
import com.zendabex.ui.MPLocationPropertyView;
import com.zendabex.ui.MPLocationView;
import com.zendabex.ui.OnCategorySelectedListener;
import com.zendabex.ui.StateButtonControl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.StandIns;
import standin.indoormap.IndoorMapServer;

/** Location details, all locations, those within an extent, the SQLite cache answering a map extent; the location view and category menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationsTest {
    /**
     * Covers latitudes 35.6602 to 35.6608 and longitudes 139.7288 to 139.7298; the location helper
     * puts every test location at longitude 139.7293, so only latitude decides whether one is
     * inside.
     */
    private static final MapExtend HALL = new MapExtend(new LatLngBounds(new LatLng(35.6602, 139.7288), new LatLng(35.6608, 139.7298)));
    /**
     * Takes lists from onLocationsReady and single locations from onLocationDetailsReady alike;
     * poll with a timeout returns null when nothing came, and the test then fails at the first use
     * of that result.
     */
    private final BlockingQueue<Object> results = new LinkedBlockingQueue<Object>();
    private final OnLocationsReadyListener listener = new OnLocationsReadyListener() {
        public void onLocationsReady(List<Location> locations) {
            results.add(locations);
        }

        public void onLocationDetailsReady(Location location) {
            results.add(location);
        }
    };

    /**
     * Runs after each test, a failed one too, so what StandIns.stop ends doesn't carry into the
     * next test.
     */
    @After
    public void stop() {
        StandIns.stop();
    }

    @Test
    public void detailsAllLocationsAndTheCache() throws Exception {
        IndoorMapServer.start();
        MPLocationsProvider online = new MPLocationsProvider(RuntimeEnvironment.getApplication());
        online.setOnLocationsReadyListener(listener);
        // Details come back through onLocationDetailsReady, so this poll yields one Location
        // rather than a list.
        online.getLocationsDetailsAsync("client", "loc-r101");
        Location details = (Location) results.poll(10, TimeUnit.SECONDS);
        assertEquals("Main Hall", details.getName());
        assertEquals("R101", details.getProperty("roomId"));
        assertEquals(1, details.getFloorIndex());
        online.getLocationsAsync("client", Locale.ENGLISH);
        List<Location> all = (List<Location>) results.poll(10, TimeUnit.SECONDS);
        assertEquals(12, all.size());
        // a location's categories are the names of its "categories" property
        assertEquals(4, new Locations(all, new Category("Rooms")).getResults().size());
        // the south side of the hall: Room C, the reception and the six booths; the request it supersedes gives no answer
        online.getLocationsAsync("client", Locale.ENGLISH);
        // Two requests in a row: only this extent request answers, with eight locations, and the
        // one-second poll after it shows the earlier all-locations request delivered nothing.
        online.getLocationsWithinMapExtendAsync(new MapExtend(new LatLngBounds(new LatLng(35.6602, 139.7288),
                new LatLng(35.6604, 139.7298))), "client", Locale.ENGLISH);
        assertEquals(8, ((List<?>) results.poll(10, TimeUnit.SECONDS)).size());
        assertNull(results.poll(1, TimeUnit.SECONDS));

        // the cache downloads all locations into SQLite and answers extents from there
        MPCachedLocationsProvider cache = new MPCachedLocationsProvider(RuntimeEnvironment.getApplication(),
                new LocationDisplayRules(), "client", Locale.ENGLISH);
        cache.setOnLocationsReadyListener(listener);
        List<String> ids = new ArrayList<String>();
        // The cache fills SQLite in the background after it is built, so the extent query is
        // retried every 200 ms, at most 50 times (about ten seconds), until it returns any
        // location.
        for (int tries = 0; ids.isEmpty() && tries < 50; tries++) {
            Thread.sleep(200);
            // Floor 1 at zoom 20 within HALL must give exactly the three rooms and the reception;
            // each is recorded as id@floor so the floor is checked as well.
            cache.getLocationsWithinMapExtendAsync(1, 20, HALL, "client", Locale.ENGLISH);
            for (Object location : (List<?>) results.poll(10, TimeUnit.SECONDS)) {
                ids.add(((Location) location).getId() + "@" + ((Location) location).getFloorIndex());
            }
        }
        Collections.sort(ids);
        assertEquals(Arrays.asList("loc-r101@1", "loc-r102@1", "loc-r103@1", "loc-reception@1"), ids);
        // an extent alone: every cached location in it, on any floor
        cache.getLocationsWithinMapExtendAsync(HALL, "client", Locale.ENGLISH);
        assertEquals(12, ((List<?>) results.poll(10, TimeUnit.SECONDS)).size());
        // a query and details are answered online, to the cache's listener
        LocationQuery query = new LocationQuery();
        query.clientId = "client";
        query.setQuery("R103");
        cache.getLocationsUsingQueryAsync(query, Locale.ENGLISH);
        assertEquals("loc-r103", ((Location) ((List<?>) results.poll(10, TimeUnit.SECONDS)).get(0)).getId());
        cache.getLocationsDetailsAsync("client", "loc-r102");
        assertEquals("Room B", ((Location) results.poll(10, TimeUnit.SECONDS)).getName());
        // all locations, downloaded again into the cache, reach its listener too
        cache.getLocationsAsync("client", Locale.ENGLISH);
        assertEquals(12, ((List<?>) results.poll(10, TimeUnit.SECONDS)).size());
    }

    /**
     * The tokens are taken out of the text: building keeps the string after "build.", floor
     * becomes the int after "floor.", and only the rest stays as the query.
     */
    @Test
    public void queryTextGivesBuildingAndFloor() {
        LocationQuery query = new LocationQuery();
        query.setQuery("build.1 floor.2 cafe");
        assertEquals("1", query.building);
        assertEquals(2, query.floor);
        assertEquals("cafe", query.getQuery());
    }

    /**
     * Stores five locations and reads them back with getLocationsAsJSON(floor, zoom, extent). At
     * floor 1, zoom 18 and HALL, "upstairs" is on floor 2 and "outside" at 35.6609 is north of
     * HALL's 35.6608 edge. The test expects "edge", at exactly 35.6608, to be left out too, which
     * leaves hall and room.
     */
    @Test
    public void cacheSelectsByFloorZoomAndExtent() {
        LocationsDbAdapter db = new LocationsDbAdapter(RuntimeEnvironment.getApplication(), "rules");
        db.createDatabase();
        LocationDisplayRules rules = new LocationDisplayRules();
        // The rooms rule is given zoom 18; saveLocations takes these rules, and room still comes
        // back at zoom 18.
        rules.add(new LocationDisplayRule("rooms", R.drawable.dot_black, 18, true));
        db.saveLocations(Arrays.asList(location("hall", 1, 35.6605, "Building"), location("room", 1, 35.6606, "rooms"),
                location("upstairs", 2, 35.6605, "Building"), location("outside", 1, 35.6609, "Building"),
                location("edge", 1, 35.6608, "Building")), rules);
        assertEquals("[hall, room]", ids(db.getLocationsAsJSON(1, 18, HALL)));
        // Integer.MIN_VALUE as the floor takes every floor, so upstairs joins the answer.
        assertEquals("[hall, room, upstairs]", ids(db.getLocationsAsJSON(Integer.MIN_VALUE, 18, HALL)));

        // open() reads the database file kept in the app's folder on external storage
        Context context = RuntimeEnvironment.getApplication();
        // Builds a database by hand under Android/data/<package> on external storage, named
        // offline plus the locale's language code plus .db, so offlineen.db for English.
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName());
        dir.mkdirs();
        String name = "offline" + context.getResources().getConfiguration().locale.getLanguage() + ".db";
        SQLiteDatabase file = SQLiteDatabase.openOrCreateDatabase(new File(dir, name), null);
        // The table holds id, position, zoom, floor and the location JSON; the row's zoom 17 is
        // below the query's 18 and the row is still expected back.
        file.execSQL("CREATE TABLE locations(location_id TEXT, lat REAL, lng REAL, zoom REAL, floor INTEGER, data TEXT)");
        file.execSQL("INSERT INTO locations VALUES ('hall', 35.6605, 139.7293, 17, 1, '{\"name\":\"hall\"}')");
        file.close();
        // The name "offline" given here is the prefix of the file name built above.
        LocationsDbAdapter offline = new LocationsDbAdapter(context, "offline");
        offline.open();
        assertEquals("[hall]", ids(offline.getLocationsAsJSON(1, 18, HALL)));
    }

    @Test
    public void serializedPropertiesReadBack() {
        // ObjectMapSerializer is registered for the Map type, so the property values set below are
        // written and read through it.
        Gson gson = new GsonBuilder().registerTypeAdapter(Map.class, new ObjectMapSerializer()).create();
        MPLocation location = location("hall", 1, 35.6605, "Building");
        location.setProperty("aliases", Arrays.asList("Hall", "Main"));
        location.setProperty("categories", Collections.singletonMap("rooms", "Rooms"));
        HashMap<String, DataField> fields = new HashMap<String, DataField>();
        fields.put("web", new DataField("Website", "http://hall.example"));
        location.setProperty("fields", fields);
        // A null type is expected to read back as null.
        location.setType(null);
        MPLocation read = gson.fromJson(gson.toJson(location, MPLocation.class), MPLocation.class);
        assertEquals(Arrays.asList("Hall", "Main"), read.getProperty("aliases"));
        assertEquals("Rooms", ((Map<?, ?>) read.getProperty("categories")).get("rooms"));
        assertEquals("http://hall.example", read.getField("web").getValue());
        assertEquals(null, read.getType());
        // The name read back is the second constructor argument that location passes, here "hall".
        assertEquals("hall 1", read.getName() + " " + read.getFloorIndex());
    }

    @Test
    public void locationViewAndCategoryMenu() {
        // Robolectric's setup() takes the activity through its lifecycle to resumed, so views can
        // be built on it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MPLocation location = location("hall", 1, 35.6605, "Building");
        location.setProperty("description", "Keynotes and the main track");
        location.setProperty("distance", "12");
        FrameLayout screen = new FrameLayout(activity);
        new MPLocationView(activity, location).addToView(screen);
        // The distance property "12" is expected to show with a unit, as "12 m".
        assertTrue(texts(screen).toString(), texts(screen).contains("Keynotes and the main track") && texts(screen).contains("12 m"));

        final List<Category> selected = new ArrayList<Category>();
        CategoryMenu menu = new CategoryMenu(activity);
        menu.setOnCategorySelectedListener(new OnCategorySelectedListener() {
            public void onCategorySelected(Category category) {
                selected.add(category);
            }
        });
        menu.createMenu(new Category("all", new String[] {"Rooms", "Booths"}));
        menu.addToView(screen);
        // The button is found by the category name's hashCode as its view id, the id the test
        // expects CategoryMenu to give each category's button.
        Button booths = (Button) menu.findViewById("Booths".hashCode());
        booths.performClick();
        assertEquals("Booths", selected.get(0).name);

        // the location list: each location once; a recycled row shows only its own location
        MPLocation room = location("room", 2, 35.6606, "rooms");
        room.setProperty("building", "Atmosphere Hall");
        LocationArrayAdapter adapter = new LocationArrayAdapter(activity, new ArrayList<Location>(Arrays.asList(room, location)));
        assertEquals(2, adapter.getCount());
        adapter.setFeaturedTitle("Nearest");
        View row = adapter.getView(0, null, screen);
        // Row 0 is built for room, whose building property is set; reused for hall, which has no
        // building, the row must show an empty subtitle rather than room's.
        assertEquals("", ((LocationListItem) adapter.getView(1, row, screen)).getSubTitleView().getText().toString());

        // the icon font's own glyphs: one private-use character each
        for (String icon : IconType.customTypes) {
            // Html.fromHtml must turn each custom icon entry into exactly one character of
            // Unicode's private-use category, the kind of code point an icon font maps.
            CharSequence glyph = Html.fromHtml(icon);
            assertTrue(icon, glyph.length() == 1 && Character.getType(glyph.charAt(0)) == Character.PRIVATE_USE);
        }
    }

    @Test
    public void locationViewsAndWidgetsTakeTheirInputAsGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // a view made first and given its location later
        MPLocation location = location("hall", 1, 35.6605, "Building");
        location.setProperty("description", "Keynotes and the main track");
        // Built without a location and filled by attachLocation, the view must show the
        // description as one built with its location does.
        MPLocationView view = new MPLocationView(activity);
        view.attachLocation(location);
        assertTrue(texts(view).toString(), texts(view).contains("Keynotes and the main track"));

        // a content type read from data is media as well: no text, 16:9
        MPLocationPropertyView image = new MPLocationPropertyView(activity, new String("image"), "http://files.example/hall.png", (String) null);
        new FrameLayout(activity).addView(image);
        image.layout(0, 0, 1600, 100);
        assertEquals("", ((TextView) image.getContentView()).getText().toString());
        // Laid out 1600 px wide, a 16:9 media view is 1600 × 9 / 16 = 900 px high.
        assertEquals(900, image.getLayoutParams().height);

        // a null listener in the tab's list: the one after it still hears the selection
        final List<Category> selected = new ArrayList<Category>();
        List<OnCategorySelectedListener> listeners = new ArrayList<OnCategorySelectedListener>();
        listeners.add(null);
        listeners.add(new OnCategorySelectedListener() {
            public void onCategorySelected(Category category) {
                selected.add(category);
            }
        });
        // onTabSelected gets null arguments, so only the listener list matters; the null entry
        // must be passed over and the next listener still told.
        new CategoryTabListener(new Category("Rooms"), listeners).onTabSelected(null, null);
        assertEquals("Rooms", selected.get(0).name);

        assertEquals(1, new StateButtonControl(activity, 1).getState());
    }

    /**
     * Every test location sits at longitude 139.7293, inside HALL's width, at the given latitude
     * and floor, with the category set on it.
     */
    private static MPLocation location(String id, int floor, double lat, String category) {
        MPLocation location = new MPLocation(new Point(lat, 139.7293, floor), id);
        location.setCategory(category);
        return location;
    }

    /** The names in a JSON list of stored locations, sorted. */
    private static String ids(String json) {
        List<String> names = new ArrayList<String>();
        // The first piece is the text before the first name, starting with "[" and skipped; each
        // other piece starts with a name, cut at its closing quote.
        // [{"name":"hall"},{"name":"room"}] gives [hall, room], and [] gives an empty list.
        for (String part : json.split("\"name\":\"")) {
            if (!part.startsWith("[")) {
                names.add(part.substring(0, part.indexOf('"')));
            }
        }
        Collections.sort(names);
        return names.toString();
    }

    /**
     * Gathers the text of the view and of all its descendants, depth first and in child order.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
