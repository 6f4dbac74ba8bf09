/*
 * greenDAO data-access class mapping DbSponsor objects to the DB_SPONSOR table, keyed by the
 * string uniqueId. The AbstractDao base drives bindValues for writes and readKey and both
 * readEntity forms for reads. boothId, iconUrl, linkUrl and detail are declared without NOT NULL,
 * bound only when non-null and read back through isNull checks; the other columns are bound and
 * read directly. Property ordinals, CREATE TABLE order and the bind and read indexes must stay
 * aligned.
 */
package jp.co.alsarel.atmosphere2015.dao.app;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table DB_SPONSOR.
 */
public class DbSponsorDao extends AbstractDao<DbSponsor, String> {

    public static final String TABLENAME = "DB_SPONSOR";

    /**
     * Properties of entity DbSponsor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is flagged as the primary key; each ordinal below equals the column's index
         * relative to the entity offset in cursor reads.
         */
        public final static Property UniqueId = new Property(0, String.class, "uniqueId", true, "UNIQUE_ID");
        public final static Property SortIndex = new Property(1, int.class, "sortIndex", false, "SORT_INDEX");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Level = new Property(3, String.class, "level", false, "LEVEL");
        public final static Property BoothId = new Property(4, String.class, "boothId", false, "BOOTH_ID");
        public final static Property IconUrl = new Property(5, String.class, "iconUrl", false, "ICON_URL");
        public final static Property LinkUrl = new Property(6, String.class, "linkUrl", false, "LINK_URL");
        public final static Property Detail = new Property(7, String.class, "detail", false, "DETAIL");
        public final static Property SessionIdJson = new Property(8, String.class, "sessionIdJson", false, "SESSION_ID_JSON");
    };


    public DbSponsorDao(DaoConfig config) {
        super(config);
    }
    
    public DbSponsorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Empty when ifNotExists is false, which gives a plain CREATE TABLE that fails if
        // DB_SPONSOR already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DB_SPONSOR' (" + //
                "'UNIQUE_ID' TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: uniqueId
                "'SORT_INDEX' INTEGER NOT NULL ," + // 1: sortIndex
                "'NAME' TEXT NOT NULL ," + // 2: name
                "'LEVEL' TEXT NOT NULL ," + // 3: level
                "'BOOTH_ID' TEXT," + // 4: boothId
                "'ICON_URL' TEXT," + // 5: iconUrl
                "'LINK_URL' TEXT," + // 6: linkUrl
                "'DETAIL' TEXT," + // 7: detail
                "'SESSION_ID_JSON' TEXT NOT NULL );"); // 8: sessionIdJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DB_SPONSOR'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DbSponsor entity) {
        // The null skips below depend on this clear: an index left unbound after clearBindings is
        // written as SQL NULL, so a sponsor with no boothId cannot inherit the booth id of the
        // entity bound before it.
        stmt.clearBindings();
        stmt.bindString(1, entity.getUniqueId());
        // The index is the ordinal plus 1 because bindings are 1-based; sortIndex, ordinal 1, is
        // bound at index 2 as a long.
        stmt.bindLong(2, entity.getSortIndex());
        stmt.bindString(3, entity.getName());
        stmt.bindString(4, entity.getLevel());
 
        // For example, a sponsor with a null boothId and a set iconUrl binds nothing at 5 and the
        // icon at 6, so the row stores BOOTH_ID as NULL.
        String boothId = entity.getBoothId();
        if (boothId != null) {
            stmt.bindString(5, boothId);
        }
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(6, iconUrl);
        }
 
        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(7, linkUrl);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(8, detail);
        }
        // Bound without a check because its column is NOT NULL; a null value here makes the bind
        // fail.
        stmt.bindString(9, entity.getSessionIdJson());
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DbSponsor readEntity(Cursor cursor, int offset) {
        // Nullable columns go through cursor.isNull first, so a stored NULL becomes a Java null
        // explicitly; the required columns are read directly.
        DbSponsor entity = new DbSponsor( //
            cursor.getString(offset + 0), // uniqueId
            cursor.getInt(offset + 1), // sortIndex
            cursor.getString(offset + 2), // name
            cursor.getString(offset + 3), // level
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // boothId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // iconUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // linkUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // detail
            cursor.getString(offset + 8) // sessionIdJson
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbSponsor entity, int offset) {
        // Uses the same offsets and null handling as the constructing readEntity, so a change to
        // one must be mirrored in the other.
        entity.setUniqueId(cursor.getString(offset + 0));
        entity.setSortIndex(cursor.getInt(offset + 1));
        entity.setName(cursor.getString(offset + 2));
        entity.setLevel(cursor.getString(offset + 3));
        entity.setBoothId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIconUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLinkUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDetail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSessionIdJson(cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(DbSponsor entity, long rowId) {
        // The SQLite rowId is ignored, and the entity's own uniqueId remains its key.
        return entity.getUniqueId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DbSponsor entity) {
        // Returns null for a null entity instead of throwing.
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
