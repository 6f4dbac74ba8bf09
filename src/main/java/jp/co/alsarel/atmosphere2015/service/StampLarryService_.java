/*
 * Reroutes four StampLarryService methods: startScan and onFoundBeaconNotification are posted to
 * the main looper, while loadBeacons and onFoundStamp run on the AndroidAnnotations background
 * executor. Each override returns at once and the superclass method runs later on the chosen
 * thread, so callers cannot rely on its effects being complete when the call returns.
 */
package jp.co.alsarel.atmosphere2015.service;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import jp.co.alsarel.atmosphere2015.dao.app.DbBeacon;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Generated subclass that moves the annotated methods onto the main looper or the background
 * executor.
 */
public final class StampLarryService_
    extends StampLarryService
{

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread calls the
     * override.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void startScan(final List<DbBeacon> newStampBeacons) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                StampLarryService_.super.startScan(newStampBeacons);
            }
        });
    }

    @Override
    public void onFoundBeaconNotification(final DbBeacon beacon) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                StampLarryService_.super.onFoundBeaconNotification(beacon);
            }
        });
    }

    @Override
    public void loadBeacons() {
        // With a zero delay, the task is handed to the executor immediately.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    StampLarryService_.super.loadBeacons();
                } catch (Throwable e) {
                    // An error thrown on the worker thread is passed to the default
                    // uncaught-exception handler rather than being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void onFoundStamp(final DbBeacon beacon) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    StampLarryService_.super.onFoundStamp(beacon);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
