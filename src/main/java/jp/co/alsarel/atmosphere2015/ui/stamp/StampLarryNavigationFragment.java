/*
 * Shows the stamp rally as a paged grid of stamps and drives the beacon-discovery service from a
 * switch. onAfterViews starts loadBeacons, which runs off the main thread. It reads the stamp
 * beacons from the database and tries one sync if the list is empty, then hands the list to
 * updateUI on the main thread. updateUI stores the list in stampBeacons and builds one
 * StampLarryPageFragment per twelve beacons. Each page fragment polls this fragment through
 * waitBeaconLoad and takes its slice through listBeacons. The switch handler asks for confirmation
 * before starting the service and unchecks itself when start is refused.
 */
package jp.co.alsarel.atmosphere2015.ui.stamp;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;

import com.androidquery.AQuery;
import com.alvavia.android.bluetooth.BluetoothUtil;
import com.alvavia.android.framework.support.ui.FragmentChooser;
import com.alvavia.android.framework.support.ui.adapter.FragmentListAdapter;
import com.alvavia.time.Timer;
import com.alvavia.util.LogUtil;
import com.alvavia.util.Util;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbBeacon;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;
import jp.co.alsarel.atmosphere2015.service.StampLarryService;
import jp.co.alsarel.atmosphere2015.ui.common.AppAlertDialog;
import jp.co.alsarel.atmosphere2015.ui.main.BaseNavigationFragment;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * スタンプラリーのナビゲーション
 */
@EFragment(R.layout.fragment_navigation_stamplarry)
public class StampLarryNavigationFragment extends BaseNavigationFragment {

    @ViewById(R.id.Navigation_Stamp_Indicator)
    CirclePageIndicator pageIndicator;

    @ViewById(R.id.Navigation_Content_ViewPager)
    ViewPager viewPager;

    /**
     * Stays empty until the first load finishes, then updateUI replaces it as a whole; page
     * fragments read it from background threads through waitBeaconLoad and listBeacons.
     */
    List<DbBeacon> stampBeacons = new ArrayList<>();

    /**
     * Stays null until initPageAdapter builds the pages once; a non-null value means the pages
     * already exist.
     */
    FragmentListAdapter adapter;

    /**
     * A single chooser shared by every page creator and by the adapter itself, so they all resolve
     * fragments through the same object.
     */
    FragmentChooser fragments = new FragmentChooser();

    @Override
    protected void onAfterViews() {
        super.onAfterViews();

        // Returns at once because the load runs on a background thread; the progress view and
        // content are switched later by updateUI.
        loadBeacons();

        // サービスの稼働状態をスイッチに反映する
        new AQuery(getView())
                .id(R.id.Navigation_Stamp_Find)
                .checked(StampLarryService.isRunning(getActivity()));

        // Non-null only when the views are created again after an earlier load, for example on
        // return from the back stack; initPageAdapter will not rebuild, so the existing adapter is
        // attached to the new ViewPager and indicator here.
        if (adapter != null) {
            viewPager.setAdapter(adapter);
            pageIndicator.setViewPager(viewPager);
        }
    }

    @Background
    void loadBeacons() {
        ApplicationDatabase database = new ApplicationDatabase(getActivity());
        try {
            database.open();
            List<DbBeacon> beacons = database.listStampBeacons();
            // An empty result triggers a single sync attempt; if the sync throws or returns false,
            // the list stays empty and updateUI shows the empty-data message.
            if (beacons.isEmpty()) {
                // ビーコンが取得できないなら、同期を試みる
                try {
                    if (database.syncBeacons()) {
                        beacons = database.listStampBeacons();
                    }
                } catch (Exception e) {
                    LogUtil.log(e);
                }
            }

            // Reached on both the found and the not-found paths, so the progress view is always
            // hidden once the query succeeds.
            updateUI(beacons);
        } finally {
            // Closes the database even when the open, the list query or updateUI throws.
            database.close();
        }
    }

    @UiThread
    void updateUI(List<DbBeacon> newBeacons) {
        this.stampBeacons = newBeacons;
        AQuery q = new AQuery(getView())
                .id(R.id.Navigation_Stamp_Progress).gone();

        if (newBeacons.isEmpty()) {
            q.id(R.id.Main_Content_Error_EmptyData).visible();
        } else {
            // Ceiling division by the slot count, e.g. 25 beacons give (25 + 11) / 12 = 3 pages,
            // and 24 beacons give 35 / 12 = 2 pages.
            final int STAMP_PAGES = (newBeacons.size() + (StampLarryPageFragment.STAMP_PAGE_SLOTS - 1)) / StampLarryPageFragment.STAMP_PAGE_SLOTS;
            log("stamp beacons num(%d) pages(%d)", newBeacons.size(), STAMP_PAGES);
            q.id(R.id.Navigation_Stamp_Content_Root).visible();

            initPageAdapter(STAMP_PAGES);
        }
    }

