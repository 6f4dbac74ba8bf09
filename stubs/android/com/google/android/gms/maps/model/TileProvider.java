/* Stand-in (README: stubs/) for the Google Maps API's TileProvider (2015 API). */
package com.google.android.gms.maps.model;

public interface TileProvider {
    /** "There is no tile here" (a null tile means "not now, ask again"). */
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
