/*
 * Shows one page of up to twelve stamps and updates them when a stamp is found. After its views
 * exist, a background method waits for the parent navigation fragment to finish loading. It then
 * takes this page's slice, and updateUI fills one container per beacon. getStampImageId picks each
 * image from the point level and the found count. While the page is resumed, a local broadcast
 * receiver listens for found stamps, raises the matching beacon's found count and redraws that
 * slot.
 */
package jp.co.alsarel.atmosphere2015.ui.stamp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.FrameLayout;

import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbBeacon;
import jp.co.alsarel.atmosphere2015.ui.AppBaseFragment;
import jp.co.alsarel.atmosphere2015.ui.NavigationContentActivity;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;

/**
 * スタンプラリーのページユニット
 */
@EFragment(R.layout.fragment_navigation_stamplarry_page)
public class StampLarryPageFragment extends AppBaseFragment {

    /**
     * Must equal the length of STAMP_LAYOUT_ID_TABLE, because slot indices below 12 index that
     * table directly.
     */
    public static final int STAMP_PAGE_SLOTS = 12;

    /**
     * Kept in the saved state, so a recreated page still knows which slice to request.
     */
    @InstanceState
    int stampPage;

    List<DbBeacon> beacons = new ArrayList<>();

    /**
     * Container ids for the twelve slots, in slot order; slot i of the slice goes into entry i.
     */
    private static final int[] STAMP_LAYOUT_ID_TABLE = {
            R.id.Navigation_Stamp_Stub00, R.id.Navigation_Stamp_Stub01, R.id.Navigation_Stamp_Stub02, R.id.Navigation_Stamp_Stub03,
            R.id.Navigation_Stamp_Stub04, R.id.Navigation_Stamp_Stub05, R.id.Navigation_Stamp_Stub06, R.id.Navigation_Stamp_Stub07,
            R.id.Navigation_Stamp_Stub08, R.id.Navigation_Stamp_Stub09, R.id.Navigation_Stamp_Stub10, R.id.Navigation_Stamp_Stub11,
    };

    public static final int[] GET_STAMP_ID_TABLE = {
            R.drawable.stamp_bronze_get, R.drawable.stamp_silver_get, R.drawable.stamp_gold_get
    };

    public static final int[] NOTFOUND_STAMP_ID_TABLE = {
            R.drawable.stamp_bronze, R.drawable.stamp_silver, R.drawable.stamp_gold
    };

    /**
     * Beacons with this UUID use the dedicated welcome images instead of the point-level tables.
     */
    static final String WELCOME_STAMP_UUID = "31033103-3103-3103-3103-310331033103";

    public static int getStampImageId(DbBeacon beacon) {
        // Integer division maps points to a level, e.g. 25 points give level 2, i.e. table index
        // 1. 5 points give level 0 and 40 points give level 4, and both return 0, meaning the
        // stamp is not shown.
        final int POINT_LEVEL = beacon.getStampPoint() / 10;
        if (POINT_LEVEL < 1 || POINT_LEVEL > 3) {
            return 0;
        }

        // A found count above zero selects the collected image; zero selects the outline image.
        if (beacon.getStampFoundCount() > 0) {
            if (beacon.getBeaconUuid().equals(WELCOME_STAMP_UUID)) {
                return R.drawable.stamp_welcome_get;
            } else {
                return GET_STAMP_ID_TABLE[POINT_LEVEL - 1];
            }
        } else {
            // 発見していない分はアウトライン画像
            if (beacon.getBeaconUuid().equals(WELCOME_STAMP_UUID)) {
                return R.drawable.stamp_welcome;
            } else {
                return NOTFOUND_STAMP_ID_TABLE[POINT_LEVEL - 1];
            }
        }
    }

    /**
     * Assumes this page is a child of StampLarryNavigationFragment, which the page adapter there
     * ensures.
     */
    StampLarryNavigationFragment getParent() {
        return (StampLarryNavigationFragment) getParentFragment();
    }

