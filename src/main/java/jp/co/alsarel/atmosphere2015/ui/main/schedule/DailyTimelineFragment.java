/*
 * Shows one day's sessions as a vertical list of cards in a RecyclerView, with sticky headers that
 * group adjacent sessions sharing a start time. onAfterViews starts loadSessions on a background
 * thread, which waits for the parent ScheduleNavigationFragment's ScheduleManager to finish
 * loading and then passes that day's list to updateUI on the UI thread. updateUI builds both
 * adapters over the shared sessions field. sessionDay, seconderyColor and selectedSessionIndex are
 * kept as instance state across recreation, and the fragment has to sit inside a
 * ScheduleNavigationFragment because getParent casts its parent fragment to that type.
 */
package jp.co.alsarel.atmosphere2015.ui.main.schedule;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.alvavia.android.framework.context.Resources;
import com.alvavia.android.framework.support.ui.adapter.IFragmentPagerTitle;
import com.alvavia.android.util.ViewUtil;
import com.alvavia.material.widget.support.SupportRecyclerView;
import com.alvavia.util.Util;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.data.SessionData;
import jp.co.alsarel.atmosphere2015.data.manager.ScheduleManager;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;
import jp.co.alsarel.atmosphere2015.ui.AppBaseFragment;
import jp.co.alsarel.atmosphere2015.ui.SubContentActivity;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_navigation_schedule_room)
public class DailyTimelineFragment extends AppBaseFragment implements IFragmentPagerTitle {
    @ViewById(R.id.Navigation_Schedule_Timeline_List)
    RecyclerView timelineRoot;

    /**
     * Zero-based day index passed to listSessions; getTitle adds one, so a value of 0 is shown as
     * DAY 1.
     */
    @InstanceState
    int sessionDay = 0;

    /**
     * updateUI replaces this list as a whole; the adapters and both holders read it through this
     * field rather than through a captured copy, so they see the newest list.
     */
    List<SessionData> sessions = new ArrayList<>();

    /**
     * When true, HeaderItemHolder paints each header bar with App_Theme_Blue; when false, the bar
     * keeps the color set in its layout.
     */
    @InstanceState
    boolean seconderyColor;

    /**
     * セッションデータ
     */
    RecyclerView.Adapter<SessionItemHolder> sessionAdapter;

    /**
     * セッション部分のヘッダデータ
     */
    StickyRecyclerHeadersAdapter<HeaderItemHolder> headersAdapter;

    /**
     * 選択されたセッションのインデックス
     */
    @InstanceState
    int selectedSessionIndex = -1;

    public DailyTimelineFragment() {
    }

    /**
     * The list uses the day value that is current when loadSessions runs, while getTitle reads it
     * on every call; saved instance state overwrites it in onCreate.
     */
    public void setSessionDay(int sessionDay) {
        this.sessionDay = sessionDay;
    }

    public boolean isSeconderyColor() {
        return seconderyColor;
    }

    public void setSeconderyColor(boolean seconderyColor) {
        this.seconderyColor = seconderyColor;
    }

    @Override
    protected void onAfterViews() {
        super.onAfterViews();

        // 指定した日付のセッションを表示する
        loadSessions();
    }

    /**
     * セッションデータをロードする。
     */
    @Background
    void loadSessions() {
        ScheduleManager manager = getScheduleManager();
        // Polls with Util.sleep(1) between checks until the manager has loaded, and returns early
        // if the view is destroyed in the meantime, so a finished load never reaches a dead view.
        while (!manager.isLoaded()) {
            Util.sleep(1);
            if (isDestroyedView()) {
                return;
            }
        }

        List<SessionData> sessions = manager.listSessions(sessionDay);

        log("loaded session day(%d) num(%d)", sessionDay, sessions.size());

        // The UiThread annotation moves this call onto the main thread, where the RecyclerView may
        // be touched.
        updateUI(sessions);
    }

