/*
 * Logs advertisement clicks in a SQLite table and returns them as ClickADDBEntity lists. A click
 * can be recorded with an empty uid. updateClickAdDBData later stamps such rows with a user and
 * type, queryClickAdDBData returns only stamped rows, and deleteData removes those.
 * queryClickAdDBAllData reads every row and delete clears the whole table. Database errors are
 * caught and printed or logged rather than thrown.
 */
package com.example.microcampus.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.example.microcampus.entity.ClickADDBEntity;
import com.example.microcampus.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ClickAdsDB {

	private static ClickAdsDB clickAdsDB;

	public ClickAdsDB(Context context) {
		this.mContext = context;
		mDBHlper = SQLDBHlper.getSQLDBHlper(context);
	}

	private Context mContext;// 上下文
	private SQLDBHlper mDBHlper;// SQL Hlpher
	private SQLiteDatabase db;// 数据库
	public static final String TBL_NAME = "clickads_tbl";// 表名
	public static final String CREATE_TBL = "create table " + TBL_NAME
			+ " ( " + BaseColumns._ID
			+ " integer primary key autoincrement," // 主鍵，自動遞增的id
			+ "uid text," // 用户id
			+ "type text," // 广告类型
			+ "aid text," // 广告id
			+ "date text)";// 点击时间

	/**
	 * Creation is synchronized on the class, so concurrent first calls share one object; the
	 * public constructor can still create other instances.
	 */
	public static ClickAdsDB getClickAdsDB(Context context) {
		synchronized (ClickAdsDB.class) {
			if (clickAdsDB == null) {
				clickAdsDB = new ClickAdsDB(context);
			}
			return clickAdsDB;
		}
	}

	/**
	 * Appends one row per call without any duplicate check, so repeated clicks produce repeated
	 * rows.
	 */
	public void addClickAdData(String uid, String type, String aid,
			String date) {
		db = mDBHlper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("uid", uid);
		values.put("type", type);
		values.put("aid", aid);
		values.put("date", date);
		try {
			/** 执行SQL insert语句 */
			db.insert(TBL_NAME, null, values);

		} catch (SQLException e) {
			/** 当执行insert语句出现问题时，进入catch语句执行 */
			e.printStackTrace();
		}
	}

	public List<ClickADDBEntity> queryClickAdDBData() {
		List<ClickADDBEntity> list = new ArrayList<ClickADDBEntity>();
		try {
			db = mDBHlper.getWritableDatabase();
			// Selects rows whose uid differs from the empty string; in SQL a null uid also fails
			// the <> test, so those rows are skipped too.
			Cursor cursor = db.query(TBL_NAME, null, "uid<>?",
					new String[] { "" }, null, null, null);
			while (cursor.moveToNext()) {
				ClickADDBEntity entity = new ClickADDBEntity();
				entity.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				entity.setType(cursor.getString(cursor.getColumnIndex("type")));
				entity.setAid(cursor.getString(cursor.getColumnIndex("aid")));
				entity.setDate(cursor.getString(cursor.getColumnIndex("date")));
				list.add(entity);
			}
			// On an exception while reading, control jumps to the catch and the rows collected so
			// far are returned.
			cursor.close();
		} catch (Exception e) {
			LogUtil.e("Exception", e.toString());
		}
		return list;
	}

	public List<ClickADDBEntity> queryClickAdDBAllData() {
		List<ClickADDBEntity> list = new ArrayList<ClickADDBEntity>();
		try {
			db = mDBHlper.getWritableDatabase();
			Cursor cursor = db
					.query(TBL_NAME, null, null, null, null, null, null);
			while (cursor.moveToNext()) {
				ClickADDBEntity entity = new ClickADDBEntity();
				entity.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				entity.setType(cursor.getString(cursor.getColumnIndex("type")));
				entity.setAid(cursor.getString(cursor.getColumnIndex("aid")));
				entity.setDate(cursor.getString(cursor.getColumnIndex("date")));
				list.add(entity);
			}
			cursor.close();
		} catch (Exception e) {
			LogUtil.e("Exception", e.toString());
		}
		return list;
	}

	/**
	 * Changes only rows whose uid is exactly the empty string, and overwrites both uid and type,
	 * so the type recorded at click time is replaced.
	 */
	public void updateClickAdDBData(String uid, String type) {
		db = mDBHlper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("uid", uid);
		values.put("type", type);
		try {
			/** 将uid为空的记录更新为指定的用户和类型 */
			db.update(TBL_NAME, values, "uid=?", new String[] { "" });
		} catch (Exception e) {
			/** 当发生异常时，进入catch执行 */
			e.printStackTrace();
		}
	}

	/**
	 * Drops and recreates the table, so every row is cleared and the autoincrement _ID sequence
	 * starts again.
	 */
	public void delete() {
		db = mDBHlper.getWritableDatabase();
		try {
			String dropSQL = "drop table if exists " + TBL_NAME;
			db.execSQL(dropSQL);
			db.execSQL(CREATE_TBL);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void deleteData() {
		db = mDBHlper.getWritableDatabase();
		try {
			// Deletes only rows with a non-empty uid, so unassigned clicks stay until a later
			// updateClickAdDBData stamps them.
			db.delete(TBL_NAME, "uid<>?", new String[] { "" });
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
