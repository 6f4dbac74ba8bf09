/*
 * Maps DbCategory objects to rows of the DB_CATEGORY SQLite table through greenDAO, using the
 * string uniqueId as the primary key. createTable and dropTable manage the table. AbstractDao
 * calls bindValues to fill insert and update statements, and calls readEntity and readKey to
 * rebuild objects from query cursors. One column position ties together the Properties ordinal,
 * the CREATE TABLE order, the 1-based bind index and the 0-based cursor offset. A new column must
 * take the same slot in all four.
 */
package jp.co.alsarel.atmosphere2015.dao.app;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class DbCategoryDao extends AbstractDao<DbCategory, String> {

    public static final String TABLENAME = "DB_CATEGORY";

    /**
     * Properties of entity DbCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark the primary key. Its String type matches the key type
         * argument of AbstractDao.
         */
        public final static Property UniqueId = new Property(0, String.class, "uniqueId", true, "UNIQUE_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property IconUrl = new Property(2, String.class, "iconUrl", false, "ICON_URL");
    };


    public DbCategoryDao(DaoConfig config) {
        super(config);
    }
    
    public DbCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, a repeat call does nothing if the table already exists. When
        // it is false, a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DB_CATEGORY' (" +
                "'UNIQUE_ID' TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: uniqueId
                "'NAME' TEXT NOT NULL ," + // 1: name
                "'ICON_URL' TEXT NOT NULL );"); // 2: iconUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DB_CATEGORY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DbCategory entity) {
        stmt.clearBindings();
        // The bind index is the ordinal plus one, so NAME at ordinal 1 binds at 2. Every column is
        // NOT NULL and Android's bindString rejects null, so all three getters must return
        // non-null strings.
        stmt.bindString(1, entity.getUniqueId());
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getIconUrl());
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns begin partway through a wider row. UNIQUE_ID is
        // always the first of them.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbCategory readEntity(Cursor cursor, int offset) {
        DbCategory entity = new DbCategory(
            cursor.getString(offset + 0), // uniqueId
            cursor.getString(offset + 1), // name
            cursor.getString(offset + 2) // iconUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbCategory entity, int offset) {
        // Fills an existing instance in place, reading the columns in the same order as the
        // constructor-based readEntity.
        entity.setUniqueId(cursor.getString(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setIconUrl(cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(DbCategory entity, long rowId) {
        // The key comes from the entity itself and is not generated by SQLite, so rowId is
        // ignored.
        return entity.getUniqueId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DbCategory entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao issue UPDATE statements for this table.
        return true;
    }
    
}
