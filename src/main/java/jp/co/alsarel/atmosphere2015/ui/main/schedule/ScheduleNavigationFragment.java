/*
 * Hosts the conference schedule as swipeable pages, with either one page per day or one per place,
 * chosen by the UI-type argument. It owns a ScheduleManager created for the schedule-type argument
 * and reloads it whenever the views are rebuilt. On a successful load it builds the page adapter
 * once; on a failed load it shows an empty-data message and a retry dialog. Place pages need the
 * place list from the database, which is read on a background thread and turned into pages on the
 * UI thread, and the page that holds the default session is then selected. Child timeline
 * fragments reach the manager and the default session through the public getters here.
 */
package jp.co.alsarel.atmosphere2015.ui.main.schedule;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.alvavia.android.framework.context.Resources;
import com.alvavia.android.framework.support.ui.FragmentChooser;
import com.alvavia.android.framework.support.ui.SupportAQuery;
import com.alvavia.android.framework.support.ui.adapter.FragmentListAdapter;

import java.util.Arrays;
import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbPlace;
import jp.co.alsarel.atmosphere2015.data.SessionData;
import jp.co.alsarel.atmosphere2015.data.manager.ScheduleManager;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;
import jp.co.alsarel.atmosphere2015.ui.NavigationContentActivity;
import jp.co.alsarel.atmosphere2015.ui.common.AppAlertDialog;
import jp.co.alsarel.atmosphere2015.ui.main.BaseNavigationFragment;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Scheduleナビゲーションを表す
 *
 */
@EFragment(R.layout.fragment_navigation_schedule)
public class ScheduleNavigationFragment extends BaseNavigationFragment implements ScheduleManager.ScheduleListener {
    /**
     * Values of the UI-type argument. Any value other than UI_TYPE_PLACEMODE gets the daily pages
     * in onScheduleLoaded.
     */
    public static final int UI_TYPE_DAILY = 0;

    public static final int UI_TYPE_PLACEMODE = 1;

    public static final String ARGMENT_UI_TYPE = "ARGMENT_UI_TYPE";

    public static final String ARGMENT_SCHEDULE_TYPE = "ARGMENT_SCHEDULE_TYPE";

    /**
     * Id of the session to open first. In place mode the matching place page is selected, and the
     * room timeline scrolls to that session.
     */
    public static final String ARGMENT_DEFAULT_SESSION_ID = "ARGMENT_DEFAULT_SESSION_ID";

    /**
     * 表示するスケジュールは何個目のカンファレンスを指すか
     */
    @FragmentArg(ARGMENT_SCHEDULE_TYPE)
    int scheduleType = 0;

    @ViewById(R.id.Navigation_Content_ViewPager)
    ViewPager viewPager;

    @FragmentArg(ARGMENT_UI_TYPE)
    int uiType = 0;

    @ViewById(R.id.Navigation_Schedule_Progress)
    View progressLoading;

    @ViewById(R.id.Main_Content_Error_EmptyData)
    TextView errorEmptyText;

    @FragmentArg(ARGMENT_DEFAULT_SESSION_ID)
    String defaultSessionId;

    /**
     * Created in onAfterViews, then disposed and cleared in onDestroy, so getScheduleManager
     * returns null before the first and after the second.
     */
    ScheduleManager scheduleManager;


    /**
     * Saved with instance state and shared with each page creator through FragmentChooserRef. The
     * adapter is not saved, so it starts null after recreation.
     */
    @InstanceState
    FragmentChooser chooser = new FragmentChooser();
    FragmentListAdapter adapter;

    public ScheduleNavigationFragment() {

    }

    /**
     * Scheduleはセカンダリ系のツールバーを利用する
     */
    @Override
    public void updateNavigationToolbar() {
        // Does nothing when the fragment is hosted by any other activity type.
        if (getActivity() instanceof NavigationContentActivity) {
            if (iseSeconderyColor()) {
                getNavigationActivity().showSeconderyToolbar();
            } else {
                getNavigationActivity().showPrimaryToolbar();
            }
        }
    }

