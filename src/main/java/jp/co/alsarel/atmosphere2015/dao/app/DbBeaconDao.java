/*
 * Maps DbBeacon objects to rows of the DB_BEACON table for greenDAO's AbstractDao, with the String
 * uniqueId as key. Static createTable and dropTable issue the DDL that DaoMaster runs for every
 * table. bindValues writes an entity into a prepared statement, while the two readEntity overloads
 * and readKey read a cursor row back. All of them rely on one fixed column order, 0 to 11, shared
 * with Properties and the CREATE TABLE statement.
 */
package jp.co.alsarel.atmosphere2015.dao.app;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table DB_BEACON.
 */
public class DbBeaconDao extends AbstractDao<DbBeacon, String> {

    public static final String TABLENAME = "DB_BEACON";

    /**
     * Properties of entity DbBeacon.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 11 are the cursor column order; SQLite bind indices are ordinal plus one,
         * so StampHint at ordinal 8 binds at index 9. Only UniqueId is flagged as the primary key.
         */
        public final static Property UniqueId = new Property(0, String.class, "uniqueId", true, "UNIQUE_ID");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property BeaconUuid = new Property(2, String.class, "beaconUuid", false, "BEACON_UUID");
        public final static Property BeaconMajor = new Property(3, int.class, "beaconMajor", false, "BEACON_MAJOR");
        public final static Property BeaconMinor = new Property(4, int.class, "beaconMinor", false, "BEACON_MINOR");
        public final static Property BeaconMac = new Property(5, String.class, "beaconMac", false, "BEACON_MAC");
        public final static Property GpsLatitude = new Property(6, double.class, "gpsLatitude", false, "GPS_LATITUDE");
        public final static Property GpsLongitude = new Property(7, double.class, "gpsLongitude", false, "GPS_LONGITUDE");
        public final static Property StampHint = new Property(8, String.class, "stampHint", false, "STAMP_HINT");
        public final static Property StampPoint = new Property(9, int.class, "stampPoint", false, "STAMP_POINT");
        public final static Property StampFoundCount = new Property(10, int.class, "stampFoundCount", false, "STAMP_FOUND_COUNT");
        public final static Property StampSortIndex = new Property(11, int.class, "stampSortIndex", false, "STAMP_SORT_INDEX");
    };


    public DbBeaconDao(DaoConfig config) {
        super(config);
    }
    
    public DbBeaconDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix also guards the index, so a repeated call with ifNotExists true fails on
        // neither statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only STAMP_HINT lacks NOT NULL; UNIQUE_ID is a TEXT key, so SQLite keeps its own
        // separate rowid.
        db.execSQL("CREATE TABLE " + constraint + "'DB_BEACON' (" + //
                "'UNIQUE_ID' TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: uniqueId
                "'TYPE' TEXT NOT NULL ," + // 1: type
                "'BEACON_UUID' TEXT NOT NULL ," + // 2: beaconUuid
                "'BEACON_MAJOR' INTEGER NOT NULL ," + // 3: beaconMajor
                "'BEACON_MINOR' INTEGER NOT NULL ," + // 4: beaconMinor
                "'BEACON_MAC' TEXT NOT NULL ," + // 5: beaconMac
                "'GPS_LATITUDE' REAL NOT NULL ," + // 6: gpsLatitude
                "'GPS_LONGITUDE' REAL NOT NULL ," + // 7: gpsLongitude
                "'STAMP_HINT' TEXT," + // 8: stampHint
                "'STAMP_POINT' INTEGER NOT NULL ," + // 9: stampPoint
                "'STAMP_FOUND_COUNT' INTEGER NOT NULL ," + // 10: stampFoundCount
                "'STAMP_SORT_INDEX' INTEGER NOT NULL );"); // 11: stampSortIndex
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_DB_BEACON_TYPE ON DB_BEACON" +
                " (TYPE);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DB_BEACON'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DbBeacon entity) {
        // Clearing matters because stampHint may be skipped below; without it a reused statement
        // would keep the previous entity's hint in slot 9 instead of NULL.
        stmt.clearBindings();

        // Bind slots are 1-based, one past each Property ordinal; bindString throws
        // IllegalArgumentException on null, so type, beaconUuid and beaconMac must be set.
        stmt.bindString(1, entity.getUniqueId());
        stmt.bindString(2, entity.getType());
        stmt.bindString(3, entity.getBeaconUuid());
        stmt.bindLong(4, entity.getBeaconMajor());
        stmt.bindLong(5, entity.getBeaconMinor());
        stmt.bindString(6, entity.getBeaconMac());
        stmt.bindDouble(7, entity.getGpsLatitude());
        stmt.bindDouble(8, entity.getGpsLongitude());
 
        // A null hint stays unbound, which after clearBindings stores SQL NULL in the one nullable
        // column.
        String stampHint = entity.getStampHint();
        if (stampHint != null) {
            stmt.bindString(9, stampHint);
        }
        stmt.bindLong(10, entity.getStampPoint());
        stmt.bindLong(11, entity.getStampFoundCount());
        stmt.bindLong(12, entity.getStampSortIndex());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; the key is always the first
        // of them.
        return cursor.getString(offset + 0);
    }    

    @Override
    public DbBeacon readEntity(Cursor cursor, int offset) {
        // Builds a fresh object; only column 8 is tested with isNull because it alone may hold
        // NULL. Example: with offset 3, as when other columns come before these in a joined query,
        // uniqueId comes from column 3 and stampHint from column 11.
        DbBeacon entity = new DbBeacon( //
            cursor.getString(offset + 0), // uniqueId
            cursor.getString(offset + 1), // type
            cursor.getString(offset + 2), // beaconUuid
            cursor.getInt(offset + 3), // beaconMajor
            cursor.getInt(offset + 4), // beaconMinor
            cursor.getString(offset + 5), // beaconMac
            cursor.getDouble(offset + 6), // gpsLatitude
            cursor.getDouble(offset + 7), // gpsLongitude
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // stampHint
            cursor.getInt(offset + 9), // stampPoint
            cursor.getInt(offset + 10), // stampFoundCount
            cursor.getInt(offset + 11) // stampSortIndex
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DbBeacon entity, int offset) {
        // Overwrites every field of an existing object in place from the same column layout, so
        // one instance can be refreshed from the database.
        entity.setUniqueId(cursor.getString(offset + 0));
        entity.setType(cursor.getString(offset + 1));
        entity.setBeaconUuid(cursor.getString(offset + 2));
        entity.setBeaconMajor(cursor.getInt(offset + 3));
        entity.setBeaconMinor(cursor.getInt(offset + 4));
        entity.setBeaconMac(cursor.getString(offset + 5));
        entity.setGpsLatitude(cursor.getDouble(offset + 6));
        entity.setGpsLongitude(cursor.getDouble(offset + 7));
        entity.setStampHint(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStampPoint(cursor.getInt(offset + 9));
        entity.setStampFoundCount(cursor.getInt(offset + 10));
        entity.setStampSortIndex(cursor.getInt(offset + 11));
     }
    
    @Override
    protected String updateKeyAfterInsert(DbBeacon entity, long rowId) {
        // The row id SQLite assigns is ignored: the key is the caller-supplied uniqueId, already
        // held by the entity.
        return entity.getUniqueId();
    }
    
    @Override
    public String getKey(DbBeacon entity) {
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
