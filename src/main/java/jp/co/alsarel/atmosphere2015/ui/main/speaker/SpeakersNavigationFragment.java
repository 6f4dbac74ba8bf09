/*
 * Lists every speaker as a card in a RecyclerView. onAfterViews sets up an adapter that reads the
 * speakers field, then starts loadSpeakers on a worker thread. loadSpeakers reads the speakers
 * from ApplicationDatabase and runs a full schedule sync when the table is empty. It then passes
 * the list to updateUI on the UI thread, which swaps the list in and turns off the progress
 * display. Tapping a card opens SpeakerDetailFragment with the card's icon as a shared element.
 */
package jp.co.alsarel.atmosphere2015.ui.main.speaker;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alvavia.android.framework.support.ui.SupportAQuery;
import com.alvavia.android.util.ViewUtil;
import com.alvavia.material.widget.support.SupportRecyclerView;
import com.alvavia.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbSpeaker;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;
import jp.co.alsarel.atmosphere2015.ui.main.BaseNavigationFragment;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.DrawableRes;

/**
 * スピーカーリストを表示するナビゲーションFragment
 */
@EFragment(R.layout.fragment_navigation_speakers)
public class SpeakersNavigationFragment extends BaseNavigationFragment {
    @ViewById(R.id.Navigation_Speakers_List)
    SupportRecyclerView speakerList;

    @DrawableRes(R.drawable.person)
    Drawable errorIconImage;

    RecyclerView recyclerView;

    RecyclerView.Adapter<ItemViewHolder> adapter;

    /**
     * Starts empty, so getItemCount returns 0 before the first load finishes. updateUI replaces
     * the list as a whole and never changes it in place.
     */
    List<DbSpeaker> speakers = new ArrayList<>();

    @Override
    protected void onAfterViews() {
        super.onAfterViews();
        // The adapter reads the speakers field each time it is called, so reassigning the field
        // and then calling notifyDataSetChanged is enough to refresh it.
        adapter = new RecyclerView.Adapter<ItemViewHolder>() {
            @Override
            public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ItemViewHolder();
            }

            @Override
            public void onBindViewHolder(ItemViewHolder holder, int position) {
                holder.bind(position);
            }
            @Override
            public int getItemCount() {
                return speakers.size();
            }
        };
        recyclerView = speakerList.getRecyclerView();
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        loadSpeakers();
    }

    @Background
    void loadSpeakers() {
        final ApplicationDatabase db = new ApplicationDatabase(getActivity());
        try {
            db.open();
            List<DbSpeaker> speakers = db.listSpeakers();
            // An empty table starts a sync followed by a second read. If the sync returns false or
            // throws, the exception is logged and the empty list is still passed to updateUI, so
            // the progress display is turned off either way.
            if (speakers.isEmpty()) {
                try {
                    if (db.syncAllScheduleData()) {
                        speakers = db.listSpeakers();
                    }
                } catch (Exception e) {
                    LogUtil.log(e);
                }
            }
            updateUI(speakers);
        } finally {
            db.close();
        }
    }

    @UiThread
    void updateUI(List<DbSpeaker> newSpeakers) {
        speakers = newSpeakers;
        adapter.notifyDataSetChanged();
        speakerList.setProgressVisibly(false, newSpeakers.size());
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        DbSpeaker speaker;

        public ItemViewHolder() {
            // The card is inflated without a parent, and bind calls ViewUtil.matchCardWidth on it
            // each time the holder is bound.
            super(View.inflate(getActivity(), R.layout.card_speaker_summary, null));
        }

        void bind(int position) {
            // Reassigned on every bind. The click listener reads this field when tapped, so a
            // recycled holder opens the speaker it shows now.
            speaker = speakers.get(position);

            ViewUtil.matchCardWidth(itemView);

            SupportAQuery q = new SupportAQuery(itemView);
            q
                    .id(R.id.Navigation_Speaker_Root)
                    .clicked(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SpeakerDetailFragment.startContent(getActivity(), itemView, speaker);
                        }
                    })
                    .id(R.id.Navigation_Speaker_Name)
                    .text(speaker.getName())
                    .id(R.id.Navigation_Speaker_Company)
                    .text(speaker.getCompany())
                    .id(R.id.Navigation_Speaker_Post)
                    .text(speaker.getPost())
            ;
            // Uses the width of the view last selected in the chain above, with 128 as the
            // minimum. Before layout the width is 0, so 128 is used; a width of 300 gives 300.
            int imageSize = Math.max(q.getView().getWidth(), 128);
            // The person drawable is set first, so a recycled holder does not keep showing the
            // previous speaker's icon while the new URL loads.
            q.id(R.id.Navigation_Speaker_Icon).image(errorIconImage).imageUrl(speaker.getIconUrl(), imageSize, imageSize);
        }
    }
}
