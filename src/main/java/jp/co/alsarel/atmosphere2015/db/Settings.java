/*
 * Process-wide holder for the user property store. Login state is derived from the stored login
 * id, and a logout sequence tears down local data. getInstance builds the single instance lazily
 * from the application context. isValidUserIdFast checks only the shape of an id and does no
 * lookup.
 */
package jp.co.alsarel.atmosphere2015.db;

import android.content.Context;

import com.alvavia.android.framework.FrameworkCentral;
import com.alvavia.android.net.NetworkConnector;
import com.alvavia.android.thread.ThreadSyncRunnerBase;
import com.alvavia.android.thread.UIHandler;
import com.alvavia.android.util.AndroidUtil;
import com.alvavia.util.StringUtil;
import com.alvavia.util.Util;

import jp.co.alsarel.atmosphere2015.service.StampLarryService;

public class Settings {
    final UserProp userProp;

    private Settings(Context context) {
        userProp = new UserProp(context);
    }

    public UserProp getUserProp() {
        return userProp;
    }

    public void commit() {
        userProp.commit();
    }

    /**
     * Runs commit on a new thread so the caller does not wait for the write.
     */
    public void commitAsync() {
        new Thread() {

            @Override
            public void run() {
                commit();
            }
        }.start();
    }

    /**
     * ログイン済みならtrue
     */
    public boolean isLoginCompleted() {
        // ユーザID
        return !StringUtil.isEmpty(userProp.getUserLoginId());

    }

    /**
     * ログアウト処理を行う
     */
    public void logout() {
        // Must be called off the UI thread, because the steps below do database work and a
        // one-second sleep.
        AndroidUtil.assertBackgroundThread();

        // Stops the stamp service through a runner tied to the UI handler, before the login id and
        // stored data are cleared.
        new ThreadSyncRunnerBase<Void>(UIHandler.getInstance()) {
            @Override
            public Void onOtherThreadRun() throws Exception {
                StampLarryService.stop(FrameworkCentral.getApplication());
                return null;
            }
        }.run();

        // Once the empty id is stored, isLoginCompleted returns false.
        userProp.setUserLoginId("");
        userProp.commit();

        // データを消去
        NetworkConnector.getDefaultConnector().deleteCacheDb();

        ApplicationDatabase db = new ApplicationDatabase(FrameworkCentral.getApplication());
        try {
            db.open();
            db.drop();
        } finally {
            db.close();
        }

        Util.sleep(1000);
    }

    private static Settings instance;

    public static Settings getInstance() {
        if (instance == null) {
            instance = new Settings(FrameworkCentral.getApplication());
        }
        return instance;
    }

    /**
     * Accepts only a seven-character id whose first five characters parse to a positive integer.
     * For example, "00123AB" gives 123 and passes, while "00000AB" gives 0 and fails. Any parse
     * error is caught and yields false.
     */
    public static boolean isValidUserIdFast(String loginId) {
        try {
            if (!StringUtil.isEmpty(loginId) && loginId.length() == 7) {
                String dataStr = loginId.substring(0, 5);
                int number = Integer.valueOf(dataStr);
                if (number > 0) {
                    return true;
                }
            }
        } catch (Exception e) {

        }

        return false;
    }
}
