/*
 * Stores map locations as JSON rows in a per-language SQLite file and returns those inside a
 * visible map area. The constructor only builds a DatabaseHelper; open() or createDatabase() must
 * run before saving or querying, since they set the mDb handle the other methods use.
 * saveLocations replaces the whole table, and getLocationsAsJSON joins the matching rows into one
 * JSON array string.
 */
package com.zendabex.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zendabex.models.Location;
import com.zendabex.models.LocationDisplayRules;
import com.zendabex.models.MPLocation;
import com.zendabex.models.MapExtend;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class LocationsDbAdapter {
	protected static final String TAG = "LocationDataAdapter";

	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;
	private static final String TABLE_LOCATIONS = "locations";
	private static final String KEY_LOCATION_ID = "location_id";
	private static final String KEY_DATA = "data";
	private static final String KEY_FLOOR = "floor";
	private static final String KEY_LAT = "lat";
	private static final String KEY_LNG = "lng";
	private static final String KEY_ZOOM = "zoom";

	private static final String DROP_TABLE_LOCATIONS = "DROP TABLE IF EXISTS locations";
	private static final String CREATE_TABLE_LOCATIONS = "CREATE TABLE IF NOT EXISTS locations(id INTEGER PRIMARY KEY AUTOINCREMENT,location_id TEXT,"
			+ "lat REAL," + "lng REAL," + "zoom REAL," + "floor INTEGER," + "data TEXT)";

	private final Context mContext;

	private boolean saving;
	/**
	 * The file name appends the locale's language code, so "venue" on an English device gives
	 * "venueen.db".
	 */
	public LocationsDbAdapter(Context context, String mapDatabaseName) {
		this.mContext = context;
		this.mDbHelper = new DatabaseHelper(mContext,
                mapDatabaseName + context.getResources().getConfiguration().locale.getLanguage() + ".db");
			}

	/**
	 * Returns null until a handle exists; otherwise takes up to 70 rows with zoom at or below the
	 * given zoom, a point strictly inside the extent and, unless floor is Integer.MIN_VALUE, that
	 * floor.
	 */
	public String getLocationsAsJSON(int floor, float zoom, MapExtend mapExtend) {

		String result = null;

		if (mDb != null) {
			if (!mDb.isOpen()) {
				mDb = mDbHelper.getWritableDatabase();
			}

			StringBuilder stringBuilderResult = new StringBuilder();
			stringBuilderResult.append("[");

			String query = "SELECT data FROM " + TABLE_LOCATIONS + " WHERE ";

			if (floor > Integer.MIN_VALUE)
				query += KEY_FLOOR + " = " + floor + " AND ";

			query += KEY_ZOOM + " <= " + zoom + " AND " + KEY_LAT + " < " + mapExtend.north + " AND " + KEY_LAT + " > " + mapExtend.south + " AND " + KEY_LNG + " > "
					+ mapExtend.west + " AND " + KEY_LNG + " < " + mapExtend.east + " LIMIT 70";

			try {
				Cursor mCur = mDb.rawQuery(query, null);
				if (mCur.moveToFirst()) {
					do {
						// Length above 1 means a row already follows the bracket, so two rows give
						// [{..},{..}] and none gives [].
						if (stringBuilderResult.length() > 1)
							stringBuilderResult.append(",");
						stringBuilderResult.append(mCur.getString(0));
					} while (mCur.moveToNext());
				}
				mCur.close();
			} catch (Exception sqle) {
				sqle.printStackTrace();

			}

			stringBuilderResult.append("]");

			result = stringBuilderResult.toString();
		} 

		return result;

	}

	/**
	 * Returns whether the file already existed at the helper's path, then drops and recreates the
	 * locations table, losing every stored row; the handle comes from the inherited
	 * getWritableDatabase.
	 */
	public boolean createDatabase() throws SQLException {
		try {
			boolean createdDatabase = mDbHelper.createDataBase();
			mDb = mDbHelper.getWritableDatabase();

			mDb.execSQL(DROP_TABLE_LOCATIONS);
			mDb.execSQL(CREATE_TABLE_LOCATIONS);

			return createdDatabase;
		} catch (IOException mIOException) {
			Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
			throw new Error("UnableToCreateDatabase");
		}
	}

	public boolean open() throws SQLException {
		try {
			boolean openedDatabase = mDbHelper.openDataBase();
			// the helper hands out the file it has just opened
			mDb = mDbHelper.getReadableDatabase();

			return openedDatabase;
		} catch (SQLException mSQLException) {
			Log.e(TAG, "open >>" + mSQLException.toString());
			throw mSQLException;
		}

	}

	public static String getDbPath() {
		return DatabaseHelper.getDB_PATH();
	}

	public void close() {
		mDbHelper.close();
	}

	/**
	 * A null or empty list leaves the table as is; otherwise all rows are deleted before
	 * inserting, and mDb must already be set.
	 */
	public void saveLocations(List<Location> locations, LocationDisplayRules mGeneralRules) {
		if (locations != null && locations.size() > 0) {
			mDb.execSQL("DELETE FROM " + TABLE_LOCATIONS);

			GsonBuilder gsonB = new GsonBuilder();
			Gson gson = gsonB.create();

			String sharedQuery = "INSERT INTO " + TABLE_LOCATIONS + "(" + KEY_LOCATION_ID + ", " + KEY_FLOOR + ", " + KEY_LAT + ", " + KEY_LNG + ", " + KEY_ZOOM + ", "
					+ KEY_DATA + ") VALUES (?, ?, ?, ?, ?, ?)";

			// Values of the row being built; a location whose row can't be built is skipped
			Object[] values = null;

			for (Location l : locations) {
				// Gson skips null fields by default, so clearing the marker keeps it out of the
				// stored JSON; the caller's object changes too.
				l.setMarker(null);
				
				float zoom = mGeneralRules.getRule(l.getCategories()).getZoomLevelOn();

				// The categories Bygning or Building force zoom 17 over the rule's value.
				if(Arrays.asList(l.getCategories()).contains("Bygning")) {
					zoom = 17.0f;
				}
				
				if(Arrays.asList(l.getCategories()).contains("Building")) {
					zoom = 17.0f;
				}
				
				try {
					values = new Object[] {
							l.getId(),
							l.getFloorIndex(),
							l.getPoint().lat(),
							l.getPoint().lng(),
							zoom,
							gson.toJson(l, MPLocation.class) };
				} catch (Exception e) {
					e.printStackTrace();
					continue;
				}

				try {
					saving = true;
					// A failed insert is printed and the loop goes on, so some locations can be
					// missing afterwards.
					mDb.execSQL(sharedQuery, values);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					saving = false;
				}
			}
			Log.d("LocationDbAdapter", "Saved locations");
		}
	}
}
