/*
 * Serves map tiles stored as image blobs in a SQLite file named after a type, and can add a WEBP
 * copy of each tile. open() sets the handle that getTile and initWebPSupport read, and
 * createDatabase only reports whether the file exists. The path is a static field of
 * DatabaseHelper, so it reflects whichever helper was built last.
 */
package com.zendabex.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.android.gms.maps.model.Tile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class TileDbAdapter {

	protected static final String TAG = "DataAdapter";

	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;
	private final static int TILE_SIZE = 256;
	private static final String TABLE_TILES = "tiles";

	private static final String KEY_IMAGE = "tile_data";
	private static final String KEY_X = "tile_column";
	private static final String KEY_Y = "tile_row";
	private static final String KEY_Z = "zoom_level";

	private final Context mContext;

	public TileDbAdapter(Context context, String type) {
		this.mContext = context;
		this.mDbHelper = new DatabaseHelper(mContext, type + ".db");
	}

	/**
	 * Returns null until open() has run, and for a tile that is not stored.
	 */
	public Tile getTile(int x, int y, int z) {
		Tile tile = null;

		if (mDb != null) {

			// Looks up the row with exactly this zoom, row and column; the stored bytes become a
			// 256 by 256 tile without being decoded.
			String query = "SELECT " + KEY_IMAGE + " FROM " + TABLE_TILES + " WHERE " + KEY_Z + " = " + z + " AND " + KEY_Y + " = " + y + " AND " + KEY_X + " = " + x;

			Cursor cursor = mDb.rawQuery(query, null);

			// a tile that is not stored gives null
			if (cursor.moveToFirst()) {
				tile = new Tile(TILE_SIZE, TILE_SIZE, cursor.getBlob(0));
			}
			cursor.close();
		}
		return tile;
	}

	/**
	 * Re-encodes every stored tile as WEBP at quality 50 and writes it into the tile_data_webp
	 * column of the same row, which the table must already have; mDb must be set by open().
	 */
	@SuppressLint("NewApi")
	public void initWebPSupport() {
		Cursor cursor = mDb.rawQuery("SELECT " + KEY_IMAGE + ", " + KEY_X + ", " + KEY_Y + ", " + KEY_Z + " FROM " + TABLE_TILES, null);

		while (cursor != null && cursor.moveToNext()) {
			int x = cursor.getInt(1);
			int y = cursor.getInt(2);
			int z = cursor.getInt(3);

			byte[] tile_data = cursor.getBlob(0);

			ContentValues filedata;

			filedata = new ContentValues();
			ByteArrayOutputStream os = new ByteArrayOutputStream();

			Bitmap webpTile = BitmapFactory.decodeByteArray(tile_data, 0, tile_data.length);
			webpTile.compress(Bitmap.CompressFormat.WEBP, 50, os);

			filedata.put(KEY_IMAGE + "_webp", os.toByteArray());

			try {
				// The row is matched on the same zoom, row and column it was read from; a failed
				// update is printed and the loop continues.
				mDb.update(TABLE_TILES, filedata, KEY_Z + " = " + z + " AND " + KEY_Y + " = " + y + " AND " + KEY_X + " = " + x, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		cursor.close();
	}

	public boolean createDatabase() throws SQLException {
		try {
			// Returns true when the file already exists at the helper's path; no table is created
			// here.
			boolean createdDatabase = mDbHelper.createDataBase();
			return createdDatabase;
		} catch (IOException mIOException) {
			Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
			throw new Error("UnableToCreateDatabase");
		}
	}

	public boolean open() throws SQLException {
		try {
			boolean openedDatabase = mDbHelper.openDataBase();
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
}
