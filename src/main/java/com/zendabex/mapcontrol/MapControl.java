/*
 * Connects a GoogleMap to providers for locations, venues, app data, routing and positioning, and
 * routes every callback from them, the map and its controls through one shared listener,
 * mapControlListener. Provider answers can arrive off the main thread, so most callbacks post
 * their marker, overlay and view work to the main looper through a Handler. The current building
 * and its floor index decide which floor tile overlay is visible, which locations are requested
 * and drawn, which search results show, and which floor indoor providers are told. setupVenues and
 * onFloorSelected use the map, so a map should be attached before venue data arrives. currentState
 * moves between MAP_STATE, SEARCH_STATE and NAVIGATION_STATE as search results and routes are
 * shown or cleared.
 */
package com.zendabex.mapcontrol;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.zendabex.data.AppDataProvider;
import com.zendabex.data.LocationQuery;
import com.zendabex.data.LocationsProvider;
import com.zendabex.data.MPAppDataProvider;
import com.zendabex.data.MPLocationsProvider;
import com.zendabex.data.MPVenueAsyncLoader;
import com.zendabex.data.OnAppDataReadyListener;
import com.zendabex.data.OnDataReadyListener;
import com.zendabex.data.OnLocationsReadyListener;
import com.zendabex.data.OnVenuesReadyListener;
import com.zendabex.data.VenueProvider;
import com.zendabex.debug.dbglog;
import com.zendabex.maps.FloorTileProvider;
import com.zendabex.mapssdk.R;
import com.zendabex.models.AppData;
import com.zendabex.models.Building;
import com.zendabex.models.Category;
import com.zendabex.models.Floor;
import com.zendabex.models.Location;
import com.zendabex.models.LocationDisplayRule;
import com.zendabex.models.LocationDisplayRules;
import com.zendabex.models.LocationDisplayRuleset;
import com.zendabex.models.MPLocation;
import com.zendabex.models.MapExtend;
import com.zendabex.models.Point;
import com.zendabex.models.PositionIndicator;
import com.zendabex.models.Site;
import com.zendabex.models.VenueCollection;
import com.zendabex.position.IndoorPositionProvider;
import com.zendabex.position.OnPositionUpdateListener;
import com.zendabex.position.PositionProvider;
import com.zendabex.position.PositionResult;
import com.zendabex.routing.MPRoutingProvider;
import com.zendabex.routing.OnRouteResultListener;
import com.zendabex.routing.Route;
import com.zendabex.routing.RouteRenderer;
import com.zendabex.routing.RouteStep;
import com.zendabex.routing.RoutingMode;
import com.zendabex.routing.RoutingProvider;
import com.zendabex.routing.TravelMode;
import com.zendabex.ui.DownloadNotificationHelper;
import com.zendabex.ui.FloorSelector;
import com.zendabex.ui.InfoSnippetView;
import com.zendabex.ui.OnFloorSelectedListener;
import com.zendabex.ui.OnSnippetTappedListener;
import com.zendabex.ui.RoutingControl;
import com.zendabex.util.BitmapLabel;
import com.zendabex.util.Convert;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MapControl {
    /**
     * MAP_STATE is the default. mapLocations draws locations in every state except SEARCH_STATE.
     */
    public static final int MAP_STATE = 1;
    /**
     * Set by onRouteResult when a route is drawn. onBackPressed closes routing in this state.
     */
    public static final int NAVIGATION_STATE = 0;
    /**
     * Set by displaySearchResults when it gets a non-empty list. While it holds, mapLocations
     * removes location markers but draws none.
     */
    public static final int SEARCH_STATE = 2;
    private Context appContext;
    private AppDataProvider appDataProvider;
    /**
     * Name labels, one per building with an anchor, made in onBuildingsReady. onCameraChange hides
     * them below zoom 17 and shows them from zoom 17 up.
     */
    private List<Marker> buildingMarkers;
    /**
     * App listener that onCameraChange calls only for changes it does not skip.
     */
    private GoogleMap.OnCameraChangeListener cameraChangeListener;
    private String clientId;
    /**
     * Building last reported inside the camera bounds. Its current floor index is the floor used
     * for location queries, search result visibility and mapLocations.
     */
    private Building currentBuilding;
    /**
     * Outline drawn by drawBuildingOutline. The previous polygon is removed before a new one is
     * added, so at most one is kept here.
     */
    private Polygon currentBuildingPolygon;
    /**
     * Rebuilt on each camera change that is not skipped, with the visible extent and the types
     * shown at that zoom. updateMapLocations only sets its floor.
     */
    private LocationQuery currentLocationQuery;
    /**
     * Indicator for the user. build creates it without a marker, and setCurrentPosition adds the
     * marker on the first update.
     */
    private PositionIndicator currentPosition;
    private Route currentRoute;
    /**
     * Set by showInfoSnippet from the shown location and by route. onRouteResult passes it to the
     * routing control.
     */
    private Location currentRouteDestination;
    private int currentState;
    /**
     * The one floor overlay currently shown. The other overlays stay cached and hidden in
     * tileOverlays.
     */
    private TileOverlay currentTileOverlay;
    private OnDataReadyListener dataReadyCallback;
    /**
     * Used by route when no travel mode is given. build sets it to walking.
     */
    private String defaultTravelMode;
    /**
     * Maps location types to icons, labels and zoom ranges. build starts it with the "my-location"
     * rule used by the position indicator.
     */
    private LocationDisplayRuleset displayRuleset;
    /**
     * Turned on by addPositionProvider. While false, startPositioning and stopPositioning do
     * nothing and indoor providers get no floor.
     */
    private boolean doPositioning;
    private DownloadNotificationHelper downloadNotificationHelper;
    private FloorSelector floorSelector;
    private OnFloorUpdateListener floorUpdateCallback;
    /**
     * Container of the map. The watermark, info snippet, floor selector and routing control are
     * added to it.
     */
    private ViewGroup googleMapView;
    private InfoSnippetView infoSnippetView;
    /**
     * Every location mapLocations has drawn. A location that arrives again replaces its entry
     * instead of adding a second one.
     */
    private List<Location> locations;
    private LocationsProvider locationsProvider;
    private GoogleMap map;
    private GoogleMap.OnMapClickListener mapClickListener;
    private MapControlListener mapControlListener;
    private GoogleMap.OnMarkerClickListener markerClickListener;
    /**
     * A RoutingMode value that chooses how onRouteResult presents a new route.
     */
    private int navigationMode;
    private Map<String, TileOverlay> offlineTileOverlays;
    /**
     * Every provider added. startPositioning starts all of them.
     */
    private List<PositionProvider> positionProviders;
    private RouteRenderer routeRenderer;
    private RoutingControl routingControl;
    private RoutingProvider routingProvider;
    /**
     * Providers that were running when added or have reported onPositioningStarted.
     * stopPositioning and the floor updates in onFloorSelected reach only these.
     */
    private List<PositionProvider> runningPositionProviders;
    /**
     * Locations whose markers displaySearchResults added. The next call to it removes those
     * markers and clears the list.
     */
    private List<Location> searchResults;
    /**
     * False until showUserPosition(true), so the indicator is hidden on each update until then.
     */
    private boolean showUserPosition;
    private Site site;
    /**
     * One overlay per floor z-index, keyed by Integer.toString of the index, so a floor chosen
     * again reuses its overlay instead of adding a new one.
     */
    private Map<String, TileOverlay> tileOverlays;
    private VenueCollection venueCollection;
    private VenueProvider venueProvider;

    // Single listener receiving all map, data, positioning and routing callbacks.
    private interface MapControlListener extends GoogleMap.OnCameraChangeListener, OnFloorSelectedListener, OnLocationsReadyListener, OnAppDataReadyListener, GoogleMap.OnMarkerClickListener, OnPositionUpdateListener, GoogleMap.OnMapClickListener, OnRouteResultListener, RoutingControl.OnRouteStepListener, OnVenuesReadyListener, GoogleMap.OnMapLoadedCallback {
    }


    /**
     * Floor z-index last chosen through selectFloor or a building change. setupVenues and
     * onBuildingWithinBoundsReady start from it.
     */
    private int currentFloorIndex = 0;
    /**
     * A marker click sets this so the next camera change skips its query and listener work. That
     * change clears it, so one change is skipped per click.
     */
    private boolean ignoreCameraChange = false;
    /**
     * While true, each position update animates the camera to the user.
     */
    private boolean isTracking = false;


    /**
     * Leaves every field unset. build(Context, SupportMapFragment) sets up state and attaches the
     * map later.
     */
    public MapControl() {
    }

    /**
     * Sets up state and the shared listener but attaches no map. The other constructors chain here
     * first and then attach one.
     */
    public MapControl(Context context) {
        build(context);
    }

    /**
     * this(context) runs first because setMap registers mapControlListener, which build creates.
     */
    public MapControl(Context context, SupportMapFragment fragment) {
        this(context);
        setMap(fragment.getMap());
        setMapView((ViewGroup) fragment.getView());
    }

    /**
     * Resets the collections and defaults and creates mapControlListener. It must run before
     * setMap, since setMap passes the listener to the map.
     */
    private void build(Context context) {
        dbglog.Assert(context != null, "context is null!");
        this.appContext = context;
        this.currentState = MAP_STATE;
        this.locations = new ArrayList<>();
        this.searchResults = new ArrayList<>();
        this.currentPosition = new PositionIndicator();
        this.tileOverlays = new HashMap<>();
        this.offlineTileOverlays = new HashMap<>();
        this.doPositioning = false;
        this.navigationMode = RoutingMode.OVERVIEW_ONLY;
        this.defaultTravelMode = TravelMode.TRAVEL_MODE_WALKING;
        this.runningPositionProviders = new ArrayList<>();
        this.positionProviders = new ArrayList<>();
        // A ruleset already present is kept, for example when build runs again on an instance that
        // has rules.
        if (this.displayRuleset == null) {
            this.displayRuleset = new LocationDisplayRuleset();
            // setCurrentPosition gives the indicator type "my-location", so this rule supplies its
            // drawable.
            this.displayRuleset.getDisplayRules().add(new LocationDisplayRule("my-location", R.drawable.ic_maps_indicator_current_position, 0.0f, false));
        }
        this.mapControlListener = new MapControlListener() {
            // The watermark and snippet are added to googleMapView once the map has loaded. A
            // default snippet is created only if none was set before.
            public void onMapLoaded() {
                MapControl.this.insertWatermark();
                if (MapControl.this.infoSnippetView == null) {
                    MapControl.this.setDefaultInfoSnippet();
                }
                MapControl.this.infoSnippetView.addToView(MapControl.this.googleMapView);
            }

            public void onVenuesReady(VenueCollection venues) {
                // A missing answer schedules loadVenueData again on a Timer thread after 2000 ms.
                // This repeats every 2000 ms until venues arrive.
                if (venues == null || venues.getVenues() == null) {
                    new Timer().schedule(new TimerTask() {
                        public void run() {
                            MapControl.this.loadVenueData();
                        }
                    }, 2000);
                    return;
                }
                // The collection is stored before setupVenues runs, because onBuildingsReady and
                // onFloorSelected read it.
                MapControl.this.venueCollection = venues;
                if (MapControl.this.dataReadyCallback != null) {
                    MapControl.this.dataReadyCallback.onVenueDataReady(MapControl.this.venueCollection);
                }
                // setupVenues changes map settings and overlays, so it runs on the main looper.
                new Handler(MapControl.this.appContext.getMainLooper()).post(new Runnable() {
                    public void run() {
                        MapControl.this.setupVenues(MapControl.this.venueCollection);
                    }
                });
                // The buildings request is answered in onBuildingsReady, which puts the buildings
                // into the default venue of the collection stored above.
                MapControl.this.venueProvider.getBuildingsAsync(MapControl.this.clientId, null, MapControl.this.appContext.getResources().getConfiguration().locale);
            }

            // Keeps the current floor level when the camera enters a building. If the new building
            // has no floor at that z-index, its init floor is used. With no init floor the old
            // index is selected unchanged.
            public void onBuildingWithinBoundsReady(Building building) {
                // The floor selector calls onFloorSelected directly, which switches the building
                // but not currentFloorIndex, so the index is read back from the old building here.
                if (MapControl.this.currentBuilding != null) {
                    MapControl.this.currentFloorIndex = MapControl.this.currentBuilding.getCurrentFloorIndex();
                }
                if (building != null) {
                    boolean floorIsFound = false;
                    // Checks whether the new building has a floor at the kept z-index. For
                    // example, leaving a building on floor 2 for one with floors 0 and 1 and init
                    // floor 0 selects 0, while a building with a floor 2 stays on 2.
                    for (Floor floor : building.getFloors()) {
                        if (floor.getZIndex() == MapControl.this.currentFloorIndex) {
                            floorIsFound = true;
                        }
                    }
                    if (!(floorIsFound || building.getInitFloor() == null)) {
                        MapControl.this.currentFloorIndex = building.getInitFloor().getZIndex();
                    }
                    MapControl.this.currentBuilding = building;
                    final int floorInt = MapControl.this.currentFloorIndex;
                    // floorInt is copied into a final local so the posted runnable selects the
                    // floor computed here. selectFloor switches the building to it, with its tiles
                    // and locations.
                    new Handler(MapControl.this.appContext.getMainLooper()).post(new Runnable() {
                        public void run() {
                            MapControl.this.selectFloor(floorInt);
                        }
                    });
                }
            }

            // Returns to MAP_STATE, removes and forgets the drawn route, and closes the snippet.
            public void onRoutingClose(Location destination) {
                MapControl.this.currentState = MAP_STATE;
                if (MapControl.this.currentRoute != null) {
                    MapControl.this.currentRoute.removeFromMap();
                    MapControl.this.currentRoute = null;
                }
                if (MapControl.this.infoSnippetView != null) {
                    MapControl.this.infoSnippetView.detach();
                }
            }

            // When a step starts on another floor of the current building, the map, the floor
            // selector and the drawn route all move to that floor together.
            public void onBeforeRouteStep(RouteStep step) {
                // A step with no start point leaves the floor unchanged.
                if (step != null && step.getStartPoint() != null) {
                    int pointZIndex = step.getStartPoint().getZIndex();
                    if (MapControl.this.currentBuilding != null && MapControl.this.currentBuilding.getCurrentFloorIndex() != pointZIndex) {
                        MapControl.this.selectFloor(pointZIndex);
                        MapControl.this.floorSelector.setFloor(pointZIndex);
                        MapControl.this.currentRoute.addToMap(MapControl.this.map, pointZIndex);
                    }
                }
            }

            // Moves the map, floor selector and drawn route to the floor where the step starts,
            // like onBeforeRouteStep.
            public void onAfterRouteStep(RouteStep step) {
                int pointZIndex = step.getStartPoint().getZIndex();
                if (MapControl.this.currentBuilding != null && MapControl.this.currentBuilding.getCurrentFloorIndex() != pointZIndex) {
                    MapControl.this.selectFloor(pointZIndex);
                    MapControl.this.floorSelector.setFloor(pointZIndex);
                    MapControl.this.currentRoute.addToMap(MapControl.this.map, pointZIndex);
                }
            }

            // Routing info is not used.
            public void onRoutingInfoResult(Object info) {
            }

            // Runs on the main looper. A null route only shows a toast. Otherwise the state
            // becomes NAVIGATION_STATE, the route is drawn, the camera fits it, a new routing
            // control replaces the old one, and the control presents the route as navigationMode
            // chooses.
            public void onRouteResult(final Route route) {
                new Handler(MapControl.this.appContext.getMainLooper()).post(new Runnable() {
                    public void run() {
                        if (route != null) {
                            MapControl.this.currentRoute = route;
                            if (MapControl.this.currentRoute != null) {
                                MapControl.this.currentState = NAVIGATION_STATE;
                                // The route is drawn for the floor of the user's indicator when
                                // one exists, and without a floor otherwise.
                                if (MapControl.this.getCurrentPosition() != null) {
                                    MapControl.this.currentRoute.addToMap(MapControl.this.map, MapControl.this.getCurrentPosition().getFloorIndex());
                                } else {
                                    MapControl.this.currentRoute.addToMap(MapControl.this.map);
                                }
                                // The camera fits every point of the full path with 100 px of
                                // padding around it.
                                LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
                                for (LatLng gPoint : route.getFullPath()) {
                                    boundsBuilder.include(gPoint);
                                }
                                MapControl.this.map.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100));
                                // The earlier control is removed from the view and dropped, so
                                // only one routing control is attached at a time.
                                if (MapControl.this.routingControl != null) {
                                    MapControl.this.googleMapView.removeView(MapControl.this.routingControl);
                                    MapControl.this.routingControl = null;
                                }
                                MapControl.this.routingControl = new RoutingControl(MapControl.this.appContext);
                                MapControl.this.routingControl.setOnRouteStepListener(MapControl.this.mapControlListener);
                                // Each registered position provider also sends its updates to the
                                // new control.
                                for (PositionProvider p : MapControl.this.positionProviders) {
                                    p.addOnPositionUpdateListener(MapControl.this.routingControl);
                                }
                                MapControl.this.routingControl.addToView(MapControl.this.googleMapView);
                                // The snippet is detached while the route is shown.
                                if (MapControl.this.infoSnippetView != null) {
                                    MapControl.this.infoSnippetView.detach();
                                }
                                if (MapControl.this.navigationMode == RoutingMode.TURN_BY_TURN) {
                                    MapControl.this.routingControl.turnByTurn(MapControl.this.currentRoute, MapControl.this.currentRouteDestination, MapControl.this.map);
                                } else if (MapControl.this.navigationMode == RoutingMode.OVERVIEW_ONLY) {
                                    MapControl.this.routingControl.overviewRoute(route, MapControl.this.currentRouteDestination, MapControl.this.map);
                                    // Overview mode shows the floor where the first leg starts, or
                                    // floor 0 without legs. For example, a first leg starting at z
                                    // 3 calls onFloorSelected(3).
                                    int startIndex = 0;
                                    if (!(MapControl.this.currentRoute.getRouteLegs() == null || MapControl.this.currentRoute.getRouteLegs().size() <= 0)) {
                                        startIndex = MapControl.this.currentRoute.getRouteLegs().get(0).getStartPoint().getZIndex();
                                    }
                                    // onFloorSelected is called directly, so currentFloorIndex and
                                    // the floor selector are not updated here.
                                    MapControl.this.mapControlListener.onFloorSelected(startIndex);
                                } else {
                                    // Any navigationMode value other than the two above leads to
                                    // real-time navigation.
                                    MapControl.this.routingControl.realtimeNavigation(MapControl.this.currentRoute, MapControl.this.currentRouteDestination, MapControl.this.map);
                                }
                            }
                            return;
                        }
                        // Reached only when the route is null.
                        Toast.makeText(MapControl.this.appContext, "Sorry, no route found...", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            // The app's click listener runs first, then any open snippet is closed.
            public void onMapClick(LatLng latLng) {
                if (MapControl.this.mapClickListener != null) {
                    MapControl.this.mapClickListener.onMapClick(latLng);
                }
                if (MapControl.this.infoSnippetView != null) {
                    MapControl.this.infoSnippetView.detach();
                }
            }

            public void onPositioningStarted(PositionProvider provider) {
                // A provider that reports starting more than once is listed once.
                if (!MapControl.this.runningPositionProviders.contains(provider)) {
                    MapControl.this.runningPositionProviders.add(provider);
                }
            }

            public void onPositionUpdate(PositionResult pos) {
                // The position's floor is its point's z, so the indicator carries it for tracking
                // and route drawing.
                pos.getPoint().setZ(pos.getFloor());
                // Negative probabilities are clamped to 0. For example, -1 becomes 0, while 0.8 is
                // kept.
                MapControl.this.setCurrentPosition(pos.getPoint(), Math.max(0.0d, pos.getProbability()));
            }

            public void onPositionFailed(PositionProvider provider) {
                // A failure changes nothing here.
                if (provider.isRunning()) {
                }
            }

            public boolean onMarkerClick(Marker marker) {
                // Set before anything else so the camera move that follows the click does not
                // start a new location query.
                MapControl.this.ignoreCameraChange = true;
                if (MapControl.this.markerClickListener != null) {
                    // The app listener's return value is ignored.
                    MapControl.this.markerClickListener.onMarkerClick(marker);
                }
                // Looks in the drawn locations, then the search results. With no match,
                // showInfoSnippet gets null and does nothing.
                Location location = MapControl.this.getLocation(marker);
                MapControl.this.showInfoSnippet(location);
                if (MapControl.this.currentState == NAVIGATION_STATE && MapControl.this.routingControl != null) {
                    // While navigating, a click on a marker also shows the matching route step.
                    MapControl.this.routingControl.showStep(marker);
                }
                // Returning false keeps the map's default marker behaviour of showing its info
                // window and centring the camera on the marker.
                return false;
            }

            public void onLocationsReady(List<Location> locations) {
                // A null list is ignored. mapLocations only posts its drawing, so the data-ready
                // callback can run before the markers appear.
                if (locations != null) {
                    MapControl.this.mapLocations(locations);
                    if (MapControl.this.dataReadyCallback != null) {
                        MapControl.this.dataReadyCallback.onLocationDataReady();
                    }
                }
            }

            // Switches the floor of the current building and everything drawn for it. It returns
            // early if the building is already on that floor and that floor's tiles are shown,
            // which also skips the callbacks. With no building it still swaps tiles for the given
            // index.
            public void onFloorSelected(int index) {
                if (MapControl.this.currentBuilding != null) {
                    // Returns only when the building is already on that floor and the overlay
                    // shown is the cached one for that index.
                    if (MapControl.this.currentBuilding.getCurrentFloorIndex() == index && MapControl.this.currentTileOverlay != null && MapControl.this.currentTileOverlay == MapControl.this.tileOverlays.get(Integer.toString(index))) {
                        return;
                    }
                    // The building switches floor first, so updateMapLocations reads the new floor
                    // index for its query.
                    MapControl.this.currentBuilding.switchFloor(index);
                    MapControl.this.updateMapLocations();
                }
                // A Floor carrying only the z-index, used by the tile provider and the indoor
                // providers.
                Floor floor = new Floor();
                floor.setZIndex(index);
                // The previous overlay is hidden, not removed, so it can be reused from
                // tileOverlays.
                if (MapControl.this.currentTileOverlay != null) {
                    MapControl.this.currentTileOverlay.setVisible(false);
                }
                String hashKey = Integer.toString(index);
                // A cached overlay is shown again. Otherwise one is built from the default venue
                // and cached. For example, choosing floor 1 the first time adds overlay "1", and
                // going back to 0 shows the cached "0". Without a venue collection no overlay is
                // shown for the floor.
                if (MapControl.this.tileOverlays.containsKey(hashKey)) {
                    MapControl.this.currentTileOverlay = MapControl.this.tileOverlays.get(hashKey);
                    MapControl.this.currentTileOverlay.setVisible(true);
                } else if (MapControl.this.getVenueCollection() != null) {
                    FloorTileProvider onlineProvider = new FloorTileProvider(MapControl.this.getVenueCollection().getDefaultVenue(), floor);
                    MapControl.this.currentTileOverlay = MapControl.this.map.addTileOverlay(new TileOverlayOptions().tileProvider(onlineProvider).visible(true));
                    MapControl.this.tileOverlays.put(hashKey, MapControl.this.currentTileOverlay);
                }
                // An active route is redrawn for the new floor.
                if (MapControl.this.currentRoute != null) {
                    MapControl.this.currentRoute.addToMap(MapControl.this.map, index);
                }
                // Indoor providers among the running ones are told the new floor.
                if (MapControl.this.doPositioning) {
                    for (PositionProvider provider : MapControl.this.runningPositionProviders) {
                        if (provider instanceof IndoorPositionProvider && floor != null) {
                            ((IndoorPositionProvider) provider).setFloor(floor);
                        }
                    }
                }
                // The callback gets the current building, which is null when the camera has
                // entered no building yet.
                if (MapControl.this.floorUpdateCallback != null) {
                    MapControl.this.floorUpdateCallback.onFloorUpdate(MapControl.this.currentBuilding, index);
                }
                // Search markers on other floors are hidden and markers on this floor are shown.
                MapControl.this.updateSearchResults();
            }

            public void onCameraChange(CameraPosition pos) {
                // When the change is not skipped, the app listener is called, a new query is built
                // from the visible region and the zoom, locations and the building in view are
                // requested, the floor selector is rebuilt, and building labels follow the zoom.
                if (!MapControl.this.ignoreCameraChange) {
                    Locale locale = MapControl.this.appContext.getResources().getConfiguration().locale;
                    if (MapControl.this.cameraChangeListener != null) {
                        MapControl.this.cameraChangeListener.onCameraChange(pos);
                    }
                    MapExtend mapExtend = new MapExtend(MapControl.this.map.getProjection().getVisibleRegion().latLngBounds);
                    MapControl.this.currentLocationQuery = new LocationQuery();
                    MapControl.this.currentLocationQuery.clientId = MapControl.this.clientId;
                    MapControl.this.currentLocationQuery.mapExtend = mapExtend;
                    if (MapControl.this.getDisplayRules() != null) {
                        // Without display rules the query has no types, so updateMapLocations
                        // requests nothing.
                        MapControl.this.currentLocationQuery.types = MapControl.this.getDisplayRules().getTypesAtZoomLevel(pos.zoom);
                    }
                    MapControl.this.updateMapLocations();
                    if (MapControl.this.venueProvider != null) {
                        // The listener is set again before each request, and the building found is
                        // reported to onBuildingWithinBoundsReady.
                        MapControl.this.venueProvider.setOnVenuesReadyListener(MapControl.this.mapControlListener);
                        MapControl.this.venueProvider.getBuildingWithinMapExtendAsync(mapExtend, MapControl.this.clientId, locale);
                    }
                    if (MapControl.this.floorSelector != null && MapControl.this.currentBuilding != null) {
                        MapControl.this.floorSelector.createFloors(MapControl.this.currentBuilding);
                    }
                    if (MapControl.this.buildingMarkers != null) {
                        // At zoom 16.5 the labels are hidden, and at 17.0 or more they are shown.
                        if (pos.zoom < 17.0f) {
                            for (Marker m : MapControl.this.buildingMarkers) {
                                m.setVisible(false);
                            }
                        } else {
                            for (Marker marker : MapControl.this.buildingMarkers) {
                                marker.setVisible(true);
                            }
                        }
                    }
                } else {
                    // Clears the flag set by onMarkerClick, so only this one change is skipped.
                    MapControl.this.ignoreCameraChange = false;
                }
                // Runs for skipped and unskipped changes alike.
                MapControl.this.updateSearchResults();
            }

            public void onLocationDetailsReady(Location location) {
            }

            // A null result is ignored. The site's display rules, each with its icon, join
            // MapControl's on the main thread, where a replayed camera change asks for the
            // locations that they show.
            public void onAppDataReady(final AppData appData) {
                if (appData != null) {
                    // Each rule's icon path is passed to the site ruleset's setIcon before the
                    // rules are merged.
                    for (LocationDisplayRule rule : appData.getDisplayRuleset().getDisplayRules()) {
                        appData.getDisplayRuleset().setIcon(rule.getIconPath());
                    }
                    new Handler(MapControl.this.appContext.getMainLooper()).post(new Runnable() {
                        public void run() {
                            MapControl.this.getDisplayRules().addAll(appData.getDisplayRuleset().getDisplayRules());
                            MapControl.this.mapControlListener.onCameraChange(MapControl.this.map.getCameraPosition());
                            // The app's callback runs only after the rules are merged and the
                            // camera change is replayed.
                            if (MapControl.this.dataReadyCallback != null) {
                                MapControl.this.dataReadyCallback.onAppDataReady();
                            }
                        }
                    });
                }
            }

            public void onBuildingsReady(final List<Building> buildings) {
                // Needs a default venue and a non-null list. The buildings are stored on the
                // default venue, and a new label list is started.
                if (MapControl.this.venueCollection.getDefaultVenue() != null && buildings != null) {
                    MapControl.this.buildingMarkers = new ArrayList<>();
                    MapControl.this.venueCollection.getDefaultVenue().setBuildings(buildings);
                    new Handler(MapControl.this.appContext.getMainLooper()).post(new Runnable() {
                        public void run() {
                            // A label is drawn for each building name. Buildings without an anchor
                            // or a drawn bitmap get no marker.
                            for (Building b : buildings) {
                                Bitmap bmp = BitmapLabel.drawLabel(b.getName());
                                if (!(b.getAnchor() == null || bmp == null)) {
                                    // Anchor (0, 0.5) places the label's left edge, at half its
                                    // height, on the building anchor, so the text extends to the
                                    // right of it.
                                    MapControl.this.buildingMarkers.add(MapControl.this.map.addMarker(new MarkerOptions().position(new LatLng(b.getAnchor().lat(), b.getAnchor().lng())).anchor(0.0f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(bmp))));
                                }
                            }
                            // Replaying the camera change applies the zoom rule to the new labels
                            // and requests data for the current view.
                            MapControl.this.mapControlListener.onCameraChange(MapControl.this.map.getCameraPosition());
                        }
                    });
                }
            }

            // Building details are not used.
            public void onBuildingDetailsReady(Building building) {
            }
        };
    }

    /**
     * Adds a full-size, bottom-aligned vertical container to the map view holding a 70% opaque
     * image button with a transparent background. Tapping the button opens a web page. It needs
     * googleMapView set, and onMapLoaded calls it.
     */
    private void insertWatermark() {
        LinearLayout container = new LinearLayout(this.appContext);
        LinearLayout.LayoutParams cLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        cLp.gravity = Gravity.BOTTOM;
        container.setGravity(Gravity.BOTTOM);
        container.setOrientation(LinearLayout.VERTICAL);
        ImageButton ib = new ImageButton(this.appContext);
        ib.setImageResource(R.drawable.watermark);
        // The button size and margins pass through Convert.getPixels with the app context: 100 by
        // 30 for the size, 44 on the left and 4 at the bottom.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Convert.getPixels(100.0f, this.appContext), Convert.getPixels(30.0f, this.appContext));
        lp.setMargins(Convert.getPixels(44.0f, this.appContext), 0, 0, Convert.getPixels(4.0f, this.appContext));
        lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
        ib.setLayoutParams(lp);
        ib.setBackgroundColor(Color.TRANSPARENT);
        ib.setAlpha(0.7f);
        ib.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent openWeb = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example"));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when appContext is not an
                // Activity.
                openWeb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MapControl.this.appContext.startActivity(openWeb);
            }
        });
        container.addView(ib);
        // Each call adds another container, and onMapLoaded is the only caller.
        this.googleMapView.addView(container);
    }

    /**
     * Does the same as the SupportMapFragment constructor, for an instance made with the
     * no-argument constructor.
     */
    public void build(Context context, SupportMapFragment fragment) {
        build(context);
        setMap(fragment.getMap());
        setMapView((ViewGroup) fragment.getView());
    }

    /**
     * Uses the platform MapFragment. SuppressLint("NewApi") silences lint's API-level check for
     * it.
     */
    @SuppressLint({"NewApi"})
    public MapControl(Context context, MapFragment fragment) {
        this(context);
        setMap(fragment.getMap());
        setMapView((ViewGroup) fragment.getView());
    }

    /**
     * The MapView itself serves as the container for the added controls.
     */
    public MapControl(Context context, MapView view) {
        this(context);
        setMap(view.getMap());
        setMapView(view);
    }

    /**
     * A non-null site is wrapped in a Site, which enables the default locations and app data
     * providers. Venues and app data are then requested. A walking MPRoutingProvider for the site
     * is created only when no routing provider was set.
     */
    public void initMap(String clientId, String site) {
        this.clientId = clientId;
        if (site != null) {
            this.site = new Site(site);
        }
        // loadLocationData only attaches the listener. Location requests come from camera changes
        // and floor switches through updateMapLocations.
        loadLocationData();
        loadVenueData();
        loadAppData();
        if (this.routingProvider == null) {
            this.routingProvider = new MPRoutingProvider(site);
            this.routingProvider.setTravelMode(TravelMode.TRAVEL_MODE_WALKING);
        }
    }

    /**
     * No site is set here, so no default locations provider is made and no app data or routing
     * provider is loaded, unless they were set earlier.
     */
    public void initMap(String clientId) {
        this.clientId = clientId;
        loadLocationData();
        loadVenueData();
    }

    /**
     * The given providers replace any set before, and the site is always wrapped. App data is not
     * requested by this overload.
     */
    public void initMap(String clientId, String site, LocationsProvider locationsProvider, VenueProvider venueProvider, RoutingProvider routingProvider) {
        this.clientId = clientId;
        this.site = new Site(site);
        this.locationsProvider = locationsProvider;
        this.venueProvider = venueProvider;
        setRoutingProvider(routingProvider);
        loadLocationData();
        loadVenueData();
    }

    /**
     * No client id is set here, so the venue request passes whatever clientId already holds.
     */
    public void initMap(LocationsProvider locationsProvider, VenueProvider venueProvider, RoutingProvider routingProvider) {
        this.locationsProvider = locationsProvider;
        this.venueProvider = venueProvider;
        setRoutingProvider(routingProvider);
        loadLocationData();
        loadVenueData();
    }

    /**
     * Creates a new helper on each call and sets it up on the given activity.
     */
    public void useDownloadNotification(Activity activity) {
        this.downloadNotificationHelper = new DownloadNotificationHelper();
        this.downloadNotificationHelper.setupDownloadNotification(activity);
    }

    /**
     * A default MPLocationsProvider is created only when none is set and a site is known. The
     * listener is attached, but no request is made here. setMap also calls this, before any site
     * is set.
     */
    private void loadLocationData() {
        if (this.locationsProvider == null && this.site != null) {
            this.locationsProvider = new MPLocationsProvider(this.appContext);
        }
        if (this.locationsProvider != null) {
            this.locationsProvider.setOnLocationsReadyListener(this.mapControlListener);
        }
    }

    /**
     * The appContext-based default is created only when a site is known. The site's name is then
     * passed to the request; without a site nothing is requested.
     */
    private void loadAppData() {
        if (this.appDataProvider == null && this.site != null) {
            this.appDataProvider = new MPAppDataProvider(this.appContext);
        }
        if (this.appDataProvider != null && this.site != null) {
            this.appDataProvider.setOnAppDataReadyListener(this.mapControlListener);
            this.appDataProvider.getAppDataAsync(this.site.getName());
        }
    }

    /**
     * A default venue loader is created only when a client id is known. Each call requests venues
     * again, which is how the retry in onVenuesReady works.
     */
    private void loadVenueData() {
        if (this.venueProvider == null && this.clientId != null) {
            this.venueProvider = new MPVenueAsyncLoader();
        }
        if (this.venueProvider != null) {
            this.venueProvider.setOnVenuesReadyListener(this.mapControlListener);
            this.venueProvider.getVenuesAsync(this.clientId, this.appContext.getResources().getConfiguration().locale);
        }
    }

    private void setMapView(ViewGroup mapView) {
        this.googleMapView = mapView;
    }

    /**
     * Registers the shared listener for camera, marker, click and map-loaded events. It hides the
     * map toolbar that appears for a tapped marker and attaches the locations listener.
     */
    private void setMap(GoogleMap map) {
        this.map = map;
        this.map.setOnCameraChangeListener(this.mapControlListener);
        this.map.setOnMarkerClickListener(this.mapControlListener);
        this.map.setOnMapClickListener(this.mapControlListener);
        this.map.setOnMapLoadedCallback(this.mapControlListener);
        this.map.getUiSettings().setMapToolbarEnabled(false);
        loadLocationData();
    }

    public void setCurrentPosition(Point position, double probability) {
        // A position without a floor takes the building's current floor. For example, z NaN with
        // the building on floor 2 becomes z 2. Without a building it stays NaN.
        if (Double.isNaN(position.z()) && this.currentBuilding != null) {
            position.setZ(this.currentBuilding.getCurrentFloorIndex());
        }
        // The first update creates a flat marker from the "my-location" rule, centred on the point
        // so it can rotate about it.
        if (this.currentPosition.getMarker() == null) {
            this.currentPosition.setType("my-location");
            this.currentPosition.setPosition(position);
            this.currentPosition.addToMap(this.map, getDisplayRules());
            this.currentPosition.getMarker().setFlat(true);
            this.currentPosition.getMarker().setAnchor(0.5f, 0.5f);
        }
        // Moves the marker on every update, including the first. The camera follows only while
        // tracking.
        this.currentPosition.animatePosition(position);
        this.currentPosition.setProbability(probability);
        if (this.showUserPosition) {
            this.currentPosition.show();
        } else {
            this.currentPosition.hide();
        }
        if (this.isTracking) {
            this.map.animateCamera(CameraUpdateFactory.newLatLng(this.currentPosition.getGLatLng()));
        }
    }

    public void mapLocations(final List<Location> newLocations) {
        // The synchronized view wraps the locations field itself, so changes made through it
        // appear in getLocations.
        final List<Location> locations_sync = Collections.synchronizedList(this.locations);
        // Removes the marker of every known location first. Posts to the main looper run in order,
        // so this runs before the redraw posted below.
        new Handler(this.appContext.getMainLooper()).post(new Runnable() {
            public void run() {
                // The list is not cleared. Known locations keep their entry until a new copy of
                // them arrives in newLocations.
                for (Location l : locations_sync) {
                    if (l.getMarker() != null) {
                        l.getMarker().remove();
                    }
                }
            }
        });
        // In SEARCH_STATE the removal above still runs but nothing is redrawn, which leaves only
        // search result markers.
        if (this.currentState != SEARCH_STATE) {
            int floorIndex = 0;
            if (this.currentBuilding != null) {
                floorIndex = this.currentBuilding.getCurrentFloorIndex();
            }
            // The floor is captured now, so the redraw uses the building floor at the time of the
            // call.
            final int _floorIndex = floorIndex;
            if (getDisplayRules() == null) {
                this.displayRuleset = new LocationDisplayRuleset();
            }
            // A large list only logs a warning and is still drawn in full.
            if (newLocations.size() > 200) {
                dbglog.Log("Warning: mapLocations received a lot of locations ( >200)");
            }
            new Handler(this.appContext.getMainLooper()).post(new Runnable() {
                public void run() {
                    for (int i = 0; i < newLocations.size(); i++) {
                        Location l = newLocations.get(i);
                        if (l != null) {
                            // A location already present is replaced by the new copy, whose marker
                            // is the one drawn below.
                            int known = locations_sync.indexOf(l);
                            if (known < 0) {
                                locations_sync.add(l);
                            } else {
                                locations_sync.set(known, l);
                            }
                            String type = l.getType();
                            LocationDisplayRules rules = MapControl.this.getDisplayRules();
                            // A location without a type keeps whatever display rule it had.
                            if (type != null) {
                                l.setDisplayRule(rules.getRule(type));
                            }
                            // updateView gets the map and the captured floor, with 0 when there is
                            // no building.
                            l.updateView(MapControl.this.map, _floorIndex);
                        }
                    }
                }
            });
        }
    }

    /**
     * Zoom controls are turned off, and a null adapter returns the map to its default info
     * windows.
     */
    public void setInfoSnippet(InfoSnippetView infoSnippetView) {
        this.map.getUiSettings().setZoomControlsEnabled(false);
        this.infoSnippetView = infoSnippetView;
        this.map.setInfoWindowAdapter(null);
    }

    /**
     * The default snippet also gets a navigation button.
     */
    private void setDefaultInfoSnippet() {
        setInfoSnippet(new InfoSnippetView(this.appContext));
        this.infoSnippetView.setupNavigationButton();
    }

    /**
     * Keeps the target, zoom and tilt and animates only the bearing.
     */
    public void setRotation(float rotation) {
        this.map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(this.map.getCameraPosition().target).zoom(this.map.getCameraPosition().zoom).tilt(this.map.getCameraPosition().tilt).bearing(rotation).build()));
    }

    /**
     * Keeps the target, tilt and bearing. animate chooses between an animated move and a jump.
     */
    public void setMapZoom(float zoom, boolean animate) {
        CameraPosition cameraPosition = new CameraPosition.Builder().target(this.map.getCameraPosition().target).zoom(zoom).tilt(this.map.getCameraPosition().tilt).bearing(this.map.getCameraPosition().bearing).build();
        if (animate) {
            this.map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } else {
            this.map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * Keeps the zoom, tilt and bearing and centres on the point.
     */
    public void setMapPosition(Point position, boolean animate) {
        CameraPosition cameraPosition = new CameraPosition.Builder().target(position.getGLatLng()).zoom(this.map.getCameraPosition().zoom).tilt(this.map.getCameraPosition().tilt).bearing(this.map.getCameraPosition().bearing).build();
        if (animate) {
            this.map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } else {
            this.map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * displaySingleLocation uses this with zoom 19.
     */
    public void setMapPosition(Point position, float zoom, boolean animate) {
        CameraPosition cameraPosition = new CameraPosition.Builder().target(position.getGLatLng()).zoom(zoom).tilt(this.map.getCameraPosition().tilt).bearing(this.map.getCameraPosition().bearing).build();
        if (animate) {
            this.map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } else {
            this.map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * Used for location queries, search markers, the position indicator and label content.
     */
    public LocationDisplayRules getDisplayRules() {
        return this.displayRuleset.getDisplayRules();
    }

    /**
     * Locations are requested again only when a site is set.
     */
    public void setDisplayRules(LocationDisplayRules displayRules) {
        this.displayRuleset.setDisplayRules(displayRules);
        if (this.site != null) {
            updateMapLocations();
        }
    }

    /**
     * With no ruleset or rules list it falls back to setDisplayRules. Otherwise the rules are
     * appended and locations are requested again.
     */
    public void addDisplayRules(LocationDisplayRules displayRules) {
        if (this.displayRuleset == null || this.displayRuleset.getDisplayRules() == null) {
            setDisplayRules(displayRules);
            return;
        }
        this.displayRuleset.getDisplayRules().addAll(displayRules);
        updateMapLocations();
    }

    /**
     * Returns null when no building is in view.
     */
    public Floor getCurrentBuildingFloor() {
        return this.currentBuilding != null ? this.currentBuilding.getCurrentFloor() : null;
    }

    /**
     * With no building every result is visible. Otherwise only results on its current floor are
     * shown. For example, with the building on floor 1, a result on floor 1 shows and one on floor
     * 2 hides. A single result reopens its info window on every call.
     */
    private void updateSearchResults() {
        for (Location searchResult : this.searchResults) {
            if (this.currentBuilding == null || this.currentBuilding.getCurrentFloorIndex() == searchResult.getFloorIndex()) {
                searchResult.setVisible(true);
            } else {
                searchResult.setVisible(false);
            }
            if (this.searchResults.size() == 1) {
                searchResult.getMarker().showInfoWindow();
            }
        }
    }

    /**
     * Returns the field itself, so it reflects later mapLocations changes.
     */
    public List<Location> getLocations() {
        return this.locations;
    }

    /**
     * Linear search by id. It returns the first match, or null when none matches.
     */
    public Location getLocation(String id) {
        for (Location location : this.locations) {
            if (id.equals(location.getId())) {
                return location;
            }
        }
        return null;
    }

    /**
     * Locks on the marker, then returns the first location and then the first search result whose
     * marker equals it. A null marker returns null.
     */
    public Location getLocation(Marker marker) {
        if (marker != null) {
            synchronized (marker) {
                for (Location l : Collections.synchronizedList(this.locations)) {
                    if (l != null && l.getMarker() != null && l.getMarker().equals(marker)) {
                        return l;
                    }
                }
                for (Location l2 : Collections.synchronizedList(this.searchResults)) {
                    if (l2 != null && l2.getMarker() != null && l2.getMarker().equals(marker)) {
                        return l2;
                    }
                }
                return null;
            }
        }
        return null;
    }

    public void displaySingleLocation(final Location location) {
        // Without a context or looper it logs and does nothing.
        if (this.appContext == null || this.appContext.getMainLooper() == null) {
            dbglog.Log("appContext set to null", dbglog.ERROR);
            return;
        }
        // After 500 ms it centres on the location at zoom 19, selects its floor, and shows it as
        // the only search result without fitting bounds.
        new Handler(this.appContext.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                MapControl.this.setMapPosition(location.getPoint(), 19.0f, true);
                List<Location> loc = new ArrayList<>();
                loc.add(location);
                MapControl.this.selectFloor(location.getFloorIndex());
                MapControl.this.displaySearchResults(loc, false);
                // displaySearchResults posts its work, which may close the snippet, so the snippet
                // is shown by a runnable posted after it.
                new Handler(MapControl.this.appContext.getMainLooper()).post(new Runnable() {
                    public void run() {
                        MapControl.this.showInfoSnippet(location);
                    }
                });
            }
        }, 500);
    }

    public void displaySearchResults(final List<Location> inputLocations, final boolean fitBounds) {
        if (this.appContext == null || this.appContext.getMainLooper() == null) {
            dbglog.Log("appContext set to null", dbglog.ERROR);
        } else {
            // All work runs on the main looper. The state first returns to MAP_STATE and the old
            // search markers are removed. A non-empty list switches to SEARCH_STATE and gets one
            // marker per location.
            new Handler(this.appContext.getMainLooper()).post(new Runnable() {
                public void run() {
                    MapControl.this.currentState = MAP_STATE;
                    // The snippet is detached only when more than one location is known.
                    if (!(MapControl.this.infoSnippetView == null || MapControl.this.locations == null || MapControl.this.locations.size() <= 1)) {
                        MapControl.this.infoSnippetView.detach();
                    }
                    for (Location l : MapControl.this.searchResults) {
                        l.getMarker().remove();
                    }
                    MapControl.this.searchResults.clear();
                    if (inputLocations != null && inputLocations.size() > 0) {
                        MapControl.this.currentState = SEARCH_STATE;
                        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
                        for (Location inputLoc : inputLocations) {
                            Log.d("LatLng", inputLoc.getGLatLng().toString());
                            boundsBuilder.include(inputLoc.getGLatLng());
                            MarkerOptions mOptions = new MarkerOptions().position(inputLoc.getGLatLng()).title(inputLoc.getName());
                            mOptions.anchor(0.5f, 0.5f);
                            Bitmap bmp = null;
                            LocationDisplayRule rule = MapControl.this.getDisplayRules().getRule(inputLoc.getType());
                            // Labelled rules draw text labels only for 10 results or fewer. For
                            // example, 3 labelled results get labels, but 11 get icons.
                            if (!rule.isShowLabel() || inputLocations.size() > 10) {
                                // A resource id greater than Integer.MIN_VALUE is used as the
                                // icon. Otherwise the rule's bitmap is used, and with no bitmap
                                // the marker keeps the default icon.
                                if (rule.getIconResourceId() > Integer.MIN_VALUE) {
                                    mOptions.icon(BitmapDescriptorFactory.fromResource(rule.getIconResourceId()));
                                } else {
                                    bmp = rule.getIcon();
                                }
                            } else {
                                bmp = BitmapLabel.drawLabel(rule.getLabelContent(inputLoc));
                                // A slightly negative x anchor places the label just to the right
                                // of the point. The info window opens from the label's top-left
                                // corner.
                                mOptions.anchor(-0.02f, 0.5f);
                                mOptions.infoWindowAnchor(0.0f, 0.0f);
                            }
                            if (bmp != null) {
                                mOptions.icon(BitmapDescriptorFactory.fromBitmap(bmp));
                            }
                            // A result on a floor other than the building's current one is added
                            // hidden, and updateSearchResults shows it when that floor is
                            // selected.
                            if (!(MapControl.this.currentBuilding == null || MapControl.this.currentBuilding.getCurrentFloorIndex() == inputLoc.getFloorIndex())) {
                                mOptions.visible(false);
                            }
                            inputLoc.setMarker(MapControl.this.map.addMarker(mOptions));
                            // A single result opens its info window straight away.
                            if (inputLocations.size() == 1) {
                                inputLoc.getMarker().showInfoWindow();
                            }
                            MapControl.this.searchResults.add(inputLoc);
                        }
                        if (fitBounds && inputLocations.size() > 0) {
                            // The camera fits all results with 100 px of padding.
                            MapControl.this.map.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100));
                        }
                    }
                }
            });
        }
    }

    /**
     * Only running providers are stopped, and each gets a null argument. The running list is not
     * cleared.
     */
    public void stopPositioning() {
        if (this.doPositioning) {
            for (PositionProvider p : Collections.synchronizedList(this.runningPositionProviders)) {
                p.stopPositioning(null);
            }
        }
    }

    /**
     * Starts every registered provider with the client id. Providers join the running list when
     * they report onPositioningStarted.
     */
    public void startPositioning() {
        if (this.doPositioning) {
            for (PositionProvider p : Collections.synchronizedList(this.positionProviders)) {
                p.startPositioning(this.clientId);
            }
        }
    }

    /**
     * Without a camera query, a default query is built with the types visible at zoom 0 and no map
     * extent. Nothing is requested without a locations provider or when no types apply, e.g. if
     * the rules show nothing at this zoom.
     */
    private void updateMapLocations(int floor) {
        Locale locale = this.appContext.getResources().getConfiguration().locale;
        if (this.currentLocationQuery == null) {
            this.currentLocationQuery = new LocationQuery();
            this.currentLocationQuery.clientId = this.clientId;
            this.currentLocationQuery.types = getDisplayRules().getTypesAtZoomLevel(0.0f);
        }
        // The floor is written into the existing query each call, so the extent and types from the
        // last camera change are kept.
        this.currentLocationQuery.floor = floor;
        if (this.locationsProvider != null && this.currentLocationQuery.types != null && this.currentLocationQuery.types.size() > 0) {
            this.locationsProvider.getLocationsUsingQueryAsync(this.currentLocationQuery, locale);
        }
    }

    /**
     * The category is flattened into names. A location matches when any of its categories equals a
     * name after lower-casing and replacing spaces with hyphens, so "Meeting Room" matches
     * "meeting-room". A null category returns the whole locations list.
     */
    public List<Location> getLocationsBy(Category byCategory) {
        if (byCategory != null) {
            List<String> byCategories = byCategory.flatten(null);
            List<Location> result = new ArrayList<>();
            for (Location loc : this.locations) {
                for (String locCat : loc.getCategories()) {
                    for (String cat : byCategories) {
                        String cat1 = cat.toLowerCase().replace(" ", "-");
                        String cat2 = locCat.toLowerCase().replace(" ", "-");
                        if (cat1.equals(cat2)) {
                            result.add(loc);
                        }
                    }
                }
            }
            return result;
        }
        return this.locations;
    }

    public void addOnSnippetTappedListener(final OnSnippetTappedListener listener) {
        // The listener is attached on the main looper 2000 ms later. A default snippet is created
        // first if none exists.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable r = new Runnable() {
            public void run() {
                if (MapControl.this.infoSnippetView == null) {
                    MapControl.this.setDefaultInfoSnippet();
                }
                MapControl.this.infoSnippetView.addOnSnippetTappedListener(listener);
            }
        };
        handler.postDelayed(r, 2000);
    }

    public FloorSelector getFloorSelector() {
        return this.floorSelector;
    }

    /**
     * A null location does nothing. The shown location becomes the route destination, as an
     * MPLocation made from its point and name.
     */
    public void showInfoSnippet(Location location) {
        if (location != null) {
            Point dest = location.getPoint();
            if (this.infoSnippetView == null) {
                setDefaultInfoSnippet();
            }
            if (this.infoSnippetView != null) {
                this.currentRouteDestination = new MPLocation(dest, location.getName());
                // The snippet gets the user's indicator when it has a position, and the flag true
                // otherwise.
                if (this.currentPosition == null || this.currentPosition.getGLatLng() == null) {
                    this.infoSnippetView.attachLocation(location, true);
                } else {
                    this.infoSnippetView.attachLocation(location, this.currentPosition);
                }
            }
        }
    }

    /**
     * Routes from the user's indicator.
     */
    public void routeTo(Location destination, String travelMode, String[] avoids, Calendar departure, Calendar arrival) {
        route(this.currentPosition, destination, travelMode, avoids, departure, arrival);
    }

    /**
     * Closes any earlier route first. A request is sent only with a routing provider and a
     * destination, and the answer arrives in onRouteResult.
     */
    public void route(Location origin, Location destination, String travelMode, String[] avoids, Calendar departure, Calendar arrival) {
        closeRouting();
        this.currentRouteDestination = destination;
        if (this.currentRoute != null) {
            this.currentRoute.removeFromMap();
        }
        if (this.routingProvider != null && destination != null) {
            this.routingProvider.setOnRouteResultListener(this.mapControlListener);
            // A null travel mode falls back to defaultTravelMode.
            if (travelMode == null) {
                travelMode = this.defaultTravelMode;
            }
            this.routingProvider.setTravelMode(travelMode);
            // Restrictions from the previous query are cleared before the new ones are added.
            this.routingProvider.clearRouteRestrictions();
            if (avoids != null) {
                for (String avoid : avoids) {
                    this.routingProvider.addRouteRestriction(avoid);
                }
            }
            // For transit, an arrival time wins over a departure time. With both given, only the
            // arrival is set, with false. A departure alone is set with true.
            if (TravelMode.TRAVEL_MODE_TRANSIT.equals(travelMode)) {
                if (arrival != null) {
                    this.routingProvider.setDateTime(arrival, false);
                } else if (departure != null) {
                    this.routingProvider.setDateTime(departure, true);
                }
            }
            // A null origin starts from the user's indicator.
            if (origin == null) {
                origin = this.currentPosition;
            }
            if (destination != null) {
                this.routingProvider.query(origin.getPoint(), destination.getPoint());
            }
        }
    }

    /**
     * Closes the routing control and removes the drawn route. currentState and currentRoute are
     * left as they are here.
     */
    public void closeRouting() {
        if (this.routingControl != null) {
            this.routingControl.close();
        }
        if (this.currentRoute != null) {
            this.currentRoute.removeFromMap();
        }
    }

    public int getCurrentState() {
        return this.currentState;
    }

    /**
     * Any int is stored without checking.
     */
    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public void setOnFloorUpdateListener(OnFloorUpdateListener listener) {
        this.floorUpdateCallback = listener;
    }

    public void setOnDataReadyListener(OnDataReadyListener listener) {
        this.dataReadyCallback = listener;
    }

    public int getNavigationMode() {
        return this.navigationMode;
    }

    /**
     * Read when the next route result arrives, so a route already shown keeps its mode.
     */
    public void setNavigationMode(int navigationMode) {
        this.navigationMode = navigationMode;
    }

    public VenueCollection getVenueCollection() {
        return this.venueCollection;
    }

    /**
     * A null collection or one without a default venue logs and stops, but the field is still
     * overwritten. Otherwise the map's own indoor maps and 3D buildings are turned off and the
     * remembered floor is selected, which loads its tile overlay.
     */
    public void setupVenues(VenueCollection venueCollection) {
        this.venueCollection = venueCollection;
        if (this.venueCollection == null || this.venueCollection.getDefaultVenue() == null) {
            dbglog.Log("Error: empty venueCollection");
            return;
        }
        this.map.setIndoorEnabled(false);
        this.map.setBuildingsEnabled(false);
        selectFloor(this.currentFloorIndex);
    }

    /**
     * The index is stored first, because onFloorSelected may return early. The floor selector is
     * refreshed in either case.
     */
    public void selectFloor(int floor) {
        this.currentFloorIndex = floor;
        this.mapControlListener.onFloorSelected(floor);
        updateFloorSelector();
    }

    /**
     * Feeds an outside position through the same path as provider updates.
     */
    public void updatePosition(PositionResult res) {
        this.mapControlListener.onPositionUpdate(res);
    }

    /**
     * The selector is created and attached to the map view once. Its floors are rebuilt for the
     * current building on each call.
     */
    private void updateFloorSelector() {
        if (this.floorSelector == null) {
            this.floorSelector = new FloorSelector(this.appContext);
            this.floorSelector.setOnFloorSelectedListener(this.mapControlListener);
            this.floorSelector.addToView(this.googleMapView);
        }
        this.floorSelector.createFloors(this.currentBuilding);
        this.floorSelector.setFloor(this.currentFloorIndex);
    }

    public AppDataProvider getAppDataProvider() {
        return this.appDataProvider;
    }

    /**
     * Setting the provider also starts an app data request once a site is set.
     */
    public void setAppDataProvider(AppDataProvider appDataProvider) {
        this.appDataProvider = appDataProvider;
        loadAppData();
    }

    public LocationsProvider getLocationsProvider() {
        return this.locationsProvider;
    }

    /**
     * Attaches the listener only. Locations are requested on the next camera change or floor
     * switch.
     */
    public void setLocationsProvider(LocationsProvider locationsProvider) {
        this.locationsProvider = locationsProvider;
        loadLocationData();
    }

    public VenueProvider getVenueProvider() {
        return this.venueProvider;
    }

    /**
     * Venues are requested right away through the new provider.
     */
    public void setVenueProvider(VenueProvider venueProvider) {
        this.venueProvider = venueProvider;
        loadVenueData();
    }

    public PositionIndicator getCurrentPosition() {
        return this.currentPosition;
    }

    public RoutingProvider getRoutingProvider() {
        return this.routingProvider;
    }

    /**
     * No listener is set here. route sets it before each query.
     */
    public void setRoutingProvider(RoutingProvider routingProvider) {
        this.routingProvider = routingProvider;
    }

    /**
     * A ruleset without a rules list is replaced first. Locations are then requested again.
     */
    public void addLocationDisplayRule(LocationDisplayRule rule) {
        if (getDisplayRules() == null) {
            this.displayRuleset = new LocationDisplayRuleset();
        }
        getDisplayRules().add(rule);
        updateMapLocations();
    }

    /**
     * Uses floor 0 when no building is in view.
     */
    private void updateMapLocations() {
        if (this.currentBuilding != null) {
            updateMapLocations(this.currentBuilding.getCurrentFloorIndex());
        } else {
            updateMapLocations(0);
        }
    }

    /**
     * Closes routing and posts the clearing of search results. That post sets MAP_STATE again when
     * it runs.
     */
    public void clearMap() {
        closeRouting();
        displaySearchResults(null, false);
        this.currentState = MAP_STATE;
    }

    /**
     * The shared listener calls this one before it closes the snippet.
     */
    public void setOnMapClickListener(GoogleMap.OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    /**
     * Called on each marker click, but its return value is not used.
     */
    public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnCameraChangeListener(GoogleMap.OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    /**
     * Returns the list field itself.
     */
    public List<PositionProvider> getPositionProviders() {
        return this.positionProviders;
    }

    /**
     * A provider already running is recorded as running. Adding any provider turns positioning on
     * and subscribes the shared listener to its updates.
     */
    public void addPositionProvider(PositionProvider positionProvider) {
        if (this.positionProviders == null) {
            this.positionProviders = new ArrayList<>();
        }
        if (positionProvider.isRunning()) {
            this.runningPositionProviders.add(positionProvider);
        }
        this.doPositioning = true;
        this.positionProviders.add(positionProvider);
        positionProvider.addOnPositionUpdateListener(this.mapControlListener);
    }

    /**
     * Removes the old outline and draws the current floor's geometry with a transparent fill and a
     * red stroke at zIndex 9999, so it is drawn above other shapes. It needs a building with a
     * current floor.
     */
    private void drawBuildingOutline() {
        if (this.currentBuildingPolygon != null) {
            this.currentBuildingPolygon.remove();
        }
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.fillColor(Color.TRANSPARENT);
        polygonOptions.strokeColor(Color.argb(200, 170, 50, 50));
        polygonOptions.zIndex(9999.0f);
        for (List<Double[]> line : this.currentBuilding.getCurrentFloor().getGeometry().getCoordinates()) {
            for (Double[] coords : line) {
                // Coordinates are read as [longitude, latitude], so index 1 is the latitude. Every
                // ring is appended to one polygon.
                polygonOptions.add(new LatLng(coords[1], coords[0]));
            }
        }
        this.currentBuildingPolygon = this.map.addPolygon(polygonOptions);
    }

    public void stopTrackPosition() {
        // Later updates no longer move the camera.
        this.isTracking = false;
    }

    public void startTrackPosition() {
        this.isTracking = true;
        // Switches to the user's floor at once when the current building has that floor, and the
        // camera then follows on later updates.
        if (this.currentBuilding != null && this.currentPosition != null && this.currentBuilding.hasFloorIndex(this.currentPosition.getFloorIndex())) {
            selectFloor(this.currentPosition.getFloorIndex());
        }
    }

    public void showUserPosition(boolean show) {
        // Stored so later position updates use the same visibility.
        this.showUserPosition = show;
        if (this.currentPosition != null) {
            if (show) {
                this.currentPosition.show();
            } else {
                this.currentPosition.hide();
            }
        }
    }

    /**
     * Returns true when the press was used. In NAVIGATION_STATE it closes routing. Otherwise it
     * detaches the snippet when it is visible.
     */
    public boolean onBackPressed() {
        if (getCurrentState() == NAVIGATION_STATE) {
            closeRouting();
            return true;
        } else if (this.infoSnippetView == null || this.infoSnippetView.getVisibility() != View.VISIBLE) {
            return false;
        } else {
            this.infoSnippetView.detach();
            return true;
        }
    }

    /**
     * Stores the renderer.
     */
    public void setRouteRenderer(RouteRenderer renderer) {
        this.routeRenderer = renderer;
    }
}
