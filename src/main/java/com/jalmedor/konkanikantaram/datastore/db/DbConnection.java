/*
 * Stores and reads the app's SQLite tables (an API response cache, song favourites, video
 * favourites and a saved list) through a DataBaseHelper opened on DATABASE_NAME. Every public
 * method calls openAndConnectDB, runs one query or write, closes its cursor and then closeDB, so
 * no connection stays open between calls. Writes and most lookups lock on this instance, but
 * getCaching, getAllCachingTime, getFavourites and getFavouritesVideo do not. Rows are read back
 * by column position, so results depend on each table's column order.
 */
package com.jalmedor.konkanikantaram.datastore.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jalmedor.konkanikantaram.configs.Constant;
import com.jalmedor.konkanikantaram.model.Playlist;
import com.jalmedor.konkanikantaram.model.Song;
import com.jalmedor.konkanikantaram.model.Video;
import com.jalmedor.konkanikantaram.model.Video2;
import com.jalmedor.konkanikantaram.util.DateTimeUtility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class DbConnection implements IDatabaseConfig {

	private Context mContext;
	/**
	 * Owns the SQLiteDatabase; every method reaches the database through it, between
	 * openAndConnectDB and closeDB.
	 */
	private DataBaseHelper mDBHelper;

	public DbConnection(Context context) {
		this.mContext = context;
		mDBHelper = new DataBaseHelper(mContext, DATABASE_NAME);
	}

	private void close() {
		mDBHelper.close();
	}

	/**
	 * Runs at the start of every public method, before any query; an IOException is printed and
	 * swallowed, so the caller's query still runs afterwards.
	 */
	private void openAndConnectDB() {
		try {
			mDBHelper.createDataBase();
			mDBHelper.openDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void closeDB() {
		mDBHelper.close();
	}

	private void execSQL(String query) {
		mDBHelper.getmDatabase().execSQL(query);
	}


	/**
	 * Cursor index 2 is read as the response column, so this depends on the table's column order.
	 */
	public String getCaching(String url) {
		openAndConnectDB();
		// Stays empty when no row matches the url, so a cache miss gives "" rather than null.
		String data = "";
		Cursor cursor = mDBHelper.getmDatabase().rawQuery("SELECT * FROM " + TABLE_CACHING + " WHERE request = ? ", new String[]{url});

		if (cursor.moveToFirst()) {
			data = cursor.getString(2);
		}
		cursor.close();
		closeDB();
		return data;
	}

	public boolean saveCaching(String api, String data, String timeUpdated) {
		synchronized (this) {
			openAndConnectDB();
			ContentValues contentValues = new ContentValues();
			contentValues.put(Constant.Caching.KEY_REQUEST, api);
			contentValues.put(Constant.Caching.KEY_RESPONSE, data);
			contentValues.put(Constant.Caching.KEY_TIME_UPDATED, timeUpdated);

			// insertWithOnConflict returns the new row id, or -1 on error; with CONFLICT_REPLACE,
			// a row that clashes on a unique key is removed and replaced, so saving the same key
			// again updates it.
			long f = mDBHelper.getmDatabase().insertWithOnConflict(TABLE_CACHING, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
			closeDB();

			return f >= 0;
		}
	}

	public HashMap<String, String> getAllCachingTime() {
		openAndConnectDB();
		HashMap<String, String> data = new HashMap<String, String>();
		// Maps the request column (index 1) to the time column (index 3); if two rows share a
		// request, the row read later wins.
		Cursor cursor = mDBHelper.rawQuery("SELECT * FROM " + TABLE_CACHING);
		if (cursor.moveToFirst()) {
			do {
				String request = cursor.getString(1);
				String timeUpdate = cursor.getString(3);
				data.put(request, timeUpdate);
			} while (cursor.moveToNext());
		}
		cursor.close();
		closeDB();
		return data;
	}

	public synchronized boolean resetCachingTime(String url) {
		openAndConnectDB();
		String selection = "request = ?";
		ContentValues values = new ContentValues();
		// Writes the time string "0" while leaving the cached response in place.
		values.put(Constant.Caching.KEY_TIME_UPDATED,"0");
		// update returns the number of rows changed, so a url with no cached row gives 0 and the
		// method still returns true.
		long f = mDBHelper.update(TABLE_CACHING, values, selection, new String[]{url});
		closeDB();
		return f >= 0;
	}

	public ArrayList<Song> getFavourites() {
		openAndConnectDB();
		ArrayList<Song> data = new ArrayList<Song>();
		Cursor cursor = mDBHelper.rawQuery("SELECT * FROM " + TABLE_FAVORITE);
		if (cursor.moveToFirst()) {
			do {
				Song item = new Song();
				// Prefixing "" turns a null column into the string "null" instead of a null field.
				item.title = "" + cursor.getString(1);
				item.description = "" + cursor.getString(2);

				item.image = "" + cursor.getString(3);
				item.nameSinger = "" + cursor.getString(6);
				item.id = "" + cursor.getString(8);
				// The counts are read as text and parsed; a null column becomes "null" and
				// parseInt throws NumberFormatException.
				item.count_views =  Integer.parseInt(""+cursor.getString(4));
				item.count_rates =  Integer.parseInt(""+cursor.getString(5));
				item.song_file = "" + cursor.getString(9);

				data.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		closeDB();
		return data;
	}

	public boolean saveFavorited(Song song) {
		synchronized (this) {
			openAndConnectDB();
			ContentValues values = new ContentValues();
			values.put("item_id", song.id);
			values.put("title", song.title);
			values.put("description", song.description);
			values.put("image", song.image);
			values.put("view_count", song.count_views);
			values.put("rate", song.count_rates);

			values.put("singer", song.getNameSinger());
			// Chooses the stored source by extension: a song_file such as "a.mp3" or "b.wav" is
			// saved, and anything else stores song_url instead; song_file must not be null here.
			if(song.song_file.endsWith(".mp3") || song.song_file.endsWith(".wav")) {
			values.put("src", song.song_file);
			}
			else
			{
				values.put("src", song.song_url);
			}

			long f = mDBHelper.getmDatabase().insertWithOnConflict(TABLE_FAVORITE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
			closeDB();
			return f >= 0;
		}
	}

	public ArrayList<Video2> getFavouritesVideo() {
		openAndConnectDB();
		ArrayList<Video2> data = new ArrayList<Video2>();
		Cursor cursor = mDBHelper.rawQuery("SELECT * FROM " + TABLE_FAVORITE_VIDEO);
		if (cursor.moveToFirst()) {
			do {
				Video2 item = new Video2();
				item.name = "" + cursor.getString(1);
				item.description = "" + cursor.getString(2);

				item.image = "" + cursor.getString(3);
				// Column 4 holds what saveFavoritedVideo wrote from video_id, so this url field
				// gets that id back.
				item.url = "" + cursor.getString(4);
				item.id = "" + cursor.getString(5);

				data.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		closeDB();
		return data;
	}

	public boolean saveFavoritedVideo(Video2 video) {
		synchronized (this) {
			openAndConnectDB();
			ContentValues values = new ContentValues();
			values.put("item_id", video.id);
			values.put("title", video.name);
			values.put("description", video.description);
			values.put("image", video.image);
			values.put("url", video.video_id);

			long f = mDBHelper.getmDatabase().insertWithOnConflict(IDatabaseConfig.TABLE_FAVORITE_VIDEO, null, values, SQLiteDatabase.CONFLICT_REPLACE);
			closeDB();

			return f >= 0;
		}
	}

	public boolean isFavorited(String id, String tableName) {
		synchronized (this) {
			openAndConnectDB();
			// The table name goes straight into the SQL and must name a table with an item_id
			// column; only the id is bound as a parameter.
			String getContent = "SELECT * FROM " + tableName + " WHERE item_id = ?";
			Cursor cursor = mDBHelper.getmDatabase().rawQuery(getContent, new String[]{id});
			// Any matching row counts as favourited; with zero rows the cursor and database are
			// released before returning false.
			if (cursor.getCount() <= 0) {
				cursor.close();
				closeDB();
				return false;
			}
			cursor.close();
			closeDB();
			return true;
		}
	}

	public void unFavorite(String id, String tableName) {
		synchronized (this) {
			openAndConnectDB();
			String deleteQuery = "DELETE FROM " + tableName + " WHERE item_id = ?";
			Cursor cursor = mDBHelper.getmDatabase().rawQuery(deleteQuery, new String[]{id});
			if (cursor.getCount() == 1) {
				Log.e("deleteHistory", "id: " + id);
			}
			cursor.close();
			closeDB();
		}
	}

	/**
	 * Targets every row of whichever table is named; tableName is placed directly in the SQL.
	 */
	public void clearFavorites(String tableName) {
		synchronized (this) {
			openAndConnectDB();
			String deleteQuery = "DELETE FROM "+ tableName;
			Cursor cursor = mDBHelper.rawQuery(deleteQuery);
			if (cursor.getCount() <= 0) {
				Log.d("deleteHistory", "fail ");
			}
			cursor.close();
			closeDB();
		}
	}

	public ArrayList<Playlist> getMyList() {
		synchronized (this) {
			openAndConnectDB();
			ArrayList<Playlist> list = new ArrayList<Playlist>();
			String sql = "SELECT * FROM " + TABLE_MYLIST;
			Cursor cursor = mDBHelper.rawQuery(sql);
			if (cursor.moveToFirst()) {
				do {
					Playlist item = new Playlist();
					// Column 0 is skipped; columns 1 to 8 map in order to id, title, description,
					// image, count, dateTime, type and duration, matching the keys saveMyList
					// writes.
					item.id = "" + cursor.getString(1);
					item.title = "" + cursor.getString(2);
					item.description = "" + cursor.getString(3);
					item.image = "" + cursor.getString(4);
					item.count = cursor.getInt(5);
					item.dateTime = cursor.getString(6);
					item.type = cursor.getInt(7);
					item.duration = cursor.getString(8);
					list.add(item);
				} while (cursor.moveToNext());
			}
			cursor.close();
			closeDB();
			return list;
		}
	}

	public boolean saveMyList(Playlist item) {
		synchronized (this) {
			openAndConnectDB();
			ContentValues values = new ContentValues();
			// Keyed by tid, which isSavedMyList and deleteMyList match on; type marks the row as a
			// playlist, and time records the moment of saving from DateTimeUtility.
			values.put("tid", item.id);
			values.put("title", item.title);
			values.put("description", item.description);
			values.put("image", item.image);
			values.put("count", item.count);
			values.put("type", Video.TYPE_PLAYLIST);
			values.put("time", DateTimeUtility.getTimeStamp());
			values.put("duration", item.duration);
			long f = mDBHelper.getmDatabase().insertWithOnConflict(IDatabaseConfig.TABLE_MYLIST, null, values, SQLiteDatabase.CONFLICT_REPLACE);
			closeDB();
			return f >= 0;
		}
	}

	public boolean saveMyList(Video item) {
		synchronized (this) {
			openAndConnectDB();
			ContentValues values = new ContentValues();
			values.put("tid", item.id);
			values.put("title", item.title);
			values.put("description", item.description);
			values.put("image", item.image);
			// A single video is stored with count 1 and type TYPE_VIDEO, so getMyList readers can
			// tell it apart from playlists by the type column.
			values.put("count", 1);
			values.put("type", Video.TYPE_VIDEO);
			values.put("time", DateTimeUtility.getTimeStamp());
			values.put("duration", item.duration);
			long f = mDBHelper.getmDatabase().insertWithOnConflict(IDatabaseConfig.TABLE_MYLIST, null, values, SQLiteDatabase.CONFLICT_REPLACE);
			closeDB();
			return f >= 0;
		}
	}

	public boolean isSavedMyList(String id) {
		synchronized (this) {
			openAndConnectDB();
			String getContent = "SELECT * FROM " + TABLE_MYLIST + " WHERE tid = ?";
			Cursor cursor = mDBHelper.getmDatabase().rawQuery(getContent, new String[]{id});
			if (cursor.getCount() <= 0) {
				cursor.close();
				closeDB();
				return false;
			}
			cursor.close();
			closeDB();
			return true;
		}
	}

	public void deleteMyList(String id) {
		synchronized (this) {
			openAndConnectDB();
			// Matches on tid, the key that both saveMyList overloads write.
			String deleteQuery = "DELETE FROM " + TABLE_MYLIST + " WHERE tid = ?";
			Cursor cursor = mDBHelper.getmDatabase().rawQuery(deleteQuery, new String[]{id});
			if (cursor.getCount() == 1) {
				Log.d("deleteHistory", "id: " + id);
			}
			cursor.close();
			closeDB();
		}
	}


	public void deleteAllMyList() {
		synchronized (this) {
			openAndConnectDB();
			String deleteQuery = "DELETE FROM "+ TABLE_MYLIST;
			Cursor cursor = mDBHelper.rawQuery(deleteQuery);
			if (cursor.getCount() <= 0) {
				Log.e("deleteHistory", "fail ");
			}
			cursor.close();
			closeDB();
		}
	}
}
