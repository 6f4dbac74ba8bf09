/*
 * greenDAO data-access class that maps DbSpeaker objects to the DB_SPEAKER table, keyed by the
 * string uniqueId. createTable and dropTable manage the schema, while the AbstractDao base calls
 * bindValues for writes and readKey and readEntity for reads. Column order is shared by the
 * Properties ordinals, the CREATE TABLE list and the bind and read indexes, so a new column must
 * take the same position in all three.
 */
package jp.co.alsarel.atmosphere2015.dao.app;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table DB_SPEAKER.
 */
public class DbSpeakerDao extends AbstractDao<DbSpeaker, String> {

    public static final String TABLENAME = "DB_SPEAKER";

    /**
     * Properties of entity DbSpeaker.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks uniqueId as the primary key; each ordinal is also the
         * column's position in cursor reads.
         */
        public final static Property UniqueId = new Property(0, String.class, "uniqueId", true, "UNIQUE_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property SortIndex = new Property(2, int.class, "sortIndex", false, "SORT_INDEX");
        public final static Property Company = new Property(3, String.class, "company", false, "COMPANY");
        public final static Property Post = new Property(4, String.class, "post", false, "POST");
        public final static Property Detail = new Property(5, String.class, "detail", false, "DETAIL");
        public final static Property IconUrl = new Property(6, String.class, "iconUrl", false, "ICON_URL");
    };


    public DbSpeakerDao(DaoConfig config) {
        super(config);
    }
    
    public DbSpeakerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing on a database that already has the table instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DB_SPEAKER' (" + //
                "'UNIQUE_ID' TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: uniqueId
                "'NAME' TEXT NOT NULL ," + // 1: name
                "'SORT_INDEX' INTEGER NOT NULL ," + // 2: sortIndex
                "'COMPANY' TEXT NOT NULL ," + // 3: company
                "'POST' TEXT NOT NULL ," + // 4: post
                "'DETAIL' TEXT NOT NULL ," + // 5: detail
                "'ICON_URL' TEXT NOT NULL );"); // 6: iconUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DB_SPEAKER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DbSpeaker entity) {
        // Clearing first ensures no value from a previously bound entity stays on the statement.
        // Bind indexes are 1-based, so ordinal n goes to index n+1; for example sortIndex, ordinal
        // 2, is bound at index 3 through bindLong.
        stmt.clearBindings();
        // All seven values are bound without null checks, which matches the NOT NULL columns; a
        // null string makes the bind fail before any SQL runs.
        stmt.bindString(1, entity.getUniqueId());
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getSortIndex());
        stmt.bindString(4, entity.getCompany());
        stmt.bindString(5, entity.getPost());
        stmt.bindString(6, entity.getDetail());
        stmt.bindString(7, entity.getIconUrl());
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbSpeaker readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and column i is read at
        // offset + i.
        DbSpeaker entity = new DbSpeaker( //
            cursor.getString(offset + 0), // uniqueId
            cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // sortIndex
            cursor.getString(offset + 3), // company
            cursor.getString(offset + 4), // post
            cursor.getString(offset + 5), // detail
            cursor.getString(offset + 6) // iconUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbSpeaker entity, int offset) {
        // Refills an existing instance using the same offsets as the constructing form, so the two
        // readers must change together.
        entity.setUniqueId(cursor.getString(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setSortIndex(cursor.getInt(offset + 2));
        entity.setCompany(cursor.getString(offset + 3));
        entity.setPost(cursor.getString(offset + 4));
        entity.setDetail(cursor.getString(offset + 5));
        entity.setIconUrl(cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(DbSpeaker entity, long rowId) {
        // The key is the caller-set uniqueId, so the SQLite rowId is ignored and the entity's
        // existing id is returned.
        return entity.getUniqueId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DbSpeaker entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
