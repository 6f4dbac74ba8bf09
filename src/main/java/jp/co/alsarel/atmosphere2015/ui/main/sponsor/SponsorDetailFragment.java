/*
 * Shows one sponsor's details in a scrolling screen whose header is linked to the scroll position.
 * Once the views are bound, onAfterViews connects the scroll view to a header controller and
 * starts load(). load() reads the sponsor and its sessions from the database off the UI thread and
 * passes them to updateUI on the UI thread. updateUI fills in the name, detail, link, logo and a
 * list of session cards, then stores the sponsor for the map link. The startContent helpers build
 * the argument bundle that sponsorId is read from.
 */
package jp.co.alsarel.atmosphere2015.ui.main.sponsor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
import com.alvavia.android.framework.support.ui.SupportAQuery;
import com.alvavia.android.widget.SupportNetworkImageView;
import com.alvavia.material.widget.support.header.ScrollLinkHeaderController;
import com.alvavia.util.StringUtil;
import com.alvavia.util.Util;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbSchedule;
import jp.co.alsarel.atmosphere2015.dao.app.DbSponsor;
import jp.co.alsarel.atmosphere2015.data.SessionData;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;
import jp.co.alsarel.atmosphere2015.ui.AppBaseActivity;
import jp.co.alsarel.atmosphere2015.ui.AppBaseFragment;
import jp.co.alsarel.atmosphere2015.ui.SubContentActivity;
import jp.co.alsarel.atmosphere2015.ui.main.map.MapNavigationFragment;
import jp.co.alsarel.atmosphere2015.ui.main.schedule.SessionDetailFragment;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * スポンサーの詳細情報を表示する
 */
@EFragment(R.layout.fragment_navigation_sponsors_detail)
public class SponsorDetailFragment extends AppBaseFragment implements ObservableScrollViewCallbacks {

    /**
     * Bundle key shared by both startContent helpers and by the injection of the sponsorId
     * argument.
     */
    static final String ARGMNET_SPONSOR_ID = "ARGMNET_SPONSOR_ID";

    /**
     * 対象のスポンサーID
     */
    @FragmentArg(ARGMNET_SPONSOR_ID)
    String sponsorId;

    /**
     * 表示に使用するデータがあるならば対象となる
     */
    DbSponsor sponsor;

    /**
     * コンテンツ部分のスクロールビュー
     */
    @ViewById(R.id.Navigation_Sponsor_Content_Root)
    ObservableScrollView contentScrollView;

    /**
     * ヘッダのスクロールコントローラ
     */
    ScrollLinkHeaderController headerController;

    @Override
    protected void onAfterViews() {
        super.onAfterViews();

        contentScrollView.setScrollViewCallbacks(this);

        // ヘッダの制御を行う
        headerController = new ScrollLinkHeaderController(getActivity());
        // The header root and the spacer are handed over together, and updateUI hides both of them
        // when the sponsor has no icon URL.
        headerController.setHeaderView(getView().findViewById(R.id.Navigation_Sponsor_Header_Root), getView().findViewById(R.id.Navigation_Sponsor_Header_Spacer));

        ViewCompat.setElevation(contentScrollView, 30);

        // load() runs in the background and returns at once, so the views are still empty when the
        // next line sets the transition name.
        load();

        // Gives the logo the shared transition name, so a start that passes an icon view, as in
        // startContent(Activity, View, DbSponsor), can animate onto it.
        ViewCompat.setTransitionName(getView().findViewById(R.id.Navigation_Sponsor_Logo), AppBaseActivity.NAVIGATION_ELEMENT);
    }

    /**
     * スポンサー情報を検索する
     */
    @Background
    void load() {
        // A new database object is made for each call; it is opened here and closed in finally
        // even when a query throws.
        ApplicationDatabase db = new ApplicationDatabase(getActivity());
        try {
            db.open();
            DbSponsor sponsor = db.loadSponsor(sponsorId);
            List<DbSchedule> sessions = db.listSessions(sponsor);

            // This call only schedules updateUI on the UI thread, so the database can close before
            // the views are filled; updateUI works only on the objects passed in.
            updateUI(sponsor, sessions);
        } finally {
            db.close();
        }
    }

