/*
 * Opens the SQLite file under the name the caller gives, at IDatabaseConfig's DATABASE_VERSION,
 * and holds one writable handle for the query and update helpers. createDataBase only forces the
 * file to exist, which runs onCreate when the file is new. openDataBase must be called before
 * rawQuery or update, because both use mDatabase and throw NullPointerException while it is null,
 * as it is again after close.
 */
package com.jalmedor.konkanikantaram.datastore.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

/**
 * Opens the app's database; its tables are created here, their columns in the order
 * DbConnection's cursor indexes read (index 0 is the row id).
 */
public class DataBaseHelper extends SQLiteOpenHelper implements IDatabaseConfig {

    /**
     * Set by openDataBase and cleared by close.
     */
    private SQLiteDatabase mDatabase;

    public DataBaseHelper(Context context, String name) {
        super(context, name, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // request is UNIQUE, so a plain insert of a request that is already cached fails on the
        // constraint.
        db.execSQL("CREATE TABLE " + TABLE_CACHING + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " request TEXT UNIQUE, response TEXT, time_updated TEXT)");
        // item_id is UNIQUE here and in the favorite video table, so each item can be stored only
        // once; view_count and rate start at 0.
        db.execSQL("CREATE TABLE " + TABLE_FAVORITE + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " title TEXT, description TEXT, image TEXT, view_count INTEGER DEFAULT 0,"
                + " rate INTEGER DEFAULT 0, singer TEXT, time TEXT, item_id TEXT UNIQUE, src TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_FAVORITE_VIDEO + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " title TEXT, description TEXT, image TEXT, url TEXT, item_id TEXT UNIQUE)");
        // tid is UNIQUE; count and type default to 0 when an insert omits them.
        db.execSQL("CREATE TABLE " + TABLE_MYLIST + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " tid TEXT UNIQUE, title TEXT, description TEXT, image TEXT, count INTEGER DEFAULT 0,"
                + " time TEXT, type INTEGER DEFAULT 0, duration TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Makes the database file with its tables if it is not there yet.
     */
    public void createDataBase() throws IOException {
        try {
            // Only the side effect matters here: opening writably creates the file and runs
            // onCreate if it is new, and the handle is not stored in mDatabase.
            getWritableDatabase();
        } catch (SQLiteException e) {
            // Wrapped so that callers deal with one checked exception type when the database
            // cannot be made.
            throw new IOException(e);
        }
    }

    public void openDataBase() throws SQLException {
        mDatabase = getWritableDatabase();
    }

    public SQLiteDatabase getmDatabase() {
        return mDatabase;
    }

    public Cursor rawQuery(String sql) {
        // No selection arguments are passed, so any values must already be inside sql.
        return mDatabase.rawQuery(sql, null);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        // Returns how many rows changed; 0 means whereClause matched no row.
        return mDatabase.update(table, values, whereClause, whereArgs);
    }

    @Override
    public synchronized void close() {
        // Closes the handle the helper opened, and mDatabase is nulled so the closed handle is not
        // reused.
        super.close();
        mDatabase = null;
    }
}