    boolean iseSeconderyColor() {
        // True only for "my" schedule. A missing argument reads as SCHEDULE_TYPE_ALL.
        return (getArguments().getInt(ARGMENT_SCHEDULE_TYPE, ScheduleManager.SCHEDULE_TYPE_ALL) == ScheduleManager.SCHEDULE_TYPE_SELF);
    }

    @Override
    protected void onAfterViews() {
        super.onAfterViews();

        // Created only once per instance, so a rebuilt view reuses the same manager and listener.
        if (scheduleManager == null) {
            scheduleManager = new ScheduleManager(getActivity(), scheduleType);
            scheduleManager.setListener(this);
        }

        // Reloads each time the views are set up. The result arrives through onScheduleLoaded or
        // onScheduleLoadFailed.
        scheduleManager.reload();

        // After a view rebuild the adapter survives but the ViewPager is new, so the adapter must
        // be attached to it again.
        if (adapter != null) {
            adapter.setViewPager(viewPager);
        }

        SupportAQuery q = new SupportAQuery(getView());
        q.id(R.id.Navigation_Content_ViewPager_Strip);
        q.getView(PagerTabStrip.class).setDrawFullUnderline(true);

        if (iseSeconderyColor()) {
            // セカンダリカラーにする
            q.backgroundColor(Resources.argb(R.color.App_Theme_Blue));
        }
    }

    /**
     * 場所データのページを準備する
     */
    @Background
    void loadPlacesData() {
        ApplicationDatabase db = new ApplicationDatabase(getActivity());
        // The database is closed in finally, so it is released even when listing throws. The place
        // list is handed to initializePlacesFragments on the UI thread.
        try {
            db.open();
            List<DbPlace> places = db.listPlaces();
            initializePlacesFragments(places);
        } finally {
            db.close();
        }
    }

    @UiThread
    void initializePlacesFragments(List<DbPlace> places) {
        // With no places, no adapter and no pages are built. The progress view was already hidden
        // by onScheduleLoaded.
        if (places.isEmpty()) {
            return;
        }

        final SessionData sessionData = scheduleManager.findSessionFromId(defaultSessionId);


        // Stays -1 when the adapter already exists or no place matches, and in that case the
        // current page is left unchanged.
        int defaultPage = -1;
        if (adapter == null) {
            adapter = new FragmentListAdapter(getChildFragmentManager());
            adapter.setChooser(chooser);
            int i = 0;
            // One page per place, in list order, with i tracking the page number. For example,
            // with places A, B and C and a default session at B, defaultPage becomes 1.
            for (final DbPlace place : places) {
                adapter.addFragmentCreater(new FragmentListAdapter.SimpleFragmentCreater2(RoomTimelineFragment.class, viewPager, new FragmentListAdapter.FragmentChooserRef() {
                    @Override
                    public FragmentChooser getFragmentChooser() {
                        return chooser;
                    }
                }) {
                    @Override
                    protected Fragment initialize(Fragment fragment) {
                        ((RoomTimelineFragment) fragment).setPlace(place);

                        // Every place page opens on the default session's day. One is subtracted,
                        // so day 2 becomes index 1, which matches the 0 and 1 used for the daily
                        // pages.
                        if (sessionData != null) {
                            ((RoomTimelineFragment) fragment).setSessionDay(sessionData.raw.getDay() - 1);
                        }
                        return super.initialize(fragment);
                    }
                });

                if (sessionData != null && sessionData.getPlaceId().equals(place.getUniqueId())) {
                    defaultPage = i;
                }
                ++i;
            }
        }

        // Attached even when the adapter was built earlier, so a second call rebinds the existing
        // pages instead of rebuilding them.
        adapter.setViewPager(viewPager);

        if (defaultPage >= 0) {
            viewPager.setCurrentItem(defaultPage);
        }
    }

