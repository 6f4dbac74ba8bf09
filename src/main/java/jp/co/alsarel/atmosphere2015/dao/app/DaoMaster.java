/*
 * Ties seven DAO classes to one SQLite database. Static helpers create or drop all their tables in
 * a fixed order. The constructor registers each DAO class so its config lands in daoConfigMap, and
 * newSession hands that shared map to a DaoSession. OpenHelper passes SCHEMA_VERSION to
 * SQLiteOpenHelper, which calls onCreate for a new database and onUpgrade when the stored version
 * differs; DevOpenHelper answers every upgrade by dropping and recreating all tables.
 */
package jp.co.alsarel.atmosphere2015.dao.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 16): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes SQLiteOpenHelper run onUpgrade on databases stored under an older
     * version, which with DevOpenHelper wipes them.
     */
    public static final int SCHEMA_VERSION = 16;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, each table, and the beacon index, is created only when absent, so
        // repeating the call on an existing database does not fail.
        DbScheduleDao.createTable(db, ifNotExists);
        DbSpeakerDao.createTable(db, ifNotExists);
        DbCategoryDao.createTable(db, ifNotExists);
        DbPlaceDao.createTable(db, ifNotExists);
        DbSponsorDao.createTable(db, ifNotExists);
        DbBeaconDao.createTable(db, ifNotExists);
        DbNotificationDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        DbScheduleDao.dropTable(db, ifExists);
        DbSpeakerDao.dropTable(db, ifExists);
        DbCategoryDao.dropTable(db, ifExists);
        DbPlaceDao.dropTable(db, ifExists);
        DbSponsorDao.dropTable(db, ifExists);
        DbBeaconDao.dropTable(db, ifExists);
        DbNotificationDao.dropTable(db, ifExists);
    }
    
    /**
     * Abstract because SQLiteOpenHelper leaves onUpgrade to subclasses; this class supplies only
     * creation.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passing true keeps a missing table from aborting the drop; all stored rows are lost
            // before onCreate rebuilds the empty schema.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DbScheduleDao.class);
        registerDaoClass(DbSpeakerDao.class);
        registerDaoClass(DbCategoryDao.class);
        registerDaoClass(DbPlaceDao.class);
        registerDaoClass(DbSponsorDao.class);
        registerDaoClass(DbBeaconDao.class);
        registerDaoClass(DbNotificationDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
