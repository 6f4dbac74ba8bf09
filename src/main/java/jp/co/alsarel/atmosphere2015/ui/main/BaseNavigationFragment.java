/*
 * A base fragment for screens hosted by a NavigationContentActivity. When attached to any other
 * activity it throws IllegalStateException, unless the assertion flag is false. On each resume it
 * asks the host to show its primary toolbar, and it hands requests for the next screen to the
 * host. Every host lookup goes through getNavigationActivity, which yields null for a different
 * host or a detached fragment, so the toolbar and navigation calls are skipped then.
 */
package jp.co.alsarel.atmosphere2015.ui.main;

import android.app.Activity;
import android.support.v4.app.Fragment;

import jp.co.alsarel.atmosphere2015.ui.AppBaseFragment;
import jp.co.alsarel.atmosphere2015.ui.NavigationContentActivity;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;

@EFragment
public class BaseNavigationFragment extends AppBaseFragment {

    /**
     * trueにすると、BaseNavigationFragmentを含む画面は必ずNavigationContentActivityにホストされるようになる。
     */
    protected boolean assertNavigationContentActivity = true;

    /**
     * Navigationに紐づくToolbarを更新する
     */
    public void updateNavigationToolbar() {
        if (getNavigationActivity() != null) {
            getNavigationActivity().showPrimaryToolbar();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The host check runs before super.onAttach, so a wrong host fails before the base class
        // sees the activity.
        assertNavigationContent(activity);

        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Comes after super.onResume, so the host toolbar is reset each time this screen returns
        // to the front.
        updateNavigationToolbar();
    }

    /**
     * NavigationContentにホストされていないときに例外を投げる。
     */
    protected void assertNavigationContent(Activity activity) {
        if (assertNavigationContentActivity) {
            if (!(activity instanceof NavigationContentActivity)) {
                throw new IllegalStateException();
            }
        }
    }

    /**
     * NavigationContentActivityが存在する場合に取得する。
     * ただし、NavigationContentActivityにこのFragmentがホストされていない場合は取得できない場合がある。
     */
    protected NavigationContentActivity getNavigationActivity() {
        Activity result = getActivity();
        // getActivity() is null when detached, and instanceof is false for null, so null is
        // returned in that case too.
        return result instanceof NavigationContentActivity ? (NavigationContentActivity) getActivity() : null;
    }

    /**
     * 次の画面を表示する
     *
     * @param fragment    次の画面のFragment
     * @param enableStack trueにすると、戻る動作を実施することができる
     */
    @UiThread
    protected void startNextContent(BaseNavigationFragment fragment, boolean enableStack) {
        NavigationContentActivity activity = getNavigationActivity();
        if (activity != null) {
            activity.startNextContent(fragment, enableStack);
        }
    }

    /**
     * 次の画面を表示する
     * スタックをpushする
     */
    @UiThread
    protected void startNextContent(BaseNavigationFragment fragment) {
        startNextContent(fragment, true);
    }

    /**
     * すでにNavigationが行われているかチェックする
     */
    public boolean someNavigation(Fragment activeNavigation) {
        // Compares exact runtime classes: a subclass and its parent count as different, two
        // instances of one class count as the same navigation, and null gives false.
        return activeNavigation != null && getClass() == activeNavigation.getClass();
    }

}
