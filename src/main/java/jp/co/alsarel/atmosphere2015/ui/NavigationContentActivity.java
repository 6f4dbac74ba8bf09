/*
 * Main drawer activity: it builds a layout with two toolbars, puts NavigationMenuFragment in the
 * drawer and swaps content fragments into Main_Content_Root under one tag. onCreate also offers to
 * turn Bluetooth on when LE is supported but the adapter is off, and starts a background sync of
 * server data that can award today's bonus stamp once. Each onResume retries GCM token
 * registration until an attempt in this instance succeeds. One toolbar is visible at a time, and
 * drawerToggle is rebuilt for whichever is the action bar, so menu taps, post-create sync and
 * configuration changes go to the current toggle.
 */
package jp.co.alsarel.atmosphere2015.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import com.alvavia.android.annotations.AnnotationUtil;
import com.alvavia.android.bluetooth.BluetoothUtil;
import com.alvavia.android.framework.FrameworkCentral;
import com.alvavia.android.framework.context.Resources;
import com.alvavia.android.framework.support.ui.FragmentTransactionBuilder;
import com.alvavia.android.framework.support.ui.SupportAnnotationUtil;
import com.alvavia.android.net.NetworkConnector;
import com.alvavia.util.LogUtil;

import java.util.Arrays;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbBeacon;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;
import jp.co.alsarel.atmosphere2015.db.Settings;
import jp.co.alsarel.atmosphere2015.ui.common.AppAlertDialog;
import jp.co.alsarel.atmosphere2015.ui.main.BaseNavigationFragment;
import jp.co.alsarel.atmosphere2015.ui.main.menu.NavigationMenuFragment;
import jp.co.alsarel.atmosphere2015.ui.stamp.StampLarryController;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * ナビゲーション用のActivity
 */
@EActivity
public class NavigationContentActivity extends AppBaseActivity {
    /**
     * Tag of the fragment in the content root; startNextContent finds the current content by it
     * and gives the replacement the same tag.
     */
    public static final String TAG_CONTENT_ROOT = "TAG_CONTENT_ROOT";

    @ViewById(R.id.Main_Drawer_Drawer)
    DrawerLayout navigationDrawer;

    Toolbar primaryToolbar;

    Toolbar secondaryToolbar;

    /**
     * Recreated each time the visible toolbar changes; every later use reads this field, so it
     * refers to the toggle bound to the current action bar.
     */
    ActionBarDrawerToggle drawerToggle;

    /**
     * GCMへ登録を済ませたか
     */
    boolean registerdGcm = false;

    /**
     * Activityの作成処理
     */
    @Override
    protected void onCreate(Bundle inState) {
        super.onCreate(inState);
        setContentView(R.layout.activity_withdrawer_main);

        primaryToolbar = (Toolbar) findViewById(R.id.Navigation_Menu_Toolbar);
        secondaryToolbar = (Toolbar) findViewById(R.id.Navigation_Menu_Toolbar_Secondary);
        // Makes the primary toolbar the action bar and builds drawerToggle when that toolbar is
        // not yet visible; onPostCreate, onOptionsItemSelected and onConfigurationChanged all use
        // that toggle.
        showPrimaryToolbar();

        // Drawerを表示する
        if (inState == null) {
            // Only on a fresh start; after recreation the fragment manager restores the menu
            // fragment itself.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.Main_Drawer_Navigation, SupportAnnotationUtil.newFragment(NavigationMenuFragment.class));
            transaction.commit();
        }

        // Bluetoothが有効ではないならば、ダイアログを立ち上げる
        showBluetoothEnableDialog();

        // サーバからこれまでに登録したデータを登録する
        syncAllServerData();
    }

