/*
 * Stores the current user's chosen options for each question in a local SQLite table. addAnswer
 * writes an answer: it deletes the row when the answer is empty, updates the row when one exists,
 * and inserts one otherwise. getAnswer reads a row back, and getJSON turns it into a
 * QuestionsEntity whose option list comes from splitting the stored string. Every statement
 * filters on Constants.USER_ID as read at call time. The db field is reassigned by each method and
 * holds only the last handle taken from the shared helper.
 */
package com.example.microcampus.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.util.Log;

import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.QuestionsEntity;
import com.example.microcampus.entity.QuestionsEntity.Specs;

import java.util.ArrayList;
import java.util.List;

public class AnswerDB {
	private static AnswerDB answerDB;
	private Context context;// 上下文
	private SQLDBHlper mDBHelper;// SQL Helper
	private SQLiteDatabase db;// 数据库实例
	public static final String TBL_NAME = "answer_tbl";// 表名
	/**
	 * No unique constraint covers uid, activity_id and subject_id, so the one-row-per-question
	 * rule holds only because addAnswer checks for an existing row before inserting.
	 */
	public static final String CREATE_TBL = "create table " + TBL_NAME + " ( "// 创建表的SQL字句
			+ BaseColumns._ID + " integer primary key autoincrement,"// 主键，自动增长的id
			+ "uid text," // 用户id
			+ "activity_id text," // 活动id
			+ "subject_id text,"// 题目id
			+ "option_id text)";// 问题的答案

	/**
	 * Creates one shared instance lazily on the first call; later calls ignore their context
	 * argument.
	 */
	public static AnswerDB getJsonDB(Context context) {
		if (answerDB == null) {
			answerDB = new AnswerDB(context);
		}
		return answerDB;
	}

	public AnswerDB(Context context) {// 构造函数
		this.context = context;
		mDBHelper = SQLDBHlper.getSQLDBHlper(context);
	}

	public void addAnswer(String activity_id, String subject_id,
			String option_id) {
		db = mDBHelper.getReadableDatabase();
		// An empty or null option_id means the answer was cleared, so the row is removed rather
		// than stored empty.
		if (TextUtils.isEmpty(option_id)) {
			// option_id为空时，删除数据
			String SQL = "delete from " + TBL_NAME
					+ " where uid=? and activity_id=? and subject_id=?";
			db.execSQL(SQL, new Object[] { Constants.USER_ID, activity_id,
					subject_id });
		} else {
			/** 查询 */
			Cursor cursor = db.query(TBL_NAME, null,
					"uid=? and activity_id=? and subject_id=?", new String[] {
							Constants.USER_ID,activity_id, subject_id }, null, null, null);
			// Query-then-write keeps a single row: answering "2" and then "3" for the same
			// question leaves one row holding "3".
			if (cursor.moveToFirst()) {
				/** 更新 */
				ContentValues values = new ContentValues();
				values.put("option_id", option_id);
				try {
					/** 执行SQL的update指令 */
					db.update(TBL_NAME, values, "uid=? and activity_id=? and subject_id=?", new String[] {
						Constants.USER_ID,activity_id, subject_id });
				} catch (SQLException e) {
					// 若执行SQL的update指令错误，则会呼叫以下的句子
					Log.i("error", "update failed");
				}
				cursor.close();
			} else {
				cursor.close();
				/** insert */
				ContentValues values = new ContentValues();
				values.put("uid", Constants.USER_ID);
				values.put("activity_id", activity_id);
				values.put("subject_id", subject_id);
				values.put("option_id", option_id);
				insert(values);
			}
		}
	}

	/**
	 * Returns null when the current user has no stored answer for this question; only the first
	 * matching row is converted.
	 */
	public QuestionsEntity getAnswer(String activity_id, String subject_id) {
		db = mDBHelper.getReadableDatabase();
		Cursor cursor = db.query(TBL_NAME, null,
				"uid=? and activity_id=? and subject_id=?", new String[] {
						Constants.USER_ID,activity_id, subject_id }, null, null, null);
		QuestionsEntity entity = null;
		if (cursor.moveToNext()) {
			entity = getJSON(cursor);
		}
		cursor.close();
		return entity;
	}

	/**
	 * <b>function: </b>将cursor转换为QuestionsEntity对象
	 **/
	public  QuestionsEntity getJSON(Cursor cursor) {
		QuestionsEntity entity=new QuestionsEntity();
		entity.setId(cursor.getString(cursor
				.getColumnIndex("subject_id")));
		String option_id=cursor.getString(cursor.getColumnIndex("option_id"));
		List<Specs> specsList = new ArrayList<Specs>();
		// Splits on ASCII or full-width commas: "1,3，4" gives three Specs ("1", "3", "4"), while
		// "2" has no separator and gives one Specs holding "2".
		String[] split = option_id.split(",|，");
		if(split.length>1){
			for(int i=0;i<split.length;i++){
				specsList.add(new Specs(split[i]));
			}
		}else{
			specsList.add(new Specs(option_id));
		}
		entity.setSpecs(specsList);
		return entity;
	}

	private void insert(ContentValues values) {
		db = mDBHelper.getWritableDatabase();
		try {
			db.insert(TBL_NAME, null, values);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Removes all of the current user's answers for the activity, across every question;
	 * exceptions here are not caught.
	 */
	public void delete(String activity_id) {
		db = mDBHelper.getWritableDatabase();
		db.delete(TBL_NAME, "activity_id=? and uid=?", new String[] {activity_id,Constants.USER_ID});
	}
}
