/*
 * Shows the splash logos one after another as fades driven by a frame loop on the UI handler, then
 * opens either the main screen or the login screen. Each onResume builds a new
 * 60-frames-per-second loop and onPause tears it down. The list of FadeState objects is a field,
 * so fade progress survives a pause while the initial delay restarts. Each frame advances only the
 * head of the list, which moves through In, Show, Out and Wait until it is Finished and removed.
 * Once the list is empty, or Skip is tapped, onFinishedFade picks the next screen from the saved
 * login state.
 */
package jp.co.alsarel.atmosphere2015.ui.splash;

import android.view.View;

import com.alvavia.android.thread.HandlerLoopController;
import com.alvavia.android.thread.UIHandler;
import com.alvavia.time.Timer;

import java.util.ArrayList;
import java.util.List;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.db.Settings;
import jp.co.alsarel.atmosphere2015.ui.AppBaseFragment;
import jp.co.alsarel.atmosphere2015.ui.NavigationContentActivity;
import jp.co.alsarel.atmosphere2015.ui.SubContentActivity;
import jp.co.alsarel.atmosphere2015.ui.login.UserLoginFragment;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

/**
 * スプラッシュ画面
 */
@EFragment(R.layout.fragment_splash)
public class SplashFragment extends AppBaseFragment {
    /**
     * フェード中、1秒あたりのアルファ変化量
     */
    static final float FADE_TIME_SEC = 2.0f;

    /**
     * フェードインしてからフェードアウトするまでの時間
     */
    static final float FADE_SHOW_TIME_SEC = 3.0f;

    /**
     * ロゴが消えた後、次のロゴまでどの程度待つか
     */
    static final float FADE_WAIT_TIME_SEC = 1.0f;

    /**
     * Frames per second of the loop; it is also the length of the initial delay in frames.
     */
    static final double FRAME_RATE = 60.0;

    HandlerLoopController loopController;

    /**
     * Queue of logos to fade, handled head first in the order the constructor adds them.
     */
    List<FadeState> states = new ArrayList<>();

    /**
     * Each logo waits 1 second after fading out before the next one starts.
     */
    public SplashFragment() {
        states.add(new FadeState(R.id.Splash_Logo_Atmosphere, 1));
        states.add(new FadeState(R.id.Splash_Logo_Alsarel, 1));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each anonymous loop keeps its own frame counter, so a loop made on a later resume waits
        // again before fading continues.
        loopController = new HandlerLoopController(UIHandler.getInstance()) {

            /**
             * 最初は待機
             */
            int initialSleep = (int) FRAME_RATE;

            @Override
            protected void onUpdate() {
                // The counter starts at 60 and reaches 0 on the 60th frame, so 59 frames are
                // skipped, about one second at 60 fps. Afterwards it keeps going negative and
                // every frame proceeds.
                if (--initialSleep > 0) {
                    return;
                }

                if (states.isEmpty()) {
                    onFinishedFade();
                } else {
                    FadeState next = states.get(0);
                    next.update();
                    // A finished logo is hidden and dropped, so the next frame starts the
                    // following logo's fade-in.
                    if (next.isFinished()) {
                        next.dispose();
                        states.remove(0);
                    }
                }
            }
        };
        loopController.setFrameRate(FRAME_RATE);
        loopController.connect();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tears down the loop made in onResume; nulling the field leaves onResume to build a new
        // one.
        loopController.disconnect();
        loopController.dispose();
        loopController = null;
    }

    /**
     * 全てのフェードが完了した。
     */
    void onFinishedFade() {
        // The frame loop calls this on every frame until onPause, and Skip may come too: only the
        // first call opens the next screen.
        if (getActivity().isFinishing()) {
            return;
        }
        // Login state is read when the fades end or Skip is tapped, not when the splash started.
        if (Settings.getInstance().isLoginCompleted()) {
            // ログイン済みである。すぐにメイン画面へ
            NavigationContentActivity.bootActivity(getActivity());
        } else {
            // ログイン処理を行う画面を表示する。
            SubContentActivity.startContent(getActivity(), UserLoginFragment.class, null);
        }

        // 自分自身は不要
        getActivity().finish();
    }

