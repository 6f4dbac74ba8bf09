/*
 * Shows one speaker's profile and the list of that speaker's sessions inside SubContentActivity.
 * The speaker unique id arrives as a fragment argument. When speaker or sessions is still null,
 * onAfterViews calls load on a worker thread; load reads the speaker and their sessions from
 * ApplicationDatabase and hands both to onSpeakerLoaded on the UI thread, which fills the views.
 * The static startContent methods put the id into an argument bundle and launch the hosting
 * activity. The three-argument form also animates the speaker icon as a shared element, so its
 * transition name must match the one set in onCreateView.
 */
package jp.co.alsarel.atmosphere2015.ui.main.speaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
import com.alvavia.android.annotations.AnnotationUtil;
import com.alvavia.android.framework.support.ui.SupportAQuery;

import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbSchedule;
import jp.co.alsarel.atmosphere2015.dao.app.DbSpeaker;
import jp.co.alsarel.atmosphere2015.data.SessionData;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;
import jp.co.alsarel.atmosphere2015.ui.AppBaseActivity;
import jp.co.alsarel.atmosphere2015.ui.AppBaseFragment;
import jp.co.alsarel.atmosphere2015.ui.SubContentActivity;
import jp.co.alsarel.atmosphere2015.ui.main.schedule.SessionDetailFragment;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;

@EFragment
public class SpeakerDetailFragment extends AppBaseFragment {
    /**
     * Speaker UniqueId
     */
    public static final String ARGMENT_SPEAKER_UNIQUEID = "ARGMENT_SPEAKER_UNIQUEID";

    /**
     * Filled from the argument bundle under ARGMENT_SPEAKER_UNIQUEID, which both startContent
     * methods write before launching.
     */
    @FragmentArg(ARGMENT_SPEAKER_UNIQUEID)
    String speakerUniqueId;

    /**
     * Stays null until onSpeakerLoaded runs, and onAfterViews checks that null to decide whether
     * to load.
     */
    DbSpeaker speaker;

    List<DbSchedule> sessions;

    /**
     * 画像の正方形を指定する
     */
    private final int IMAGE_MAX_SIZE = 512;

    @Override
    protected void onAfterViews() {
        super.onAfterViews();

        if (speaker == null || sessions == null) {
            load();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View result = inflater.inflate(R.layout.fragment_navigation_speakers_detail, container, false);
        // support Material.
        {
            // Only the icon gets a transition name, so it is the only view that can take part in
            // the shared-element animation.
            int[] NAVIGATIONS = new int[]{
                    R.id.Navigation_Speaker_Icon,
            };
            for (int id : NAVIGATIONS) {
                // The transition name is NAVIGATION_ELEMENT_VIEWID plus the view id, and it
                // must match the name built in startContent(Activity, View, DbSpeaker).
                ViewCompat.setTransitionName(result.findViewById(id), AppBaseActivity.NAVIGATION_ELEMENT_VIEWID + id);
            }
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on a worker thread and opens a new database for each call. The results are handed on
     * before the finally block closes the database, and the close also runs if a read throws.
     */
    @Background
    void load() {
        final ApplicationDatabase db = new ApplicationDatabase(getActivity());
        try {
            db.open();

            final DbSpeaker speaker = db.loadSpeaker(speakerUniqueId);
            final List<DbSchedule> dbSchedules = db.listSessions(speaker);

            onSpeakerLoaded(speaker, dbSchedules);
        } finally {
            db.close();
        }
    }

    @UiThread
    void onSpeakerLoaded(final DbSpeaker newSpeaker, final List<DbSchedule> newSessions) {
        // The user may have left while the background read ran. In that case getView() would
        // return null, so nothing is bound.
        if (isDestroyedView()) {
            return;
        }

        speaker = newSpeaker;

        // Sets the four text fields, then requests the icon at IMAGE_MAX_SIZE for both width and
        // height.
        SupportAQuery q = new SupportAQuery(getView());
        q
                .id(R.id.Navigation_Speaker_Name)
                .text(speaker.getName())
                .id(R.id.Navigation_Speaker_Company)
                .text(speaker.getCompany())
                .id(R.id.Navigation_Speaker_Post)
                .text(speaker.getPost())
                .id(R.id.Navigation_Speaker_Detail)
                .text(speaker.getDetail())
                .id(R.id.Navigation_Speaker_Icon)
                .imageUrl(speaker.getIconUrl(), IMAGE_MAX_SIZE, IMAGE_MAX_SIZE)
        ;

        {
            ViewGroup sessions = ((ViewGroup) q.id(R.id.Navigation_Speaker_Sessions_Root).getView());
            // Clearing first keeps a second call from adding the same rows twice.
            sessions.removeAllViews();

            for (final DbSchedule session : newSessions) {
                {
                    // A separator goes before every row, including the first, so three sessions
                    // give six children: separator, row, separator, row, separator, row.
                    View separator = View.inflate(getActivity(), R.layout.esm_material_separator, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    sessions.addView(separator, params);
                }

                // SessionData supplies the formatted start–end text for the date line.
                final SessionData sessionData = new SessionData(session);

                final View itemView = View.inflate(getActivity(), R.layout.card_speaker_detail_session, null);
                AQuery sq = new AQuery(itemView);

                sq
                        .id(R.id.Navigation_Speaker_Session_Title)
                        .text(session.getTitle())
                        .id(R.id.Navigation_Speaker_Session_Date)
                        .text(sessionData.getDateStartEndText())
                ;

                // A click opens the session detail, passing this row's title view as the source of
                // the shared-element transition.
                sq.id(R.id.Navigation_Speaker_Session_Root).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SessionDetailFragment.startContent(getActivity(), itemView.findViewById(R.id.Navigation_Speaker_Session_Title), session);
                    }
                });

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                sessions.addView(itemView, params);
            }
        }
    }

    /**
     * Launches through SubContentActivity.startContent with only the argument bundle, so no
     * transition options are passed.
     */
    @Deprecated
    public static void startContent(Context context, DbSpeaker speaker) {
        Bundle args = new Bundle();
        args.putString(ARGMENT_SPEAKER_UNIQUEID, speaker.getUniqueId());

        SubContentActivity.startContent(
                context,
                SpeakerDetailFragment.class,
                args
        );
    }

    /**
     * itemRootはMaterial Animationに用いられる。
     */
    public static void startContent(Activity activity, View itemRoot, DbSpeaker speaker) {
        // The intent is built by hand, not through SubContentActivity.startContent, so that the
        // options bundle can go to startActivity. It carries the fragment class name and the same
        // argument bundle the other startContent builds.
        Intent intent = new Intent(activity, AnnotationUtil.annotation(SubContentActivity.class));
        intent.putExtra(SubContentActivity.EXTRA_CONTENT_CLASS, SpeakerDetailFragment.class.getName());
        {
            Bundle args = new Bundle();
            args.putString(ARGMENT_SPEAKER_UNIQUEID, speaker.getUniqueId());

            intent.putExtra(SubContentActivity.EXTRA_CONTENT_ARGMENTS, args);
        }

        // itemRoot must contain a view with the id Navigation_Speaker_Icon. It is paired with
        // NAVIGATION_ELEMENT_VIEWID plus that id, the same name onCreateView gives the detail
        // icon, so the icon animates from the card into the detail screen.
        ActivityOptionsCompat option = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                new Pair<View, String>(itemRoot.findViewById(R.id.Navigation_Speaker_Icon), AppBaseActivity.NAVIGATION_ELEMENT_VIEWID + R.id.Navigation_Speaker_Icon)
        );
        activity.startActivity(intent, option.toBundle());
    }
}
