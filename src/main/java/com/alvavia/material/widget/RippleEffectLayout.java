/*
 * A FrameLayout that appears as a circle growing from a stored point and hides by shrinking the
 * same circle. startRippleTransaction writes the centre of the clicked view, in window
 * coordinates, into the target fragment's arguments, and setRipple reads them back. startEffect
 * and revertEffect build their animator in createRipple. Before API 21, or while detached, the
 * layout shows or hides at once.
 */
package com.alvavia.material.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.FrameLayout;

import com.alvavia.android.util.AndroidUtil;

/**
 * 押されたビューの中心から円形に広がって現れ、閉じるときは同じ円で縮むレイアウト
 */
public class RippleEffectLayout extends FrameLayout {

    /**
     * These keys are shared by startRippleTransaction and setRipple; a missing key reads back as
     * -1, which means no centre.
     */
    private static final String ARGMENT_RIPPLE_X = "RippleEffectLayout.X";
    private static final String ARGMENT_RIPPLE_Y = "RippleEffectLayout.Y";

    /**
     * 円の中心(ウィンドウ座標)。無いときはこのレイアウトの中心
     */
    private int rippleX = -1;
    private int rippleY = -1;

    public RippleEffectLayout(Context context) {
        super(context);
    }

    public RippleEffectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * clickedの中心を円の中心としてtargetの引数に入れる。clickedがnullなら中心は画面上のこのレイアウトの中心。
     */
    public static void startRippleTransaction(FragmentTransaction transaction, View clicked, Fragment target) {
        // Existing arguments are kept and extended, so other keys the fragment holds survive.
        Bundle args = target.getArguments();
        if (args == null) {
            args = new Bundle();
            target.setArguments(args);
        }
        if (clicked != null) {
            int[] location = new int[2];
            clicked.getLocationInWindow(location);
            // Example: a button 100 wide at window x 40 gives x 90.
            args.putInt(ARGMENT_RIPPLE_X, location[0] + clicked.getWidth() / 2);
            args.putInt(ARGMENT_RIPPLE_Y, location[1] + clicked.getHeight() / 2);
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
    }

    /**
     * startRippleTransactionで入れた円の中心を読む
     */
    public void setRipple(Bundle args) {
        if (args != null) {
            rippleX = args.getInt(ARGMENT_RIPPLE_X, -1);
            rippleY = args.getInt(ARGMENT_RIPPLE_Y, -1);
        }
    }

    /**
     * 円を広げて表示する。レイアウト前なら配置後に始める。
     */
    public void startEffect() {
        setVisibility(VISIBLE);
        // Posting waits for the pending layout pass, so getWidth and getHeight are set when the
        // radius is computed.
        post(new Runnable() {
            @Override
            public void run() {
                Animator animator = createRipple(true);
                if (animator != null) {
                    animator.start();
                }
            }
        });
    }

    /**
     * 円を縮めて隠す
     */
    public void revertEffect() {
        Animator animator = createRipple(false);
        if (animator == null) {
            setVisibility(INVISIBLE);
            return;
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(INVISIBLE);
            }
        });
        animator.start();
    }

    private Animator createRipple(boolean open) {
        if (!AndroidUtil.isSupportedTransitionAnimation() || !isAttachedToWindow()) {
            return null;
        }
        int[] location = new int[2];
        getLocationInWindow(location);
        // Example: a ripple at window x 300 in a layout at window x 100 gives local x 200.
        int centerX = rippleX < 0 ? getWidth() / 2 : rippleX - location[0];
        int centerY = rippleY < 0 ? getHeight() / 2 : rippleY - location[1];
        // The radius reaches the farthest corner, so the circle covers the whole layout; centre
        // (200, 50) in a 300x400 view gives hypot(200, 350) ≈ 403.
        float radius = (float) Math.hypot(Math.max(centerX, getWidth() - centerX), Math.max(centerY, getHeight() - centerY));
        return ViewAnimationUtils.createCircularReveal(this, centerX, centerY, open ? 0 : radius, open ? radius : 0);
    }
}
