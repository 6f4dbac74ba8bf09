package com.alvavia.material.widget.support;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with a progress indicator shown while its items load. The views a layout puts
 * inside this view form its empty state, shown once loading ends with no item.
 */
public class SupportRecyclerView extends FrameLayout {

    private final RecyclerView recyclerView;

    private final ProgressBar progress;

    private final List<View> emptyViews = new ArrayList<>();

    public SupportRecyclerView(Context context) {
        this(context, null);
    }

    public SupportRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if (child != recyclerView && child != progress) {
                emptyViews.add(child);
                child.setVisibility(GONE);
            }
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Shows or hides the progress indicator; once hidden with no item, the empty state shows.
     */
    public void setProgressVisibly(boolean visible, int itemCount) {
        progress.setVisibility(visible ? VISIBLE : GONE);
        for (View view : emptyViews) {
            view.setVisibility((!visible && itemCount == 0) ? VISIBLE : GONE);
        }
    }

    /**
     * The adapter position of the topmost row shown, or RecyclerView.NO_POSITION with no row.
     */
    public static int getSelectedAdapterPosition(RecyclerView recyclerView) {
        View top = recyclerView.getChildAt(0);
        return (top == null) ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(top);
    }
}