    /**
     * Switches to the primary toolbar with the grey status bar; the visibility check makes a
     * repeated call a no-op, so the toggle and drawer listener are not rebuilt. The other toolbar
     * is made INVISIBLE, so it keeps its layout space.
     */
    public void showPrimaryToolbar() {
        if (primaryToolbar.getVisibility() != View.VISIBLE) {
            primaryToolbar.setVisibility(View.VISIBLE);
            secondaryToolbar.setVisibility(View.INVISIBLE);

            setSupportActionBar(primaryToolbar);
            setStatusBarColor(Resources.argb(R.color.App_Theme_Grey));
            final ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);

            // A new toggle bound to this toolbar replaces the previous one as the drawer listener,
            // so the home indicator and drawer state follow the visible toolbar.
            drawerToggle =
                    new ActionBarDrawerToggle(this, navigationDrawer, primaryToolbar, 0, 0) {

                        public void onDrawerClosed(View view) {

                        }

                        public void onDrawerOpened(View drawerView) {

                        }
                    };
            navigationDrawer.setDrawerListener(drawerToggle);
            // Aligns the indicator with the drawer's current open or closed state at once.
            drawerToggle.syncState();
        }
    }

    /**
     * Mirror of showPrimaryToolbar for the secondary toolbar, with the blue status bar color.
     */
    public void showSeconderyToolbar() {
        if (secondaryToolbar.getVisibility() != View.VISIBLE) {
            primaryToolbar.setVisibility(View.INVISIBLE);
            secondaryToolbar.setVisibility(View.VISIBLE);

            setSupportActionBar(secondaryToolbar);
            setStatusBarColor(Resources.argb(R.color.App_Theme_Blue));
            final ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);

            drawerToggle =
                    new ActionBarDrawerToggle(this, navigationDrawer, secondaryToolbar, 0, 0) {

                        public void onDrawerClosed(View view) {

                        }

                        public void onDrawerOpened(View drawerView) {

                        }
                    };
            navigationDrawer.setDrawerListener(drawerToggle);
            drawerToggle.syncState();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Runs on a background thread through @Background; it returns at once when registration
        // already finished in this instance.
        registerGcmToken();
    }

    /**
     * すべてのサーバデータを同期する
     */
    @Background
    void syncAllServerData() {
        // Opened and closed within this background call; any exception in syncing or bonus
        // handling is logged and dropped, and finally still closes the database.
        ApplicationDatabase db = new ApplicationDatabase(getApplicationContext());
        try {
            db.open();
            db.syncAllScheduleData();
            db.syncBeacons();

            // A bonus beacon whose found count is 0 has not been awarded yet. Example: count 0
            // calls foundBonusBeacon and is committed as 1, so the sync in the next onCreate reads
            // 1 and skips it.
            DbBeacon todayBonus = db.loadTodayBonusStampBeacon();
            if (todayBonus != null && todayBonus.getStampFoundCount() == 0) {
                log("found bonus beacon(%s)", todayBonus.getUniqueId());
                // foundBonusBeacon is @UiThread, so this call only posts the work to the UI thread
                // and returns before the commit below.
                foundBonusBeacon(todayBonus);

                // 発見数を加算する
                todayBonus.setStampFoundCount(1);
                db.commit(todayBonus);
            }
        } catch (Exception e) {
            LogUtil.log(e);
            // エラーが発生してもすべて無視する
        } finally {
            db.close();
        }
    }

    @UiThread
    void foundBonusBeacon(DbBeacon bonusBeacon) {
        // Hands the beacon to StampLarryController on the UI thread.
        StampLarryController larryController = new StampLarryController(this);
        larryController.onFoundNewStamp(bonusBeacon);
    }

    /**
     * 現在のGCM Tokenをサーバへ登録
     */
    @Background
    void registerGcmToken() {
        // Registers with GCM, then posts the token only when it differs from the last token stored
        // in the user settings; a matching token just marks this instance as done. The stored
        // token changes only after await returns without throwing, so a failed post leaves it as
        // it was and the next resume tries again.
        if (!registerdGcm) {
            try {
                FrameworkCentral.registerGcm();
                String gcmToken = FrameworkCentral.getSettings().getGcmToken();

                Settings settings = Settings.getInstance();
                if (!gcmToken.equals(settings.getUserProp().getLastSendGcmToken())) {
                    // Set before the post; the catch puts it back to false if anything throws, so
                    // the next onResume repeats the attempt.
                    registerdGcm = true;
                    log("newToken(%s)", gcmToken);

                    // 登録情報を送信する
                    NetworkConnector.getDefaultConnector()
                            .post("https://conference.example/gcm/registration", NetworkConnector.VOID_PARSER,
                                    NetworkConnector.asMap(Arrays.asList("gcm_token", gcmToken))).await();
                    log("post success");

                    settings.getUserProp().setLastSendGcmToken(gcmToken);
                    settings.commit();
                } else {
                    registerdGcm = true;
                }
            } catch (Exception e) {
                LogUtil.log(e);
                // エラー発生時は、次の実行に持ち越す
                registerdGcm = false;
            }
        }
    }

    /**
     * Shows a dialog only when the device supports Bluetooth LE and the default adapter is off;
     * Enable calls adapter.enable and Cancel just closes. This dialog is not kept in
     * notificationDialog, so onPause does not dismiss it.
     */
    void showBluetoothEnableDialog() {
        // bluetoothは有効か
        if (BluetoothUtil.isSupportedBluetoothLE(this)) {
            // 無効であればダイアログを表示する
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (!adapter.isEnabled()) {
                AppAlertDialog dialog = new AppAlertDialog(this);
                dialog.setTitle(R.string.Navigation_Beacon_Enable_Title);
                dialog.setMessage(R.string.Navigation_Beacon_Enable_Message);
                dialog.setPositiveButton(R.string.Navigation_Beacon_Enable_Enable, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        adapter.enable();
                    }
                });
                dialog.setNegativeButton(R.string.Navigation_Beacon_Enable_Cancel, null);
                dialog.show();
            }
        }
    }

    /**
     * 画面起動のたびに表示
     */
    @Override
    protected void onAfterViews() {
        super.onAfterViews();

        // Runs every time the views are set up, so the drawer menu opens on each launch of this
        // activity.
        navigationDrawer.openDrawer(Gravity.START);
    }

    /**
     * Navigationを開始する
     */
    public void startNextContent(BaseNavigationFragment fragment, boolean addBackStack) {
        // Does nothing when fragment.someNavigation(oldContent) is true; otherwise it replaces the
        // content with a fade under TAG_CONTENT_ROOT, and with addBackStack set, Back returns to
        // the previous content.
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment oldContent = fragmentManager.findFragmentByTag(TAG_CONTENT_ROOT);
        if (fragment.someNavigation(oldContent)) {
            log("oldContent == newContent");
            return;
        }

        FragmentTransactionBuilder builder = new FragmentTransactionBuilder(this, fragmentManager);
        builder.animation(FragmentTransactionBuilder.AnimationType.Fade);
        builder.replace(R.id.Main_Content_Root, fragment, TAG_CONTENT_ROOT);
        if (addBackStack) {
            builder.addToBackStack();
        }
        builder.commit();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button tap to open or close the drawer; other items go to
        // the base class.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after the saved state is restored, so a drawer restored open shows the matching
        // indicator.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Lets the toggle refresh its indicator for the new configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    public void closeNavigationDrawer() {
        navigationDrawer.closeDrawers();
    }

    public static void bootActivity(Context context) {
        // Targets the class returned by AnnotationUtil.annotation for this activity, as the start
        // helpers in SubContentActivity do.
        context.startActivity(new Intent(context, AnnotationUtil.annotation(NavigationContentActivity.class)));
    }
}
