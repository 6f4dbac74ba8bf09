/*
 * Checks that logging in through the real login screen downloads the schedule data from the local
 * ConferenceServer into ApplicationDatabase, stores the login id and opens the main screen, and
 * that a failed download shows a dialog instead. setUp clears the Settings singleton and starts
 * the server before each test, and tearDown stops it. The login helper drives the UI: it types the
 * id, taps the button, then pumps the main looper until the progress dialog closes. The other
 * tests call syncAllScheduleData directly to check table replacement, per-user audit lists, and
 * the cache in netcache.db that keeps repeat calls from downloading again.
 */
package jp.co.alsarel.atmosphere2015.db;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbSchedule;
import jp.co.alsarel.atmosphere2015.db.model.PlacesModel;
import jp.co.alsarel.atmosphere2015.ui.NavigationContentActivity_;
import jp.co.alsarel.atmosphere2015.ui.SubContentActivity;
import jp.co.alsarel.atmosphere2015.ui.SubContentActivity_;
import jp.co.alsarel.atmosphere2015.ui.login.UserLoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandIns;
import standin.conference.ConferenceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in downloads the conference data from the stand-in into app.db; and the rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class ConferenceDataSyncTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Settings is a process singleton; this test's application has its own files
        Field instance = Settings.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The server is started for each test because failedDownloadShowsDialog and
        // cacheServesUntilItsTimeRunsOut stop it partway through.
        ConferenceServer.start();
    }

    @After
    public void tearDown() {
        // This also stops a server that a test restarted partway through.
        StandIns.stop();
    }

    @Test
    public void loginDownloadsDataStoresIdAndOpensMainScreen() throws Exception {
        Activity login = login("12345AB");

        // On success the login screen must start NavigationContentActivity_ and finish itself.
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(NavigationContentActivity_.class.getName(), started.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The stored id can lag behind the screen change, so the loop polls up to 100 times at 50
        // ms (about 5 s) before the firm assertion below.
        for (int i = 0; i < 100 && !"12345AB".equals(new UserProp(app).getUserLoginId()); i++) {
            Thread.sleep(50);
        }
        assertEquals("12345AB", new UserProp(app).getUserLoginId());

        ApplicationDatabase db = new ApplicationDatabase(app);
        try {
            db.open();
            // These counts are what the server sends for this user; only the audit sessions depend
            // on the user.
            assertEquals(15, db.listSessions().size());
            assertEquals(Arrays.asList("S101", "S103", "S105", "S202"), ids(db.listAuditSessions()));
            assertEquals(8, db.listSpeakers().size());
            assertEquals(4, db.listPlaces().size());
            assertEquals(10, db.listCategories().size());
            assertEquals(6, db.listSponsors().size());
            assertEquals(2, db.listGoogleBooth().size());
        } finally {
            db.close();
        }
    }

    @Test
    public void userIdFormat() {
        // Together these cases fix the format: exactly seven characters, made of five digits whose
        // value is above zero followed by two letters. A sign, a length of six or eight, or
        // letters in the digit part are all rejected, and null gives false rather than an
        // exception.
        assertTrue(Settings.isValidUserIdFast("00012AB"));
        assertFalse(Settings.isValidUserIdFast("00000AB"));
        assertFalse(Settings.isValidUserIdFast("-0012AB"));
        assertFalse(Settings.isValidUserIdFast("0012AB"));
        assertFalse(Settings.isValidUserIdFast("00012ABC"));
        assertFalse(Settings.isValidUserIdFast("ABCDEFG"));
        assertFalse(Settings.isValidUserIdFast(null));
    }

    @Test
    public void failedDownloadShowsDialog() throws Exception {
        // unknown user: the server answers 404
        assertFailed(login("99999ZZ"));
        // server down
        StandIns.stop();
        // With the server stopped the request cannot connect, so even a valid id must end in the
        // same failure dialog.
        assertFailed(login("12345AB"));
    }

    @Test
    public void syncReplacesTables() throws Exception {
        ApplicationDatabase db = new ApplicationDatabase(app);
        try {
            db.open();
            // The server never sends this row, so it is written first, and the sync below must
            // remove it.
            PlacesModel.Place stale = new PlacesModel.Place();
            stale.uniqueId = "stale";
            stale.name = "Old Room";
            stale.poiId = "R999";
            PlacesModel old = new PlacesModel();
            old.places = Arrays.asList(stale);
            db.replacePlaces(old, true);

            // The return value reports whether anything changed, as the false results in
            // cacheServesUntilItsTimeRunsOut show.
            assertTrue(db.syncAllScheduleData("12345AB"));
            // The stale place is gone and only the server's four places remain, so the sync
            // replaces the table rather than merging into it.
            assertNull(db.loadPlace("stale"));
            assertEquals(4, db.listPlaces().size());
            // another user: only the register is new, and every table is written again
            assertTrue(db.syncAllScheduleData("00042XY"));
            assertEquals(Arrays.asList("S102", "S106", "S201"), ids(db.listAuditSessions()));
            // All 15 sessions are still present for the second user.
            List<DbSchedule> sessions = db.listSessions();
            assertEquals(15, sessions.size());
            // sorted by session sortId, then room
            assertEquals(Arrays.asList("S101", "S102", "S103", "S104"), ids(sessions).subList(0, 4));
        } finally {
            db.close();
        }
    }

    @Test
    public void cacheServesUntilItsTimeRunsOut() throws Exception {
        ApplicationDatabase db = new ApplicationDatabase(app);
        try {
            db.open();
            // This first sync fills both app.db and the network cache.
            assertTrue(db.syncAllScheduleData("12345AB"));
            // With the server gone, any request would fail, so the false result below proves the
            // answer came from the cache.
            StandIns.stop();
            // within the cache times: no request, nothing modified
            assertFalse(db.syncAllScheduleData("12345AB"));

            SQLiteDatabase cache = app.openOrCreateDatabase("netcache.db", 0, null);
            // Setting CACHE_LIMIT to 0 for the session URLs only expires those entries. The next
            // sync must then fetch them from the stopped server, and that surfaces as an
            // IOException rather than a false return.
            cache.execSQL("UPDATE DB_NET_CACHE SET CACHE_LIMIT = 0 WHERE URL LIKE ?", new Object[]{"%/session/get/%"});
            cache.close();
            try {
                db.syncAllScheduleData("12345AB");
                fail();
            } catch (IOException expected) {
            }
            // After the restart the expired entries are fetched again, but the body is unchanged,
            // so nothing is modified.
            ConferenceServer.start();
            // fetched again with the same body: unmodified
            assertFalse(db.syncAllScheduleData("12345AB"));
        } finally {
            db.close();
        }
    }

    /**
     * Opens a fresh SubContentActivity_ that hosts UserLoginFragment, then types the id and taps
     * login. The latest dialog right after the click is taken to be the progress dialog. The loop
     * waits up to 400 × 25 ms = 10 s and idles the main looper on each turn, so that callbacks
     * posted to it can run and close the dialog.
     */
    private SubContentActivity_ login(String userId) throws Exception {
        Intent intent = new Intent(app, SubContentActivity_.class)
                .putExtra(SubContentActivity.EXTRA_CONTENT_CLASS, UserLoginFragment.class.getName());
        SubContentActivity_ login = Robolectric.buildActivity(SubContentActivity_.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.Login_UserID)).setText(userId);
        login.findViewById(R.id.Login_UserID_Login).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 400 && progress.isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.isShowing());
        return login;
    }

    /**
     * The failure dialog must be the latest one and carry the failed title, and no activity may
     * have started, so the user stays on the login screen.
     */
    private void assertFailed(Activity login) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.Login_UserID_Validate_Progress_Failed_Title), shadowOf(dialog).getTitle());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Keeps the list order, so comparing the result also checks how the sessions are sorted.
     */
    private static List<String> ids(List<DbSchedule> sessions) {
        List<String> result = new ArrayList<>();
        for (DbSchedule session : sessions) {
            result.add(session.getUniqueId());
        }
        return result;
    }
}
