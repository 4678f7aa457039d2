/*
 * Builds request descriptors for remote functions whose names start with "Music.". Each static
 * method creates a new FunctionParams and sets its function name. It then fills an okgo HttpParams
 * with the identity and token read from Constants at call time, plus the fields that call needs.
 * Nothing is cached or shared between calls, so each result reflects the credentials current when
 * it was built. The returned object carries both the name and the parameters for whatever code
 * receives it.
 */
package com.example.microcampus.api;

import com.example.microcampus.config.Constants;
import com.lzy.okgo.model.HttpParams;

import java.io.File;

/**
 * Holds only static factory methods and no fields; every method follows the same create, name,
 * fill, attach and return sequence.
 */
public class NewMusicApiPresent {

    public static FunctionParams EnrollView(){
        FunctionParams functionParams = new FunctionParams();
        // The name string, not the Java method name, selects the remote function, so its exact
        // spelling and case matter; check() below, for example, sends "Music.Check".
        functionParams.setFuncationName("Music.EnrollView");

        HttpParams params = new HttpParams();
        // Identity and token are read from the static fields of Constants each time the method
        // runs, so a change to them affects every request built afterwards but not objects already
        // built.
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);

        return functionParams;
    }

    public static FunctionParams getHomeData(int page){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Music.getHomeData");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // The page number is passed through unchanged; no lower bound or zero check is made here,
        // so paging rules belong to the caller and the server.
        params.put("page", page);
        functionParams.setParams(params);

        return functionParams;
    }

    public static FunctionParams EnrollSubmit(String name, int sex, String school, String department, String email, String idCard, String mobile){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Music.EnrollSubmit");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("name", name);
        params.put("sex", sex);
        params.put("school", school);
        params.put("department", department);
        params.put("email", email);
        params.put("idCard", idCard);
        // All seven form values go in as given; null or empty strings are not filtered out here.
        params.put("mobile", mobile);

        functionParams.setParams(params);

        return functionParams;
    }


    /**
     * Sends exactly the same fields under the same keys as EnrollSubmit, only with a different
     * function name, so the two parameter lists must be edited together to keep the two forms
     * aligned.
     */
    public static FunctionParams UpdateSave(String name, int sex, String school, String department, String email, String idCard, String mobile){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Music.UpdateSave");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("name", name);
        params.put("sex", sex);
        params.put("school", school);
        params.put("department", department);
        params.put("email", email);
        params.put("idCard", idCard);
        params.put("mobile", mobile);

        functionParams.setParams(params);

        return functionParams;
    }

    public static FunctionParams UpdateView(){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Music.UpdateView");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);

        return functionParams;
    }

    public static FunctionParams getDesc(){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Music.getDesc");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);

        return functionParams;
    }

    public static FunctionParams initCheck(){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Music.initCheck");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);

        return functionParams;
    }

    public static FunctionParams check(String sn, String crc){
        FunctionParams functionParams = new FunctionParams();
        // The remote name is capitalised as "Music.Check" although the Java method is check; the
        // sn and crc strings are forwarded unchanged.
        functionParams.setFuncationName("Music.Check");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("sn", sn);
        params.put("crc", crc);
        functionParams.setParams(params);

        return functionParams;
    }

    public static FunctionParams GetSelfWorkList(int page){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Music.GetSelfWorkList");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("page", page);
        functionParams.setParams(params);

        return functionParams;
    }

    public static FunctionParams DelWork(String workId){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Music.DelWork");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("workId", workId);
        functionParams.setParams(params);

        return functionParams;
    }

    public static FunctionParams GetWorkList(String keyword, int page){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Music.GetWorkList");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // keyword is sent even when empty, alongside the page, so a blank search is still a paged
        // request.
        params.put("keyword", keyword);
        params.put("page", page);
        functionParams.setParams(params);

        return functionParams;
    }

    public static FunctionParams AddVote(String works){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Music.AddVote");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // works is a single string; any encoding of several items into it is up to the caller.
        params.put("works", works);
        functionParams.setParams(params);

        return functionParams;
    }

    public static FunctionParams GetUserChart(int page){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Music.GetUserChart");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("page", page);
        functionParams.setParams(params);

        return functionParams;
    }

    public static FunctionParams AddWork(String title, String imgPath, String videoUrl){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Music.AddWork");

        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("title", title);
        // Only the image is wrapped in a File, which makes it a file part of the request. A null
        // imgPath makes the File constructor throw NullPointerException before any request exists.
        // A missing file is not detected here, because new File does no existence check.
        params.put("img", new File(imgPath));
        // The video goes in as a plain string value rather than a File, so it is sent as text
        // whatever it contains, unlike the image.
        params.put("video", videoUrl);
        functionParams.setParams(params);

        return functionParams;
    }

}
