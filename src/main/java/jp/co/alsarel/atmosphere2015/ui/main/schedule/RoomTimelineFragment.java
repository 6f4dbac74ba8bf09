/*
 * Shows one place's sessions for one conference day as a vertical list of session cards, each with
 * a sticky start-to-end time header above it. The owning schedule fragment supplies the place and
 * the day, and both survive recreation as saved instance state. Once the views are bound,
 * loadSessions waits on a background thread for the parent's schedule manager to finish loading,
 * reads the matching sessions, and hands them to updateUI on the UI thread. updateUI builds both
 * adapters, attaches them, and scrolls to the parent's default session if that session is in this
 * list. The fragment must be a child of ScheduleNavigationFragment, because every lookup of the
 * manager and the default session casts the parent fragment to that type.
 */
package jp.co.alsarel.atmosphere2015.ui.main.schedule;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.alvavia.android.framework.support.ui.adapter.IFragmentPagerTitle;
import com.alvavia.android.util.ViewUtil;
import com.alvavia.material.widget.support.SupportRecyclerView;
import com.alvavia.util.Util;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbPlace;
import jp.co.alsarel.atmosphere2015.data.SessionData;
import jp.co.alsarel.atmosphere2015.data.manager.ScheduleManager;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;
import jp.co.alsarel.atmosphere2015.ui.AppBaseFragment;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 期間、場所をもとに並んだセッションを表示する
 */
@EFragment(R.layout.fragment_navigation_schedule_room)
public class RoomTimelineFragment extends AppBaseFragment implements IFragmentPagerTitle {
    /**
     * Rebuilt on every updateUI call. This adapter and headersAdapter both read the sessions field
     * each time they are called, so they follow whichever list was assigned last.
     */
    RecyclerView.Adapter<SessionItemHolder> sessionAdapter;

    StickyRecyclerHeadersAdapter<HeaderItemHolder> headersAdapter;

    /**
     * タイムラインのルート
     */
    @ViewById(R.id.Navigation_Schedule_Timeline_List)
    RecyclerView timelineRoot;

    /**
     * Starts empty, so the adapters report zero items before loading completes. updateUI replaces
     * the list rather than modifying it.
     */
    List<SessionData> sessions = new ArrayList<>();

    @InstanceState
    String placeName;

    @InstanceState
    String placeId;

    /**
     * 連日開催のセッションの間は何日目を選択しているかを指す
     */
    @InstanceState
    int sessionDay = 0;

    /**
     * Adapter position last reported by the scroll listener. It is -1 until the first report, so
     * the first reported position counts as a change.
     */
    @InstanceState
    int selectedSessionIndex = -1;

    /**
     * loadSessions filters by placeId and getTitle returns placeName, so this should be called
     * before onAfterViews runs.
     */
    public void setPlace(DbPlace place) {
        placeId = place.getUniqueId();
        placeName = place.getName();
    }

    /**
     * A zero-based day index that is passed straight to ScheduleManager.listSessions. The parent
     * derives it as the session's day minus one, so day 2 becomes 1.
     */
    public void setSessionDay(int sessionDay) {
        this.sessionDay = sessionDay;
    }


    @Override
    protected void onAfterViews() {
        super.onAfterViews();
        loadSessions();
    }

    @Background
    void loadSessions() {
        ScheduleManager manager = getScheduleManager();
        // Polls until the manager reports that it has loaded. It returns without touching the UI
        // once the view is destroyed, so no update is queued for a torn-down fragment.
        while (!manager.isLoaded()) {
            Util.sleep(1);

            if (isDestroyedView()) {
                return;
            }
        }

        // Sessions for the selected day at this fragment's place. The list is passed to the UI
        // thread rather than stored here, because this method runs on a background thread.
        List<SessionData> sessions = manager.listSessions(sessionDay, placeId);
        log("loaded session day(%d) id(%s) num(%d)", sessionDay, placeId, sessions.size());
        updateUI(sessions);
    }

    @UiThread
    void updateUI(List<SessionData> newSessions) {
        this.sessions = newSessions;

        // The header id equals the position, so no two items share an id. The decoration therefore
        // draws a separate header above each session card instead of grouping cards under one
        // header.
        headersAdapter = new StickyRecyclerHeadersAdapter<HeaderItemHolder>() {
            @Override
            public long getHeaderId(int position) {
                return position;
            }

            @Override
            public HeaderItemHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
                return new HeaderItemHolder();
            }

            @Override
            public void onBindHeaderViewHolder(HeaderItemHolder headerItemHolder, int position) {
                headerItemHolder.bind(position);
            }

            @Override
            public int getItemCount() {
                return sessions.size();
            }
        };