    /**
     * ビーコンのロードが終わるまで待つ
     */
    public boolean waitBeaconLoad(int timeoutMs) {
        Timer timer = new Timer();
        // Polls about every millisecond and only ends once updateUI has stored a non-empty list;
        // with no beacons it returns false only after the timeout has passed.
        while (stampBeacons.isEmpty()) {
            Util.sleep(1);
            if (timer.end() > timeoutMs) {
                return false;
            }
        }
        return true;
    }

    public List<DbBeacon> listBeacons(int startIndex, int num) {
        // Returns a view backed by stampBeacons, e.g. with 25 beacons, page 1 asks (12, 12) and
        // gets indices 12 to 23, and page 2 asks (24, 12) and gets only index 24; startIndex must
        // not exceed the list size, or subList throws.
        return stampBeacons.subList(startIndex, Math.min(startIndex + num, stampBeacons.size()));
    }

    /**
     * Builds the adapter only on the first call; later loads keep the existing pages even if the
     * beacon count has changed.
     */
    void initPageAdapter(int maxPages) {
        if (adapter == null) {
            adapter = new FragmentListAdapter(getChildFragmentManager());

            for (int i = 0; i < maxPages; ++i) {
                // Each iteration captures its own copy of the page index, so every page fragment
                // receives its own number and not the final loop value.
                final int CURRENT_PAGE = i;
                adapter.addFragmentCreater(new FragmentListAdapter.SimpleFragmentCreater2(
                        StampLarryPageFragment.class,
                        viewPager,
                        new FragmentListAdapter.FragmentChooserRef() {
                            @Override
                            public FragmentChooser getFragmentChooser() {
                                return fragments;
                            }
                        }
                ) {
                    // Sets the page number before the base initialisation, so the page fragment
                    // knows its slice by the time its views are created.
                    @Override
                    protected Fragment initialize(Fragment fragment) {
                        ((StampLarryPageFragment) fragment).setStampPage(CURRENT_PAGE);
                        return super.initialize(fragment);
                    }
                });
            }
            adapter.setChooser(fragments);
            adapter.setViewPager(viewPager);

            // Binds the indicator here because onAfterViews ran before the adapter existed and
            // skipped that step.
            pageIndicator.setViewPager(viewPager);
        }
    }

    /**
     * The listener is attached before onAfterViews sets the switch from isRunning, so that call
     * can land here; when the service is already running, nothing happens. Turning the switch on
     * while the service is stopped only opens a dialog, and the service starts only from its
     * positive button.
     */
    @CheckedChange(R.id.Navigation_Stamp_Find)
    void checkedStampFind(final CompoundButton button, boolean isChecked) {
        if (isChecked) {
            if (!StampLarryService.isRunning(getActivity())) {

                // 現在の状態に応じて、起動準備ができるかチェックする
                AppAlertDialog dialog = new AppAlertDialog(getActivity());
                if (BluetoothUtil.isSupportedBluetoothLE(getActivity())) {
                    dialog.setTitle(R.string.Navigation_Stamp_Find_Check_Title);
                    dialog.setMessage(R.string.Navigation_Stamp_Find_Check_Message);
                    dialog.setPositiveButton(R.string.Navigation_Stamp_Find_Check_Start, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 発見を有効化する
                            StampLarryService.start(getActivity());
                        }
                    });
                    dialog.setNegativeButton(R.string.Navigation_Stamp_Find_Check_Cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Unchecking the switch calls this handler again with false, which
                            // runs StampLarryService.stop.
                            button.setChecked(false);
                        }
                    });
                } else {
                    dialog.setTitle(R.string.Navigation_Stamp_Find_Fail_Title);
                    dialog.setMessage(R.string.Navigation_Stamp_Find_Fail_Message);
                    dialog.setPositiveButton(R.string.Navigation_Stamp_Find_Fail_OK, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Shown when the device lacks Bluetooth LE support; the switch is
                            // turned back off, which also leads to the stop call.
                            button.setChecked(false);
                        }
                    });
                }

                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Back or an outside tap dismisses the dialog without a button; the switch
                        // must still be reset, or it would show on while the service is stopped.
                        button.setChecked(false);
                    }
                });

                dialog.show();
            }
        } else {
            // Also reached when the dialog paths above uncheck the switch.
            StampLarryService.stop(getActivity());
        }
    }

    /**
     * ポイントチェックが選択された
     */
    @Click(R.id.Navigation_Stamp_Point_Check)
    void clickPointCheck(View target) {
        // The tapped view is passed as the origin of the ripple transition.
        StampPointFragment.startContent(getNavigationActivity(), target);
    }
}
