/* Stand-in (README: stubs/) for the Google Maps API's TileOverlay (2015 API): tiles from a provider, loaded for the part of the map in view. */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class TileOverlay {
    // transient: the library's models that hold overlays are read with Gson (see BitmapDescriptor)
    private final transient TileProvider provider;
    private final transient Runnable onShow;
    /** Tiles loaded so far, by "zoom/x/y". */
    private final transient Map<String, Bitmap> tiles = new ConcurrentHashMap<String, Bitmap>();
    private final transient Set<String> requested = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private volatile boolean visible;

    /** onShow runs when the overlay becomes visible: the map then loads its tiles in view. */
    public TileOverlay(TileOverlayOptions options, Runnable onShow) {
        provider = options.tileProvider;
        visible = options.visible;
        this.onShow = onShow;
    }

    public TileProvider getTileProvider() {
        return provider;
    }

    public Map<String, Bitmap> getTiles() {
        return tiles;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        boolean shown = visible && !this.visible;
        this.visible = visible;
        if (shown) {
            onShow.run();
        }
    }

    /** Asks the provider for a tile once (again later if it had none "at this time"); loaded runs when one arrives. */
    public void loadTile(final int x, final int y, final int zoom, Executor executor, final Runnable loaded) {
        final String key = zoom + "/" + x + "/" + y;
        if (!requested.add(key)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Tile tile = provider.getTile(x, y, zoom);
                if (tile == null) {
                    requested.remove(key);
                } else if (tile.data != null) {
                    Bitmap image = BitmapFactory.decodeByteArray(tile.data, 0, tile.data.length);
                    if (image != null) {
                        tiles.put(key, image);
                        loaded.run();
                    }
                }
            }
        });
    }
}
