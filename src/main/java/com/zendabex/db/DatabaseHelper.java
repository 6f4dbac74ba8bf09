package com.zendabex.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Opens a database file kept under the app's folder on external storage, outside the helper's
 * default location, and hands out that handle.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static String TAG = "DataBaseHelper";
	private static String DB_PATH = "";
	private static String DB_NAME = "";
	private SQLiteDatabase mDatabase;
	private final Context mContext;

	/**
	 * Keeps a reference to the passed context, used to build the database
	 * path.
	 */
	public DatabaseHelper(Context context) {

		// DB_NAME is static, so this picks up the name last set by the other constructor, or an
		// empty name if none ran yet.
		super(context, DB_NAME, null, 1);
		this.mContext = context;
		setUpDbPath();
	}

	/**
	 * Keeps a reference to the passed context, used to build the database
	 * path, and sets the database file name.
	 */
	public DatabaseHelper(Context context, String databaseName) {

		super(context, databaseName, null, 1);
		// Static field: this name applies to every instance, including ones created earlier.
		DB_NAME = databaseName;
		this.mContext = context;
		setUpDbPath();
	}

	public void setUpDbPath() {
		File sdcard = Environment.getExternalStorageDirectory();
		// With external storage at /sdcard this gives /sdcard/Android/data/ + package name +
		// separator; DB_NAME is appended later.
		DB_PATH = sdcard.getAbsolutePath() + File.separator + "Android/data/" + mContext.getPackageName() + File.separator;
	}

	public static String getDB_PATH() {
		return DB_PATH;
	}

	/**
	 * Returns whether the database file already exists in the file system.
	 * */
	public boolean createDataBase() throws IOException {

		// Returns true only if the file is already on disk; nothing is copied or created here.
		boolean mDataBaseExist = checkDataBase();

		if (mDataBaseExist) {

			this.getReadableDatabase();
			Log.e(TAG, "createDatabase database created");
			return true;
		}

		return false;
	}

	/**
	 * Check whether or not a database file exists in the file system
	 * */
	private boolean checkDataBase() {

		File dbFile = new File(DB_PATH + DB_NAME);
		return dbFile.exists();

	}

	public boolean openDataBase() throws SQLException {
		// CREATE_IF_NECESSARY makes an empty database file if none is at the path.
		mDatabase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.CREATE_IF_NECESSARY);
		return mDatabase != null;
	}

	@Override
	public synchronized SQLiteDatabase getReadableDatabase() {
		return mDatabase;
	}

	@Override
	public synchronized void close() {

		// The own handle is closed first, then the helper's.
		if (mDatabase != null && mDatabase.isOpen()) {
			mDatabase.close();
		}

		super.close();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

}
