package com.alvavia.material.widget.support.header;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Links a header drawn behind a scroll view to the scroll: a spacer at the top of the scrolled
 * content keeps the header's height, and the header moves up at half the scroll speed.
 */
public class ScrollLinkHeaderController {

    private View header;

    private View spacer;

    public ScrollLinkHeaderController(Context context) {
    }

    public void setHeaderView(View header, View spacer) {
        this.header = header;
        this.spacer = spacer;
        header.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // the spacer is resized after this layout pass, not during it
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        matchSpacer();
                    }
                });
            }
        });
        matchSpacer();
    }

    /**
     * Called when the header's content changed (e.g. its image arrived) with the current scroll.
     */
    public void onLayoutChanged(int scrollY) {
        header.requestLayout();
        onScrollY(scrollY);
    }

    public void onScrollY(int scrollY) {
        header.setTranslationY(-scrollY / 2f);
    }

    private void matchSpacer() {
        ViewGroup.LayoutParams params = spacer.getLayoutParams();
        if (params != null && params.height != header.getHeight()) {
            params.height = header.getHeight();
            spacer.setLayoutParams(params);
        }
    }
}
