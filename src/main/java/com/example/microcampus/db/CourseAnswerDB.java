/*
 * Stores the current user's course answers in a SQLite table, one row per user, activity and
 * question. addAnswer decides among delete, update and insert from the answer and from whether a
 * row already exists. getAnswer reads one row back through getJSON, which splits the stored option
 * string into a CourseAnswerEntity's option list. Each statement filters on Constants.USER_ID as
 * read at call time. The shared db field holds whichever handle the latest method fetched from the
 * helper.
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
import com.example.microcampus.entity.CourseAnswerEntity;
import com.example.microcampus.entity.CourseAnswerEntity.Specs;

import java.util.ArrayList;
import java.util.List;

public class CourseAnswerDB {
	private static CourseAnswerDB courseAnswerDB;
	private Context context;// 上下文
	private SQLDBHlper mDBHelper;// SQL Helper
	private SQLiteDatabase db;// 数据库实例
	public static final String TBL_NAME = "course_answer_tbl";// 表名
	/**
	 * The schema has no uniqueness on uid, activity_id and subject_id; a single row per question
	 * relies on addAnswer querying before it inserts.
	 */
	public static final String CREATE_TBL = "create table " + TBL_NAME + " ( "// 创建表的SQL字句
			+ BaseColumns._ID + " integer primary key autoincrement,"// 主键，自动增长的id
			+ "uid text," // 用户id
			+ "activity_id text," // 活动id
			+ "subject_id text,"// 题目id
			+ "option_id text)";// 问题的答案

	/**
	 * Lazily creates one shared instance; the context passed on later calls is not used.
	 */
	public static CourseAnswerDB getJsonDB(Context context) {
		if (courseAnswerDB == null) {
			courseAnswerDB = new CourseAnswerDB(context);
		}
		return courseAnswerDB;
	}

	public CourseAnswerDB(Context context) {// 构造函数
		this.context = context;
		mDBHelper = SQLDBHlper.getSQLDBHlper(context);
	}

	public void addAnswer(String activity_id, String subject_id,
			String option_id) {
		db = mDBHelper.getReadableDatabase();
		// A null or empty option_id clears the answer by deleting its row, so no empty answer is
		// stored this way.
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
			// An existing row is updated in place, otherwise a row is inserted: selecting "A" and
			// then "B" for one question leaves one row with "B".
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
	 * Returns null when nothing is stored for this user, activity and question; only the first
	 * matching row is read.
	 */
	public CourseAnswerEntity getAnswer(String activity_id, String subject_id) {
		db = mDBHelper.getReadableDatabase();
		Cursor cursor = db.query(TBL_NAME, null,
				"uid=? and activity_id=? and subject_id=?", new String[] {
						Constants.USER_ID,activity_id, subject_id }, null, null, null);
		CourseAnswerEntity courseanswer = null;
		if (cursor.moveToNext()) {
			courseanswer = getJSON(cursor);
		}
		cursor.close();
		return courseanswer;
	}

	/**
	 * <b>function: </b>将cursor转换为CourseAnswerEntity对象
	 **/
	public  CourseAnswerEntity getJSON(Cursor cursor) {
		CourseAnswerEntity courseanswer=new CourseAnswerEntity();
		courseanswer.setId(cursor.getString(cursor
				.getColumnIndex("subject_id")));
		String option_id=cursor.getString(cursor.getColumnIndex("option_id"));
		List<Specs> specsList = new ArrayList<Specs>();
		// Both the ASCII comma and the full-width comma separate options: "2,5" gives Specs "2"
		// and "5", while "4" gives a single Specs "4".
		String[] split = option_id.split(",|，");
		if(split.length>1){
			for(int i=0;i<split.length;i++){
				specsList.add(new Specs(split[i]));
			}
		}else{
			specsList.add(new Specs(option_id));
		}
		// The option list goes to the entity through setO.
		courseanswer.setO(specsList);
		return courseanswer;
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
	 * Deletes every answer the current user stored for the activity; SQL exceptions here are not
	 * caught.
	 */
	public void delete(String activity_id) {
		db = mDBHelper.getWritableDatabase();
		db.delete(TBL_NAME, "activity_id=? and uid=?", new String[] {activity_id,Constants.USER_ID});
	}
}
