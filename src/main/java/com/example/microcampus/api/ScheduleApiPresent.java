/*
 * Builds request descriptors for course calls. Each static method creates a new FunctionParams and
 * gives it a function name with the "Course." prefix. It then fills a fresh HttpParams whose first
 * two entries are Constants.IDENTITY and Constants.TOKEN, read when the method runs, and adds the
 * call's own entries. No state is kept between calls, so the methods can be called in any order
 * and each returned object is independent. Nothing here sends the request; callers hand the result
 * on.
 */
package com.example.microcampus.api;

import android.text.TextUtils;

import com.example.microcampus.config.Constants;
import com.lzy.okgo.model.HttpParams;

public class ScheduleApiPresent {

    /**
     * GetIndex sends only the two credential entries, so its request differs from the others only
     * by carrying no call-specific data.
     */
    public static FunctionParams GetIndex() {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Course.GetIndex");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity",Constants.IDENTITY);
        httpParams.put("token",Constants.TOKEN);
        params.setParams(httpParams);

        return params;
    }

    /**
     * week is passed through unchecked, so any int goes out as the "week" value, including zero or
     * a negative one.
     */
    public static FunctionParams GetListWithWeek(int week) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Course.GetListWithWeek");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity",Constants.IDENTITY);
        httpParams.put("token",Constants.TOKEN);
        httpParams.put("week",week);
        params.setParams(httpParams);

        return params;
    }

    public static FunctionParams SearchAuditing(String content, String date, int selection) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Course.SearchAuditing");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity",Constants.IDENTITY);
        httpParams.put("token",Constants.TOKEN);
        // content is put without any check, unlike date and selection below, which are only added
        // when set.
        httpParams.put("content",content);
        // TextUtils.isEmpty is true for both null and "", so either one leaves the "date" key out
        // entirely rather than sending an empty value.
        if (!TextUtils.isEmpty(date)){
            httpParams.put("date",date);
        }
        // Zero means no selection. Selection 0 adds no key, while selection 2, for example, adds
        // "selection"=2, so a caller cannot send an explicit 0.
        if (selection != 0) {
            httpParams.put("selection", selection);
        }
        params.setParams(httpParams);

        return params;
    }

    /**
     * GetInfoSimple and GetInfo build identical parameter sets (identity, token and cid) and
     * differ only in the function name.
     */
    public static FunctionParams GetInfoSimple(String cid) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Course.GetInfoSimple");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity",Constants.IDENTITY);
        httpParams.put("token",Constants.TOKEN);
        httpParams.put("cid",cid);
        params.setParams(httpParams);

        return params;
    }

    public static FunctionParams GetInfo(String cid) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Course.GetInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity",Constants.IDENTITY);
        httpParams.put("token",Constants.TOKEN);
        httpParams.put("cid",cid);
        params.setParams(httpParams);

        return params;
    }

    /**
     * AddAuditing and DelAuditing send the same cid-based parameters. Each call builds a new
     * object, so adding and then deleting needs two separate results.
     */
    public static FunctionParams AddAuditing(String cid) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Course.AddAuditing");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity",Constants.IDENTITY);
        httpParams.put("token",Constants.TOKEN);
        httpParams.put("cid",cid);
        params.setParams(httpParams);

        return params;
    }

    public static FunctionParams DelAuditing(String cid) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Course.DelAuditing");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity",Constants.IDENTITY);
        httpParams.put("token",Constants.TOKEN);
        httpParams.put("cid",cid);
        params.setParams(httpParams);

        return params;
    }

    /**
     * like is sent as given, and the method applies no range check to it.
     */
    public static FunctionParams RateCourse(String cid, int like) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Course.RateCourse");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity",Constants.IDENTITY);
        httpParams.put("token",Constants.TOKEN);
        httpParams.put("cid",cid);
        httpParams.put("like",like);
        params.setParams(httpParams);

        return params;
    }

    public static FunctionParams GetStudents(String cid) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Course.GetStudents");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity",Constants.IDENTITY);
        httpParams.put("token",Constants.TOKEN);
        httpParams.put("cid",cid);
        params.setParams(httpParams);

        return params;
    }

    /**
     * Notice is the only course call here that pairs cid with free text, and both strings are put
     * without checks.
     */
    public static FunctionParams Notice(String cid, String content) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Course.Notice");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity",Constants.IDENTITY);
        httpParams.put("token",Constants.TOKEN);
        httpParams.put("cid",cid);
        httpParams.put("content",content);
        params.setParams(httpParams);

        return params;
    }
}
