/*
 * Keeps one answering-time value per activity for the current user in a SQLite table.
 * addAnswerTime records only the first value and updateAnswerTime overwrites it later.
 * getAnswerTime reads the value back and gives 0 when none is stored, and delete clears it. Every
 * statement is scoped by Constants.USER_ID as read at each call.
 */
package com.example.microcampus.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import com.example.microcampus.config.Constants;

/**
 * 作业的作答时间数据库
 */
public class AnswerTimeDB {

	private static AnswerTimeDB answerTimeDB;
	private Context context;// 上下文
	private SQLDBHlper mDBHelper;// SQL Helper
	private SQLiteDatabase db;// 数据库实例
	public static final String TBL_NAME = "answer_time_tbl";// 表名
	/**
	 * datetime is an integer column, matching the int parameters and the getInt read below.
	 */
	public static final String CREATE_TBL = "create table " + TBL_NAME + " ( "// 创建表的SQL字句
			+ BaseColumns._ID + " integer primary key autoincrement," // 主键，自动增长的id
			+ "activity_id text," // 作业id
			+ "datetime integer,"// 已作答的时间
			+ "uid text)";// 用户id

	/**
	 * Creates one shared instance lazily on the first call; later calls ignore their context
	 * argument.
	 */
	public static AnswerTimeDB getJsonDB(Context context) {
		if (answerTimeDB == null) {
			answerTimeDB = new AnswerTimeDB(context);
		}
		return answerTimeDB;
	}

	// 构造函数
	public AnswerTimeDB(Context context) {
		this.context = context;
		mDBHelper = SQLDBHlper.getSQLDBHlper(context);
	}

	/**
	 * 添加一个已作答的时间，如果记录已经存在则不做处理
	 * 
	 * @param activity_id
	 * @param datetime
	 */
	public void addAnswerTime(String activity_id, int datetime) {
		// Insert-if-absent: when 30 is already stored for "a1", addAnswerTime("a1", 50) keeps 30,
		// and only updateAnswerTime changes it.
		db = mDBHelper.getReadableDatabase();
		/** 查询 */
		Cursor cursor = db.query(TBL_NAME, null,
				"activity_id=? and uid=?", new String[] { activity_id,
				Constants.USER_ID }, null, null, null);
		/** insert */
		if (!cursor.moveToFirst()) {
			cursor.close();
			ContentValues values = new ContentValues();
			values.put("activity_id", activity_id);
			values.put("uid", Constants.USER_ID);
			values.put("datetime", datetime);
			insert(values);
		} else {
			cursor.close();
		}
	}

	/**
	 * 获取作业的作答时间
	 * 
	 * @param activity_id
	 * @return
	 */
	public int getAnswerTime(String activity_id) {
		db = mDBHelper.getReadableDatabase();
		Cursor cursor = db.query(TBL_NAME, null,
				"activity_id=? and uid=?", new String[] { activity_id,
				Constants.USER_ID }, null, null, null);
		// 0 also stands for "no record", so callers cannot tell a stored 0 from a missing row.
		int datetime = 0;
		if (cursor.moveToFirst()) {
			datetime = cursor.getInt(cursor.getColumnIndex("datetime"));
		}
		cursor.close();
		return datetime;
	}

	/**
	 * 更新已作答的时间
	 * 
	 * @param activity_id
	 * @param datetime
	 */
	public void updateAnswerTime(String activity_id, int datetime) {
		// If no row exists yet, the update matches nothing and creates nothing, so addAnswerTime
		// has to run first for the value to be kept.
		db = mDBHelper.getReadableDatabase();
		/** 更新 */
		ContentValues values = new ContentValues();
		values.put("datetime", datetime);
		try {
			/** 执行SQL的update指令 */
			db.update(TBL_NAME, values, "activity_id=? and uid=?",
					new String[] { activity_id, Constants.USER_ID });
		} catch (SQLException e) {
			// 若执行SQL的update指令错误，则会呼叫以下的句子
			Log.i("error", "update failed");
		}
	}

	
	private void insert(ContentValues values) {
		db = mDBHelper.getWritableDatabase();
		try {
			db.insert(TBL_NAME, null, values);
		} catch (SQLException e) {// 当执行insert指令出现问题的时候，便会呼叫catch句子
			e.printStackTrace();
		}
	}

	/**
	 * Removes the current user's time for the activity; unlike insert and update, this does not
	 * catch SQL exceptions.
	 */
	public void delete(String activity_id) {
		db = mDBHelper.getWritableDatabase();
		db.delete(TBL_NAME, "activity_id=? and uid=?", new String[] {
				activity_id, Constants.USER_ID });
	}
}