    @UiThread
    void updateUI(final DbSponsor newSponsor, List<DbSchedule> newSessions) {
        SupportAQuery q = new SupportAQuery(getView());
        q.id(R.id.Navigation_Sponsor_Name).text(newSponsor.getName());
        q.id(R.id.Navigation_Sponsor_Detail).text(newSponsor.getDetail());
        q.id(R.id.Navigation_Sponsor_Link_Root).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with the sponsor URL lets the system choose the app that opens it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newSponsor.getLinkUrl()));
                startActivity(intent);
            }
        });


        // Selects the logo so that the imageUrl call in the else branch applies to it; the if
        // branch selects other views instead and leaves the logo as it is.
        q.id(R.id.Navigation_Sponsor_Logo);
        if (StringUtil.isEmpty(newSponsor.getIconUrl())) {
            // lost profile image
            q.id(R.id.Navigation_Sponsor_Header_Root).gone();
            // Without an icon URL both the header root and its spacer are gone, so no header area
            // is shown.
            q.id(R.id.Navigation_Sponsor_Header_Spacer).gone();
        } else {
            // load profile image
            q.imageUrl(newSponsor.getIconUrl(), 1024, 1024).imageListener(new SupportNetworkImageView.OnImageListener() {
                @Override
                public void onImageReceived(SupportNetworkImageView view, String url, Bitmap image) {
                    new AQuery(getView()).id(R.id.Navigation_Sponsor_Logo_Progress).gone();
                    // After the logo arrives, the controller is told the layout changed at offset
                    // 0 and the content is scrolled back to the top, so the header and the scroll
                    // position start again together.
                    headerController.onLayoutChanged(0);

                    contentScrollView.scrollTo(0, 0);
                }

                @Override
                public void onImageReceiveFailed(SupportNetworkImageView view, String url) {
                    new AQuery(getView()).id(R.id.Navigation_Sponsor_Logo_Progress).gone();
                }
            });
        }

        // A null or empty session list hides the whole sessions block; otherwise cards are added
        // to the Navigation_Sponsor_Events_Root container.
        if (Util.isEmpty(newSessions)) {
            q.id(R.id.Navigation_Sponsor_Sessions_Root).gone();
        } else {
            ViewGroup sessions = q.id(R.id.Navigation_Sponsor_Events_Root).getView(ViewGroup.class);
            // Each session adds a separator and then its card, so the first card also has a
            // separator above it; two sessions give four children: separator, card, separator,
            // card.
            for (final DbSchedule session : newSessions) {
                View separator = View.inflate(getActivity(), R.layout.esm_material_separator, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                sessions.addView(separator, params);

                final SessionData sessionData = new SessionData(session);

                final View itemView = View.inflate(getActivity(), R.layout.card_speaker_detail_session, null);
                AQuery sq = new AQuery(itemView);
                sq.id(R.id.Navigation_Speaker_Session_Title).text(session.getTitle());
                sq.id(R.id.Navigation_Speaker_Session_Date).text(sessionData.getDateStartEndText());
                sq.id(R.id.Navigation_Speaker_Session_Root).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The card's title view is passed as the shared element for the session
                        // detail transition.
                        SessionDetailFragment.startContent(getActivity(), itemView.findViewById(R.id.Navigation_Speaker_Session_Title), session);
                    }
                });

                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                sessions.addView(itemView, params);
            }
        }

        // Stored last, so clickMapLink sees the sponsor only after updateUI has run; before that
        // the field holds null.
        this.sponsor = newSponsor;
    }

    @Click(R.id.Navigation_Sponsor_Link_Map)
    void clickMapLink() {
        MapNavigationFragment.startContent(getActivity(), sponsor);
    }

    /**
     * Only the unique id travels in the arguments, and load() reads the sponsor again from the
     * database.
     */
    public static void startContent(Context context, DbSponsor sponsor) {
        Bundle args = new Bundle();
        args.putString(ARGMNET_SPONSOR_ID, sponsor.getUniqueId());
        SubContentActivity.startContent(context, SponsorDetailFragment.class, args);
    }

    public static void startContent(Activity activity, View iconElement, DbSponsor sponsor) {
        Bundle args = new Bundle();
        args.putString(ARGMNET_SPONSOR_ID, sponsor.getUniqueId());

        // A shared-element start needs both an icon URL and a view, and either one missing falls
        // back to the plain start; this matches updateUI, which shows no logo when the URL is
        // empty.
        if (StringUtil.isEmpty(sponsor.getIconUrl()) || iconElement == null) {
            SubContentActivity.startContent(activity, SponsorDetailFragment.class, args);
        } else {
            SubContentActivity.startContent(activity, SponsorDetailFragment.class, iconElement, args);
        }
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Each scroll offset goes to the header controller, which keeps the header linked to the
        // content's scroll.
        headerController.onScrollY(scrollY);
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }
}
