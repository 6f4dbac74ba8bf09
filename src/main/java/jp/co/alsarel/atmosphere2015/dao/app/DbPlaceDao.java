/*
 * Maps DbPlace objects to rows of the DB_PLACE table through greenDAO, keyed by the string
 * uniqueId. The table has five NOT NULL columns: two ints and three strings. bindValues writes an
 * entity into a prepared statement. The two readEntity methods read a cursor row back, either into
 * a new object or into an existing one. Each column keeps one position across Properties ordinals,
 * CREATE TABLE order, bind indices and cursor offsets.
 */
package jp.co.alsarel.atmosphere2015.dao.app;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class DbPlaceDao extends AbstractDao<DbPlace, String> {

    public static final String TABLENAME = "DB_PLACE";

    /**
     * Properties of entity DbPlace.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property UniqueId = new Property(0, String.class, "uniqueId", true, "UNIQUE_ID");
        /**
         * sortId and maxPeople are Java ints stored in INTEGER columns. They are written with
         * bindLong and read with getInt.
         */
        public final static Property SortId = new Property(1, int.class, "sortId", false, "SORT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property MaxPeople = new Property(3, int.class, "maxPeople", false, "MAX_PEOPLE");
        public final static Property PoiId = new Property(4, String.class, "poiId", false, "POI_ID");
    };


    public DbPlaceDao(DaoConfig config) {
        super(config);
    }
    
    public DbPlaceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is NOT NULL, so an insert with a missing value fails in SQLite even if it
        // gets past binding.
        db.execSQL("CREATE TABLE " + constraint + "'DB_PLACE' (" +
                "'UNIQUE_ID' TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: uniqueId
                "'SORT_ID' INTEGER NOT NULL ," + // 1: sortId
                "'NAME' TEXT NOT NULL ," + // 2: name
                "'MAX_PEOPLE' INTEGER NOT NULL ," + // 3: maxPeople
                "'POI_ID' TEXT NOT NULL );"); // 4: poiId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DB_PLACE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DbPlace entity) {
        // Clearing first makes sure no value from the statement's earlier use stays bound.
        stmt.clearBindings();
        // The bind index is the ordinal plus one; POI_ID at ordinal 4 binds at 5. Android's
        // bindString rejects null, so uniqueId, name and poiId must be set.
        stmt.bindString(1, entity.getUniqueId());
        // An int widens to long without loss, and getInt later narrows it back to the same value.
        stmt.bindLong(2, entity.getSortId());
        stmt.bindString(3, entity.getName());
        stmt.bindLong(4, entity.getMaxPeople());
        stmt.bindString(5, entity.getPoiId());
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // UNIQUE_ID is always the first of the entity's columns, starting at offset.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbPlace readEntity(Cursor cursor, int offset) {
        // Cursor values are passed in constructor order, with offset k matching ordinal k.
        DbPlace entity = new DbPlace(
            cursor.getString(offset + 0), // uniqueId
            cursor.getInt(offset + 1), // sortId
            cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // maxPeople
            cursor.getString(offset + 4) // poiId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbPlace entity, int offset) {
        // Updates an existing instance in place, using the same offsets as the constructor-based
        // readEntity.
        entity.setUniqueId(cursor.getString(offset + 0));
        entity.setSortId(cursor.getInt(offset + 1));
        entity.setName(cursor.getString(offset + 2));
        entity.setMaxPeople(cursor.getInt(offset + 3));
        entity.setPoiId(cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(DbPlace entity, long rowId) {
        // The key is supplied by the caller, so the SQLite rowId is ignored.
        return entity.getUniqueId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DbPlace entity) {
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
        // Returning true permits UPDATE statements on this table.
        return true;
    }
    
}
