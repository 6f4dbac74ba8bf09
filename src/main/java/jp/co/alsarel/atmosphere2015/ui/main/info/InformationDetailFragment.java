/*
 * Shows one notification whose id arrives as a fragment argument. After the views exist, load
 * reads it from ApplicationDatabase on a background thread, marks it read, saves it and clears it
 * from the status bar. updateUI then fills title, time and message on the UI thread, or shows the
 * empty-data view when nothing matched. The static startContent methods build the argument bundle
 * and open the fragment inside SubContentActivity.
 */
package jp.co.alsarel.atmosphere2015.ui.main.info;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;

import com.androidquery.AQuery;

import java.util.Date;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbNotification;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;
import jp.co.alsarel.atmosphere2015.ui.AppBaseFragment;
import jp.co.alsarel.atmosphere2015.ui.SubContentActivity;
import jp.co.alsarel.atmosphere2015.ui.notification.EventNotificationController;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;

/**
 * お知らせの詳細。表示したお知らせは既読にする。
 */
@EFragment(R.layout.fragment_navigation_information_detail)
public class InformationDetailFragment extends AppBaseFragment {

    /**
     * Bundle key shared by startContent, which writes it, and the notificationId injection, which
     * reads it.
     */
    public static final String ARGMENT_NOTIFICATION_ID = "ARGMENT_NOTIFICATION_ID";

    @FragmentArg(ARGMENT_NOTIFICATION_ID)
    String notificationId;

    @Override
    protected void onAfterViews() {
        super.onAfterViews();

        // load is @Background, so this returns at once and the view stays blank until updateUI
        // runs.
        load();
    }

    @Background
    void load() {
        ApplicationDatabase db = new ApplicationDatabase(getActivity());
        try {
            db.open();
            // Null when no stored notification has this id.
            DbNotification notification = db.loadNotification(notificationId);
            if (notification != null) {
                // 既読にして、ステータスバーからも外す
                notification.setReaded(true);
                db.update(notification);
                new EventNotificationController(getActivity()).clearStatusbar(notification);
            }
            // Called for null too, so a missing notification still reaches the empty-data branch;
            // being @UiThread, it runs later on the UI thread.
            updateUI(notification);
        } finally {
            // Runs even if open, loading or updating throws, so the database is closed on every
            // path.
            db.close();
        }
    }

    @UiThread
    void updateUI(DbNotification notification) {
        AQuery q = new AQuery(getView());
        if (notification == null) {
            // Only the empty-data view changes; title, time and message keep their layout
            // defaults.
            q.id(R.id.Main_Content_Error_EmptyData).visible();
            return;
        }
        q.id(R.id.Navigation_Information_Title).text(notification.getTitle())
                .id(R.id.Navigation_Information_Time).text(formatTime(notification.getTime()))
                .id(R.id.Navigation_Information_Message).text(notification.getMessage());
    }

    static CharSequence formatTime(Date time) {
        // HH is the 24-hour field, so a time of 9:05 in the evening renders its clock part as
        // 21:05, zero-padded.
        return DateFormat.format("yyyy/MM/dd HH:mm", time);
    }

    public static void startContent(Context context, DbNotification notification) {
        // Passes newTask false; the list screen calls this overload with its Activity.
        startContent(context, notification.getUniqueId(), false);
    }

    /**
     * @param newTask Activity以外(通知のタップ)から開くときはtrue
     */
    public static void startContent(Context context, String notificationId, boolean newTask) {
        Bundle args = new Bundle();
        args.putString(ARGMENT_NOTIFICATION_ID, notificationId);
        // 表示中のお知らせに受信ダイアログを重ねない
        args.putBoolean(SubContentActivity.EXTRA_CONTENT_HANDLING_PUSH, false);
        SubContentActivity.startContent(context, InformationDetailFragment.class, args, newTask);
    }
}
