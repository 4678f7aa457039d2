/*
 * Opens the single SQLite file super_school.db at schema version 6 and defines every table that
 * the db classes use. onCreate builds all the tables on first open. onUpgrade drops each listed
 * table and rebuilds the schema, so raising the version discards all stored data.
 */
package com.example.microcampus.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SQLDBHlper extends SQLiteOpenHelper {
	private static SQLDBHlper sqldbHlper;
	private Context context;
	
	/**
	 * The method is synchronized and also runs a second null check inside a class lock. Only one
	 * helper is created, and the first context passed is the one it keeps.
	 */
	public static synchronized SQLDBHlper getSQLDBHlper(Context context) {
		if(sqldbHlper == null ) {
			synchronized (SQLDBHlper.class) {
				if(sqldbHlper == null) {
					sqldbHlper = new SQLDBHlper(context);
				}
			}
		}
		return sqldbHlper;
	}
	private SQLDBHlper(Context context) {
	    // SQLiteOpenHelper calls onUpgrade on existing databases only when this version number is
	    // raised.
	    super(context, "super_school.db", null, 6);
	    this.context = context;
	}
	 
	@Override
	public void onCreate(SQLiteDatabase db) {
		// All the statements share one try, so an exception stops the remaining creates and is
		// only logged. A new table needs a line here and a matching drop in onUpgrade.
		try {
			db.execSQL(HierarchyDB.CREATE_TBL);
			db.execSQL(JsonDB.CREATE_TBL);
			db.execSQL("create table clickads_tbl ( _id integer primary key autoincrement,uid text,type text,aid text,date text)");
			db.execSQL("create table answer_tbl ( _id integer primary key autoincrement,uid text,activity_id text,subject_id text,option_id text)");
			db.execSQL("create table answer_time_tbl ( _id integer primary key autoincrement,activity_id text,datetime integer,uid text)");
			db.execSQL("create table course_answer_tbl ( _id integer primary key autoincrement,uid text,activity_id text,subject_id text,option_id text)");
			db.execSQL("create table course_answer_time_tbl ( _id integer primary key autoincrement,activity_id text,datetime integer,uid text)");
			db.execSQL(PsychologyChatDB.CREATE_TBL);
			db.execSQL(ShowAdsDB.CREATE_TBL);

		} catch (SQLException e) {
			Log.i("error", "create table failed");
		}	
	}
	
	// 数据库升级的时候调用
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			db.execSQL("drop table if exists "+HierarchyDB.TBL_NAME);
			db.execSQL("drop table if exists "+JsonDB.TBL_NAME);
			db.execSQL("drop table if exists clickads_tbl");
			db.execSQL("drop table if exists answer_tbl");
			db.execSQL("drop table if exists answer_time_tbl");
			db.execSQL("drop table if exists course_answer_tbl");
			db.execSQL("drop table if exists course_answer_time_tbl");
			db.execSQL("drop table if exists "+PsychologyChatDB.TBL_NAME);
			db.execSQL("drop table if exists "+ShowAdsDB.TBL_NAME);
		} catch (SQLException e) {
			Log.i("error", "drop table failed");
		}
		// Runs after the drops whether or not a drop failed, and re-creates the full schema.
		onCreate(db);
	}
	
}
