/*
 * Start-up activity that places SplashFragment in the content root and keeps the base broadcast
 * handling, but overrides the event notification hook with an empty body so received notifications
 * raise no dialog during boot; stamp-found dialogs still come from the base class.
 */
package jp.co.alsarel.atmosphere2015.ui;

import android.os.Bundle;

import com.alvavia.android.framework.support.ui.SupportAnnotationUtil;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbNotification;
import jp.co.alsarel.atmosphere2015.ui.splash.SplashFragment;

import org.androidannotations.annotations.EActivity;

/**
 * 起動Activity
 */
@EActivity
public class BootActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle inState) {
        super.onCreate(inState);
        setContentView(R.layout.activity_boot);

        // Only on a fresh start; after recreation the fragment manager restores the splash
        // fragment, and adding it again would stack a second one.
        if (inState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.Main_Content_Root, SupportAnnotationUtil.newFragment(SplashFragment.class))
                    .commit();
        }
    }

    @Override
    protected void onReceivedEventNotification(DbNotification notification) {
        // 起動時は無視する
    }
}
