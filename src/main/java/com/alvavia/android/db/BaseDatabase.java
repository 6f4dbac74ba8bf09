package com.alvavia.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.AbstractDaoSession;

/**
 * A greenDAO database: open() makes the session of the given DaoMaster on the subclass's helper,
 * close() releases it. One instance serves one task; close() is safe after a failed or missing open().
 */
public abstract class BaseDatabase<S extends AbstractDaoSession> {
    protected final Context context;

    protected S session;

    private final Class<? extends AbstractDaoMaster> masterClass;

    private SQLiteOpenHelper helper;

    public BaseDatabase(Context context, Class<? extends AbstractDaoMaster> masterClass) {
        this.context = context;
        this.masterClass = masterClass;
    }

    /**
     * The helper that names, creates and upgrades the database file.
     */
    protected abstract SQLiteOpenHelper createHelper();

    public void open() {
        helper = createHelper();
        session = newSession(helper.getWritableDatabase());
    }

    public void close() {
        session = null;
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

    /**
     * データベースを消去する: every table of the DaoMaster is dropped and made again, empty.
     */
    public void drop() {
        SQLiteDatabase db = session.getDatabase();
        try {
            masterClass.getMethod("dropAllTables", SQLiteDatabase.class, boolean.class).invoke(null, db, true);
            masterClass.getMethod("createAllTables", SQLiteDatabase.class, boolean.class).invoke(null, db, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        session = newSession(db);
    }

    @SuppressWarnings("unchecked")
    private S newSession(SQLiteDatabase db) {
        try {
            return (S) masterClass.getConstructor(SQLiteDatabase.class).newInstance(db).newSession();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
