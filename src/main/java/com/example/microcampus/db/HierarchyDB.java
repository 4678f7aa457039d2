/*
 * Stores tree nodes in the SQLite table hierarchy_tbl and reads them back as Hierarchy entities;
 * each row links to its parent by a pre_id that matches another row's self_id. Writes go through
 * add, which maps every entity field to a column, and reads go through getHierarchy, which maps a
 * cursor row back. Selection state lives in is_check and is changed by setHierarchyState.
 * getHierarchyAllCheck gathers rows with is_check 2, getHierarchyCheck trims them to the top-most
 * nodes, and getLevelData converts them to LevelData. All instances share one SQLDBHlper, and each
 * method reassigns the db field before using it.
 */
package com.example.microcampus.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.utils.TextUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HierarchyDB {
	public static final String TBL_NAME = "hierarchy_tbl";
	/**
	 * SQLDBHlper.onCreate and delete both build the table from this schema. A column added here
	 * must also be written in add and read in getHierarchy.
	 */
	public static final String CREATE_TBL = "create table " + TBL_NAME
        + " ( "
        + "_id integer primary key autoincrement,"
        + "uid text,"
        + "pre_id text,"
        + "self_id text,"
        + "level integer,"
        + "avatar text,"
        + "name text,"
        + "info text,"
        + "t_kbn integer,"
        + "s_kbn integer,"
        + "sel_level text,"
        + "label text,"
        + "is_check integer"
        + ")";
    private SQLiteDatabase db;
    private Context context;
    private SQLDBHlper mDBHlper;
    private static HierarchyDB _HierarchyDB;
    public HierarchyDB(Context context) {
    	this.context = context;
        mDBHlper = SQLDBHlper.getSQLDBHlper(context);
    }
 
    /**
     * Returns a process-wide instance created on the first call. Later calls ignore their context
     * argument, so the first caller's context is the one kept.
     */
    public static HierarchyDB getHierarchyDB(Context context) {
        if (_HierarchyDB == null) {
        	_HierarchyDB = new HierarchyDB(context);
        }
        return _HierarchyDB;
    }
 
    
    public void add(Hierarchy hierarchy) {
    	ContentValues values = new ContentValues();
    	values.put("pre_id", hierarchy.getPre_id());
    	// self_id is computed by TextUtil from the whole entity, not copied from the entity's own
    	// self_id field. Lookups by self_id must therefore use values produced the same way.
    	values.put("self_id", TextUtil.getSelf_ID(hierarchy));
    	values.put("uid", hierarchy.getId());
    	values.put("level", hierarchy.getLevel());
    	values.put("avatar", hierarchy.getAvatar());
    	values.put("name", hierarchy.getName());
    	values.put("info", hierarchy.getInfo());
    	values.put("t_kbn", hierarchy.getT_kbn());
    	values.put("s_kbn", hierarchy.getS_kbn());
    	values.put("sel_level", hierarchy.getSel_level());
    	values.put("label", hierarchy.getLabel());
    	values.put("is_check", hierarchy.getCheck());
    	insert(values);
    }
    
    /**
     * An SQLException here is printed and not rethrown, so add gives the caller no signal when a
     * row is not written.
     */
    private void insert(ContentValues values) {
    	db = mDBHlper.getWritableDatabase();
		try {
			db.insert(TBL_NAME, null, values);
		} catch (SQLException e) {
			e.printStackTrace();
		} 
    }
    /**
     * Returns the first row whose self_id equals the given parent id, or null when no row matches.
     * When several rows share that self_id, SQLite's scan order decides which one is returned.
     */
    public Hierarchy getParentHierarchy(String pre_id) {
    	db = mDBHlper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from "+TBL_NAME+" where self_id = ? ;", 
				new String[]{pre_id});
		while(cursor.moveToNext()) {
			Hierarchy hierarchy = getHierarchy(cursor);
			cursor.close();
			return hierarchy;
		}
		return null;    	
    }
    
    //是否存在
    public Boolean haveHierarchy(String self_id) {
    	// Only self_id is checked, so a node stored under several parents or levels counts as
    	// present if any copy exists.
    	Boolean isExist = false;
    	db = mDBHlper.getReadableDatabase();
		Cursor cursor = db.query(TBL_NAME, null, "self_id=?", new String[]{self_id}, null, null, null);
		if(cursor.moveToFirst())
		{
			isExist = true ;
		}
		cursor.close();
		return isExist;
	}

    /**
     * Whether the node is already stored under this parent (pre_id) in this section (level).
     */
    public Boolean haveHierarchy(String self_id, String pre_id, int level) {
    	// Unlike the one-argument overload, self_id, pre_id and level must all match. level is
    	// bound as text, so 3 becomes "3".
    	Boolean isExist = false;
    	db = mDBHlper.getReadableDatabase();
		Cursor cursor = db.query(TBL_NAME, null, "self_id=? and pre_id=? and level=?", new String[]{self_id, pre_id, String.valueOf(level)}, null, null, null);
		if(cursor.moveToFirst())
		{
			isExist = true ;
		}
		cursor.close();
		return isExist;
	}
    
    /**
     * Columns are read by name, so their order in CREATE_TBL does not matter, but every name used
     * here must exist in the table.
     */
    private Hierarchy getHierarchy(Cursor cursor) {
    	Hierarchy hierarchy = new Hierarchy();
    	hierarchy.setId(cursor.getString(cursor.getColumnIndex("uid")));
    	hierarchy.setPre_id(cursor.getString(cursor.getColumnIndex("pre_id")));
    	hierarchy.setSelf_id(cursor.getString(cursor.getColumnIndex("self_id")));
    	hierarchy.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
    	hierarchy.setName(cursor.getString(cursor.getColumnIndex("name")));
    	hierarchy.setInfo(cursor.getString(cursor.getColumnIndex("info")));
    	hierarchy.setLabel(cursor.getString(cursor.getColumnIndex("label")));
    	hierarchy.setS_kbn(cursor.getInt(cursor.getColumnIndex("s_kbn")));
    	hierarchy.setT_kbn(cursor.getInt(cursor.getColumnIndex("t_kbn")));
    	hierarchy.setSel_level(cursor.getString(cursor.getColumnIndex("sel_level")));
    	hierarchy.setCheck(cursor.getInt(cursor.getColumnIndex("is_check")));
    	hierarchy.setLevel(cursor.getInt(cursor.getColumnIndex("level")));
    	return hierarchy;
    }
    
    /**
     * Collects every row whose is_check is 2 and drops rows whose uid is null or empty.
     */
    public List<Hierarchy> getHierarchyAllCheck(){
    	List<Hierarchy> hierarchyList = new ArrayList<Hierarchy>();
    	db = mDBHlper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from "+TBL_NAME+" where is_check= ?", 
				new String[]{"2"});
		while(cursor.moveToNext()) {
			Hierarchy hierarchy = getHierarchy(cursor);
			if(hierarchy != null && !TextUtils.isEmpty(hierarchy.getId()))
				hierarchyList.add(hierarchy);
		}
		cursor.close();
		return hierarchyList;
    }

	/**
	 * The query orders rows newest _id first and caps them at 10, but only the first row is read.
	 * The result is the name of the most recently inserted row with is_check 2, or an empty string
	 * when there is none.
	 */
	public String getHierarchyCheckText(){
		db = mDBHlper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from "+TBL_NAME+" where is_check=? order by _id desc limit 10",
				new String[]{"2"});
		String name;
		if(cursor.moveToNext()) {
			name =  cursor.getString(cursor.getColumnIndex("name"));
			cursor.close();
			return name;
		}
		cursor.close();
		return "";
	}
    
    /**
     * Returns the direct children of the given node, meaning rows whose pre_id equals the
     * argument, and skips rows without a uid.
     */
    public List<Hierarchy> getHierarchyList(String self_id){
    	List<Hierarchy> hierarchyList = new ArrayList<Hierarchy>();
    	db = mDBHlper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from "+TBL_NAME+" where pre_id=?", 
		new String[]{self_id});
		while(cursor.moveToNext()) {
			Hierarchy hierarchy = getHierarchy(cursor);
			if(hierarchy != null && !TextUtils.isEmpty(hierarchy.getId()))
				hierarchyList.add(hierarchy);
		}
		cursor.close();
		return hierarchyList;
    }

    
    /**
     * Sets is_check on every row whose self_id equals the argument, duplicates included. An
     * SQLException is only logged.
     */
    public void setHierarchyState(String self_id, int is_check) {
		db = mDBHlper.getReadableDatabase();
		ContentValues values = new ContentValues();
		values.put("is_check", is_check);
		try {
			db.update(TBL_NAME, values, "self_id=?", new String[] { self_id  });
		} catch (SQLException e) {
			Log.i("error","update failed");
		}
	}

    /**
     * Matches on self_id, the same as setHierarchyState, so passing a parent id changes the
     * parent's own row.
     */
    public void setHierarchyPreState(String pid, int is_check) {
		db = mDBHlper.getReadableDatabase();
		ContentValues values = new ContentValues();
		values.put("is_check", is_check);
		try {
			db.update(TBL_NAME, values, "self_id = ?", new String[] { pid });
		} catch (SQLException e) {
			Log.i("error","update failed");
		}
	}
    
    /**
     * Clears all nodes by dropping and re-creating the table, not by deleting rows.
     */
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
	 * Keeps only the nodes whose parent is not itself in the list: whenever node i's self_id
	 * equals node j's pre_id, node j is marked for removal. Example: A(self 1), B(pre 1, self 2)
	 * and C(pre 2) give the removal set {B, C} and the result [A]. The argument list is modified
	 * in place and returned. The set stops a node from being collected twice, and removal relies
	 * on Hierarchy's equals.
	 */
	public List<Hierarchy> getHierarchyCheck(List<Hierarchy> hierarchyList){
		List<Hierarchy> hierarchies=new ArrayList<Hierarchy>();
		Set<Hierarchy> set=new HashSet<Hierarchy>();
		for(int i=0;i<hierarchyList.size();i++){
			for(int j=0;j<hierarchyList.size();j++){
				if(hierarchyList.get(i).getSelf_id().equals(hierarchyList.get(j).getPre_id())){
					if(set.add(hierarchyList.get(j))){
						hierarchies.add(hierarchyList.get(j));
					}
				}
			}
		}
		hierarchyList.removeAll(hierarchies);
		return hierarchyList;	
	}

	/**
	 * Copies the id, sel_level, s_kbn, avatar and name of each node into a new LevelData, keeping
	 * the list order.
	 */
	public List<LevelData> getLevelData(List<Hierarchy> hierarchyList){
		List<LevelData> levelDatas=new ArrayList<LevelData>();
		for(int i=0;i<hierarchyList.size();i++){
			LevelData levelData=new LevelData();
			levelData.setId(hierarchyList.get(i).getId());
			levelData.setSel_level(hierarchyList.get(i).getSel_level());
			levelData.setS_kbn(hierarchyList.get(i).getS_kbn());
			levelData.setAvatar(hierarchyList.get(i).getAvatar());
			levelData.setName(hierarchyList.get(i).getName());
			levelDatas.add(levelData);
		}
		return levelDatas;
	}

	
}