    @UiThread
    void updateUI(List<SessionData> newSessions) {
        this.sessions = newSessions;
        // The header id is the session's start time, so neighbouring sessions with the same start
        // time share one sticky header; three sessions starting together show a single header
        // above them.
        headersAdapter = new StickyRecyclerHeadersAdapter<HeaderItemHolder>() {
            @Override
            public long getHeaderId(int position) {
                return sessions.get(position).raw.getStartTime();
            }

            @Override
            public HeaderItemHolder onCreateHeaderViewHolder(ViewGroup parent) {
                return new HeaderItemHolder();
            }

            @Override
            public void onBindHeaderViewHolder(HeaderItemHolder holder, int position) {
                holder.bind(position);
            }

            @Override
            public int getItemCount() {
                return sessions.size();
            }
        };

        sessionAdapter = new RecyclerView.Adapter<SessionItemHolder>() {
            @Override
            public SessionItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SessionItemHolder(parent);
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
                // With no children attached there is no visible item to take a position from, so
                // the check is skipped.
                if (timelineRoot.getChildCount() == 0) {
                    return;
                }

                int scrollPosition = SupportRecyclerView.getSelectedAdapterPosition(recyclerView);
                // The handler runs only when the position changes, so scrolling within the same
                // card does not log again.
                if (selectedSessionIndex != scrollPosition) {
                    onSelectedSessionChanged(scrollPosition);
                }
            }
        });
    }

    void onSelectedSessionChanged(int newSessionIndex) {
        log("header index(%d) title(%s)", newSessionIndex, sessions.get(newSessionIndex).raw.getTitle());

        selectedSessionIndex = newSessionIndex;
    }

    ScheduleManager getScheduleManager() {
        return getParent().getScheduleManager();
    }

    ScheduleNavigationFragment getParent() {
        return (ScheduleNavigationFragment) getParentFragment();
    }

    @Override
    public CharSequence getTitle() {
        // Tab title for the pager, for example sessionDay 2 gives DAY 3.
        return String.format("DAY %d", (sessionDay + 1));
    }

    class SessionItemHolder extends RecyclerView.ViewHolder {
        SessionData session;

        public SessionItemHolder(ViewGroup parent) {
            // Inflates the card with the RecyclerView as parent but without attaching it, so the
            // layout params come from the parent and the RecyclerView adds the view itself.
            super(getLayoutInflater(null).inflate(R.layout.card_schedule_session_summary, parent, false));
        }

        void bind(int position) {
            // The holder keeps the bound session in a field, and both click listeners read it at
            // click time, so a recycled card always acts on the session it currently shows.
            this.session = sessions.get(position);

            ViewUtil.matchCardWidth(itemView);

            AQuery q = new AQuery(itemView);
            q.id(R.id.Navigation_Schedule_Session_Place).text(session.getPlaceName())
                    .id(R.id.Navigation_Schedule_Session_EndTime).text(session.getEndTimeText())
                    .id(R.id.Navigation_Schedule_Session_StartTime).text(session.getStartTimeText())
                    .id(R.id.Navigation_Schedule_Session_Title).text(session.raw.getTitle());

            // 部屋情報を表示する
            q.id(R.id.Navigation_Schedule_Session_Place_Root).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens ScheduleNavigationFragment in place mode inside a SubContentActivity,
                    // passing this session's unique id as the default session.
                    Bundle args = new Bundle();

                    args.putInt(ScheduleNavigationFragment.ARGMENT_UI_TYPE, ScheduleNavigationFragment.UI_TYPE_PLACEMODE);
                    args.putString(ScheduleNavigationFragment.ARGMENT_DEFAULT_SESSION_ID, session.getUniqueId());
                    SubContentActivity.startContent(getActivity(), ScheduleNavigationFragment.class, args);
                }
            });

            q.id(R.id.Navigation_Schedule_Session_Root).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the title view together with the raw session to
                    // SessionDetailFragment.startContent.
                    SessionDetailFragment.startContent(getActivity(), itemView.findViewById(R.id.Navigation_Schedule_Session_Title), session.raw);
                }
            });

            // セッションアイコンを登録する
            ApplicationDatabase.initSessionIcon(getActivity(), itemView, session.raw);
        }
    }

    class HeaderItemHolder extends RecyclerView.ViewHolder {
        SessionData session;

        public HeaderItemHolder() {
            // Inflated without a parent view; the parent given to onCreateHeaderViewHolder is not
            // used.
            super(View.inflate(getActivity(), R.layout.card_schedule_session_header, null));
        }

        void bind(int position) {
            session = sessions.get(position);

            ViewUtil.matchCardWidth(itemView);

            AQuery q = new AQuery(itemView);

            if (isSeconderyColor()) {
                q.id(R.id.Navigation_Schedule_Session_Header_Bar).backgroundColor(Resources.argb(R.color.App_Theme_Blue));
            }

            // Header text is the time range: a start text A and an end text B produce "A - B".
            q.id(R.id.Navigation_Schedule_Session_StartTime).text(String.format("%s - %s", session.getStartTimeText(), session.getEndTimeText()));
        }
    }
}
