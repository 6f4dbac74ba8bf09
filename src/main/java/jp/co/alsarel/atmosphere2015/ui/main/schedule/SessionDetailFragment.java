/*
 * Shows one session's details: title, description, place, time range and speaker cards. The
 * session id arrives as a fragment argument. onAfterViews starts a background load when no data is
 * held yet. loadSessionData reads the session, its speakers and its place from ApplicationDatabase
 * and hands them to updateUI on the UI thread, which stores them and fills the views. The map
 * button opens the loaded place, and the static startContent overloads open this fragment in
 * SubContentActivity with only the session id as its argument.
 */
package jp.co.alsarel.atmosphere2015.ui.main.schedule;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
import com.alvavia.android.framework.support.ui.SupportAQuery;

import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbPlace;
import jp.co.alsarel.atmosphere2015.dao.app.DbSchedule;
import jp.co.alsarel.atmosphere2015.dao.app.DbSpeaker;
import jp.co.alsarel.atmosphere2015.data.PlaceData;
import jp.co.alsarel.atmosphere2015.data.SessionData;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;
import jp.co.alsarel.atmosphere2015.ui.AppBaseActivity;
import jp.co.alsarel.atmosphere2015.ui.AppBaseFragment;
import jp.co.alsarel.atmosphere2015.ui.SubContentActivity;
import jp.co.alsarel.atmosphere2015.ui.main.map.MapNavigationFragment;
import jp.co.alsarel.atmosphere2015.ui.main.speaker.SpeakerDetailFragment;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;

@EFragment(R.layout.fragment_navigation_schedule_detail)
public class SessionDetailFragment extends AppBaseFragment {
    /**
     * セッションIDをArgumentsへ格納する
     */
    public static final String ARGMENT_SESSION_ID = "ARGMENT_SESSION_ID";

    /**
     * セッションID
     */
    @FragmentArg(ARGMENT_SESSION_ID)
    String sessionId;

    /**
     * session, speakers and place are assigned only in updateUI; onAfterViews reloads when session
     * or speakers is still null.
     */
    DbSchedule session;

    List<DbSpeaker> speakers;

    DbPlace place;

    @Override
    protected void onAfterViews() {
        super.onAfterViews();
        if (session == null || speakers == null) {
            // 非同期にスケジュール情報を読み込む
            loadSessionData();
        }

        View view = getView();
        // The title gets the shared transition name on every view creation, whether or not data
        // has loaded, so the animation started by startContent(Activity, View, DbSchedule) has a
        // target.
        ViewCompat.setTransitionName(view.findViewById(R.id.Navigation_Schedule_Session_Title), AppBaseActivity.NAVIGATION_ELEMENT);
    }

    @Background
    void loadSessionData() {
        // A new database object is opened for each load and closed in finally, even when a query
        // throws. Because updateUI only queues work on the UI thread, close runs straight after
        // the queries.
        ApplicationDatabase database = new ApplicationDatabase(getActivity());
        try {
            database.open();

            DbSchedule dbSchedule = database.loadSession(sessionId);
            List<DbSpeaker> dbSpeakers = database.listSpeakers(dbSchedule);
            // The place is looked up through the session's own place id, so the place shown always
            // belongs to the session just read.
            DbPlace dbPlace = database.loadPlace(dbSchedule.getPlaceId());

            // 表示を更新する
            updateUI(dbSchedule, dbPlace, dbSpeakers);
        } finally {
            database.close();
        }
    }

    /**
     * Runs on the UI thread. The fields are assigned here, so place stays null until loading
     * completes. A load that ends after the view has gone is dropped.
     */
    @UiThread
    void updateUI(DbSchedule dbSession, DbPlace dbPlace, List<DbSpeaker> dbSpeakers) {
        if (getView() == null) {
            return;
        }
        log("load session(%s) place(%s) speakers(%d)", dbSession.getUniqueId(), dbPlace.getUniqueId(), dbSpeakers.size());
        this.session = dbSession;
        this.speakers = dbSpeakers;
        this.place = dbPlace;

        // SessionData wraps the session together with its place to build the start–end time text
        // shown in the date view.
        SessionData data = new SessionData(dbSession);
        data.setPlace(new PlaceData(dbPlace));

        AQuery q = new AQuery(getView());

        // セッションアイコンを表示する
        ApplicationDatabase.initSessionIcon(getActivity(), getView(), dbSession);

        q.id(R.id.Navigation_Schedule_Session_Title).text(dbSession.getTitle())
                .id(R.id.Navigation_Schedule_Session_Detail).text(dbSession.getDetail())
                .id(R.id.Navigation_Schedule_Session_Place).text(dbPlace.getName())
                .id(R.id.Navigation_Schedule_Session_Date).text(data.getDateStartEndText());

        // 発表者を追加する
        {
            ViewGroup speakersRoot = (ViewGroup) q.id(R.id.Navigation_Schedule_Session_Speakers_Root).getView();

            // Clearing first means a repeated updateUI replaces the speaker cards instead of
            // adding more; an empty speaker list leaves the area empty.
            speakersRoot.removeAllViews();
            for (DbSpeaker speaker : dbSpeakers) {
                // Inflated without a parent, so the layout parameters are supplied at addView
                // below.
                final View itemView = View.inflate(getActivity(), R.layout.card_schedule_session_speaker, null);

                final SupportAQuery sq = new SupportAQuery(itemView);
                sq.id(R.id.Navigation_Speaker_Name).text(speaker.getName())
                        .id(R.id.Navigation_Speaker_Company).text(speaker.getCompany())
                        .id(R.id.Navigation_Speaker_Post).text(speaker.getPost())
                        .id(R.id.Navigation_Speaker_Icon).imageUrl(speaker.getIconUrl(), 128, 128);

                // Each card's click opens that card's speaker, passing the card view so the detail
                // screen can animate from it.
                sq.id(R.id.Navigation_Speaker_Root).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 詳細画面へ
                        SpeakerDetailFragment.startContent(getActivity(), itemView, speaker);
                    }
                });

                // Cards fill the container's width and take their content's height.
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                speakersRoot.addView(itemView, lparams);
            }
        }
    }

    @Click(R.id.Navigation_Schedule_Session_ViewMap_Button)
    void clickViewMap() {
        // Passes whatever updateUI has stored; a click before loading finishes passes null.
        MapNavigationFragment.startContent(getActivity(), place);
    }

    /**
     * Only the session id is passed; the new fragment reads everything else from the database in
     * loadSessionData.
     */
    public static void startContent(Context context, DbSchedule session) {
        Bundle args = new Bundle();
        args.putString(ARGMENT_SESSION_ID, session.getUniqueId());
        SubContentActivity.startContent(context, SessionDetailFragment.class, args);
    }

    /**
     * できれば共有要素アニメーションを行うようにする
     */
    public static void startContent(Activity activity, View titleElement, DbSchedule session) {
        Bundle args = new Bundle();
        args.putString(ARGMENT_SESSION_ID, session.getUniqueId());
        // titleElement is the view the transition starts from; its target is the title view that
        // onAfterViews gives the name NAVIGATION_ELEMENT.
        SubContentActivity.startContent(activity, SessionDetailFragment.class, titleElement, args);
    }
}
