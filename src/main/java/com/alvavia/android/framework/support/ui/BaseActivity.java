package com.alvavia.android.framework.support.ui;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.alvavia.util.LogUtil;

import java.util.List;

/**
 * The framework's Activity. The AndroidAnnotations subclass calls onAfterViews() once the content
 * view is set; Back goes first to the shown BaseFragments' handleBackButton().
 */
public abstract class BaseActivity extends AppCompatActivity {
    private boolean activityResumed;

    @Override
    protected void onResume() {
        super.onResume();
        activityResumed = true;
    }

    @Override
    protected void onPause() {
        activityResumed = false;
        super.onPause();
    }

    /**
     * True between onResume and onPause.
     */
    public boolean isActivityResumed() {
        return activityResumed;
    }

    /**
     * Called after setContentView, when the views are bound.
     */
    protected void onAfterViews() {
    }

    /**
     * The status bar's colour (API 21 and later).
     */
    public void setStatusBarColor(int argb) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(argb);
        }
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; --i) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseFragment && fragment.isVisible() && ((BaseFragment) fragment).handleBackButton()) {
                return;
            }
        }
        super.onBackPressed();
    }

    protected void log(String fmt, Object... args) {
        LogUtil.log(getClass().getSimpleName() + ": " + fmt, args);
    }
}
