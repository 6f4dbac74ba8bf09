/*
 * Shows a Google map hosted as a child fragment, with an indoor map control on top of it and
 * optional KML layers keyed by floor hash. onCreate adds the map fragment once, onResume asks for
 * the map asynchronously, and onMapReady wires the listeners and creates the indoor control on its
 * first call only. When a POI id argument is given, findPoi queries indoor locations; the result
 * listener animates the camera to the chosen location, displays it, then waits for the floor
 * selector to select its floor. Indoor building and level events re-evaluate which KML layer is
 * visible, and onPause disposes all layers.
 */
package jp.co.alsarel.atmosphere2015.ui.main.map;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.alvavia.android.debug.window.RealtimeDebugWindow;
import com.alvavia.android.debug.window.log.DebugText;
import com.alvavia.android.framework.FrameworkCentral;
import com.alvavia.android.thread.AsyncAction;
import com.alvavia.android.thread.UIHandler;
import com.alvavia.util.StringUtil;
import com.alvavia.util.Util;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.IndoorBuilding;
import com.google.android.gms.maps.model.LatLng;
import com.zendabex.data.LocationQuery;
import com.zendabex.data.MPLocationsProvider;
import com.zendabex.data.OnDataReadyListener;
import com.zendabex.data.OnLocationsReadyListener;
import com.zendabex.mapcontrol.MapControl;
import com.zendabex.mapcontrol.OnFloorUpdateListener;
import com.zendabex.models.Building;
import com.zendabex.models.Location;
import com.zendabex.models.LocationDisplayRules;
import com.zendabex.models.Point;
import com.zendabex.models.VenueCollection;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbPlace;
import jp.co.alsarel.atmosphere2015.dao.app.DbSponsor;
import jp.co.alsarel.atmosphere2015.map.kml.KmlLayerController;
import jp.co.alsarel.atmosphere2015.ui.SubContentActivity;
import jp.co.alsarel.atmosphere2015.ui.main.BaseNavigationFragment;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;

@EFragment(R.layout.fragment_navigation_map)
public class MapNavigationFragment extends BaseNavigationFragment implements OnMapReadyCallback, GoogleMap.OnIndoorStateChangeListener {

    public static final LatLng DEFAULT_LOCATION = new LatLng(35.660522, 139.729274);

    public static final float DEFAULT_ZOOM = 20.0f;

    public static final String MAPSINDOORS_CLIENT_ID = "YOUR_MAPSINDOORS_CLIENT_ID";

    public static final String ARGMENT_MAP_POI_ID = "ARGMENT_MAP_POI_ID";

    /**
     * Filled from the fragment arguments under ARGMENT_MAP_POI_ID; the static startContent methods
     * put a place's POI id or a sponsor's booth id there.
     */
    @FragmentArg(ARGMENT_MAP_POI_ID)
    String poiId;

    /**
     * GoogleMap本体
     */
    GoogleMap googleMap;

    /**
     * Google Mapのフラグメント
     */
    SupportMapFragment mapFragment;

    /**
     * 開発者向けのウィンドウ
     */
    RealtimeDebugWindow debugWindow;

    /**
     * フロアHashごとのKMLレイヤー
     */
    Map<String, KmlLayerController> layers = new HashMap<>();

    /**
     * Created once in the first onMapReady and kept across later onMapReady calls; the location,
     * POI and floor code all use this instance.
     */
    MapControl mapControl;

    /**
     * The location chosen from the first non-empty query result; it is never reset in this class.
     */
    Location poiData;

    public MapNavigationFragment() {
        assertNavigationContentActivity = false;
    }

    public static final String TAG_MAP_FRAGMENT = "TAG_MAP_FRAGMENT";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentTransaction transaction;
        // Only a fresh create adds the map fragment; after a restore, onResume finds the restored
        // child by TAG_MAP_FRAGMENT instead.
        if (savedInstanceState == null) {
            transaction = getChildFragmentManager().beginTransaction();
            GoogleMapOptions opt = new GoogleMapOptions();
            opt.camera(CameraPosition.fromLatLngZoom(DEFAULT_LOCATION, DEFAULT_ZOOM));
            opt.compassEnabled(true);
            opt.zOrderOnTop(false);
            mapFragment = SupportMapFragment.newInstance(opt);
            transaction.add(R.id.Navigation_Map_GoogleMap, mapFragment, TAG_MAP_FRAGMENT).commit();
        }

        debugWindow = new RealtimeDebugWindow(getActivity());
        debugWindow.setActive(false);
        debugWindow.setAutoPost(true);
        DebugText.setDefaultFontSize(64);



