/*
 * Lists stored notifications as cards. On every resume, load reads them from ApplicationDatabase
 * off the main thread and hands them to updateUI. On the UI thread, updateUI rebuilds the list
 * from scratch, shows the unread marker only on unread items, opens InformationDetailFragment on
 * tap and shows the empty-data view when there are none.
 */
package jp.co.alsarel.atmosphere2015.ui.main.info;

import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;

import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbNotification;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;
import jp.co.alsarel.atmosphere2015.ui.main.BaseNavigationFragment;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;

/**
 * 受信したお知らせの一覧(新しい順)
 */
@EFragment(R.layout.fragment_navigation_information)
public class InformationNavigationFragment extends BaseNavigationFragment {

    @Override
    public void onResume() {
        super.onResume();

        // 詳細で既読になったものを反映する
        load();
    }

    @Background
    void load() {
        ApplicationDatabase db = new ApplicationDatabase(getActivity());
        try {
            db.open();
            // updateUI runs later on the UI thread and uses only the returned objects, not the
            // database, which is closed by then or soon after.
            updateUI(db.listNotifications(false));
        } finally {
            db.close();
        }
    }

    @UiThread
    void updateUI(List<DbNotification> notifications) {
        // Results arrive asynchronously, so the view may already be gone after the user navigated
        // away; then nothing is drawn.
        if (getView() == null) {
            return;
        }
        ViewGroup list = (ViewGroup) getView().findViewById(R.id.Navigation_Information_List);
        // Cleared first so that repeated loads on each resume replace the cards rather than append
        // duplicates.
        list.removeAllViews();
        for (final DbNotification notification : notifications) {
            // Inflated with no parent; list.addView attaches it afterwards.
            View card = View.inflate(getActivity(), R.layout.card_information_summary, null);
            new AQuery(card)
                    .id(R.id.Navigation_Information_Title).text(notification.getTitle())
                    .id(R.id.Navigation_Information_Time).text(InformationDetailFragment.formatTime(notification.getTime()))
                    .id(R.id.Navigation_Information_Unread).visibility(notification.getReaded() ? View.GONE : View.VISIBLE)
                    .id(R.id.Navigation_Information_Root).clicked(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the detail with newTask false; the detail then marks the item
                            // read, which the next onResume load reflects.
                            InformationDetailFragment.startContent(getActivity(), notification);
                        }
                    });
            list.addView(card);
        }
        // Shown only for an empty list and hidden otherwise, so a refill after an empty load
        // clears the message.
        new AQuery(getView()).id(R.id.Main_Content_Error_EmptyData).visibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
