/*
 * Caches JSON strings in json_tbl, keyed by an aid and a page number, through the shared
 * SQLDBHlper. add writes only when no row exists for that pair. The first JSON stored for a key
 * therefore stays until deleteJsonDB removes every page of that aid or delete empties the table.
 * getJSONString reads the stored value back.
 */
package com.example.microcampus.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class JsonDB {
	public static final String TBL_NAME = "json_tbl";
	public static final String CREATE_TBL = "create table " + TBL_NAME
        + " ( "
        + "_id integer primary key autoincrement,"
        + "aid text,"
        + "json text,"
        + "page integer"
        + ")";
    private SQLiteDatabase db;
    private Context context;
    private SQLDBHlper mDBHlper;
    private static JsonDB jsonDB;
    public JsonDB(Context context) {
    	this.context = context;
        mDBHlper = SQLDBHlper.getSQLDBHlper(context);
    }
 
    /**
     * Lazily creates one shared instance and keeps the context of the first call.
     */
    public static JsonDB getJsonDB(Context context) {
        if (jsonDB == null) {
        	jsonDB = new JsonDB(context);
        }
        return jsonDB;
    }
 
    
    public void add(String aid,String json,int page) {
    	// The existence check and the insert are separate statements, so duplicates are skipped
    	// per call rather than by a database constraint.
    	if(haveHierarchy(aid,page))
    		return;
    	ContentValues values = new ContentValues();
    	values.put("aid", aid);
    	values.put("json", json);
    	values.put("page", page);
    	insert(values);
    }
    
    private void insert(ContentValues values) {
    	db = mDBHlper.getWritableDatabase();
		try {
			db.insert(TBL_NAME, null, values);
		} catch (SQLException e) {
			e.printStackTrace();
		} 
    }
    
    //是否存在
    public Boolean haveHierarchy(String aid,int  page) {
    	// page is bound as its decimal string, so 2 becomes "2".
    	Boolean isExist = false;
    	db = mDBHlper.getReadableDatabase();
		Cursor cursor = db.query(TBL_NAME, null, "aid=? and page=?", 
				new String[]{aid , page+""}, null, null, null);
		if(cursor.moveToFirst())
		{
			isExist = true ;
		}
		cursor.close();
		return isExist;
	}
    /**
     * Returns the json of the first matching row, or null when the pair is not cached.
     */
    public String getJSONString(String aid,int page){
    	db = mDBHlper.getReadableDatabase();
		Cursor cursor = db.query(TBL_NAME, null, "aid=? and page=?", 
				new String[]{aid , page+""}, null, null, null);
		
		while(cursor.moveToNext()) {
			String json = getJSON(cursor);
			cursor.close();
			return json;
		}
		return null;
    }
    public String getJSON(Cursor cursor) {
    	return cursor.getString(cursor.getColumnIndex("json"));
    }
    
    public void delete() {
    	db = mDBHlper.getWritableDatabase();
		try {
			db.execSQL("drop table if exists "+TBL_NAME);
			db.execSQL(CREATE_TBL);
		} catch (SQLException e) {
			e.printStackTrace();
		} 
	}

	/**
	 * Removes the cached JSON of every page for this aid at once.
	 */
	public void deleteJsonDB(String aid){
    	db = mDBHlper.getWritableDatabase();
    	db.delete(TBL_NAME, "aid=?", new String[] { aid });
	}
}