    /**
     * Skip goes straight to choosing the next screen, whatever fades remain.
     */
    @Click(R.id.Splash_Skip)
    void clickSkip() {
        onFinishedFade();
    }

    enum FadeMode {
        /**
         * フェードイン中
         */
        In,
        /**
         * 表示中
         */
        Show,
        /**
         * フェードアウト
         */
        Out,

        /**
         * 次のフェードインまでの待機
         */
        Wait,

        /**
         * フェードが完了
         */
        Finished,
    }

    /**
     * Per-logo state machine: update moves it from In through Show, Out and Wait to Finished, one
     * step per frame. Show and Wait share showTimer, which is null between phases.
     */
    class FadeState {
        FadeMode mode = FadeMode.In;

        final int logoViewId;

        final float fadeWaitTimeSec;

        Timer showTimer;

        public FadeState(int logoViewId, float fadeWaitTimeSec) {
            this.logoViewId = logoViewId;
            this.fadeWaitTimeSec = fadeWaitTimeSec;
        }

        /**
         * Looks the view up again on every call, so it needs the fragment's view to exist.
         */
        View getTargetView() {
            return getView().findViewById(logoViewId);
        }

        void update() {
            switch (mode) {
                case In:
                    onUpdateIn();
                    break;
                case Show:
                    onUpdateShow();
                    break;
                case Out:
                    onUpdateOut();
                    break;
                case Wait:
                    onUpdateWait();
                    break;
            }
        }

        /**
         * フェードイン
         */
        void onUpdateIn() {
            getTargetView().setVisibility(View.VISIBLE);
            // Each frame adds FADE_TIME_SEC divided by the frame rate: 2.0 / 60 ≈ 0.033, so alpha
            // goes from 0 to 1 in 30 frames, about half a second. The clamp at 1.0 lets the check
            // below end the phase.
            getTargetView().setAlpha((float) Math.min(1.0, getTargetView().getAlpha() + ((FADE_TIME_SEC / loopController.getFrameRate()))));
            if (getTargetView().getAlpha() >= 1.0f) {
                // フェードインが完了した
                mode = FadeMode.Show;
            }
        }

        /**
         * タイマー経過を待つ
         */
        void onUpdateShow() {
            // The first Show frame only creates the timer, so timing starts one frame after the
            // fade-in completed.
            if (showTimer == null) {
                showTimer = new Timer();
            } else {
                // end() divided by 1000 is compared with FADE_SHOW_TIME_SEC, so the logo stays
                // fully shown for just over 3 seconds. Clearing the timer lets Wait start its own.
                if (showTimer.end() / 1000.0 > FADE_SHOW_TIME_SEC) {
                    showTimer = null;
                    // フェードアウトする
                    mode = FadeMode.Out;
                }
            }
        }

        /**
         * フェードアウト
         */
        void onUpdateOut() {
            // The same step as fade-in in reverse, clamped at 0 so the check can end the phase.
            getTargetView().setAlpha((float) Math.max(0.0, getTargetView().getAlpha() - ((FADE_TIME_SEC / loopController.getFrameRate()))));
            if (getTargetView().getAlpha() <= 0.0f) {
                // フェードアウトした
                mode = FadeMode.Wait;
            }
        }

        /**
         * 次のフェードまでの待機タイマー
         */
        void onUpdateWait() {
            if (showTimer == null) {
                showTimer = new Timer();
            } else {
                // Uses this logo's own fadeWaitTimeSec, 1 second for both logos, with the same
                // fresh-timer pattern as Show.
                if (showTimer.end() / 1000.0 > fadeWaitTimeSec) {
                    showTimer = null;
                    mode = FadeMode.Finished;
                }
            }
        }

        boolean isFinished() {
            return mode == FadeMode.Finished;
        }

        /**
         * Called once per logo, right after it finishes.
         */
        void dispose() {
            // もう使わないので消してしまう
            getTargetView().setVisibility(View.GONE);
        }
    }
}
