/*
 * Generic host activity: the start helpers put a fragment class name and an optional argument
 * bundle in the intent, and onCreate creates that fragment in Main_Content_Root. The argument
 * bundle also carries a flag, read into contentHandlingPush and kept across recreation, that
 * decides whether received event notifications raise the base class dialog. Where transitions are
 * supported, the window enters with a fade combined with a slide.
 */
package jp.co.alsarel.atmosphere2015.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.Pair;
import android.transition.Fade;
import android.transition.Slide;
import android.transition.TransitionSet;
import android.view.View;

import com.alvavia.android.annotations.AnnotationUtil;
import com.alvavia.android.framework.support.ui.BaseFragment;
import com.alvavia.android.framework.support.ui.SupportAnnotationUtil;
import com.alvavia.android.util.AndroidUtil;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DbNotification;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.InstanceState;

/**
 * ドロワーなどを起点にした階層下のコンテンツを表示する
 */
@EActivity
public class SubContentActivity extends AppBaseActivity {

    /**
     * Class.getName of the fragment that onCreate creates.
     */
    public static final String EXTRA_CONTENT_CLASS = "EXTRA_CONTENT_CLASS";
    public static final String EXTRA_CONTENT_ARGMENTS = "EXTRA_CONTENT_ARGMENTS";
    /**
     * Read from inside the argument bundle, not from the intent extras; when absent the value is
     * true.
     */
    public static final String EXTRA_CONTENT_HANDLING_PUSH = "EXTRA_HANDLING_PUSH";

    /**
     * プッシュ通知のハンドリングを行うか
     */
    @InstanceState
    boolean contentHandlingPush = true;

    /**
     * Activityの作成処理
     */
    @Override
    protected void onCreate(Bundle inState) {
        super.onCreate(inState);
        setContentView(R.layout.activity_simple_main);

        // Contentを表示する
        if (inState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The named class must extend BaseFragment, both for this cast and for createSimpleTag
            // below.
            BaseFragment fragment = (BaseFragment) SupportAnnotationUtil.newFragment(getIntent().getStringExtra(EXTRA_CONTENT_CLASS));

            final Bundle argments = getIntent().getBundleExtra(EXTRA_CONTENT_ARGMENTS);
            if (argments != null) {
                fragment.setArguments(argments);
                // Read only on a fresh start; after recreation @InstanceState restores the saved
                // value, and without arguments the default true stays.
                contentHandlingPush = argments.getBoolean(EXTRA_CONTENT_HANDLING_PUSH, true);
            }
            transaction.add(R.id.Main_Content_Root, fragment, fragment.createSimpleTag());
            transaction.commit();
            // Runs the add now instead of on a later pass, so the fragment is attached before
            // onCreate returns.
            getSupportFragmentManager().executePendingTransactions();
        }

        // Relies on FEATURE_CONTENT_TRANSITIONS, which the base onCreate requests under the same
        // check.
        if (AndroidUtil.isSupportedTransitionAnimation()) {
            TransitionSet ts = new TransitionSet();
            ts.addTransition(new Fade());
            ts.addTransition(new Slide());

            getWindow().setEnterTransition(ts);
        }
    }

    @Override
    protected void onReceivedEventNotification(DbNotification notification) {
        // When false this screen drops event notifications; stamp-found dialogs are unaffected.
        if (contentHandlingPush) {
            super.onReceivedEventNotification(notification);
        }
    }

    /**
     * Starts without FLAG_ACTIVITY_NEW_TASK; a context that is not an activity needs the newTask
     * overload, since Android rejects starting an activity from such a context without that flag.
     */
    public static final void startContent(Context context, Class<? extends Fragment> clazz, Bundle argments) {
        startContent(context, clazz, argments, false);
    }

    public static final void startContent(Context context, Class<? extends Fragment> clazz, Bundle argments, boolean newTask) {
        Intent intent = new Intent(context, AnnotationUtil.annotation(SubContentActivity.class));
        intent.putExtra(EXTRA_CONTENT_CLASS, clazz.getName());
        if (argments != null) {
            intent.putExtra(EXTRA_CONTENT_ARGMENTS, argments);
        }
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Scene transition variant: elementView is shared under the NAVIGATION_ELEMENT name, which the
     * started content must give its matching view.
     */
    public static void startContent(Activity activity, Class<? extends Fragment> contentClass, View elementView, Bundle argments) {
        Intent intent = new Intent(activity, AnnotationUtil.annotation(SubContentActivity.class));
        intent.putExtra(EXTRA_CONTENT_CLASS, contentClass.getName());
        if (argments != null) {
            intent.putExtra(EXTRA_CONTENT_ARGMENTS, argments);
        }

        ActivityOptionsCompat option = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, new Pair<View, String>(elementView, NAVIGATION_ELEMENT));
        activity.startActivity(intent, option.toBundle());
    }

    /**
     * Started through the fragment, so the result returns to that fragment's onActivityResult with
     * the given request code.
     */
    public static final void startContentForResult(AppBaseFragment fragment, Class<? extends Fragment> clazz, Bundle argments, int request) {
        Intent intent = new Intent(fragment.getActivity(), AnnotationUtil.annotation(SubContentActivity.class));
        intent.putExtra(EXTRA_CONTENT_CLASS, clazz.getName());
        if (argments != null) {
            intent.putExtra(EXTRA_CONTENT_ARGMENTS, argments);
        }
        fragment.startActivityForResult(intent, request);
    }
}
