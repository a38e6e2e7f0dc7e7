/*
 * Constants for the SQLite file name, its version and the table names, which DbConnection
 * implements so it can use them unqualified.
 */
package com.jalmedor.konkanikantaram.datastore.db;

public interface IDatabaseConfig {

	public static final String DATABASE_NAME = "db.sqlite";
	public static final int DATABASE_VERSION = 1;


	public static final String TABLE_HISTORY = "history";
	public static final String TABLE_CACHING = "caching";
	public static final String TABLE_FAVORITE = "favorite";
	public static final String TABLE_FAVORITE_VIDEO = "favorite_video";
	public static final String TABLE_MYLIST = "mylist";
}