        // Sets the process default locale and the base context's resource configuration to
        // Japanese, which affects later resource lookups through that context.
        Locale locale = new Locale("ja");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getActivity().getBaseContext().getResources().updateConfiguration(config,
                getActivity().getBaseContext().getResources().getDisplayMetrics());


    }

    @Override
    public void onStart() {
        super.onStart();
        debugWindow.connect();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mapFragment == null){
            mapFragment = (SupportMapFragment)getChildFragmentManager().findFragmentByTag(TAG_MAP_FRAGMENT);
        }

        // Requested on every resume, so onMapReady can run more than once; later runs reassign the
        // map listeners but keep the existing indoor control.
        mapFragment.getMapAsync(this);
        debugWindow.addTextMessageWithLimit("onResume", 1000);
    }

    @Override
    public void onPause() {

        clearLayers();
        super.onPause();

        debugWindow.addTextMessageWithLimit("onPause", 1000);
    }

    @Override
    public void onStop() {
        super.onStop();
        debugWindow.disconnect();
    }

    /**
     * Empty override: every toast call in this fragment, including the building name and floor
     * update ones, shows nothing.
     */
    @Override
    protected void toast(String fmt, Object... argments) {
    }

    /**
     * Disposes every stored controller, empties the hash-to-layer map and switches indoor display
     * off, so the next registered layer finds the map empty and turns indoor display back on.
     */
    void clearLayers() {
        for (KmlLayerController controller : layers.values()) {
            controller.dispose();
        }
        layers.clear();
        if (googleMap != null) {
            googleMap.setIndoorEnabled(false);
        }
    }

    @Override
    public void onMapReady(GoogleMap newGoogleMap) {
        log("onMapReady :: id(%s)", newGoogleMap.toString());

        googleMap = newGoogleMap;
        // Indoor display starts off; initializeKmlLayer switches it on when the first KML layer is
        // registered.
        googleMap.setIndoorEnabled(false);
        googleMap.setOnIndoorStateChangeListener(this);
        googleMap.setMyLocationEnabled(true);
        // Forwards each fix from the map's own my-location layer to the indoor control as its
        // current position, passing 0.0 as the second argument.
        googleMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener(){
            @Override
            public void onMyLocationChange(android.location.Location location) {
                mapControl.setCurrentPosition(
                        new Point(location.getLatitude(),
                                location.getLongitude()),
                                 0.0
                );
            }
        });

        // Only the first ready map creates the indoor control, sets its listeners and starts the
        // POI search; calls after a later resume skip this block.
        if (mapControl == null) {
            mapControl = new MapControl(FrameworkCentral.getApplication(), mapFragment);
            mapControl.setOnDataReadyListener(indoorDataReadyListener);
            mapControl.initMap(MAPSINDOORS_CLIENT_ID, "AtmosphereTokyo2015");
            mapControl.setOnFloorUpdateListener(indoorFloorUpdateListener);
            // Seeds the control with DEFAULT_LOCATION until the first my-location fix arrives.
            mapControl.setCurrentPosition(
                    new Point(DEFAULT_LOCATION.latitude, DEFAULT_LOCATION.longitude),
                    0.0
            );

            if (StringUtil.isEmpty(poiId) == false) {
               findPoi(poiId);
            }
        }
    }

    void findPoi(String id) {
        log("POI target(%s)", poiId);

        // A new provider is created on each call; results arrive asynchronously at
        // indoorLocationsReadyListener, which picks the location to show.
        MPLocationsProvider mLocProv = new MPLocationsProvider(FrameworkCentral.getApplication());
        mLocProv.setOnLocationsReadyListener(indoorLocationsReadyListener);

        LocationQuery locationQuery = new LocationQuery();
        locationQuery.clientId = MAPSINDOORS_CLIENT_ID;
        locationQuery.setQuery(id);
        mLocProv.getLocationsUsingQueryAsync(locationQuery, new Locale("ja"));
    }

    /**
     * Registers the same raw KML resource for three floor groups in turn, returning early if the
     * fragment is destroyed between steps, then posts updateFocusedLayer to the UI thread so the
     * new layers' visibility matches the focused floor.
     */
    @Deprecated
    @Background
    void loadMapDatas() {

        // 研究室
        initializeKmlLayer(
                Arrays.asList(
                        AotFloorHash.createHash(-79719833, "28")
                ),
                KmlLayerController.createFromRaw(
                        R.raw.kml_sample,
                        getActivity(),
                        googleMap
                )
        );

        if (isDestroyed()) {
            // フラグメントが破棄された
            return;
        }

        // グランドハイアット
        initializeKmlLayer(
                Arrays.asList(
                        // 2Fブース
                        AotFloorHash.HASH_GRAND_HYATT_BOOTH
                ),
                KmlLayerController.createFromRaw(
                        R.raw.kml_sample,
                        getActivity(),
                        googleMap
                )
        );

        if (isDestroyed()) {
            // フラグメントが破棄された
            return;
        }

        // 東方シネマズ
        initializeKmlLayer(
                Arrays.asList(
                      AotFloorHash.HASH_TOHOCINEMAS_A,
                      AotFloorHash.HASH_TOHOCINEMAS_B
                ),
                KmlLayerController.createFromRaw(
                        R.raw.kml_sample,
                        getActivity(),
                        googleMap
                )
        );

        if (isDestroyed()) {
            // フラグメントが破棄された
            return;
        }

        // レイヤー設定を適用
        UIHandler.postUI(new Runnable() {
            @Override
            public void run() {
                updateFocusedLayer();
            }
        });


    }

    @Deprecated
    @UiThread
    void initializeKmlLayer(Collection<String> buildingHashList, KmlLayerController controller) {
        // Registration happens only while resumed and with a map; otherwise the controller is
        // neither initialized nor stored.
        if (isResumed() && googleMap != null) {
            controller.initialize();
            controller.setVisible(false);

            if (layers.isEmpty()) {
                // 領域設定を初めて追加する場合
                // Indoor MapをCustom KMLと置き換える
                googleMap.setIndoorEnabled(true);
            }

            // HashCodeとKMLレイヤーを割り当てる
            for (String hash : buildingHashList) {
                // One controller may be stored under several hashes, so layers.values() can hold
                // the same controller more than once.
                layers.put(hash, controller);
            }
        }
    }

    @Override
    public void onIndoorBuildingFocused() {
        log("onIndoorBuildingFocused");
        updateFocusedLayer();
    }

    @Override
    public void onIndoorLevelActivated(IndoorBuilding indoorBuilding) {
        // Built from the active level, whose name and the building hash also form the floor key
        // that updateFocusedLayer looks up.
        String message = String.format("onIndoorLevelActivated level(%d) def(%d) name(%s) hash(%d)",
                indoorBuilding.getActiveLevelIndex(),
                indoorBuilding.getDefaultLevelIndex(),
                indoorBuilding.getLevels().get(indoorBuilding.getActiveLevelIndex()).getName(),
                indoorBuilding.hashCode()
        );

        log(message);
        debugWindow.addTextMessageWithLimit(message, 1000);

        updateFocusedLayer();
    }

    private void updateFocusedLayer() {
        // Example: with no focused building the key is HASHCODE_NO_INDOOR, which no layer is
        // stored under, so active stays null and every layer is hidden.
        final String FLOOR_HASH = AotFloorHash.getFocusedFloorHash(googleMap);
        debugWindow.addTextMessageWithLimit(String.format("Active Floor(%s)", FLOOR_HASH), 1000);

        // 選択されたfloorに応じた領域を表示
        KmlLayerController active = null;
        // Exact match on the full key string; a known building on a level with a different name
        // finds no layer.
        for (Map.Entry<String, KmlLayerController> entry : layers.entrySet()) {
            if (entry.getKey().equals(FLOOR_HASH)) {
                // アクティブなフロアを発見した
                active = entry.getValue();
            }
        }

        // Compares controllers by identity, so a controller shared by two hashes, such as the one
        // for both cinema keys, is shown when either of its floors is active.
        for (KmlLayerController layer : layers.values()) {
            if (active == layer) {
                layer.setVisible(true);
            } else {
                layer.setVisible(false);
            }
        }

    }

    /**
     * 指定したPOIの地点を表示する
     *
     * @param context  呼び出し元アクティビティ
     * @param dbPlace ブース
     */
    public static void startContent(Context context, DbPlace dbPlace) {
        Bundle argments = new Bundle();
        argments.putString(ARGMENT_MAP_POI_ID, dbPlace.getPoiId());

        SubContentActivity.startContent(context, MapNavigationFragment.class, argments);
    }

    /**
     * 指定したブースのスポンサー地点を表示する
     *
     * @param context  呼び出し元アクティビティ
     * @param dbSponsor ブース
     */
    public static void startContent(Context context, DbSponsor dbSponsor) {
        Bundle argments = new Bundle();
        // Uses the sponsor's booth id as the POI query string, under the same argument key as the
        // place variant.
        argments.putString(ARGMENT_MAP_POI_ID, dbSponsor.getBoothId());

        SubContentActivity.startContent(context, MapNavigationFragment.class, argments);
    }

    LocationDisplayRules displayRules;

    // MapsIndoorsのデータ読み込み状況をデバッグウィンドウへ出力する
    OnDataReadyListener indoorDataReadyListener = new OnDataReadyListener() {
        @Override
        public void onLocationDataReady() {
            debugWindow.addTextMessageWithLimit("onLocationDataReady", 1000);
        }

        @Override
        public void onAppDataReady(){
            debugWindow.addTextMessageWithLimit("onAppDataReady", 1000);
        }

        @Override
        public void onVenueDataReady(VenueCollection venueCollection) {
            // Guards against a null collection or a null default venue, and logs null in either
            // case.
            debugWindow.addTextMessageWithLimit(String.format("onVenueDataReady(%s)", (venueCollection != null && venueCollection.getDefaultVenue() != null) ? venueCollection.getDefaultVenue().getName() : null), 1000);
        }
    };

    //Loading in location(s) from location Query
    //also moves map up
    OnLocationsReadyListener indoorLocationsReadyListener = new OnLocationsReadyListener() {
        @Override
        public void onLocationsReady(List<Location> list) {

            // A null or empty result only writes to the debug window; the camera and the POI stay
            // unchanged.
            if (list == null || list.isEmpty()) {
                MapNavigationFragment.this.debugWindow.addTextMessageWithLimit("onLocationsReady / Empty!!", 1000);
                return;
            }

            // Defaults to the first entry; with several results, the last one whose roomId
            // property equals poiId replaces it, because the loop does not stop at a match.
            Location loc = list.get(0);

            if (list.size() > 1) {
                // 部屋番号が一致する地点を探す
                for (Location check : list) {
                    if (check != null && MapNavigationFragment.this.poiId.equals(check.getProperty("roomId"))) {
                        loc = check;
                    }
                }
            }


            String log = String.format("id(%s) name(%s) visible(%s) loc(%f, %f)", loc.getId(), loc.getName(), loc.isVisible() + "", loc.getGLatLng().latitude, loc.getGLatLng().longitude);
            debugWindow.addTextMessageWithLimit(log, 1000);

            // Only the first usable result is acted on: poiData is set here and never cleared, so
            // later results are logged but do not move the camera.
            if (poiData == null) {
                poiData = loc;
                UIHandler.postUIorRun(new Runnable() {
                    @Override
                    public void run() {
                        // POIを表示
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(poiData.getGLatLng(), DEFAULT_ZOOM));

                        // toast
                        String buildingName = poiData.getProperty("building").toString();
                        toast("BuildingName(%s)", buildingName);

                        // display poi
                        mapControl.displaySingleLocation(MapNavigationFragment.this.poiData);

                        // Floor selection runs last, after the location is displayed, and waits
                        // for the control's floor selector to exist.
                        findFloor();
                    }

                });
            }
        }

        @Override
        public void onLocationDetailsReady(Location location) {
        }

        void findFloor() {
            // The dialog cannot be cancelled by the user and is dismissed in onFinalize after the
            // wait.
            final ProgressDialog progress = new ProgressDialog(getActivity());
            progress.setMessage(getString(R.string.App_Common_Loading));
            progress.setCancelable(false);
            progress.show();

            new AsyncAction(){

                @Override
                protected Object onBackgroundAction() throws Exception {
                    // フロアセレクタが生成されるまで待つ
                    Util.sleep(3000);
                    // After a fixed 3000 ms wait, polls every 10 ms until the floor selector
                    // exists; if the fragment stops being resumed first, the thrown exception ends
                    // the wait and no floor is selected.
                    while (isFragmentResumed()) {
                        Util.sleep(10);
                        if (mapControl.getFloorSelector() != null) {
                            return mapControl.getFloorSelector();
                        }
                    }
                    throw new IllegalStateException("break");
                }

                @Override
                protected void onSuccess(Object object) {
                    // Selects the floor index stored on the chosen POI; the returned selector
                    // itself is not used.
                    mapControl.selectFloor(poiData.getFloorIndex());
                }

                @Override
                protected void onFailure(Exception exception) {
                }

                @Override
                protected void onFinalize() {
                    super.onFinalize();

                    progress.dismiss();
                }
            }.start();
        }
    };

    OnFloorUpdateListener indoorFloorUpdateListener = new OnFloorUpdateListener() {
        @Override
        public void onFloorUpdate(Building building, int floorIndex) {
            if (building != null) {
                // Passes an already formatted "buildingId / name" string to toast as its format,
                // which the empty override ignores.
                toast(String.format("%s / %s", building.getBuildingId(), building.getName()));
            }
        }
    };

}
