/*
 * Lists sponsors as cards in a RecyclerView, or in LIST_MODE_GOOGLE the entries from
 * listGoogleBooth. onAfterViews builds an item adapter and a sticky header adapter over the shared
 * sponsors field, adds the header decoration only in sponsor mode, and starts loadSponsors in the
 * background. loadSponsors queries the database, syncs schedule data if the result is empty, and
 * passes the list to updateUI on the UI thread. updateUI swaps the list and refreshes the adapter.
 * someNavigation treats two instances as the same destination when their list modes match.
 */
package jp.co.alsarel.atmosphere2015.ui.main.sponsor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.alvavia.android.framework.support.ui.SupportAQuery;
import com.alvavia.android.net.NetworkConnector;
import com.alvavia.android.util.ViewUtil;
import com.alvavia.android.widget.SupportNetworkImageView;
import com.alvavia.material.widget.support.SupportRecyclerView;
import com.alvavia.util.LogUtil;
import com.alvavia.util.StringUtil;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbSponsor;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;
import jp.co.alsarel.atmosphere2015.db.model.SponsorModel;
import jp.co.alsarel.atmosphere2015.ui.main.BaseNavigationFragment;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.DrawableRes;

/**
 * スポンサー一覧を表示する
 */
@EFragment(R.layout.fragment_navigation_sponsors)
public class SponsorsNavigationFragment extends BaseNavigationFragment {
    /**
     * Key for the listMode argument; any value other than LIST_MODE_GOOGLE loads sponsors in
     * loadSponsors.
     */
    public static final  String ARGMENT_LIST_MODE = "ARGMENT_LIST_MODE";
    public static final int    LIST_MODE_SPONSORS = 0;
    public static final int LIST_MODE_GOOGLE   = 1;

    /**
     * スポンサーリストを表示する
     */
    @ViewById(R.id.Navigation_Sponsors_List)
    SupportRecyclerView itemListRoot;

    /**
     * エラー表示時に使用するアイコン画像
     */
    @DrawableRes(R.drawable.download_error)
    Drawable errorIconImage;

    /**
     * 画面に反映されるデータ一覧
     */
    List<DbSponsor> sponsors = new ArrayList<>();

    /**
     * Keeps LIST_MODE_SPONSORS when the argument is not present.
     */
    @FragmentArg(ARGMENT_LIST_MODE)
    int listMode = LIST_MODE_SPONSORS;

    /**
     * リストを実際に表示するビュー
     */
    RecyclerView recyclerView;

    /**
     * Both adapters report sponsors.size() from the same field, so their counts stay equal; only
     * itemAdapter is notified when the list changes.
     */
    RecyclerView.Adapter<ItemViewHolder>              itemAdapter;
    StickyRecyclerHeadersAdapter<HeaderItemHolder> headerAdapter;

    @Override
    protected void onAfterViews() {
        super.onAfterViews();

        itemAdapter = new RecyclerView.Adapter<ItemViewHolder>() {
            @Override
            public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Holders inflate their own card layout without a parent, so parent and viewType
                // are not used.
                return new ItemViewHolder();
            }

            @Override
            public void onBindViewHolder(ItemViewHolder holder, int position) {
                holder.bind(position);
            }

            @Override
            public int getItemCount() {
                return sponsors.size();
            }
        };

        headerAdapter = new StickyRecyclerHeadersAdapter<HeaderItemHolder>() {
            @Override
            public long getHeaderId(int position) {
                // Sponsors whose level strings are equal get the same header id, so the decoration
                // draws one header over a run of adjacent cards with that level. The mask keeps
                // the low 32 bits as a non-negative long: a hashCode of -1 becomes 4294967295.
                return sponsors.get(position).getLevel().hashCode() & 0x00000000ffffffffL;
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
                return sponsors.size();
            }
        };

        this.recyclerView = itemListRoot.getRecyclerView();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.setHasFixedSize(false);

