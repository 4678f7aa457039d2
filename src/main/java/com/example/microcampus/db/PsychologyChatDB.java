/*
 * Keeps chat message texts in psychology_chat_tbl, grouped under a did key with one row per
 * message. addChatList appends a list of messages under one did, getChatList returns the messages
 * for that did, and delete removes every row of that did. All three go through the shared
 * SQLDBHlper.
 */
package com.example.microcampus.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PsychologyChatDB {
	public static final String TBL_NAME = "psychology_chat_tbl";
	public static final String CREATE_TBL = "create table " + TBL_NAME
			+ " ( " + "_id integer primary key autoincrement," + "content text,"
			+ "did text" + ")";
	private SQLiteDatabase db;
	private Context context;
	private SQLDBHlper mDBHelper;
	private static PsychologyChatDB psychologyChatDB;
	
	public PsychologyChatDB(Context context) {
		this.context = context;
		mDBHelper = SQLDBHlper.getSQLDBHlper(context);
	}
	
	/**
	 * Returns a lazily created shared instance of this class, whatever its name suggests.
	 */
	public static PsychologyChatDB getJsonDB(Context context) {
		if (psychologyChatDB == null) {
			psychologyChatDB = new PsychologyChatDB(context);
		}
		return psychologyChatDB;
	}

	public void addChatList(String did, List<String> chatContentList){
		db = mDBHelper.getReadableDatabase();
		// A null or empty did, or a null list, writes nothing, and an empty list inserts no rows.
		// Each message is inserted separately, so one failed insert is printed and the remaining
		// messages are still written.
		if (!TextUtils.isEmpty(did) && chatContentList != null) {
			for (int i = 0; i < chatContentList.size(); i++) {
				ContentValues values = new ContentValues();
				values.put("did", did);
				values.put("content", chatContentList.get(i));
				try {
					db.insert(TBL_NAME, null, values);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			db.close();
		}
	}

	public List<String> getChatList(String did ){
		db = mDBHelper.getReadableDatabase();
		List<String> chatContentList = new ArrayList<>();
		Cursor cursor = db.query(TBL_NAME, null, "did=?", new String[] { did }, null, null,
				null);
		// No ORDER BY is applied, so messages come back in whatever order SQLite returns them.
		while (cursor.moveToNext()) {
			String content = cursor.getString(cursor.getColumnIndex("content"));
			chatContentList.add(content);
		}
		cursor.close();
		db.close();
		return chatContentList;
	}

	public void delete(String did){
		db = mDBHelper.getWritableDatabase();
		db.delete(TBL_NAME, "did=?", new String[] { did });
	}
}
