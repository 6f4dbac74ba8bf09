/*
 * Shows the user's current and maximum stamp points in a screen opened with a ripple effect.
 * startContent replaces the sub-content area with this fragment through a ripple transaction and
 * adds it to the back stack. Once the views exist, the ripple is set from the fragment arguments
 * and started. load then reads both totals on a background thread and updateUI writes them to the
 * screen. Tapping the ripple layout or pressing back reverts the effect; the tap also pops the
 * back stack.
 */
package jp.co.alsarel.atmosphere2015.ui.stamp;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.androidquery.AQuery;
import com.alvavia.android.framework.support.ui.SupportAnnotationUtil;
import com.alvavia.material.widget.RippleEffectLayout;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;
import jp.co.alsarel.atmosphere2015.ui.AppBaseFragment;
import jp.co.alsarel.atmosphere2015.ui.NavigationContentActivity;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 現在のポイントを表示する
 */
@EFragment(R.layout.fragment_navigation_stamplarry_point_detail)
public class StampPointFragment extends AppBaseFragment {
    @ViewById(R.id.Navigation_Stamp_Item_Ripple)
    RippleEffectLayout rippleEffectLayout;

    /**
     * Both stay 0 until load finishes; updateUI then overwrites them.
     */
    int maxPoints = 0;
    int currentPoints = 0;

    @Override
    protected void onAfterViews() {
        super.onAfterViews();

        // Reads the ripple setup from this fragment's arguments, which the ripple transaction in
        // startContent sets up.
        rippleEffectLayout.setRipple(getArguments());
        rippleEffectLayout.startEffect();
        rippleEffectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // エフェクトを戻して画面を閉じる
                rippleEffectLayout.revertEffect();
                // Closing relies on the addToBackStack in startContent; this pop removes this
                // fragment again.
                getFragmentManager().popBackStack();
            }
        });

        load();
    }

    @Background
    void load() {
        ApplicationDatabase database = new ApplicationDatabase(getActivity());
        try {
            database.open();
            int maxPoint = database.loadMaxStampPoints();
            int currentPoint = database.loadCurrentStampPoints();

            // The argument order is current then maximum, the reverse of the read order above.
            updateUI(currentPoint, maxPoint);

        } finally {
            // Closes the database even when a query or the open throws.
            database.close();
        }
    }

    /**
     * ポイント表示を更新する
     *
     * @param newCurrentPoint 現在のポイント
     * @param newMaxPoint     最大のポイント
     */
    @UiThread
    void updateUI(int newCurrentPoint, int newMaxPoint) {
        this.currentPoints = newCurrentPoint;
        this.maxPoints = newMaxPoint;

        // Both values are shown as plain decimal text, e.g. 35 and 120.
        new AQuery(getView())
                .id(R.id.Navigation_Stamp_Point_Current).text(String.valueOf(newCurrentPoint))
                .id(R.id.Navigation_Stamp_Point_Max).text(String.valueOf(newMaxPoint));
    }

    @Override
    public boolean handleBackButton() {
        // エフェクトを戻す
        rippleEffectLayout.revertEffect();
        // The effect is reverted first; the base class then decides whether the back press is
        // consumed.
        return super.handleBackButton();
    }

    public static void startContent(NavigationContentActivity activity, View clicked) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // Created through the annotation helper rather than with new, so the fragment gets its
        // view binding and thread dispatch.
        StampPointFragment fragment = SupportAnnotationUtil.newFragment(StampPointFragment.class);

        // Must run on the transaction before replace and commit, using the tapped view as the
        // ripple origin.
        RippleEffectLayout.startRippleTransaction(ft, clicked, fragment);
        ft.replace(R.id.Sub_Content_Root, fragment);
        // The back-stack entry lets both the tap handler's popBackStack and the back button return
        // to the previous content.
        ft.addToBackStack(null).commit();
    }
}
