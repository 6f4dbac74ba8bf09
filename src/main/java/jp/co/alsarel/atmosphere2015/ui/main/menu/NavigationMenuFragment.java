/*
 * Navigation drawer menu that lists the app's sections and opens the chosen one. The constructor
 * builds an ordered list of MenuHolder entries, each giving a title, icon, row layout, target
 * fragment class and optional argument Bundle. When the views are ready, onAfterViews inflates one
 * row per entry, and tapping a row starts the target fragment and closes the drawer. The options
 * menu has a share action and a logout action. Logout asks for confirmation, runs in the
 * background with a progress indicator, then shows a dialog that cannot be cancelled and restarts
 * at the login screen.
 */
package jp.co.alsarel.atmosphere2015.ui.main.menu;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.alvavia.android.framework.support.ui.SupportAnnotationUtil;

import java.util.ArrayList;
import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.data.manager.ScheduleManager;
import jp.co.alsarel.atmosphere2015.db.Settings;
import jp.co.alsarel.atmosphere2015.ui.SubContentActivity;
import jp.co.alsarel.atmosphere2015.ui.about.NavigationAboutFragment;
import jp.co.alsarel.atmosphere2015.ui.common.AppAlertDialog;
import jp.co.alsarel.atmosphere2015.ui.login.UserLoginFragment;
import jp.co.alsarel.atmosphere2015.ui.main.BaseNavigationFragment;
import jp.co.alsarel.atmosphere2015.ui.main.barcode.BarcodeNavigationFragment;
import jp.co.alsarel.atmosphere2015.ui.main.feedback.FeedbackNavigationFragment;
import jp.co.alsarel.atmosphere2015.ui.main.info.InformationNavigationFragment;
import jp.co.alsarel.atmosphere2015.ui.main.map.MapNavigationFragment;
import jp.co.alsarel.atmosphere2015.ui.main.place.PlaceInformationNavigationFragment;
import jp.co.alsarel.atmosphere2015.ui.main.schedule.ScheduleNavigationFragment;
import jp.co.alsarel.atmosphere2015.ui.main.speaker.SpeakersNavigationFragment;
import jp.co.alsarel.atmosphere2015.ui.main.sponsor.SponsorsNavigationFragment;
import jp.co.alsarel.atmosphere2015.ui.stamp.StampLarryNavigationFragment;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_navigation_menu)
public class NavigationMenuFragment
        extends BaseNavigationFragment
{

    /**
     * Assigned in NavigationMenuFragment_.onViewChanged just before onAfterViews, so it is null
     * until the view exists.
     */
    @ViewById(R.id.Navigation_Menu_List)
    ViewGroup menuHolder;

    /**
     * メニュー一覧
     */
    List<MenuHolder> menuItems = new ArrayList<>();

    /**
     * setHasOptionsMenu(true) is what makes the framework call onCreateOptionsMenu. List order is
     * row order, and index 0, the barcode entry, is the section opened first.
     */
    public NavigationMenuFragment() {
        setHasOptionsMenu(true);

        menuItems.add(new MenuHolder(R.string.Navigation_Menu_Barcode, R.drawable.menu_barcode, R.layout.card_navigation_menu, BarcodeNavigationFragment.class));
        // MenuHolder takes no Bundle in its constructor, so an anonymous subclass fills argment in
        // init(), which returns itself so the result can be added directly.
        menuItems.add(
                new MenuHolder(R.string.Navigation_Menu_MySchedule, R.drawable.menu_schedule_self, R.layout.card_navigation_menu, ScheduleNavigationFragment.class) {

                    MenuHolder init() {
                        this.argment = new Bundle();
                        this.argment.putInt(ScheduleNavigationFragment.ARGMENT_SCHEDULE_TYPE, ScheduleManager.SCHEDULE_TYPE_SELF);
                        return this;
                    }
                }.init()
        );

        // Targets the same fragment class as the entry above; only the schedule-type argument
        // differs (SCHEDULE_TYPE_ALL instead of SCHEDULE_TYPE_SELF).
        menuItems.add(
                new MenuHolder(R.string.Navigation_Menu_MasterSchedule, R.drawable.menu_schedule_master, R.layout.card_navigation_menu, ScheduleNavigationFragment.class) {
                    MenuHolder init() {
                        this.argment = new Bundle();
                        this.argment.putInt(ScheduleNavigationFragment.ARGMENT_SCHEDULE_TYPE, ScheduleManager.SCHEDULE_TYPE_ALL);
                        return this;
                    }
                }.init()
        );

        menuItems.add(new MenuHolder(R.string.Navigation_Menu_Speakers, R.drawable.menu_speaker, R.layout.card_navigation_menu, SpeakersNavigationFragment.class));

        menuItems.add(
                new MenuHolder(R.string.Navigation_Menu_Sponsors, R.drawable.menu_sponsors, R.layout.card_navigation_menu, SponsorsNavigationFragment.class) {
                    MenuHolder init() {
                        this.argment = new Bundle();
                        this.argment.putInt(SponsorsNavigationFragment.ARGMENT_LIST_MODE, SponsorsNavigationFragment.LIST_MODE_SPONSORS);
                        return this;
                    }
                }.init()
        );
        // Reuses SponsorsNavigationFragment with LIST_MODE_GOOGLE, while the previous entry passes
        // LIST_MODE_SPONSORS.
        menuItems.add(
                new MenuHolder(R.string.Navigation_Menu_GoogleBooth, R.drawable.menu_google_booth, R.layout.card_navigation_menu, SponsorsNavigationFragment.class) {
                    MenuHolder init() {
                        this.argment = new Bundle();
                        this.argment.putInt(SponsorsNavigationFragment.ARGMENT_LIST_MODE, SponsorsNavigationFragment.LIST_MODE_GOOGLE);
                        return this;
                    }
                }.init()
        );
        menuItems.add(new MenuHolder(R.string.Navigation_Menu_Map, R.drawable.menu_map, R.layout.card_navigation_menu, MapNavigationFragment.class));
        menuItems.add(new MenuHolder(R.string.Navigation_Menu_PlaceInformation, R.drawable.menu_information, R.layout.card_navigation_menu, PlaceInformationNavigationFragment.class));
        menuItems.add(new MenuHolder(R.string.Navigation_Menu_Notification, R.drawable.menu_notification, R.layout.card_navigation_menu, InformationNavigationFragment.class));
        menuItems.add(new MenuHolder(R.string.Navigation_Menu_StampLarry, R.drawable.menu_stamp, R.layout.card_navigation_menu, StampLarryNavigationFragment.class));
        menuItems.add(new MenuHolder(R.string.Navigation_Menu_Feedback, R.drawable.menu_feedback, R.layout.card_navigation_menu, FeedbackNavigationFragment.class));
        menuItems.add(new MenuHolder(R.string.Navigation_Menu_About, R.drawable.ic_launcher, R.layout.card_navigation_menu, NavigationAboutFragment.class));
    }

    @Background
    void insertDebugData() {
    }

    /**
     * Opens the first entry with stacklog false, whereas a tap on a row passes true.
     */
    @Override
    protected void onInitializeViews() {
        super.onInitializeViews();

        // 初期メニューを開く
        menuItems.get(0).startContent(false);
    }

    @Override
    protected void onAfterViews() {
        super.onAfterViews();

        // One row per entry in list order; with the twelve entries built in the constructor this
        // adds twelve rows.
        for (MenuHolder holder : menuItems) {
            createMenuItem(holder);
        }
    }

    /**
     * メニュー要素アイテムを追加する
     */
    void createMenuItem(final MenuHolder holder) {
        // A separator goes in only when a child already exists, so none comes before the first
        // row; twelve rows give eleven separators and 23 children.
        if (menuHolder.getChildCount() > 0) {
            // 区切り線を挿入
            View separator = View.inflate(getActivity(), R.layout.esm_material_separator, null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            menuHolder.addView(separator, params);
        }

        // The row is inflated with no parent, so explicit full-width, wrap-height layout params
        // are passed to addView.
        View view = View.inflate(getActivity(), holder.layoutRes, null);
        AQuery q = new AQuery(view);
        q.id(R.id.Navigation_Menu_Title).text(holder.titleRes);
        q.id(R.id.Navigation_Menu_Icon).image(holder.iconRes);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuHolder.addView(view, params);

        // The listener goes on the Navigation_Menu_Item view inside the row. It captures this
        // row's holder, so each row opens its own section.
        q.id(R.id.Navigation_Menu_Item).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.startContent(true);

                // ドロワーを閉じる
                getNavigationActivity().closeNavigationDrawer();
            }
        });
    }

    /**
     * Only the positive button starts logout; the negative button has no listener.
     */
    public void showLogoutDialog() {
        AppAlertDialog dialog = new AppAlertDialog(getActivity());
        dialog.setTitle(R.string.Navigation_Logout_Check_Title);
        dialog.setMessage(R.string.Navigation_Logout_Check_Message);
        dialog.setPositiveButton(R.string.Navigation_Logout_Check_Logout, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startLogout();
            }
        });
        dialog.setNegativeButton(R.string.Navigation_Logout_Check_Cancel, null);
        dialog.show();
    }

    /**
     * ログアウトを開始する
     */
    @Background
    void startLogout() {
        // On NavigationMenuFragment_ this runs on a background thread. The finally block means
        // popProgress is reached even if Settings.logout throws, and the throwable then goes to
        // the background task's handler.
        try {
            // ログアウト中を表示
            pushProgress(R.string.Navigation_Logout_Progress);

            // ログアウトを行う
            Settings.getInstance().logout();

            // ログアウト完了を表示
            showLogoutCompletedDialog();
        } finally {
            // On the subclass, showLogoutCompletedDialog and popProgress are both posted to the
            // main thread, so they run there in that order after logout returns.
            popProgress();
        }
    }

    /**
     * On the subclass this is posted to the main thread, because it is called from the background
     * logout.
     */
    @UiThread
    void showLogoutCompletedDialog() {
        // ログアウトを表示する
        AppAlertDialog dialog = new AppAlertDialog(getActivity());
        dialog.setTitle(R.string.Navigation_Logout_Completed_Title);
        dialog.setMessage(R.string.Navigation_Logout_Completed_Message);
        dialog.setPositiveButton(R.string.Navigation_Logout_Completed_OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 次の画面に遷移しなおし
                SubContentActivity.startContent(getActivity(), UserLoginFragment.class, null);
                // Finishing the current activity after starting the login content means Back does
                // not return to this menu.
                getActivity().finish();
            }
        });
        // With cancelling disabled, the OK button is the only way out of the dialog, so the move
        // to the login screen cannot be skipped.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_navigation, menu);

        // 共有メニューを生成
        MenuItem shareMenu = menu.findItem(R.id.Navigation_Menu_Toolbar_Share);
        shareMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Sends the share string as plain text through ACTION_SEND; returning true marks
                // the click as handled.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.Navigation_Menu_Toolbar_Share_Text));
                startActivity(intent);
                return true;
            }
        });
        // The logout item only opens the confirmation dialog; nothing is logged out until its
        // positive button is pressed.
        menu.findItem(R.id.Navigation_Menu_Toolbar_Logout).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showLogoutDialog();
                return true;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Non-static inner class, so startContent can call the enclosing fragment's startNextContent.
     */
    class MenuHolder {
        final int titleRes;
        final int layoutRes;
        final int iconRes;
        final Class<? extends BaseNavigationFragment> fragmentClass;

        Bundle argment;

        /**
         * The constructor takes the icon before the layout, while the fields are declared layout
         * before icon; callers must follow this parameter order.
         */
        public MenuHolder(@StringRes int titleRes, @DrawableRes int iconRes, @LayoutRes int layoutRes, Class<? extends BaseNavigationFragment> fragmentClass) {
            this.titleRes = titleRes;
            this.layoutRes = layoutRes;
            this.iconRes = iconRes;
            this.fragmentClass = fragmentClass;
        }

        /**
         * コンテンツを開く
         */
        void startContent(boolean stacklog) {
            // An entry with no fragment class does nothing when opened.
            if (fragmentClass != null) {
                BaseNavigationFragment fragment = SupportAnnotationUtil.newFragment(fragmentClass);
                // A null fragment is turned into an IllegalStateException that names the class,
                // rather than being passed on to startNextContent.
                if (fragment == null) {
                    throw new IllegalStateException("null Fragment :: " + fragmentClass);
                }

                // Entries without argment start their fragment without calling setArguments.
                if (argment != null) {
                    fragment.setArguments(argment);
                }
                startNextContent(fragment, stacklog);
            }
        }
    }
}
