/*
 * Checks the sponsor screens of the main navigation activity against a conference server that is
 * started once for the class. The first test reads the card names of the Google booth list and the
 * sponsors list in adapter order. It then opens the first sponsor's detail and checks, in turn,
 * the link intent, the map intent with its POI id, and a session row that opens the session
 * detail. The second test checks that sponsor rows are grouped by level under one header
 * decoration and that the booth list has none. The sponsors helper waits for the list's progress
 * view to be gone before any rows are read.
 */
package jp.co.alsarel.atmosphere2015.ui.main.sponsor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.ui.NavigationContentActivity_;
import jp.co.alsarel.atmosphere2015.ui.SubContentActivity;
import jp.co.alsarel.atmosphere2015.ui.main.map.MapNavigationFragment;
import jp.co.alsarel.atmosphere2015.ui.main.schedule.SessionDetailFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;
import standin.conference.ConferenceServer;

import static jp.co.alsarel.atmosphere2015.ui.main.ScreenTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sponsors and the Google booth lists, a sponsor's detail with its link, sessions and booth.
 */
@RunWith(RobolectricTestRunner.class)
public class SponsorScreensTest {
    /**
     * The user id passed to startMain in both tests.
     */
    private static final String USER_ID = "12345AB";

    /**
     * Runs once before any test, so both tests share one server, and stopServer shuts it down
     * through StandIns after the last test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ConferenceServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIns.stop();
    }

    @Test
    public void sponsorsBoothsAndSponsorDetail() throws Exception {
        NavigationContentActivity_ activity = startMain(USER_ID);
        // The booth list is read first, and names keeps the rows in adapter order, so the expected
        // order matters.
        RecyclerView booths = sponsors(activity, R.string.Navigation_Menu_GoogleBooth).itemListRoot.getRecyclerView();
        assertEquals(Arrays.asList("Google Maps Booth", "Android Booth"), names(booths));

        RecyclerView list = sponsors(activity, R.string.Navigation_Menu_Sponsors).itemListRoot.getRecyclerView();
        assertEquals(Arrays.asList("Kumo Maps Inc.", "Fjord Devices", "Brightline", "Studio Nagi", "Dev Weekly", "Tohoku Makers"), names(list));

        // Row 0 is the first name in the expected list, so this opens the detail of that sponsor,
        // the one later checked by name and POI.
        row(list, 0).findViewById(R.id.Navigation_Sponsor_Card_Root).performClick();
        SponsorDetailFragment detail = (SponsorDetailFragment) openStarted(SponsorDetailFragment.class);
        ViewGroup sessions = detail.getView().findViewById(R.id.Navigation_Sponsor_Events_Root);
        // a separator before each of its two sessions
        waitFor(() -> sessions.getChildCount() == 4);
        // The name is checked only after the sessions have loaded, so the detail view is complete
        // by then.
        assertEquals("Kumo Maps Inc.", text(detail.getView(), R.id.Navigation_Sponsor_Name));

        detail.getView().findViewById(R.id.Navigation_Sponsor_Link_Root).performClick();
        // getNextStartedActivity removes the intent it returns from the queue, so the call after
        // the map click sees the map intent and not this link intent.
        Intent link = shadowOf(detail.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://kumo-maps.example/", link.getDataString());

        detail.getView().findViewById(R.id.Navigation_Sponsor_Link_Map).performClick();
        Intent map = shadowOf(detail.getActivity()).getNextStartedActivity();
        // The map is not opened directly: the intent goes through SubContentActivity with the
        // fragment class name as an extra and a bundle that holds the POI id.
        assertEquals(MapNavigationFragment.class.getName(), map.getStringExtra(SubContentActivity.EXTRA_CONTENT_CLASS));
        assertEquals("B01", map.getBundleExtra(SubContentActivity.EXTRA_CONTENT_ARGMENTS).getString(MapNavigationFragment.ARGMENT_MAP_POI_ID));

        // Index 1 is the first session row, because the children run separator, session,
        // separator, session, which is 4 in all.
        sessions.getChildAt(1).performClick();
        SessionDetailFragment session = (SessionDetailFragment) openStarted(SessionDetailFragment.class);
        // Polls until the session detail shows the title of that first session.
        waitFor(() -> "Indoor Positioning in Practice".equals(text(session.getView(), R.id.Navigation_Schedule_Session_Title)));
    }

    /**
     * Sponsors of one level share a sticky header naming the level; the Google booth list has no headers.
     */
    @Test
    public void sponsorLevelsGroupUnderHeaders() throws Exception {
        NavigationContentActivity_ activity = startMain(USER_ID);
        SponsorsNavigationFragment sponsors = sponsors(activity, R.string.Navigation_Menu_Sponsors);
        // The sponsors list carries exactly one item decoration, and the booth list carries none,
        // as checked at the end.
        assertEquals(1, sponsors.itemListRoot.getRecyclerView().getItemDecorationCount());
        // Rows 1 and 2 return equal header ids, so they sit under one header, while row 0 has
        // another id and starts its own group.
        assertEquals(sponsors.headerAdapter.getHeaderId(1), sponsors.headerAdapter.getHeaderId(2));
        assertNotEquals(sponsors.headerAdapter.getHeaderId(0), sponsors.headerAdapter.getHeaderId(1));
        // The header holder is created with a null parent and bound for position 1, so its level
        // text is the label of the level that row 1 belongs to.
        SponsorsNavigationFragment.HeaderItemHolder header = sponsors.headerAdapter.onCreateHeaderViewHolder(null);
        sponsors.headerAdapter.onBindHeaderViewHolder(header, 1);
        assertEquals("ゴールドスポンサー", text(header.itemView, R.id.Navigation_Sponsor_Level));

        assertEquals(0, sponsors(activity, R.string.Navigation_Menu_GoogleBooth).itemListRoot.getRecyclerView().getItemDecorationCount());
    }

    /**
     * Opens the list entry and returns its screen once the list has loaded.
     */
    private static SponsorsNavigationFragment sponsors(NavigationContentActivity_ activity, int entry) throws Exception {
        SponsorsNavigationFragment sponsors = (SponsorsNavigationFragment) openEntry(activity, entry);
        // The child at index 1 of itemListRoot is taken as the progress view, and the list counts
        // as loaded once that view is GONE.
        View progress = sponsors.itemListRoot.getChildAt(1);
        waitFor(() -> progress.getVisibility() == View.GONE);
        return sponsors;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The loop runs to the adapter's item count, and row is expected to yield a view for every
        // index, including rows not yet on screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); ++i) {
            names.add(text(row(list, i), R.id.Navigation_Sponsor_Card_Name));
        }
        return names;
    }
}
