/*
 * Detail screen for one stamp, pushed over the stamp list with a ripple transition and popped
 * again by a tap or by back. startContent records the beacon's unique id and commits the
 * transaction. On every resume, load reads the beacon from the database on a background thread and
 * hands it to updateUI, which runs on the UI thread and fills in the image and hint text.
 */
package jp.co.alsarel.atmosphere2015.ui.stamp;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.androidquery.AQuery;
import com.alvavia.android.framework.support.ui.SupportAnnotationUtil;
import com.alvavia.material.widget.RippleEffectLayout;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbBeacon;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;
import jp.co.alsarel.atmosphere2015.ui.AppBaseFragment;
import jp.co.alsarel.atmosphere2015.ui.NavigationContentActivity;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_navigation_stamplarry_detail)
public class StampDetailFragment extends AppBaseFragment {
    /**
     * Only the id is kept, and it is saved with instance state, so the fragment can reload the
     * beacon after being recreated.
     */
    @InstanceState
    String beaconUniqueId;

    @ViewById(R.id.Navigation_Stamp_Item_Ripple)
    RippleEffectLayout rippleEffectLayout;

    /**
     * The last beacon loaded; only updateUI sets it.
     */
    DbBeacon beacon;

    /**
     * スタンプリストからビーコンをセットする
     *
     * @param beacon
     */
    public void setStampBeacon(DbBeacon beacon) {
        // Stores just the unique id and not the passed object, so load always reads the beacon
        // from the database.
        this.beaconUniqueId = beacon.getUniqueId();
    }

    @Override
    protected void onAfterViews() {
        super.onAfterViews();

        // The ripple is configured from the fragment's arguments and started as soon as the views
        // exist.
        rippleEffectLayout.setRipple(getArguments());
        rippleEffectLayout.startEffect();
        rippleEffectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverts the ripple before popping, as handleBackButton does, so both ways out
                // play the same effect.
                rippleEffectLayout.revertEffect();
                // 自分自身を消す
                getFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Background
    void load() {
        // Opened on the worker thread; the finally block closes it even if loadBeacon throws, in
        // which case updateUI is not called.
        ApplicationDatabase db = new ApplicationDatabase(getActivity());
        try {
            db.open();
            DbBeacon beacon = db.loadBeacon(beaconUniqueId);
            // updateUI only queues work for the UI thread, so the database may already be closed
            // when that work runs; it gets the loaded object.
            updateUI(beacon);
        } finally {
            db.close();
        }
    }

    @UiThread
    void updateUI(DbBeacon newBeacon) {
        this.beacon = newBeacon;

        AQuery q = new AQuery(getView());
        q.id(R.id.Navigation_Stamp_Item_Image).image(StampLarryPageFragment.getStampImageId(beacon));
        q.id(R.id.Navigation_Stamp_Item_Text).text(beacon.getStampHint());
    }

    @Override
    public boolean handleBackButton() {
        rippleEffectLayout.revertEffect();
        return super.handleBackButton();
    }

    /**
     * トランザクションを使って自分自身を上に乗せてしまう
     *
     * @param activity
     * @param item
     * @param beacon
     */
    public static void startContent(NavigationContentActivity activity, View item, DbBeacon beacon) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        StampDetailFragment stampDetailFragment = SupportAnnotationUtil.newFragment(StampDetailFragment.class);
        stampDetailFragment.setStampBeacon(beacon);

        // トランザクションにアニメーションを付与
        RippleEffectLayout.startRippleTransaction(transaction, item, stampDetailFragment);
        // Replaces whatever is in Sub_Content_Root; addToBackStack lets popBackStack or back
        // restore the previous content.
        transaction.replace(R.id.Sub_Content_Root, stampDetailFragment);
        transaction.addToBackStack(null).commit();

    }
}
