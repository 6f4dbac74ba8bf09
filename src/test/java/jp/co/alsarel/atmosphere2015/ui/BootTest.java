/*
 * Checks the BootActivity_ splash: if left to run with no stored login id it ends on the login
 * screen, and its skip button with a stored id goes straight to the main screen. Each test writes
 * the id through Settings.getInstance().getUserProp() before building the activity, so the value
 * is in place before the splash chooses the next screen.
 */
package jp.co.alsarel.atmosphere2015.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.db.Settings;
import jp.co.alsarel.atmosphere2015.ui.login.UserLoginFragment;

/**
 * The launcher plays the splash, then opens the login screen, or the main screen once a login id
 * is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class BootTest {

    @Test
    public void splashEndsOnTheLoginScreen() {
        // With the stored id emptied, the splash must choose the login screen.
        Settings.getInstance().getUserProp().setUserLoginId("");
        ActivityController<BootActivity_> boot = Robolectric.buildActivity(BootActivity_.class).setup();

        // both logos fade in, show and fade out: about 11 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(boot.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(boot.get()).getNextStartedActivity();
        assertEquals(SubContentActivity_.class.getName(), next.getComponent().getClassName());
        assertTrue(boot.get().isFinishing());
        // the splash's frame loop runs on until the activity pauses, yet opens one screen only
        assertNull(shadowOf(boot.get()).getNextStartedActivity());

        // Building the next activity from the captured intent checks that the intent alone selects
        // the login fragment. The fragment that is actually hosted has UserLoginFragment's class
        // name with an underscore appended.
        SubContentActivity_ login = Robolectric.buildActivity(SubContentActivity_.class, next).setup().get();
        assertEquals(UserLoginFragment.class.getName() + "_", login.getSupportFragmentManager().findFragmentById(R.id.Main_Content_Root).getClass().getName());
        assertTrue(login.<EditText>findViewById(R.id.Login_UserID).isShown());
    }

    @Test
    public void skipWithAStoredLoginIdOpensTheMainScreen() {
        // A stored id makes the skip button lead to the main screen rather than the login screen.
        Settings.getInstance().getUserProp().setUserLoginId("1234567");
        ActivityController<BootActivity_> boot = Robolectric.buildActivity(BootActivity_.class).setup();

        // The skip opens the next screen at once, without the clock being advanced.
        boot.get().findViewById(R.id.Splash_Skip).performClick();

        Intent next = shadowOf(boot.get()).getNextStartedActivity();
        assertEquals(NavigationContentActivity_.class.getName(), next.getComponent().getClassName());
        assertTrue(boot.get().isFinishing());
    }
}
