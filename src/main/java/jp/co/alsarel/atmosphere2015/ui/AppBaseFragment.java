/*
 * Base fragment whose only addition is getSettings, which returns the shared Settings instance.
 */
package jp.co.alsarel.atmosphere2015.ui;

import com.alvavia.android.framework.support.ui.BaseFragment;

import jp.co.alsarel.atmosphere2015.db.Settings;

import org.androidannotations.annotations.EFragment;

/**
 * 基本的なFragment
 */
@EFragment
public class AppBaseFragment extends BaseFragment {

    /**
     * 設定情報
     */
    public Settings getSettings() {
        return Settings.getInstance();
    }
}
