/*
 * Builds request descriptors for the Mien remote functions. Every method returns a new
 * FunctionParams whose name selects the server function and whose HttpParams carries identity and
 * token from Constants plus that call's arguments. The methods share no state and send nothing
 * themselves; the returned object is handed to the request layer. Page numbers are forwarded
 * unchanged, so any base or bounds are settled between the server and the callers. Id types vary,
 * with some sent as strings and others as ints, and each is put exactly as received.
 */
package com.example.microcampus.api;

import com.example.microcampus.config.Constants;
import com.lzy.okgo.model.HttpParams;

public class StyleApiPresent {


    /**
     * This and getAllMien below send the same three keys and differ only in the remote function
     * name.
     */
    public static FunctionParams getMienHomeParams(int page) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Mien.GetHomeData");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        params.put("page", page,false);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * Here keyword is put before identity and token, and it is forwarded without trimming or
     * checks; each key is still set once.
     */
    public static FunctionParams getStyleSearch(String keyword, int page) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Mien.searchMien");
        HttpParams params = new HttpParams();
        params.put("keyword", keyword,false);
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        params.put("page", page,false);
        functionParams.setParams(params);
        return functionParams;
    }

    public static FunctionParams getAllMien(int page) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Mien.getAllMien");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        params.put("page", page,false);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * mien_id is a String here and in the collection, detail and comment builders, while
     * comment_id below is an int.
     */
    public static FunctionParams getMienPraiseParams(String mien_id) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Mien.LikeMienInfo");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        params.put("mien_id", mien_id,false);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * Targets a single comment by its int id; no mien_id is sent with it.
     */
    public static FunctionParams getMienDetailCommentPraiseParams(int comment_id) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Mien.LikeMienCommentInfo");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        params.put("comment_id", comment_id,false);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * Sends the same fields as the praise request; only the remote function differs, so the two
     * can't be told apart by parameters.
     */
    public static FunctionParams getMienCollectionParams(String mien_id) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Mien.CollectMienInfo");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        params.put("mien_id", mien_id,false);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * This and getMienAllApplicationParams send only identity and token;
     * getSaveUserApplicationParams writes the list back.
     */
    public static FunctionParams getMienMyApplicationParams() {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Mien.GetMyApplication");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        functionParams.setParams(params);
        return functionParams;
    }

    public static FunctionParams getMienAllApplicationParams() {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Mien.GetAllApplication");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * myApplicationIds is sent verbatim under appIds, so its joining format is whatever the caller
     * builds.
     */
    public static FunctionParams getSaveUserApplicationParams(String myApplicationIds) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Mien.SaveUserApplication");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        params.put("appIds", myApplicationIds,false);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * Uses the same label_id key as getMienChildListByLabelParams, but takes it as a String and
     * calls a different remote function.
     */
    public static FunctionParams getMienChildListParams(String label_id) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Mien.GetMienChildList");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        params.put("label_id", label_id,false);
        functionParams.setParams(params);
        return functionParams;
    }


    public static FunctionParams getMienChildListByLabelParams(int label_id) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Mien.GetMienChildListByLabel");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        params.put("label_id", label_id,false);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * Calls Mien.GetMienChildListByLabelPage, the paged form of the by-label request above, adding
     * page to label_id.
     */
    public static FunctionParams getHeartLinkedToHeartListParams(int page, int label_id) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Mien.GetMienChildListByLabelPage");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        params.put("page", page,false);
        params.put("label_id", label_id,false);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * Fetches one mien's detail; only mien_id is added to the credentials.
     */
    public static FunctionParams getMienDetailInfoParams(String mien_id) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Mien.GetMienInfo");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        params.put("mien_id", mien_id,false);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * Comments for one mien_id are fetched a page at a time, and page is forwarded unchanged.
     */
    public static FunctionParams getMienDetailCommentParams(String mien_id, int page) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Mien.GetMienInfoComment");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        params.put("mien_id", mien_id,false);
        params.put("page", page,false);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * The remark argument is sent under the key comment, so the server field name differs from
     * this method's parameter name.
     */
    public static FunctionParams getMienDetailPublishCommentParams(String mien_id, String remark) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Mien.DoMienComment");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY,false);
        params.put("token", Constants.TOKEN,false);
        params.put("mien_id", mien_id,false);
        params.put("comment", remark,false);
        functionParams.setParams(params);
        return functionParams;
    }

}
