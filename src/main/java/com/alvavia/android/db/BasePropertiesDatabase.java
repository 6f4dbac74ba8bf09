/*
 * Keeps string properties in memory and mirrors them to a PROPERTIES table in a SQLite file.
 * Subclasses register keys with defaults, load() puts the stored rows over them, and commit()
 * writes every entry in one transaction. Each load or commit opens a fresh helper and closes it
 * before returning.
 */
package com.alvavia.android.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * String properties kept in a small SQLite file: the subclass registers each key with its default,
 * load() reads the stored values and commit() writes them all. Safe to use from several threads.
 */
public class BasePropertiesDatabase {
    private final Context context;

    private final String fileName;

    /**
     * One map holds defaults, loaded values and set values alike. A key passed to setProperty
     * without being registered is committed as well.
     */
    private final Map<String, String> properties = new HashMap<>();

    public BasePropertiesDatabase(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    protected synchronized void addProperty(String key, String defaultValue) {
        properties.put(key, defaultValue);
    }

    /**
     * Changes memory only; nothing reaches the file until commit().
     */
    public synchronized void setProperty(String key, String value) {
        properties.put(key, value);
    }

    public synchronized String getStringProperty(String key) {
        return properties.get(key);
    }

    /**
     * Reads the stored values over the defaults.
     */
    public synchronized void load() {
        SQLiteOpenHelper helper = newHelper();
        try {
            Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT KEY, VALUE FROM PROPERTIES", null);
            try {
                while (cursor.moveToNext()) {
                    // Rows for keys that were never registered are still added, and a stored NULL
                    // value replaces the default.
                    properties.put(cursor.getString(0), cursor.getString(1));
                }
            } finally {
                cursor.close();
            }
        } finally {
            helper.close();
        }
    }

    /**
     * Writes every property.
     */
    public synchronized void commit() {
        SQLiteOpenHelper helper = newHelper();
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                for (Map.Entry<String, String> entry : properties.entrySet()) {
                    // INSERT OR REPLACE keeps one row per KEY, the primary key, so committing
                    // twice overwrites the rows instead of failing.
                    db.execSQL("INSERT OR REPLACE INTO PROPERTIES (KEY, VALUE) VALUES (?, ?)",
                            new Object[]{entry.getKey(), entry.getValue()});
                }
                // Without this mark, endTransaction rolls back, so an exception in the loop leaves
                // the file unchanged.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            helper.close();
        }
    }

    private SQLiteOpenHelper newHelper() {
        // Version 1 with an empty onUpgrade: the table is created only when the file is first
        // made.
        return new SQLiteOpenHelper(context, fileName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE PROPERTIES (KEY TEXT PRIMARY KEY NOT NULL, VALUE TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }
}