        // ヘッダをCardの上部に配置する
        if (listMode == LIST_MODE_SPONSORS) {
            // Headers are added only in sponsor mode; the other mode shows plain cards.
            this.recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(headerAdapter));
        }

        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(itemAdapter);

        // Runs on a background thread, so onAfterViews returns before any data is loaded.
        loadSponsors();
    }

    @Background
    void loadSponsors() {
        ApplicationDatabase db = new ApplicationDatabase(getActivity());
        try {
            db.open();

            List<DbSponsor> sponsors;
            if (listMode == LIST_MODE_GOOGLE) {
                log("mode Google Booth");
                sponsors = db.listGoogleBooth();
            } else {
                log("mode Sponsors");
                sponsors = db.listSponsors();
            }

            // An empty result triggers one syncAllScheduleData call. The list is queried again
            // only when that call returns true, and an exception from the sync is logged while the
            // empty list is kept.
            if (sponsors.isEmpty()) {
                try {
                    // データ読み込みを行う
                    if (db.syncAllScheduleData()) {
                        if (listMode == LIST_MODE_GOOGLE) {
                            sponsors = db.listGoogleBooth();
                        } else {
                            sponsors = db.listSponsors();
                        }
                    }
                } catch (Exception e) {
                    LogUtil.log(e);
                }
            }

            // Reached even after a failed or empty sync, so setProgressVisibly(false, 0) still
            // runs for an empty list.
            updateUI(sponsors);
        } finally {
            // Closed in finally whether or not a query throws; updateUI only schedules UI work, so
            // the database may close first.
            db.close();
        }
    }

    @UiThread
    void updateUI(List<DbSponsor> newSponsors) {
        // The list reference is replaced rather than copied into; the header adapter sees the new
        // list through the same field without being notified.
        this.sponsors = newSponsors;
        itemAdapter.notifyDataSetChanged();

        itemListRoot.setProgressVisibly(false, newSponsors.size());
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        DbSponsor sponsor;

        public ItemViewHolder() {
            super(View.inflate(getActivity(), R.layout.card_sponsor_summary, null));
        }

        void bind(int position) {
            // Holders are reused, so every bind replaces the sponsor and the click listener
            // captured for this position.
            this.sponsor = sponsors.get(position);
            ViewUtil.matchCardWidth(itemView);

            SupportAQuery q = new SupportAQuery(itemView);
            q.id(R.id.Navigation_Sponsor_Card_Root).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon goes along as the shared element only while it is visible. A gone
                    // icon, or one still invisible while loading, starts the detail screen with
                    // null, and SponsorDetailFragment.startContent then uses the plain start.
                    if (itemView.findViewById(R.id.Navigation_Sponsor_Card_Icon).getVisibility() == View.VISIBLE) {
                        SponsorDetailFragment.startContent(getActivity(), itemView.findViewById(R.id.Navigation_Sponsor_Card_Icon), sponsor);
                    } else {
                        SponsorDetailFragment.startContent(getActivity(), null, sponsor);
                    }
                }
            }).id(R.id.Navigation_Sponsor_Card_Name).text(sponsor.getName());

            // Here q refers to the name view selected just above, so that view's width sets the
            // requested icon size, with 128 as the minimum: a view not yet laid out has width 0
            // and gives 128, and a width of 300 gives 300.
            int imageSize = Math.max(q.getView().getWidth(), 128);
            q.id(R.id.Navigation_Sponsor_Card_Icon);
            if (StringUtil.isEmpty(sponsor.getIconUrl())) {
                q.gone();
            } else {
                // The icon stays invisible while loading. It becomes visible when the image
                // arrives, or when loading fails, in which case it shows errorIconImage.
                q.invisible().imageUrl(sponsor.getIconUrl(), new NetworkConnector.ScaledAlphaImageParser(getActivity(), imageSize, imageSize, R.drawable.speaker_icon_filter)).imageListener(new SupportNetworkImageView.OnImageListener() {
                    @Override
                    public void onImageReceived(SupportNetworkImageView view, String url, Bitmap image) {
                        if (view.getVisibility() == View.INVISIBLE) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onImageReceiveFailed(SupportNetworkImageView view, String url) {
                        view.setImageDrawable(errorIconImage);
                        if (view.getVisibility() == View.INVISIBLE) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    class HeaderItemHolder extends RecyclerView.ViewHolder {
        DbSponsor sponsor;

        public HeaderItemHolder() {
            super(View.inflate(getActivity(), R.layout.card_sponsor_summary_header, null));
        }

        void bind(int position) {
            // Each header shows the level of the sponsor at the position it is bound to.
            this.sponsor = sponsors.get(position);
            ViewUtil.matchCardWidth(itemView);

            // The level string must match a LevelType constant name, because valueOf throws
            // IllegalArgumentException for any other string.
            new AQuery(itemView).id(R.id.Navigation_Sponsor_Level).text(SponsorModel.LevelType.valueOf(sponsor.getLevel()).getJapaneseText(getActivity()));
        }
    }

    @Override
    public boolean someNavigation(Fragment fragment) {
        // Two sponsor lists are compared by mode only when this fragment has arguments; getInt
        // returns 0, which is LIST_MODE_SPONSORS, when the key is absent. All other cases go to
        // the base class.
        if (fragment instanceof SponsorsNavigationFragment && getArguments() != null) {
            SponsorsNavigationFragment instance = (SponsorsNavigationFragment)fragment;
            return instance.listMode == getArguments().getInt(ARGMENT_LIST_MODE);
        }
        return super.someNavigation(fragment);
    }
}
