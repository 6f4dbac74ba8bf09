/*
 * Tests the schedule screens against a local conference server started once for the class. The
 * first test opens the master and personal schedules from the drawer and reads each day page's
 * list. From a session's place it opens the room timeline, and from a session it opens the detail,
 * whose speakers and speaker image load after the screen shows. It then checks the map intent the
 * detail starts, and calls updateUI on a detail fragment that has already been removed. The second
 * test stops the server so the first sync fails, checks the failure dialog and the empty view, and
 * restarts the server before Retry. The helpers switch pager pages and poll with waitFor until a
 * page's list is filled, then build rows through the adapter to read titles.
 */
package jp.co.alsarel.atmosphere2015.ui.main.schedule;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvavia.android.framework.support.ui.adapter.IFragmentPagerTitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.ui.NavigationContentActivity_;
import jp.co.alsarel.atmosphere2015.ui.SubContentActivity;
import jp.co.alsarel.atmosphere2015.ui.main.map.MapNavigationFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.conference.ConferenceServer;

import static jp.co.alsarel.atmosphere2015.ui.main.ScreenTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The master and "my" schedule by day, the room timeline and a session's detail, on the stand-in's
 * conference data (user 12345AB has registered S101, S103, S105 and S202).
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleScreensTest {
    /**
     * The user whose registered sessions decide what the personal schedule lists.
     */
    private static final String USER_ID = "12345AB";

    @BeforeClass
    public static void startServer() throws Exception {
        ConferenceServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIns.stop();
    }

    @Test
    public void schedulesByDayRoomTimelineAndSessionDetail() throws Exception {
        NavigationContentActivity_ activity = startMain(USER_ID);
        ScheduleNavigationFragment master = (ScheduleNavigationFragment) openEntry(activity, R.string.Navigation_Menu_MasterSchedule);
        assertEquals(Arrays.asList("DAY 1", "DAY 2"), pageTitles(master));
        // The master schedule's DAY 1 page lists 8 sessions.
        assertEquals(8, page(master, "DAY 1").getAdapter().getItemCount());

        ScheduleNavigationFragment mine = (ScheduleNavigationFragment) openEntry(activity, R.string.Navigation_Menu_MySchedule);
        RecyclerView day1 = page(mine, "DAY 1");
        // The personal schedule lists only the user's registered sessions for the day, in this
        // order.
        assertEquals(Arrays.asList("Opening Keynote", "Designing for Small Screens", "Beacons for Events"), titles(day1));

        // the place of "Designing for Small Screens" opens the room timeline at Room B
        row(day1, 1).findViewById(R.id.Navigation_Schedule_Session_Place_Root).performClick();
        ScheduleNavigationFragment rooms = (ScheduleNavigationFragment) openStarted(ScheduleNavigationFragment.class);
        assertEquals(Arrays.asList("Main Hall", "Room B", "Room C", "Workshop Room (2F)"), pageTitles(rooms));
        ViewPager pager = rooms.getView().findViewById(R.id.Navigation_Content_ViewPager);
        // Index 1 is "Room B" in the page titles above, so the timeline opened on the tapped
        // session's room.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Arrays.asList("Designing for Small Screens", "Marketing Your First App"), titles(page(rooms, "Room B")));

        row(day1, 0).findViewById(R.id.Navigation_Schedule_Session_Root).performClick();
        SessionDetailFragment detail = (SessionDetailFragment) openStarted(SessionDetailFragment.class);
        ViewGroup speakers = detail.getView().findViewById(R.id.Navigation_Schedule_Session_Speakers_Root);
        // Speakers are added after the detail shows, so the test polls until both rows exist.
        waitFor(() -> speakers.getChildCount() == 2);
        assertEquals("Haruka Mori", text(speakers.getChildAt(0), R.id.Navigation_Speaker_Name));
        ImageView icon = speakers.getChildAt(0).findViewById(R.id.Navigation_Speaker_Icon);
        // the placeholder shows until her image from the files server replaces it
        Bitmap placeholder = ((BitmapDrawable) detail.getResources().getDrawable(R.drawable.person)).getBitmap();
        // sameAs compares pixels, so the wait ends only when the icon's bitmap differs from the
        // placeholder's.
        waitFor(() -> !((BitmapDrawable) icon.getDrawable()).getBitmap().sameAs(placeholder));
        assertEquals("Main Hall", text(detail.getView(), R.id.Navigation_Schedule_Session_Place));
        // The date row joins the day title with the start and end times.
        assertEquals("DAY 1 9:30 - 10:30", text(detail.getView(), R.id.Navigation_Schedule_Session_Date));
        assertEquals(View.VISIBLE, detail.getView().findViewById(R.id.Navigation_Schedule_Session_Icon_Interpretation).getVisibility());

        // The map button only starts a sub activity; the test reads its intent (content class and
        // the POI id R101 in the argument bundle) without opening it.
        detail.getView().findViewById(R.id.Navigation_Schedule_Session_ViewMap_Button).performClick();
        Intent map = shadowOf(detail.getActivity()).getNextStartedActivity();
        assertEquals(MapNavigationFragment.class.getName(), map.getStringExtra(SubContentActivity.EXTRA_CONTENT_CLASS));
        assertEquals("R101", map.getBundleExtra(SubContentActivity.EXTRA_CONTENT_ARGMENTS).getString(MapNavigationFragment.ARGMENT_MAP_POI_ID));

        // a load that ends after the user has left the detail finds no screen to fill
        detail.getFragmentManager().beginTransaction().remove(detail).commitNow();
        // commitNow removes the fragment at once, so updateUI runs on a fragment with no activity,
        // using its own loaded fields; the test passes if this and the idle after it throw
        // nothing.
        detail.updateUI(detail.session, detail.place, detail.speakers);
        idle();
    }

    /**
     * Without the server and data the failure dialog shows; Retry loads the schedule.
     */
    @Test
    public void failedSyncOffersRetry() throws Exception {
        // Stopped before login and opening, so the schedule's first sync cannot reach the server.
        // The finally block restarts it even when an assertion fails, since either test in the
        // class may run next.
        StandIns.stop();
        try {
            login(USER_ID);
            // An empty argument bundle opens the schedule with no page or room chosen.
            ScheduleNavigationFragment schedule = open(new Bundle());
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // String.valueOf turns the dialog's CharSequence title into a String to compare with
            // the resource text.
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.Navigation_Sync_Failed_Title), String.valueOf(shadowOf(dialog).getTitle()));
            assertEquals(View.VISIBLE, schedule.getView().findViewById(R.id.Main_Content_Error_EmptyData).getVisibility());

            // The server is running again before Retry is pressed, so the retried sync can load
            // the schedule.
            ConferenceServer.start();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // page() polls until the DAY 1 list has an adapter, so this count is read after
            // Retry's load.
            assertEquals(8, page(schedule, "DAY 1").getAdapter().getItemCount());
            assertFalse(schedule.getView().findViewById(R.id.Main_Content_Error_EmptyData).isShown());
        } finally {
            ConferenceServer.start();
        }
    }

    private static ScheduleNavigationFragment open(Bundle args) throws Exception {
        // Starts the schedule from the application context; openStarted then takes that intent
        // from the application's started activities and builds it.
        SubContentActivity.startContent(RuntimeEnvironment.getApplication(), ScheduleNavigationFragment.class, args, true);
        return (ScheduleNavigationFragment) openStarted(ScheduleNavigationFragment.class);
    }

    private static List<String> pageTitles(ScheduleNavigationFragment schedule) throws Exception {
        ViewPager pager = schedule.getView().findViewById(R.id.Navigation_Content_ViewPager);
        // The pager gets its adapter only after the schedule's data has loaded, so the titles are
        // read once it exists.
        waitFor(() -> pager.getAdapter() != null);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); ++i) {
            titles.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        return titles;
    }

    /**
     * The list of the pager's page with the given title, once it is shown and filled.
     */
    private static RecyclerView page(ScheduleNavigationFragment schedule, String title) throws Exception {
        ViewPager pager = schedule.getView().findViewById(R.id.Navigation_Content_ViewPager);
        // Selects the page without a smooth scroll, so the pager can create that page's fragment
        // while the looper idles in waitFor.
        pager.setCurrentItem(pageTitles(schedule).indexOf(title), false);
        // A one-element array lets the lambda below store the list it finds.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment page : schedule.getChildFragmentManager().getFragments()) {
                // Each child fragment is read as an IFragmentPagerTitle, and only the page with
                // the matching title and a created view is used.
                if (title.equals(((IFragmentPagerTitle) page).getTitle()) && page.getView() != null) {
                    list[0] = page.getView().findViewById(R.id.Navigation_Schedule_Timeline_List);
                }
            }
            // The list is returned only once its adapter is set, so callers can read its item
            // count at once.
            return list[0] != null && list[0].getAdapter() != null;
        });
        return list[0];
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); ++i) {
            // Rows are created and bound through the adapter, so rows the RecyclerView has not
            // laid out are read too.
            titles.add(text(row(list, i), R.id.Navigation_Schedule_Session_Title));
        }
        return titles;
    }
}