    /**
     * Must be called before the views are created, because waitStampLoadComplete reads it right
     * away.
     */
    public void setStampPage(int stampPage) {
        this.stampPage = stampPage;
    }

    @Override
    protected void onAfterViews() {
        super.onAfterViews();

        // Runs on a background thread, because it may wait up to a minute for the parent's load.
        waitStampLoadComplete();
    }

    @Override
    public void onResume() {
        super.onResume();

        // スタンプ発見のブロードキャストを受け取れるようにする
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(beaconReceiver, new IntentFilter(StampLarryController.ACTION_STAMP_FOUND));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregisters the receiver registered in onResume, so no broadcasts reach a paused page.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(beaconReceiver);
    }

    @Background
    void waitStampLoadComplete() {
        // The timeout result is ignored; the slice is taken in either case.
        getParent().waitBeaconLoad(60 * 1000);

        // For page 2 this requests start 24 and up to 12 beacons; the list shares its DbBeacon
        // objects with the parent.
        List<DbBeacon> beacons = getParent().listBeacons(stampPage * STAMP_PAGE_SLOTS, STAMP_PAGE_SLOTS);
        log("list beacons(%d)", beacons.size());
        updateUI(beacons);
    }

    /**
     * スタンプエリアのビューを構築する
     */
    @UiThread
    void updateUI(List<DbBeacon> newBeacons) {
        this.beacons = newBeacons;
        // The slice never holds more than STAMP_PAGE_SLOTS entries, so i stays within the layout
        // table.
        for (int i = 0; i < newBeacons.size(); ++i) {
            final DbBeacon beacon = newBeacons.get(i);
            initializeUI(STAMP_LAYOUT_ID_TABLE[i], i, beacon);
        }
    }

    void initializeUI(int containerId, int index, final DbBeacon beacon) {
        final FrameLayout container = (FrameLayout) getView().findViewById(containerId);
        // Inflates the item view only on the first call for a container, so a redraw from the
        // receiver reuses the existing item.
        if (container.getChildCount() == 0) {
            View view = View.inflate(getActivity(), R.layout.view_stamp_item, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            container.addView(view, params);
        }

        // Replaces the click listener on each call, so it always opens details for the beacon
        // passed in last.
        AQuery q = new AQuery(container).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StampDetailFragment.startContent(((NavigationContentActivity) getActivity()), v, beacon);
            }
        });

        final int stampImageId = getStampImageId(beacon);
        if (stampImageId != 0) {
            // An image id of 0 from getStampImageId means an out-of-range point level; such slots
            // become INVISIBLE, which keeps their place in the grid.
            q.id(R.id.Navigation_Stamp_Item_Image).image(stampImageId);
        } else {
            // 通常のスタンプとして表示できない
            container.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * スタンプを検出したことを受け取る
     */
    private final BroadcastReceiver beaconReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only stamp-found broadcasts are handled; the filter registered in onResume already
            // limits delivery to that action.
            if (intent.getAction().equals(StampLarryController.ACTION_STAMP_FOUND)) {
                String stampUniqueId = intent.getStringExtra(StampLarryController.EXTRA_STAMP_UNIQUEID);

                int index = 0;
                // index counts every beacon, not just matches, so it stays equal to the slot
                // position of the current beacon.
                for (DbBeacon beacon : beacons) {
                    // 集めたスタンプと同じものをみつけた
                    if (stampUniqueId.equals(beacon.getUniqueId())) {
                        // The loop does not stop at the first match, so every beacon on this page
                        // with that unique id is raised and redrawn.
                        beacon.setStampFoundCount(beacon.getStampFoundCount() + 1);

                        try {
                            // スタンプの表示を更新する
                            initializeUI(STAMP_LAYOUT_ID_TABLE[index], index, beacon);
                        } catch (Exception e) {
                            // ベストエフォートでいい
                        }
                    }

                    // Advanced after any UI exception too, because the catch above swallows it.
                    ++index;
                }
            }
        }
    };
}