        sessionAdapter = new RecyclerView.Adapter<SessionItemHolder>() {
            @Override
            public SessionItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SessionItemHolder();
            }

            @Override
            public void onBindViewHolder(SessionItemHolder holder, int position) {
                holder.bind(position);
            }

            @Override
            public int getItemCount() {
                return sessions.size();
            }
        };

        timelineRoot.setLayoutManager(new LinearLayoutManager(getActivity()));
        timelineRoot.setHasFixedSize(false);
        timelineRoot.addItemDecoration(new StickyRecyclerHeadersDecoration(headersAdapter));
        timelineRoot.setAdapter(sessionAdapter);

        timelineRoot.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With no child views nothing is laid out yet, so there is no position to read.
                if (timelineRoot.getChildCount() == 0) {
                    return;
                }

                int scrollPosition = SupportRecyclerView.getSelectedAdapterPosition(recyclerView);
                // Only changes are reported, so repeated scroll events within one item do not log
                // again.
                if (selectedSessionIndex != scrollPosition) {
                    onSelectedSessionChanged(scrollPosition);
                }
            }
        });

        {
            // The default session comes from the parent's fragment argument, and indexOf relies on
            // SessionData equality. Index 0 is already at the top, and -1 means the session
            // belongs to another place or day, so only positive indices trigger a scroll.
            SessionData defSession = getParent().getDefaultOpenSession();
            if (defSession != null) {
                int index = sessions.indexOf(defSession);
                if (index > 0) {
                    timelineRoot.scrollToPosition(index);
                }
            }
        }
    }

    /**
     * The index must be valid for the current sessions list, because sessions.get throws
     * otherwise.
     */
    void onSelectedSessionChanged(int newSessionIndex) {
        log("header index(%d) title(%s)", newSessionIndex, sessions.get(newSessionIndex).raw.getTitle());
        this.selectedSessionIndex = newSessionIndex;
    }

    ScheduleManager getScheduleManager() {
        return getParent().getScheduleManager();
    }

    ScheduleNavigationFragment getParent() {
        return (ScheduleNavigationFragment) getParentFragment();
    }

    /**
     * Text for this page's tab. It is null until setPlace or state restoration has run.
     */
    @Override
    public CharSequence getTitle() {
        return placeName;
    }


    class SessionItemHolder extends RecyclerView.ViewHolder {
        SessionData session;

        public SessionItemHolder() {
            super(View.inflate(getActivity(), R.layout.card_schedule_session, null));
        }

        void bind(int position) {
            this.session = sessions.get(position);

            ViewUtil.matchCardWidth(itemView);



            AQuery q = new AQuery(itemView);
            q.id(R.id.Navigation_Schedule_Session_Detail).text(session.raw.getDetail());
            q.id(R.id.Navigation_Schedule_Session_Title).text(session.raw.getTitle());
            // A new listener is set on every bind. It reads this holder's session field when
            // clicked and opens the detail screen with the raw session record and the title view.
            q.id(R.id.Navigation_Schedule_Session_Root).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SessionDetailFragment.startContent(getActivity(),
                            itemView.findViewById(R.id.Navigation_Schedule_Session_Title),
                            session.raw);
                }
            });

            ApplicationDatabase.initSessionIcon(getActivity(), itemView, session.raw);

        }
    }


    class HeaderItemHolder extends RecyclerView.ViewHolder {
        SessionData session;

        public HeaderItemHolder() {
            super(View.inflate(getActivity(), R.layout.card_schedule_session_header, null));
        }

        void bind(int position) {
            // Each header belongs to the session at the same position, so the header and the card
            // below it always show the same session.
            this.session = sessions.get(position);

            ViewUtil.matchCardWidth(itemView);

            // The header text is the start text and the end text joined by a space, a hyphen and a
            // space.
            AQuery q = new AQuery(itemView);

            /*
            開始〜終了時間の表示を行う
             */
            q.id(R.id.Navigation_Schedule_Session_StartTime).text(String.format("%s - %s",
                    session.getStartTimeText(),
                    session.getEndTimeText()
            ));
        }
    }
}
