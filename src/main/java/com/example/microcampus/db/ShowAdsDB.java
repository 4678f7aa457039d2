/*
 * Records ad views in showads_tbl, one row per view, holding the user id, user type, ad id, date
 * and duration, all as text. addShowAdData appends a row, and queryClickAdDBAllData maps every row
 * to a ShowADDBEntity. updateShowAdDBData rewrites uid and type in bulk, and delete or deleteData
 * remove rows. Storage goes through the shared SQLDBHlper, whose onCreate and onUpgrade use
 * CREATE_TBL and TBL_NAME, so schema changes must stay in step there.
 */
package com.example.microcampus.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.example.microcampus.entity.ShowADDBEntity;
import com.example.microcampus.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ShowAdsDB {

    public static final String TBL_NAME = "showads_tbl";

    public static final String CREATE_TBL = "create table " + TBL_NAME + " ( "
            + "_id integer primary key autoincrement,"
            + "uid text,"
            + "type text,"
            + "aid text,"
            + "duration text,"
            + "date text"
            + ")";

    private SQLiteDatabase db;

    private Context mContext;

    private static ShowAdsDB showAdsDB;

    private SQLDBHlper mDBHlper;

    public ShowAdsDB(Context context) {
        mContext = context;
        mDBHlper = SQLDBHlper.getSQLDBHlper(context);
    }

    /**
     * The method is synchronized and also runs a second null check inside a class lock. Only one
     * instance is made, and the first context passed is the one it keeps.
     */
    public static synchronized ShowAdsDB getShowAdsDB(Context context){
        if (showAdsDB == null) {
            synchronized (ShowAdsDB.class) {
                if (showAdsDB == null) {
                    showAdsDB = new ShowAdsDB(context);
                }
            }
        }
        return showAdsDB;
    }

    /**
     * Note the argument order: dateTime goes to the date column and duration comes last. Both are
     * stored exactly as given, without parsing.
     */
    public void addShowAdData(String uid, String type, String aid, String dateTime, String duration) {
        db = mDBHlper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("type", type);
        values.put("aid", aid);
        values.put("date", dateTime);
        values.put("duration",duration);
            try {
                db.insert(TBL_NAME, null, values);
            } catch (SQLException e) {
                e.printStackTrace();
            }
    }
    /**
     * Reads every row with no filter or ordering. Any exception is logged and the rows mapped so
     * far are returned, so the caller may get a partial or empty list rather than an error.
     */
    public List<ShowADDBEntity> queryClickAdDBAllData() {
        List<ShowADDBEntity> datas=new ArrayList<>();
        try {
            db=mDBHlper.getWritableDatabase();
            Cursor cursor = db.query(TBL_NAME, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                ShowADDBEntity data=new ShowADDBEntity();
                data.setUser_id(cursor.getString(cursor.getColumnIndex("uid")));
                data.setUser_type(cursor.getString(cursor.getColumnIndex("type")));
                data.setAd_id(cursor.getString(cursor.getColumnIndex("aid")));
                data.setView_time(cursor.getString(cursor.getColumnIndex("date")));
                data.setView_duration(cursor.getString(cursor.getColumnIndex("duration")));
                datas.add(data);
            }
            cursor.close();
        } catch (Exception e) {
            LogUtil.e("Exception",e.toString());
        }
        return datas;
    }

    /**
     * Writes uid and type onto every row that the uid=? clause selects. Any exception is printed
     * and not rethrown.
     */
    public void updateShowAdDBData(String uid, String type) {
        db = mDBHlper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("type", type);

        try {
            db.update(TBL_NAME, values, "uid=?", new String[] { "" });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the table by dropping and re-creating it from CREATE_TBL.
     */
    public void delete() {
        db = mDBHlper.getWritableDatabase();
        try {
            db.execSQL("drop table if exists " + TBL_NAME);
            db.execSQL(CREATE_TBL);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the rows that the uid<>? clause selects. An SQLException is printed and not
     * rethrown, so the caller cannot tell whether any rows were removed.
     */
    public void deleteData(){
        db=mDBHlper.getWritableDatabase();
        try{
            db.delete(TBL_NAME,"uid<>?",new String[]{""});
        }catch(SQLException e){
            e.printStackTrace();
        }
    }
}
