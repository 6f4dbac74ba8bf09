package com.alvavia.android.framework.support.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alvavia.util.LogUtil;

/**
 * The framework's Fragment. Its AndroidAnnotations subclass inflates the layout when onCreateView
 * here returns null, calls onAfterViews() when the views are bound, keeps initializedViews across
 * recreation, and re-posts pushProgress(String), popProgress(), detatchSelf(boolean) and
 * toast(String, Object...) to the UI thread.
 */
public class BaseFragment extends Fragment {
    /**
     * True once onInitializeViews() ran (saved with the instance state).
     */
    protected boolean initializedViews = false;

    private ProgressDialog progressDialog;
    private int progressCount;
    private volatile boolean fragmentDestroyed;
    private volatile boolean fragmentViewDestroyed;
    private volatile boolean fragmentResumed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentViewDestroyed = false;
        return null;
    }

    /**
     * Called when the views are bound; the first time also calls onInitializeViews().
     */
    protected void onAfterViews() {
        if (!initializedViews) {
            initializedViews = true;
            onInitializeViews();
        }
    }

    /**
     * Called once per fragment state, on its first onAfterViews().
     */
    protected void onInitializeViews() {
    }

    @Override
    public void onResume() {
        super.onResume();
        fragmentResumed = true;
    }

    @Override
    public void onPause() {
        fragmentResumed = false;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        fragmentViewDestroyed = true;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        fragmentDestroyed = true;
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    public boolean isFragmentResumed() {
        return fragmentResumed;
    }

    public boolean isDestroyed() {
        return fragmentDestroyed;
    }

    public boolean isDestroyedView() {
        return fragmentViewDestroyed;
    }

    /**
     * The Back key; true when the fragment consumed it.
     */
    public boolean handleBackButton() {
        return false;
    }

    /**
     * The tag this fragment is added under.
     */
    public String createSimpleTag() {
        return getClass().getName();
    }

    /**
     * Shows the progress dialog with the message; calls nest, each ended by popProgress().
     */
    public void pushProgress(String message) {
        FragmentActivity activity = getActivity();
        if (progressCount++ == 0 && activity != null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(message);
            progressDialog.show();
        } else if (progressDialog != null) {
            progressDialog.setMessage(message);
        }
    }

    public void pushProgress(int messageRes) {
        pushProgress(getString(messageRes));
    }

    /**
     * Ends one pushProgress(); the dialog closes with the last one.
     */
    public void popProgress() {
        if (progressCount > 0 && --progressCount == 0 && progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Removes this fragment: by popping the back stack when withBackStack, otherwise directly.
     */
    public void detatchSelf(boolean withBackStack) {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        if (withBackStack) {
            manager.popBackStack();
        } else {
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    protected void toast(String fmt, Object... args) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Toast.makeText(activity, args == null || args.length == 0 ? fmt : String.format(fmt, args), Toast.LENGTH_SHORT).show();
        }
    }

    protected void toast(int messageRes) {
        toast(getString(messageRes));
    }

    protected void log(String fmt, Object... args) {
        LogUtil.log(getClass().getSimpleName() + ": " + fmt, args);
    }
}
