package jp.co.alsarel.atmosphere2015.ui.main.speaker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alvavia.material.widget.support.SupportRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.ui.NavigationContentActivity_;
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

/**
 * The speakers in the data's order, a speaker's detail with the speaker's sessions, and a session
 * opened from there.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeakerScreensTest {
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
    public void speakersListDetailAndSession() throws Exception {
        NavigationContentActivity_ activity = startMain(USER_ID);
        RecyclerView list = speakers(activity, 8);
        assertEquals(Arrays.asList("Haruka Mori", "Daniel Okafor", "Yuki Tanaka @yukit", "Sofia Lindqvist", "Kenji Sato",
                "Aiko Watanabe", "Maria Costa", "Takumi Ishida"), names(list));

        row(list, 0).findViewById(R.id.Navigation_Speaker_Root).performClick();
        SpeakerDetailFragment detail = (SpeakerDetailFragment) openStarted(SpeakerDetailFragment.class);
        ViewGroup sessions = detail.getView().findViewById(R.id.Navigation_Speaker_Sessions_Root);
        // a separator before each of her four sessions
        waitFor(() -> sessions.getChildCount() == 8);
        assertEquals("Kumo Maps Inc.", text(detail.getView(), R.id.Navigation_Speaker_Company));
        assertEquals("Opening Keynote", text(sessions.getChildAt(1), R.id.Navigation_Speaker_Session_Title));
        assertEquals("DAY 1 9:30 - 10:30", text(sessions.getChildAt(1), R.id.Navigation_Speaker_Session_Date));

        sessions.getChildAt(1).performClick();
        SessionDetailFragment session = (SessionDetailFragment) openStarted(SessionDetailFragment.class);
        waitFor(() -> "Opening Keynote".equals(text(session.getView(), R.id.Navigation_Schedule_Session_Title)));
    }

    /**
     * An empty speaker table is synced when the list opens; a failed sync shows the empty list.
     */
    @Test
    public void emptyTableIsSyncedOnOpen() throws Exception {
        StandIns.stop();
        NavigationContentActivity_ activity;
        try {
            activity = startMain(USER_ID);
            speakers(activity, 0);
            SupportRecyclerView view = (SupportRecyclerView) activity.findViewById(R.id.Navigation_Speakers_List);
            // the layout's text inside the list (after its list and progress) is its empty state
            assertEquals(View.VISIBLE, view.getChildAt(2).getVisibility());
        } finally {
            ConferenceServer.start();
        }
        // leaves the list by a screen that syncs nothing, so the list's own sync fills the table
        openEntry(activity, R.string.Navigation_Menu_About);
        speakers(activity, 8);
    }

    /**
     * Opens the speakers entry and returns its list once it has finished loading with count items.
     */
    private static RecyclerView speakers(NavigationContentActivity_ activity, int count) throws Exception {
        SpeakersNavigationFragment speakers = (SpeakersNavigationFragment) openEntry(activity, R.string.Navigation_Menu_Speakers);
        RecyclerView list = speakers.speakerList.getRecyclerView();
        View progress = speakers.speakerList.getChildAt(1);
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals(count, list.getAdapter().getItemCount());
        return list;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); ++i) {
            names.add(text(row(list, i), R.id.Navigation_Speaker_Name));
        }
        return names;
    }
}
