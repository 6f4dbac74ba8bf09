package jp.co.alsarel.atmosphere2015.ui.main.feedback;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.ui.main.BaseNavigationFragment;

import org.androidannotations.annotations.EFragment;

/**
 * フィードバック画面
 */
@EFragment(R.layout.fragment_navigation_feedback)
public class FeedbackNavigationFragment extends BaseNavigationFragment {
}
