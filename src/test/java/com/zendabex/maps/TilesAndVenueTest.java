/*
 * Exercises the venue, building and app-data providers against the indoor map server started in
 * the first test, checks how the online base tile provider builds and rotates tile URLs, and reads
 * offline tiles from SQLite tile databases that tileDatabase writes into the app's
 * external-storage folder. The asynchronous providers report through listeners that push each
 * result onto one blocking queue, so each assertion polls that queue with a timeout, in the order
 * the requests were made. The offline tests write their database first, then idle the main looper
 * so the readiness callback has run before tiles are fetched.
 */
package com.zendabex.maps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;
import com.google.gson.Gson;
import com.zendabex.data.MPAppDataProvider;
import com.zendabex.data.MPVenueAsyncLoader;
import com.zendabex.data.MPVenueProvider;
import com.zendabex.data.OnAppDataReadyListener;
import com.zendabex.data.OnVenuesReadyListener;
import com.zendabex.models.AppData;
import com.zendabex.models.Building;
import com.zendabex.models.Floor;
import com.zendabex.models.MapExtend;
import com.zendabex.models.Venue;
import com.zendabex.models.VenueCollection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.StandIns;
import standin.indoormap.IndoorMapServer;

/** The venue and app-data providers, the online base tiles and the offline layer and floor tiles from tile databases. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TilesAndVenueTest {
    /**
     * Runs after every test and calls StandIns.stop, so a server started in one test is not still
     * running in the next.
     */
    @After
    public void stop() {
        StandIns.stop();
    }

    @Test
    public void venueAppDataAndOnlineTiles() throws Exception {
        IndoorMapServer.start();
        // One queue collects every listener callback; poll with a timeout returns null instead of
        // hanging when no callback comes, which the empty-area check below relies on.
        final BlockingQueue<Object> results = new LinkedBlockingQueue<Object>();
        MPVenueProvider venues = new MPVenueProvider();
        // All four callbacks feed the same queue, so the test issues one request at a time and
        // takes its answer before making the next.
        OnVenuesReadyListener listener = new OnVenuesReadyListener() {
            public void onVenuesReady(VenueCollection venues) {
                results.add(venues);
            }

            public void onBuildingsReady(List<Building> buildings) {
                results.add(buildings);
            }

            public void onBuildingWithinBoundsReady(Building building) {
                results.add(building);
            }

            public void onBuildingDetailsReady(Building building) {
                results.add(building);
            }
        };
        venues.setOnVenuesReadyListener(listener);
        venues.getVenuesAsync("client", Locale.ENGLISH);
        assertEquals("aot2015", ((VenueCollection) results.poll(10, TimeUnit.SECONDS)).getDefaultVenue().getVenueId());
        venues.getBuildingDetailsAsync("client", "aot-hall", Locale.ENGLISH);
        assertEquals("Atmosphere Hall", ((Building) results.poll(10, TimeUnit.SECONDS)).getName());
        // the map moved on from the hall to where no building is: the hall's late answer reports nothing
        MPVenueAsyncLoader nearest = new MPVenueAsyncLoader();
        nearest.setOnVenuesReadyListener(listener);
        MapExtend hall = new MapExtend(new LatLngBounds(new LatLng(35.6602, 139.7288), new LatLng(35.6608, 139.7298)));
        // The empty-area request follows at once, before the hall request has answered; the null
        // poll afterwards shows that neither answer reaches onBuildingWithinBoundsReady within two
        // seconds.
        nearest.getBuildingWithinMapExtendAsync(hall, "client", Locale.ENGLISH);
        nearest.getBuildingWithinMapExtendAsync(new MapExtend(new LatLngBounds(new LatLng(35.6702, 139.7388), new LatLng(35.6708, 139.7398))),
                "client", Locale.ENGLISH);
        assertNull(results.poll(2, TimeUnit.SECONDS));
        // Asking for the hall again, with nothing after it, shows the loader still answers when a
        // request is the latest one.
        nearest.getBuildingWithinMapExtendAsync(hall, "client", Locale.ENGLISH);
        assertEquals("Atmosphere Hall", ((Building) results.poll(10, TimeUnit.SECONDS)).getName());

        MPAppDataProvider appData = new MPAppDataProvider(RuntimeEnvironment.getApplication());
        appData.setOnAppDataReadyListener(new OnAppDataReadyListener() {
            public void onAppDataReady(AppData data) {
                results.add(data);
            }
        });
        appData.getAppDataAsync("AtmosphereTokyo2015");
        AppData data = (AppData) results.poll(10, TimeUnit.SECONDS);
        assertEquals("AtmosphereTokyo2015", data.getSiteName());
        // showLabel comes as 1/0
        assertEquals(true, data.getDisplayRuleset().getDisplayRules().getRule("room").isShowLabel());
        assertEquals(false, data.getDisplayRuleset().getDisplayRules().getRule("cafe").isShowLabel());

        // the base map's tiles rotate over the tile servers t1..t9, t0
        OnlineTileProvider base = new OnlineTileProvider(LayerType.BASE);
        // Zoom 17, x 116442, y 51623 go into the z, x and y query parameters; this first call on
        // the provider uses host t1.
        assertEquals("https://t1.tiles.example/TileService/REST/MapTile.aspx?mt=FoliaMap&z=17&x=116442&y=51623",
                base.getTileUrl(116442, 51623, 17).toString());
        // Eight more calls move the rotation through t2 to t9, so the tenth call overall wraps
        // round to t0.
        for (int i = 0; i < 8; i++) {
            base.getTileUrl(0, 0, 1);
        }
        assertEquals("t0.tiles.example", base.getTileUrl(0, 0, 1).getHost());
    }

    @Test
    public void offlineTilesFromTheTileDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        // The tile database is written before the provider that reads it is constructed.
        tileDatabase(context, "base");
        OfflineTileProvider offline = new OfflineTileProvider(context, LayerType.BASE);
        final List<String> ready = new ArrayList<String>();
        offline.setOnOfflineTilesReadyListener(new OfflineTileProvider.OnOfflineTilesReadyListener() {
            public void onOnOfflineTilesReady(String layer) {
                ready.add(layer);
            }
        });
        // Idling the main looper delivers the readiness callback posted there; without it the list
        // would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(LayerType.BASE), ready);
        // These coordinates match the one row tileDatabase stores, so its three bytes come back;
        // row 51624 has no row and yields NO_TILE.
        Tile tile = offline.getTile(116442, 51623, 17);
        assertArrayEquals(new byte[] {1, 2, 3}, tile.data);
        assertEquals(256, tile.width);
        assertSame(TileProvider.NO_TILE, offline.getTile(116442, 51624, 17));
    }

    @Test
    public void offlineVenueShowsEachFloorFromItsTileDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        tileDatabase(context, "aot-hall_2");
        // One building, aot-hall, with a single floor keyed 2, which matches the database name
        // aot-hall_2 written above.
        Venue venue = new Gson().fromJson("{\"id\":\"aot2015\",\"buildings\":[{\"id\":\"aot-hall\",\"floors\":{\"2\":{}}}]}", Venue.class);
        // In offline mode the floor overlay's tile provider serves the bytes from aot-hall_2.db,
        // as the assertions below check.
        venue.setOfflineMode(true);
        venue.addToMap(new MapView(context, null).getMap(), context);
        Floor floor = venue.getBuildings().get(0).getFloors().get(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(floor.isVisible());
        assertArrayEquals(new byte[] {1, 2, 3}, floor.getTileOverlay().getTileProvider().getTile(116442, 51623, 17).data);
        assertSame(TileProvider.NO_TILE, floor.getTileOverlay().getTileProvider().getTile(116442, 51624, 17));
    }

    /** A tile database <name>.db in the app's folder on external storage, holding one tile (17/116442/51623). */
    private static void tileDatabase(Context context, String name) {
        // The folder is Android/data/<package name> under external storage; mkdirs creates any
        // parents that are missing.
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName());
        dir.mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, name + ".db"), null);
        // The columns zoom_level, tile_column and tile_row key each tile, and one three-byte row
        // is enough to tell a hit from NO_TILE.
        db.execSQL("CREATE TABLE tiles (zoom_level INTEGER, tile_column INTEGER, tile_row INTEGER, tile_data BLOB)");
        ContentValues row = new ContentValues();
        row.put("zoom_level", 17);
        row.put("tile_column", 116442);
        row.put("tile_row", 51623);
        row.put("tile_data", new byte[] {1, 2, 3});
        db.insert("tiles", null, row);
        db.close();
    }
}
