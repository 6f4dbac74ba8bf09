/*
 * Logs every message and keeps the newest lines in memory. connect() lays a TextView over an
 * Activity's content, and each new message redraws it with the kept lines. update() touches the
 * view only while one is attached, so lines added before connect() or after disconnect() still
 * appear at the next connect().
 */
package com.alvavia.android.debug.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvavia.android.debug.window.log.DebugText;
import com.alvavia.android.thread.UIHandler;
import com.alvavia.util.LogUtil;

import java.util.LinkedList;

/**
 * A developer's log overlay: every message is logged, and while active and connected the newest
 * lines are shown over the Activity's content.
 */
public class RealtimeDebugWindow {
    private final Context context;
    private final LinkedList<String> lines = new LinkedList<>();
    /**
     * This flag only gates connect(), so an overlay already shown stays up after setActive(false).
     */
    private boolean active = true;
    private boolean autoPost;
    private TextView overlay;

    public RealtimeDebugWindow(Context context) {
        this.context = context;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * When true, updates from other threads are posted to the UI thread.
     */
    public void setAutoPost(boolean autoPost) {
        this.autoPost = autoPost;
    }

    /**
     * Shows the overlay (when active).
     */
    public void connect() {
        // Needs an Activity because addContentView belongs to Activity. The null check stops a
        // second connect() from adding another view.
        if (active && overlay == null && context instanceof Activity) {
            overlay = new TextView(context);
            overlay.setTextColor(Color.GREEN);
            overlay.setBackgroundColor(0x80000000);
            overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, DebugText.getDefaultFontSize());
            ((Activity) context).addContentView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Shows the lines gathered before the overlay existed.
            update();
        }
    }

    public void disconnect() {
        if (overlay != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            overlay = null;
        }
    }

    /**
     * Adds a line, keeping the newest maxLines.
     */
    public void addTextMessageWithLimit(String message, int maxLines) {
        LogUtil.log("debug: %s", message);
        synchronized (lines) {
            lines.add(message);
            // A loop rather than a single removal, so a smaller maxLines than before trims at
            // once: maxLines 3 with five lines drops the two oldest.
            while (lines.size() > maxLines) {
                lines.removeFirst();
            }
        }
        if (autoPost) {
            UIHandler.postUIorRun(new Runnable() {
                @Override
                public void run() {
                    update();
                }
            });
        } else {
            // Without autoPost, update() runs on the caller's thread, which must then be the UI
            // thread because it sets the TextView's text.
            update();
        }
    }

    private void update() {
        if (overlay != null) {
            // Locked because another thread may add lines while the text is being joined.
            synchronized (lines) {
                overlay.setText(TextUtils.join("\n", lines));
            }
        }
    }
}
