/*
 * Keeps an in-memory map of session data for one schedule type and refreshes it from the
 * application database. reload starts a background action. That action first loads whatever the
 * local database holds, then asks the database to sync and, if the sync reports success, loads
 * again. Each load builds a fresh map and hands it to onLoaded, which moves to the UI thread
 * before swapping the map in and calling the listener. listSessions and findSessionFromId read
 * only the current map, so they return nothing until a load has been applied. The listener must be
 * set before reload, because both the success and failure paths call it without a check.
 */
package jp.co.alsarel.atmosphere2015.data.manager;

import android.content.Context;

import com.alvavia.android.thread.AsyncAction;
import com.alvavia.android.thread.UIHandler;
import com.alvavia.android.util.AndroidUtil;
import com.alvavia.util.LogUtil;
import com.alvavia.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.alsarel.atmosphere2015.dao.app.DbSchedule;
import jp.co.alsarel.atmosphere2015.data.CategoryData;
import jp.co.alsarel.atmosphere2015.data.PlaceData;
import jp.co.alsarel.atmosphere2015.data.SessionData;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;

/**
 * データスケジュールを管理する
 */
public class ScheduleManager {
    /**
     * すべてのスケジュールに対応させる
     */
    public static final int SCHEDULE_TYPE_ALL = 0;

    /**
     * Any type other than SCHEDULE_TYPE_ALL makes each load read the audit session list instead of
     * the full session list.
     */
    public static final int SCHEDULE_TYPE_SELF = 1;

    final Context context;

    ScheduleListener listener;

    /**
     * スケジュールのタイプ
     */
    final int type;

    /**
     * ロード完了ならtrue
     */
    boolean loaded = false;

    /**
     * 廃棄済みならtrue
     */
    boolean disposed;

    /**
     * セッション一覧、uniqueIdがキー
     */
    Map<String, SessionData> sessions = new HashMap<>();

    /**
     * スケジュールをロードした回数
     */
    int replaceCount;

    public ScheduleManager(Context context, int scheduleType) {
        this.context = context;
        this.type = scheduleType;
    }

    public void setListener(ScheduleListener listener) {
        this.listener = listener;
    }

    /**
     * 日に合致するセッションを一覧する
     *
     * @param zeroBasedDay 0オリジンの日
     */
    public List<SessionData> listSessions(int zeroBasedDay) {
        return listSessions(zeroBasedDay, null);
    }


    /**
     * Converts the zero-based day to the one-based day stored in the raw record, so day 0 matches
     * records with day 1. It keeps the records for that day and narrows them to one place id when
     * the filter is non-empty; a null or empty filter keeps every place. The result is a new list,
     * sorted before it is returned.
     */
    public List<SessionData> listSessions(int zeroBasedDay, String placeIdFilter) {
        int day = zeroBasedDay + 1;
        List<SessionData> result = new ArrayList<>();
        for (SessionData data : sessions.values()) {
            if (data.raw.getDay() == day) {
                if (StringUtil.isEmpty(placeIdFilter)) {
                    result.add(data);
                } else {
                    if (data.raw.getPlaceId().equals(placeIdFilter)) {
                        result.add(data);
                    }
                }
            }
        }

        SessionData.sort(result);

        return result;
    }

    /**
     * セッションのIDを元にしてセッションを抜き出す
     */
    public SessionData findSessionFromId(String uniqueId) {
        // Returns null for an id that is not in the current map.
        return sessions.get(uniqueId);
    }

    /**
     * リロードを行う
     */
    public void reload() {
        // Cleared first so that a failure during this reload is reported to the listener until
        // fresh data has been swapped in.
        loaded = false;
        new AsyncAction("ScheduleSync") {

            @Override
            protected Object onBackgroundAction() throws Exception {
                ApplicationDatabase db = new ApplicationDatabase(context);
                try {
                    db.open();
                    // Loads the local contents before syncing, so a stored schedule reaches the
                    // listener without waiting for the sync.
                    requestLoad(db, true);
                    // When the sync fails and no earlier load has been applied, the throw sends
                    // control to onFailure, which reports the failure to the listener.
                    if (db.syncAllScheduleData()) {
                        // DBからロードする
                        requestLoad(db, false);
                    } else if (!loaded) {
                        // ネットワークも中身もないのでエラー
                        throw new IllegalStateException();
                    }
                } finally {
                    db.close();
                }

                return null;
            }

            // Joins each raw session with its category and place, using maps read once per load,
            // and keys the result by the session's unique id. A later record with the same id
            // replaces an earlier one in the new map.
            void requestLoad(ApplicationDatabase db, boolean localOnly) {
                Map<String, CategoryData> categories = db.mapCategories();
                Map<String, PlaceData> places = db.mapPlaces();
                List<DbSchedule> rawSessions;
                if (type == SCHEDULE_TYPE_ALL) {
                    rawSessions = db.listSessions();
                } else {
                    rawSessions = db.listAuditSessions();
                }

                Map<String, SessionData> newSessions = new HashMap<>();
                for (DbSchedule raw : rawSessions) {
                    SessionData session = new SessionData(raw);
                    session.setCategory(categories.get(session.getCategoryId()));
                    session.setPlace(places.get(session.getPlaceId()));

                    newSessions.put(session.getUniqueId(), session);
                }

                onLoaded(newSessions, localOnly);
            }

            @Override
            protected void onSuccess(Object object) {

            }

            @Override
            protected void onFailure(Exception exception) {
                // Reports failure only while nothing has been loaded. A failed sync after a good
                // local load leaves the old schedule in place, with only the log entry.
                LogUtil.log(exception);
                if (!loaded) {
                    listener.onScheduleLoadFailed(ScheduleManager.this);
                }
            }
        }.start();
    }

    private void onLoaded(final Map<String, SessionData> newDataMap, final boolean localOnly) {
        // Reposts itself to the UI thread, so the map swap and the listener calls happen there.
        if (!AndroidUtil.isUIThread()) {
            UIHandler.postUI(new Runnable() {
                @Override
                public void run() {
                    onLoaded(newDataMap, localOnly);
                }
            });
            return;
        }

        // An empty map from the local-only pass is ignored and the sync pass decides the outcome.
        // An empty result after the sync counts as a failure only if nothing was loaded before.
        if (newDataMap.isEmpty()) {
            // データなし
            if (!localOnly && !loaded) {
                listener.onScheduleLoadFailed(this);
            }
        } else {
            // After dispose, results are dropped. The count rises on each swap, so the listener
            // sees 1 for the first applied load and 2 when the synced data replaces it.
            if (!disposed) {
                LogUtil.log("newSessions(%d)", newDataMap.size());
                loaded = true;
                ++replaceCount;
                sessions = newDataMap;
                listener.onScheduleLoaded(this, replaceCount);
            }
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Only stops later results from being applied; a reload that is already running still finishes
     * its database work.
     */
    public void dispose() {
        disposed = true;
    }

    public interface ScheduleListener {
        /**
         * スケジュールが読み込まれた
         *
         * @param manager
         */
        void onScheduleLoaded(ScheduleManager manager, int loadCount);

        void onScheduleLoadFailed(ScheduleManager manager);
    }
}
