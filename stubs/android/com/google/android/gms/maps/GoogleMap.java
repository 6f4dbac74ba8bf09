/*
 * Stand-in (README: stubs/) for the Google Maps API's GoogleMap (2015 API). Google's renderer and Play services
 * can't be had here, so this map keeps what the code adds to it (markers, lines, tile overlays; areas and circles
 * are only built) for the code and tests to read, moves its camera (reporting each move to the camera listener
 * after the caller returns, then finishing animateCamera's callback), loads the tiles of visible overlays in view,
 * turns taps on its view into marker and map clicks, and reports the device's location while "my location" is on.
 * Its view (MapView) draws the loaded tiles, the device's location (a blue dot) and the markers, nothing else.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.IndoorBuilding;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class GoogleMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnIndoorStateChangeListener {
        void onIndoorBuildingFocused();

        void onIndoorLevelActivated(IndoorBuilding building);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    /** How far from a marker (dp) a tap still hits it. */
    private static final float TAP_SLOP_DP = 24;
    private static final Executor TILE_LOADER = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "map-tiles");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = Collections.synchronizedList(new ArrayList<Marker>());
    private final List<Polyline> polylines = Collections.synchronizedList(new ArrayList<Polyline>());
    private final List<TileOverlay> tileOverlays = Collections.synchronizedList(new ArrayList<TileOverlay>());
    private final Runnable loadTiles = new Runnable() {
        @Override
        public void run() {
            loadTiles();
        }
    };
    private final Runnable redraw = new Runnable() {
        @Override
        public void run() {
            view.postInvalidate();
        }
    };
    private final LocationListener myLocationUpdates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            myLocation = location;
            view.postInvalidate();
            if (myLocationChangeListener != null) {
                myLocationChangeListener.onMyLocationChange(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
    private CameraPosition camera;
    private boolean loaded;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapLoadedCallback mapLoadedCallback;
    private OnMyLocationChangeListener myLocationChangeListener;
    private Location myLocation;

    GoogleMap(View view, GoogleMapOptions options) {
        this.view = view;
        this.camera = options.camera;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(camera, width(), height(), density());
    }

    public void moveCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /** The camera is where the update puts it at once; the listener and the callback hear of it after the caller returns. */
    public void animateCamera(CameraUpdate update, final CancelableCallback callback) {
        camera = update.apply(camera, width(), height(), density());
        final CameraPosition moved = camera;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(moved);
                }
                if (callback != null) {
                    callback.onFinish();
                }
                loadTiles();
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        return new Polygon();
    }

    public Circle addCircle(CircleOptions options) {
        return new Circle();
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options, loadTiles);
        tileOverlays.add(overlay);
        handler.post(loadTiles);
        return overlay;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<Marker>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<Polyline>(polylines);
    }

    public List<TileOverlay> getTileOverlays() {
        return new ArrayList<TileOverlay>(tileOverlays);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** Called once the map's view is laid out; at once when it already is. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (loaded && callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapLoaded();
                }
            });
        }
    }

    /** Drawing only: info windows are not drawn here. */
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    public void setIndoorEnabled(boolean enabled) {
    }

    public void setBuildingsEnabled(boolean enabled) {
    }

    /** Google's own indoor maps: none here, so no building is ever focused and the listener is never called. */
    public void setOnIndoorStateChangeListener(OnIndoorStateChangeListener listener) {
    }

    public IndoorBuilding getFocusedBuilding() {
        return null;
    }

    /** While on, the device's location updates (every enabled provider) go to the my-location listener. */
    public void setMyLocationEnabled(boolean enabled) {
        LocationManager locations = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        try {
            locations.removeUpdates(myLocationUpdates);
            if (enabled) {
                for (String provider : locations.getProviders(true)) {
                    locations.requestLocationUpdates(provider, 1000, 0, myLocationUpdates, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // no location permission: no updates
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    /** The view's first layout: the camera is reported, then the map counts as loaded. */
    void onLaidOut() {
        loaded = true;
        animateCamera(CameraUpdateFactory.newCameraPosition(camera), null);
        setOnMapLoadedCallback(mapLoadedCallback);
    }

    /** A tap on the view: the top marker within reach gets it, else the map. */
    void onTap(float x, float y) {
        Projection projection = getProjection();
        double slop = TAP_SLOP_DP * density();
        Marker hit = null;
        for (Marker marker : getMarkers()) {
            Point p = projection.toScreenLocation(marker.getPosition());
            if (marker.isVisible() && Math.hypot(p.x - x, p.y - y) <= slop) {
                hit = marker;
            }
        }
        if (hit == null) {
            if (mapClickListener != null) {
                mapClickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
            }
        } else if (markerClickListener == null || !markerClickListener.onMarkerClick(hit)) {
            // the default: centre the marker and open its info window
            animateCamera(CameraUpdateFactory.newLatLng(hit.getPosition()));
            hit.showInfoWindow();
        }
    }

    /** Asks each visible overlay for its tiles in view, at the zoom nearest the camera's. */
    private void loadTiles() {
        int zoom = Math.round(camera.zoom);
        Rect range = tileRange(zoom);
        for (TileOverlay overlay : getTileOverlays()) {
            if (overlay.isVisible()) {
                for (int x = range.left; x <= range.right; x++) {
                    for (int y = range.top; y <= range.bottom; y++) {
                        overlay.loadTile(x, y, zoom, TILE_LOADER, redraw);
                    }
                }
            }
        }
    }

    /** Draws the loaded tiles of the visible overlays, in the order they were added. */
    void drawTiles(Canvas canvas) {
        int zoom = Math.round(camera.zoom);
        Rect range = tileRange(zoom);
        double size = Projection.worldSize(camera.zoom - zoom, density());
        Point origin = getProjection().toScreenLocation(new LatLng(Projection.latitude(0), -180));
        Rect target = new Rect();
        for (TileOverlay overlay : getTileOverlays()) {
            for (int x = range.left; x <= range.right && overlay.isVisible(); x++) {
                for (int y = range.top; y <= range.bottom; y++) {
                    Bitmap tile = overlay.getTiles().get(zoom + "/" + x + "/" + y);
                    if (tile != null) {
                        target.set((int) (origin.x + x * size), (int) (origin.y + y * size),
                                (int) (origin.x + (x + 1) * size), (int) (origin.y + (y + 1) * size));
                        canvas.drawBitmap(tile, null, target, null);
                    }
                }
            }
        }
    }

    /** Draws the device's last reported location as a blue dot. */
    void drawMyLocation(Canvas canvas) {
        Location location = myLocation;
        if (location != null) {
            Point p = getProjection().toScreenLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(p.x, p.y, 9 * density(), paint);
            paint.setColor(0xff4285f4);
            canvas.drawCircle(p.x, p.y, 7 * density(), paint);
        }
    }

    /** Draws the visible markers, in the order they were added. */
    void drawMarkers(Canvas canvas) {
        Projection projection = getProjection();
        for (Marker marker : getMarkers()) {
            if (marker.isVisible()) {
                Point p = projection.toScreenLocation(marker.getPosition());
                marker.draw(canvas, p.x, p.y, view.getResources());
            }
        }
    }

    /** The tiles (left..right, top..bottom) that the view shows at a zoom. */
    private Rect tileRange(int zoom) {
        double scale = Projection.worldSize(camera.zoom, density());
        double tiles = Math.pow(2, zoom);
        double centerX = Projection.x(camera.target.longitude) * tiles;
        double centerY = Projection.y(camera.target.latitude) * tiles;
        double halfWidth = width() / 2.0 / scale * tiles;
        double halfHeight = height() / 2.0 / scale * tiles;
        int last = (int) tiles - 1;
        return new Rect(Math.max(0, (int) Math.floor(centerX - halfWidth)), Math.max(0, (int) Math.floor(centerY - halfHeight)),
                Math.min(last, (int) Math.floor(centerX + halfWidth)), Math.min(last, (int) Math.floor(centerY + halfHeight)));
    }

    private DisplayMetrics metrics() {
        return view.getResources().getDisplayMetrics();
    }

    /** Before its first layout the view is taken to fill the screen. */
    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : metrics().widthPixels;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : metrics().heightPixels;
    }

    private float density() {
        return metrics().density;
    }
}
