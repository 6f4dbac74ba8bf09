/*
 * Tests push handling in NavigationContentActivity_, with a ConferenceServer started once for the
 * class. It covers registering the messaging token with the server, receiving messages through
 * GoogleCloudMessaging.deliver, and the information list and detail screens. start logs in as
 * 00012AB through ScreenTests, sets up the activity and idles the main looper. deliver wraps a
 * JSON string in a Bundle under "message" and idles so the resulting work runs. Stored
 * notifications are read back by opening ApplicationDatabase directly, and posted notifications
 * through the shadow NotificationManager.
 */
package jp.co.alsarel.atmosphere2015.ui;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.sun.net.httpserver.HttpExchange;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbNotification;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;
import jp.co.alsarel.atmosphere2015.db.Settings;
import jp.co.alsarel.atmosphere2015.ui.main.info.InformationDetailFragment;
import jp.co.alsarel.atmosphere2015.ui.main.info.InformationNavigationFragment_;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandIns;
import standin.conference.ConferenceServer;

import jp.co.alsarel.atmosphere2015.ui.main.ScreenTests;

import static jp.co.alsarel.atmosphere2015.ui.main.ScreenTests.idle;
import static jp.co.alsarel.atmosphere2015.ui.main.ScreenTests.latestDialog;
import static jp.co.alsarel.atmosphere2015.ui.main.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push token, a push message, the information list and detail, through the running
 * NavigationContentActivity_ and the push stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PushInformationTest {
    /**
     * A well-formed message: a title, non-empty message text, and a time given as a digit string.
     */
    private static final String MESSAGE = "{\"title\":\"Keynote\",\"message\":\"Starts at 10:00 in R101\",\"time\":\"1430000000000\"}";

    @BeforeClass
    public static void startServer() throws Exception {
        ConferenceServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIns.stop();
    }

    @Test
    public void tokenIsPostedOnceAndNotAgainWhileUnchanged() throws Exception {
        start();
        // Registering with the sender id yields a token. The app posts it to the server and
        // records it as the last one sent, so the test waits until that record matches before
        // asking the server.
        String token = GoogleCloudMessaging.getInstance(RuntimeEnvironment.getApplication()).register("110");
        waitFor(() -> token.equals(Settings.getInstance().getUserProp().getLastSendGcmToken()));
        assertTrue(ConferenceServer.registeredTokens().contains(token));

        List<String> posts = new CopyOnWriteArrayList<>();
        // From here on every request to conference.example is recorded and answered with an empty
        // 200, so any further token post would show up in posts.
        StandIns.serve((HttpExchange exchange) -> {
            posts.add(exchange.getRequestURI().getPath());
            StandIns.reply(exchange, 200, "text/plain", new byte[0]);
        }, "conference.example");
        try {
            // A second start with the same token must count as registered without posting
            // anything.
            NavigationContentActivity_ again = start();
            ScreenTests.waitForBackground();
            assertTrue(again.registerdGcm);
            assertTrue(posts.isEmpty());
        } finally {
            // Starting ConferenceServer again restores its normal handlers for the tests that
            // follow.
            ConferenceServer.start();
        }
    }

    @Test
    public void messageIsStoredNotifiedAndShownAndBadOrTestMessagesAreDropped() throws Exception {
        NavigationContentActivity_ activity = start();
        // Four rejected forms come first: a push_test flag, a non-numeric time, empty message text
        // and text that is not JSON. The valid message comes last, so exactly one stored row
        // proves the others were dropped.
        deliver("{\"title\":\"t\",\"message\":\"m\",\"time\":\"1430000000001\",\"push_test\":\"true\"}");
        deliver("{\"title\":\"t\",\"message\":\"m\",\"time\":\"yesterday\"}");
        deliver("{\"title\":\"t\",\"message\":\"\",\"time\":\"1430000000002\"}");
        deliver("not json");
        deliver(MESSAGE);

        List<DbNotification> stored = notifications();
        assertEquals(1, stored.size());
        assertEquals("Keynote", stored.get(0).getTitle());
        // A newly stored notification starts out unread.
        assertFalse(stored.get(0).getReaded());
        List<Notification> posted = shadowOf(notificationManager()).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Keynote", shadowOf(posted.get(0)).getContentTitle().toString());

        // The running activity announces the message in a dialog, and the dialog's positive button
        // must open the detail for the stored notification.
        waitFor(() -> latestDialog(R.string.Navigation_Information_Received_Dialog_Title) != null);
        AlertDialog dialog = latestDialog(R.string.Navigation_Information_Received_Dialog_Title);
        assertTrue(shadowOf(dialog).getMessage().toString().contains("Keynote"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertDetailIntent(shadowOf(activity).getNextStartedActivity(), stored.get(0));

        // tapping the status-bar entry opens the same detail, from the notification's own receiver,
        // also once a newer message has posted its entry
        deliver("{\"title\":\"Room change\",\"message\":\"Workshop moves to R202\",\"time\":\"1430000060000\"}");
        // The first status-bar entry must still open the first notification after a newer one was
        // posted. The start comes from the application context, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        posted.get(0).contentIntent.send();
        idle();
        Intent tapped = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertDetailIntent(tapped, stored.get(0));
        assertTrue((tapped.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void listOpensDetailWhichMarksTheNotificationRead() throws Exception {
        // The controller is kept so the same activity can be paused and resumed at the end.
        ActivityController<NavigationContentActivity_> controller = Robolectric.buildActivity(NavigationContentActivity_.class);
        NavigationContentActivity_ activity = start(controller);
        deliver(MESSAGE);
        openInformation(activity);
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.Navigation_Information_List);
        waitFor(() -> list.getChildCount() == 1);
        View card = list.getChildAt(0);
        assertEquals("Keynote", ((TextView) card.findViewById(R.id.Navigation_Information_Title)).getText().toString());
        // The unread marker is visible before the detail has been opened.
        assertEquals(View.VISIBLE, card.findViewById(R.id.Navigation_Information_Unread).getVisibility());

        // Opening the detail must mark the row read and also cancel its status-bar notification.
        card.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SubContentActivity_ detail = Robolectric.buildActivity(SubContentActivity_.class, intent).setup().get();
        TextView message = (TextView) detail.findViewById(R.id.Navigation_Information_Message);
        waitFor(() -> "Starts at 10:00 in R101".equals(message.getText().toString()));
        assertEquals("Keynote", ((TextView) detail.findViewById(R.id.Navigation_Information_Title)).getText().toString());
        assertTrue(notifications().get(0).getReaded());
        assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());

        // Pausing and resuming reloads the list, after which the single card must show no unread
        // marker.
        controller.pause().resume();
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.Navigation_Information_Unread).getVisibility() == View.GONE);
    }

    private static void assertDetailIntent(Intent intent, DbNotification notification) {
        assertEquals(SubContentActivity_.class.getName(), intent.getComponent().getClassName());
        assertEquals(InformationDetailFragment.class.getName(), intent.getStringExtra(SubContentActivity.EXTRA_CONTENT_CLASS));
        Bundle args = intent.getBundleExtra(SubContentActivity.EXTRA_CONTENT_ARGMENTS);
        assertEquals(notification.getUniqueId(), args.getString(InformationDetailFragment.ARGMENT_NOTIFICATION_ID));
        // The default true makes a missing extra fail, so the extra must be present and set to
        // false.
        assertFalse(args.getBoolean(SubContentActivity.EXTRA_CONTENT_HANDLING_PUSH, true));
    }

    private static NavigationContentActivity_ start() throws Exception {
        return start(Robolectric.buildActivity(NavigationContentActivity_.class));
    }

    private static NavigationContentActivity_ start(ActivityController<NavigationContentActivity_> controller) throws Exception {
        // Logging in first makes the activity start as a logged-in user, and idle() lets the
        // startup work that it posts run.
        ScreenTests.login("00012AB");
        controller.setup();
        idle();
        return controller.get();
    }

    private static void openInformation(NavigationContentActivity_ activity) throws Exception {
        assertTrue(ScreenTests.openEntry(activity, R.string.Navigation_Menu_Notification) instanceof InformationNavigationFragment_);
    }

    /**
     * The Bundle carries the whole JSON text under "message", which is the form the receiver
     * parses.
     */
    private static void deliver(String message) throws Exception {
        Bundle data = new Bundle();
        data.putString("message", message);
        GoogleCloudMessaging.deliver(RuntimeEnvironment.getApplication(), data);
        idle();
    }

    private static List<DbNotification> notifications() {
        // Each call opens and closes its own connection, so it sees the rows as they stand at that
        // moment.
        ApplicationDatabase db = new ApplicationDatabase(RuntimeEnvironment.getApplication());
        try {
            db.open();
            return db.listNotifications(false);
        } finally {
            db.close();
        }
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

}
