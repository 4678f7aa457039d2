/*
 * Prepares working directories and mirrors values from one private SharedPreferences file into
 * static fields of Constants, which the rest of the app reads directly. initShp copies every
 * persisted value into its Constants field in a single pass. save and get are generic typed
 * helpers for the same file. save only writes the file and never updates a Constants field, so a
 * field loaded earlier by initShp stays stale until it is assigned directly or initShp runs again.
 * Both helpers choose the SharedPreferences method from the runtime type of the value or the
 * default they are given.
 */
package com.example.microcampus.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import com.example.microcampus.utils.FileUtil;

import java.util.Set;

public class GetData {
    /**
     * Creates the temp, download and log directories from Constants paths through FileUtil; the
     * context argument is not read here.
     */
    public static void init(Context context) {
        FileUtil.initDirectory(Constants.PATH_TEMP);
        FileUtil.initDirectory(Constants.PATH_DOWNLOAD);
        FileUtil.initDirectory(Constants.PATH_LOG);
    }

    public static void initShp(Context context) {
        // DEBUG is true only when the app is built debuggable; a null ApplicationInfo yields false
        // instead of throwing, and FPLog output depends on this flag.
        Constants.DEBUG = context.getApplicationInfo() != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // The same file name and private mode are used by save and get, so values written there
        // are the ones read back here.
        SharedPreferences shp = context.getSharedPreferences(Constants.SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Each read passes the field's current value as the default, so a key that was never saved
        // leaves the compiled-in initial value in place.
        Constants.THE_FIRST = shp.getBoolean(Constants.THE_FIRST_KEY, Constants.THE_FIRST);
        Constants.THE_FIRST_GUID = shp.getBoolean(Constants.THE_FIRST_GUID_KEY, Constants.THE_FIRST_GUID);
        Constants.PRIVACY_POLICY_OK = shp.getBoolean(Constants.PRIVACY_POLICY_OK_KEY, Constants.PRIVACY_POLICY_OK);
        Constants.IS_LOGIN = shp.getBoolean(Constants.IS_LOGIN_KEY, Constants.IS_LOGIN);
        Constants.PHONE = shp.getString(Constants.PHONE_KEY, Constants.PHONE);
        Constants.GUDING_BIANMA = shp.getString(Constants.GUDING_BIANMA_KEY, Constants.GUDING_BIANMA);
        Constants.USER_CODE = shp.getString(Constants.USER_CODE_KEY, Constants.USER_CODE);
        Constants.APAY_ID = shp.getString(Constants.APAY_ID_KEY, Constants.APAY_ID);
        Constants.PWD = shp.getString(Constants.PWD_KEY, Constants.PWD);
        Constants.TOKEN = shp.getString(Constants.TOKEN_KEY, Constants.TOKEN);
        Constants.USER_ID = shp.getString(Constants.USER_ID_KEY, Constants.USER_ID);
        Constants.NAME = shp.getString(Constants.NAME_KEY, Constants.NAME);
        Constants.NICKNAME = shp.getString(Constants.NICKNAME_KEY, Constants.NICKNAME);
        Constants.SIGNATURE = shp.getString(Constants.SIGNATURE_KEY, Constants.SIGNATURE);
        Constants.LABEL = shp.getString(Constants.LABEL_KEY, Constants.LABEL);
        Constants.TD_LABEL = shp.getString(Constants.TD_LABEL_KEY, Constants.TD_LABEL);
        Constants.SN = shp.getString(Constants.SN_KEY, Constants.SN);
        Constants.SEX = shp.getString(Constants.SEX_KEY, Constants.SEX);
        Constants.HEAD = shp.getString(Constants.HEAD_KEY, Constants.HEAD);
        Constants.ADDRESS = shp.getString(Constants.ADDRESS_KEY, Constants.ADDRESS);
        Constants.BIRTH = shp.getString(Constants.BIRTH_KEY, Constants.BIRTH);
        Constants.EMAIL = shp.getString(Constants.EMAIL_KEY, Constants.EMAIL);
        // IDENTITY is stored as an int; if the key holds another type, SharedPreferences throws
        // ClassCastException here.
        Constants.IDENTITY = shp.getInt(Constants.IDENTITY_KEY, Constants.IDENTITY);
        Constants.SCHOOL_ID = shp.getString(Constants.SCHOOL_ID_KEY, Constants.SCHOOL_ID);
        Constants.COMMITTEE_ID = shp.getString(Constants.COMMITTEE_ID_KEY, Constants.COMMITTEE_ID);
        // Read as a long, so it must have been saved as a Long (for example via save with a long
        // value) to match.
        Constants.TIME_CLICKAD = shp.getLong(Constants.TIME_CLICKAD_KEY, Constants.TIME_CLICKAD);
        Constants.LOGIN_INFO = shp.getString(Constants.LOGIN_INFO_KEY, Constants.LOGIN_INFO);

        Constants.FINGERPRINT_ENABLED = shp.getBoolean(Constants.FINGERPRINT_ENABLED_KEY, Constants.FINGERPRINT_ENABLED);
        Constants.FINGERPRINT_ENABLED_USERNAME = shp.getString(Constants.FINGERPRINT_ENABLED_USERNAME_KEY, Constants.FINGERPRINT_ENABLED_USERNAME);
        Constants.FINGERPRINT_ENABLED_PASSWORD = shp.getString(Constants.FINGERPRINT_ENABLED_PASSWORD_KEY, Constants.FINGERPRINT_ENABLED_PASSWORD);

        Constants.DepartmentID=shp.getString(Constants.DepartmentID_Key,Constants.DepartmentID);
        Constants.DepartmentName=shp.getString(Constants.DepartmentName_Key,Constants.DepartmentName);
        Constants.DepartmentID1=shp.getString(Constants.DepartmentID1_Key,Constants.DepartmentID1);
        Constants.DepartmentName1=shp.getString(Constants.DepartmentName1_Key,Constants.DepartmentName1);
        Constants.CLASS_NAME=shp.getString(Constants.CLASS_NAME_KEY,Constants.CLASS_NAME);
        // Host fields are persisted too, so a stored host overrides the default in Constants until
        // the key is removed.
        Constants.EDUCATION_HOST = shp.getString(Constants.EDUCATION_HOST_KEY, Constants.EDUCATION_HOST);
        Constants.PSYCHOLOGY_HOST = shp.getString(Constants.PSYCHOLOGY_HOST_KEY, Constants.PSYCHOLOGY_HOST);
        Constants.TWO_CLASS_HOST = shp.getString(Constants.TWO_CLASS_HOST_KEY, Constants.TWO_CLASS_HOST);
    }

    /**
     * Returns silently without writing when context is null.
     */
    public static void save(Context context,String key,Object value) {
        if (context == null)return;
        SharedPreferences.Editor editor = context.getSharedPreferences(Constants.SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        // Branches are tried in order on the runtime type; a Float or null value matches none, so
        // nothing is put, though commit still runs.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (boolean)value);
        }else if (value instanceof Integer) {
            editor.putInt(key, (int)value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        }else if (value instanceof Set) {
            // Raw cast: the set's elements are expected to be Strings, since putStringSet stores a
            // Set<String>.
            editor.putStringSet(key,(Set)value);
        }else if (value instanceof Long) {
            editor.putLong(key,(long)value);
        }
        // commit writes synchronously on the calling thread, so a following get sees the value.
        editor.commit();
    }

    /**
     * Unlike save, a null context is not checked and fails on the first call. The type of
     * defObject picks the getter: get(ctx, k, 0) reads an int, get(ctx, k, 0L) reads a long.
     */
    public static Object get(Context context, String key, Object defObject) {
        SharedPreferences sp = context.getSharedPreferences(Constants.SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
        if (defObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defObject);
        } else if (defObject instanceof Integer) {
            return sp.getInt(key, (Integer) defObject);
        } else if (defObject instanceof String) {
            return sp.getString(key, (String) defObject);
        } else if (defObject instanceof Float) {
            return sp.getFloat(key, (Float) defObject);
        }else if (defObject instanceof Set) {
            return sp.getStringSet(key, (Set<String>) defObject);
        }else if (defObject instanceof Long) {
            return sp.getLong(key, (Long) defObject);

    }

        // Reached for a null default or an unsupported type, returning the default without reading
        // the file.
        return defObject;
    }
}