    /**
     * 日毎のデータのページを準備する
     */
    @UiThread
    void initializeDailyFragments(List<Integer> days) {
        if (days.isEmpty()) {
            // データが無い
            return;
        }

        // 初期化を行う
        if (adapter == null) {

            // One DailyTimelineFragment per day value, each told its day and whether to use the
            // secondary color.
            adapter = new FragmentListAdapter(getChildFragmentManager());
            adapter.setChooser(chooser);
            for (final int day : days) {
                adapter.addFragmentCreater(new FragmentListAdapter.SimpleFragmentCreater2(DailyTimelineFragment.class, viewPager, new FragmentListAdapter.FragmentChooserRef() {
                    @Override
                    public FragmentChooser getFragmentChooser() {
                        return chooser;
                    }
                }) {
                    @Override
                    protected Fragment initialize(Fragment fragment) {
                        ((DailyTimelineFragment) fragment).setSessionDay(day);
                        ((DailyTimelineFragment) fragment).setSeconderyColor(iseSeconderyColor());
                        return super.initialize(fragment);
                    }
                });
            }
        }

        // FragmentListAdapterを設定する
        adapter.setViewPager(viewPager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the manager, then drops the reference, so any child that calls
        // getScheduleManager afterwards gets null.
        if (scheduleManager != null) {
            scheduleManager.dispose();
            scheduleManager = null;
        }
    }

    // ------------------------- schedule ------------------------ //

    @Override
    public void onScheduleLoaded(ScheduleManager self, int replaceCount) {
        progressLoading.setVisibility(View.GONE);

        // The adapter is built only once, so reloads after the first success do not recreate the
        // pages.
        if (adapter == null) {
            if (uiType == UI_TYPE_PLACEMODE) {
                loadPlacesData(); // バックグラウンドでロードし、準備ができ次第初期化する
            } else {
                initializeDailyFragments(Arrays.asList(0, 1)); // 2日間固定
            }
        }
    }

    @Override
    public void onScheduleLoadFailed(ScheduleManager self) {
        AQuery q = new AQuery(getView());
        q.id(R.id.Navigation_Schedule_Progress).gone();
        progressLoading.setVisibility(View.GONE);


        // Stays visible until the retry button hides it and brings the progress view back.
        errorEmptyText.setVisibility(View.VISIBLE);

        // ネットワークエラーを通知する
        AppAlertDialog dialog = new AppAlertDialog(getActivity());
        dialog.setTitle(R.string.Navigation_Sync_Failed_Title);
        dialog.setMessage(R.string.Navigation_Sync_Failed_Message);
        dialog.setPositiveButton(R.string.Navigation_Sync_Failed_Sync, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The retry reuses the same manager, and its result comes back through these same
                // callbacks.
                scheduleManager.reload();

                progressLoading.setVisibility(View.VISIBLE);
                errorEmptyText.setVisibility(View.GONE);
            }
        });
        // Cancel leaves the empty-data message visible and starts no further reload.
        dialog.setNegativeButton(R.string.Navigation_Sync_Failed_Cancel, null);

        dialog.show();
    }

    /**
     * 同じナビゲーションかを判定する
     */
    @Override
    public boolean someNavigation(Fragment fragment) {
        // Compares the other fragment's scheduleType field with this fragment's argument, which
        // reads as 0 when absent. Without arguments, the base comparison is used.
        if (fragment instanceof ScheduleNavigationFragment && getArguments() != null) {
            ScheduleNavigationFragment other = (ScheduleNavigationFragment) fragment;
            return other.scheduleType == getArguments().getInt(ARGMENT_SCHEDULE_TYPE);
        }
        return super.someNavigation(fragment);
    }

    public int getScheduleType() {
        return scheduleType;
    }


    /**
     * Looks the id up again on each call. RoomTimelineFragment uses the result to scroll to that
     * session once its list is shown.
     */
    public SessionData getDefaultOpenSession() {
        return scheduleManager.findSessionFromId(defaultSessionId);
    }

    public ScheduleManager getScheduleManager() {
        return scheduleManager;
    }

    /**
     * このフラグメントはNavigationContentActivity上にのみ配置し、別アクティビティには配置できない
     */
    @Override
    protected void assertNavigationContent(Activity activity) {

    }

}
