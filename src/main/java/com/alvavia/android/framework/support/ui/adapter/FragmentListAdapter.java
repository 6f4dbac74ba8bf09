package com.alvavia.android.framework.support.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.alvavia.android.framework.support.ui.FragmentChooser;
import com.alvavia.android.framework.support.ui.SupportAnnotationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter with one Fragment page per added creater. Pages leaving the pager are detached, not
 * removed, and a page is titled by its fragment's IFragmentPagerTitle.
 */
public class FragmentListAdapter extends PagerAdapter {

    /**
     * Makes the fragment of one page.
     */
    public interface FragmentCreater {
        /**
         * The page's fragment: the one the manager already holds for the page, or a new one.
         */
        Fragment getFragment(FragmentManager manager, int position);

        /**
         * The tag the page's fragment is added under.
         */
        String getTag(int position);
    }

    /**
     * Hands a creater the chooser its page tags are kept in.
     */
    public interface FragmentChooserRef {
        FragmentChooser getFragmentChooser();
    }

    /**
     * Creates the page as the AndroidAnnotations subclass of the given class, unless the manager holds
     * the page's fragment under its tag already (after a recreation). Subclasses set the page's data
     * in initialize, which runs only on a new fragment, before it is added.
     */
    public static class SimpleFragmentCreater2 implements FragmentCreater {
        private final Class<? extends Fragment> fragmentClass;

        private final ViewPager pager;

        private final FragmentChooserRef chooserRef;

        public SimpleFragmentCreater2(Class<? extends Fragment> fragmentClass, ViewPager pager, FragmentChooserRef chooserRef) {
            this.fragmentClass = fragmentClass;
            this.pager = pager;
            this.chooserRef = chooserRef;
        }

        @Override
        public Fragment getFragment(FragmentManager manager, int position) {
            Fragment fragment = manager.findFragmentByTag(getTag(position));
            if (fragment == null) {
                fragment = initialize(SupportAnnotationUtil.newFragment(fragmentClass));
            }
            return fragment;
        }

        @Override
        public String getTag(int position) {
            FragmentChooser chooser = chooserRef.getFragmentChooser();
            String tag = chooser.getTag(position);
            if (tag == null) {
                tag = "FragmentListAdapter:" + pager.getId() + ":" + position;
                chooser.setTag(position, tag);
            }
            return tag;
        }

        protected Fragment initialize(Fragment fragment) {
            return fragment;
        }
    }

    private final FragmentManager manager;

    private final List<FragmentCreater> creaters = new ArrayList<>();

    private final SparseArray<Fragment> fragments = new SparseArray<>();

    private FragmentChooser chooser;

    private ViewPager viewPager;

    private FragmentTransaction transaction;

    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (chooser != null) {
                chooser.setSelectedPosition(position);
            }
        }
    };

    public FragmentListAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public void addFragmentCreater(FragmentCreater creater) {
        creaters.add(creater);
        notifyDataSetChanged();
    }

    /**
     * The chooser keeps the selected page, which setViewPager restores.
     */
    public void setChooser(FragmentChooser chooser) {
        this.chooser = chooser;
    }

    /**
     * Shows the pages in the pager (again, for a pager of a recreated view) at the page last selected.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.setAdapter(this);
        pager.addOnPageChangeListener(pageListener);
        if (chooser != null && chooser.getSelectedPosition() < getCount()) {
            pager.setCurrentItem(chooser.getSelectedPosition(), false);
        }
    }

    Fragment getFragment(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = creaters.get(position).getFragment(manager, position);
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return creaters.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Fragment fragment = getFragment(position);
        return (fragment instanceof IFragmentPagerTitle) ? ((IFragmentPagerTitle) fragment).getTitle() : null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = manager.beginTransaction();
        }
        Fragment fragment = getFragment(position);
        String tag = creaters.get(position).getTag(position);
        // a page added before (detached since, or restored by the manager) is attached again
        if (manager.findFragmentByTag(tag) == fragment) {
            transaction.attach(fragment);
        } else {
            transaction.add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = manager.beginTransaction();
        }
        transaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
