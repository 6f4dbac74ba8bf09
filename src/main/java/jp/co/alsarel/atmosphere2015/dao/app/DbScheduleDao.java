/*
 * Maps DbSchedule objects to the fifteen-column DB_SCHEDULE table through greenDAO, keyed by the
 * string uniqueId. createTable and dropTable manage the table. AbstractDao uses bindValues to
 * write an entity into a prepared insert or update statement, and uses readEntity and readKey to
 * rebuild entities from query cursors. The two booleans are stored as 1 or 0. Each column's
 * position is shared by its Properties ordinal, its slot in CREATE TABLE, its bind index (ordinal
 * plus one) and its cursor offset. Adding or reordering a column means changing all four, plus the
 * DbSchedule constructor.
 */
package jp.co.alsarel.atmosphere2015.dao.app;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class DbScheduleDao extends AbstractDao<DbSchedule, String> {

    public static final String TABLENAME = "DB_SCHEDULE";

    /**
     * Properties of entity DbSchedule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the primary key. The other ordinals run 1 to 14 in
         * table order.
         */
        public final static Property UniqueId = new Property(0, String.class, "uniqueId", true, "UNIQUE_ID");
        public final static Property Day = new Property(1, int.class, "day", false, "DAY");
        public final static Property SessionRow = new Property(2, String.class, "sessionRow", false, "SESSION_ROW");
        public final static Property StartTime = new Property(3, int.class, "startTime", false, "START_TIME");
        public final static Property SessionTimeMinutes = new Property(4, int.class, "sessionTimeMinutes", false, "SESSION_TIME_MINUTES");
        public final static Property PlaceId = new Property(5, String.class, "placeId", false, "PLACE_ID");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property CategoryId = new Property(7, String.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CategoryNumber = new Property(8, int.class, "categoryNumber", false, "CATEGORY_NUMBER");
        /**
         * This Java boolean is stored in an INTEGER column as 1 or 0.
         */
        public final static Property Interpreting = new Property(9, boolean.class, "interpreting", false, "INTERPRETING");
        public final static Property SpeakerIds = new Property(10, String.class, "speakerIds", false, "SPEAKER_IDS");
        /**
         * The JSON text is stored as-is in a TEXT column; the DAO never parses it.
         */
        public final static Property SpeakerInfoJson = new Property(11, String.class, "speakerInfoJson", false, "SPEAKER_INFO_JSON");
        public final static Property Detail = new Property(12, String.class, "detail", false, "DETAIL");
        public final static Property SortId = new Property(13, int.class, "sortId", false, "SORT_ID");
        public final static Property Audit = new Property(14, boolean.class, "audit", false, "AUDIT");
    };


    public DbScheduleDao(DaoConfig config) {
        super(config);
    }
    
    public DbScheduleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the CREATE becomes a no-op when DB_SCHEDULE already exists. With
        // false, a repeat call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DB_SCHEDULE' (" +
                "'UNIQUE_ID' TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: uniqueId
                "'DAY' INTEGER NOT NULL ," + // 1: day
                "'SESSION_ROW' TEXT NOT NULL ," + // 2: sessionRow
                "'START_TIME' INTEGER NOT NULL ," + // 3: startTime
                "'SESSION_TIME_MINUTES' INTEGER NOT NULL ," + // 4: sessionTimeMinutes
                "'PLACE_ID' TEXT NOT NULL ," + // 5: placeId
                "'TITLE' TEXT NOT NULL ," + // 6: title
                "'CATEGORY_ID' TEXT NOT NULL ," + // 7: categoryId
                "'CATEGORY_NUMBER' INTEGER NOT NULL ," + // 8: categoryNumber
                "'INTERPRETING' INTEGER NOT NULL ," + // 9: interpreting
                "'SPEAKER_IDS' TEXT NOT NULL ," + // 10: speakerIds
                "'SPEAKER_INFO_JSON' TEXT NOT NULL ," + // 11: speakerInfoJson
                "'DETAIL' TEXT NOT NULL ," + // 12: detail
                "'SORT_ID' INTEGER NOT NULL ," + // 13: sortId
                "'AUDIT' INTEGER NOT NULL );"); // 14: audit
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DB_SCHEDULE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DbSchedule entity) {
        // Clearing the statement first drops any values left bound from its previous use.
        stmt.clearBindings();
        // Indices 1 to 15 follow ordinals 0 to 14; for example, sortId at ordinal 13 binds at 14.
        // All eight String getters must return non-null values, because Android's bindString
        // rejects null and the columns are NOT NULL.
        stmt.bindString(1, entity.getUniqueId());
        // The int fields day, startTime, sessionTimeMinutes, categoryNumber and sortId widen to
        // long here, and getInt restores the same values when reading.
        stmt.bindLong(2, entity.getDay());
        stmt.bindString(3, entity.getSessionRow());
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getSessionTimeMinutes());
        stmt.bindString(6, entity.getPlaceId());
        stmt.bindString(7, entity.getTitle());
        stmt.bindString(8, entity.getCategoryId());
        stmt.bindLong(9, entity.getCategoryNumber());
        // true binds 1 and false binds 0. The same applies to audit at index 15.
        stmt.bindLong(10, entity.getInterpreting() ? 1L: 0L);
        stmt.bindString(11, entity.getSpeakerIds());
        stmt.bindString(12, entity.getSpeakerInfoJson());
        stmt.bindString(13, entity.getDetail());
        stmt.bindLong(14, entity.getSortId());
        stmt.bindLong(15, entity.getAudit() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, found at offset, which allows its columns
        // to start partway through a wider row.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbSchedule readEntity(Cursor cursor, int offset) {
        // Values go to the constructor by position, so offset plus k must match constructor
        // parameter k.
        DbSchedule entity = new DbSchedule(
            cursor.getString(offset + 0), // uniqueId
            cursor.getInt(offset + 1), // day
            cursor.getString(offset + 2), // sessionRow
            cursor.getInt(offset + 3), // startTime
            cursor.getInt(offset + 4), // sessionTimeMinutes
            cursor.getString(offset + 5), // placeId
            cursor.getString(offset + 6), // title
            cursor.getString(offset + 7), // categoryId
            cursor.getInt(offset + 8), // categoryNumber
            cursor.getShort(offset + 9) != 0, // interpreting
            cursor.getString(offset + 10), // speakerIds
            cursor.getString(offset + 11), // speakerInfoJson
            cursor.getString(offset + 12), // detail
            cursor.getInt(offset + 13), // sortId
            cursor.getShort(offset + 14) != 0 // audit
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbSchedule entity, int offset) {
        // Fills an existing instance through its setters, using the same offsets as the
        // constructor-based readEntity.
        entity.setUniqueId(cursor.getString(offset + 0));
        entity.setDay(cursor.getInt(offset + 1));
        entity.setSessionRow(cursor.getString(offset + 2));
        entity.setStartTime(cursor.getInt(offset + 3));
        entity.setSessionTimeMinutes(cursor.getInt(offset + 4));
        entity.setPlaceId(cursor.getString(offset + 5));
        entity.setTitle(cursor.getString(offset + 6));
        entity.setCategoryId(cursor.getString(offset + 7));
        entity.setCategoryNumber(cursor.getInt(offset + 8));
        entity.setInterpreting(cursor.getShort(offset + 9) != 0);
        entity.setSpeakerIds(cursor.getString(offset + 10));
        entity.setSpeakerInfoJson(cursor.getString(offset + 11));
        entity.setDetail(cursor.getString(offset + 12));
        entity.setSortId(cursor.getInt(offset + 13));
        // Same non-zero test as for interpreting, applied to the last column, AUDIT.
        entity.setAudit(cursor.getShort(offset + 14) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(DbSchedule entity, long rowId) {
        // The key comes from the entity, not from SQLite, so rowId is ignored.
        return entity.getUniqueId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DbSchedule entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao issue UPDATE statements for DB_SCHEDULE.
        return true;
    }
    
}
