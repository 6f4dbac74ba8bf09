/*
 * Maps DbNotification objects to rows of the DB_NOTIFICATION table through greenDAO, keyed by the
 * string uniqueId. The time field is stored as epoch milliseconds in an INTEGER column and read
 * back as a new Date. The readed flag is stored as 1 or 0. createTable also adds an index on TIME.
 * Properties ordinals, CREATE TABLE order, bind indices (ordinal plus one) and cursor offsets must
 * stay aligned.
 */
package jp.co.alsarel.atmosphere2015.dao.app;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

public class DbNotificationDao extends AbstractDao<DbNotification, String> {

    public static final String TABLENAME = "DB_NOTIFICATION";

    /**
     * Properties of entity DbNotification.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property UniqueId = new Property(0, String.class, "uniqueId", true, "UNIQUE_ID");
        /**
         * This Date property is written as a long by bindValues and rebuilt from a long by
         * readEntity.
         */
        public final static Property Time = new Property(1, Date.class, "time", false, "TIME");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Message = new Property(3, String.class, "message", false, "MESSAGE");
        public final static Property Readed = new Property(4, boolean.class, "readed", false, "READED");
        public final static Property DbNumber = new Property(5, int.class, "dbNumber", false, "DB_NUMBER");
    };


    public DbNotificationDao(DaoConfig config) {
        super(config);
    }
    
    public DbNotificationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DB_NOTIFICATION' (" +
                "'UNIQUE_ID' TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: uniqueId
                "'TIME' INTEGER NOT NULL UNIQUE ," + // 1: time
                "'TITLE' TEXT NOT NULL ," + // 2: title
                "'MESSAGE' TEXT NOT NULL ," + // 3: message
                "'READED' INTEGER NOT NULL ," + // 4: readed
                "'DB_NUMBER' INTEGER NOT NULL );"); // 5: dbNumber
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_DB_NOTIFICATION_TIME ON DB_NOTIFICATION" +
                " (TIME);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DB_NOTIFICATION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DbNotification entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getUniqueId());
        // getTime() gives milliseconds since the epoch. For example, a Date one second after the
        // epoch binds as 1000. A null time fails here before anything is written.
        stmt.bindLong(2, entity.getTime().getTime());
        stmt.bindString(3, entity.getTitle());
        stmt.bindString(4, entity.getMessage());
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        stmt.bindLong(5, entity.getReaded() ? 1L: 0L);
        // dbNumber is an int, widened to long for binding and read back with getInt.
        stmt.bindLong(6, entity.getDbNumber());
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbNotification readEntity(Cursor cursor, int offset) {
        DbNotification entity = new DbNotification(
            cursor.getString(offset + 0), // uniqueId
            new Date(cursor.getLong(offset + 1)), // time
            cursor.getString(offset + 2), // title
            cursor.getString(offset + 3), // message
            cursor.getShort(offset + 4) != 0, // readed
            cursor.getInt(offset + 5) // dbNumber
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbNotification entity, int offset) {
        entity.setUniqueId(cursor.getString(offset + 0));
        // Assigns a new Date to the existing entity rather than changing its current Date.
        entity.setTime(new Date(cursor.getLong(offset + 1)));
        entity.setTitle(cursor.getString(offset + 2));
        entity.setMessage(cursor.getString(offset + 3));
        entity.setReaded(cursor.getShort(offset + 4) != 0);
        entity.setDbNumber(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(DbNotification entity, long rowId) {
        // The key comes from the entity, so the SQLite rowId is ignored.
        return entity.getUniqueId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DbNotification entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows UPDATE statements on this table.
        return true;
    }
    
}
