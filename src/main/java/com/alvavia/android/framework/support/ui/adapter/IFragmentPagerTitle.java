package com.alvavia.android.framework.support.ui.adapter;

/**
 * A pager page fragment that names its page. FragmentListAdapter shows this as the page title.
 */
public interface IFragmentPagerTitle {
    CharSequence getTitle();
}
