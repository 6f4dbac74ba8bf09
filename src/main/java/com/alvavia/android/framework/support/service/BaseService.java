/*
 * Gives services a destroyed flag and a counted partial WakeLock. Nested pushCpuWakeup() calls
 * share one lock, which is acquired on the first push and released when the matching pops bring
 * the count back to zero.
 */
package com.alvavia.android.framework.support.service;

import android.app.Service;
import android.content.Context;
import android.os.PowerManager;

import com.alvavia.util.LogUtil;

/**
 * サービスの基本構成。CPUを起こしておくWakeLockを数えて管理する。
 */
public abstract class BaseService extends Service {

    private boolean destroyed = false;

    private PowerManager.WakeLock cpuWakeLock;

    private int cpuWakeupCount = 0;

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    /**
     * onDestroy以降はtrue
     */
    protected boolean isDestroyed() {
        return destroyed;
    }

    /**
     * CPUを起こしておく。popCpuWakeupと対にする。
     */
    protected synchronized void pushCpuWakeup() {
        if (cpuWakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // Created lazily on the first push, with the concrete class name as its tag, and
            // reused afterwards.
            cpuWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        }
        if (cpuWakeupCount++ == 0) {
            cpuWakeLock.acquire();
        }
    }

    /**
     * pushCpuWakeupの数だけ呼ばれたらWakeLockを離す
     */
    protected synchronized void popCpuWakeup() {
        // A pop at count zero is ignored rather than releasing a lock that is not held. For
        // example, push, push, pop keeps the CPU awake until one more pop.
        if (cpuWakeupCount > 0 && --cpuWakeupCount == 0) {
            cpuWakeLock.release();
        }
    }

    protected void log(String fmt, Object... args) {
        LogUtil.log(getClass().getSimpleName() + ": " + fmt, args);
    }
}
