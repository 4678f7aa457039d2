/*
 * Builds request descriptors for the activity, vote and question functions of the server API. Each
 * static method pairs a dotted remote function name with an HttpParams set that holds the current
 * identity and token from Constants plus that call's own arguments. The caller then sends the
 * returned FunctionParams. Credentials are read from Constants when each method runs, so they must
 * be set before building a request, and nothing is cached between calls.
 */
package com.example.microcampus.api;

import com.example.microcampus.config.Constants;
import com.lzy.okgo.model.HttpParams;

public class ActivityApiPresent {

    /**
     * Unlike the ByPage variants, this sends no page number.
     */
    public static FunctionParams GetActivityList(){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Activity.GetActivityList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        functionParams.setParams(httpParams);
        return functionParams;
    }

    /**
     * page is passed through unchanged; what counts as the first page is decided by the server.
     */
    public static FunctionParams GetActivityListByPage(int page){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Activity.GetActivityListByPage");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page",page);
        functionParams.setParams(httpParams);
        return functionParams;
    }

    /**
     * Same shape as GetActivityListByPage, but it names a different remote function.
     */
    public static FunctionParams GetSurperActivityByPage(int page){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Activity.GetSurperActivityByPage");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page",page);
        functionParams.setParams(httpParams);
        return functionParams;
    }

    public static FunctionParams GetVoteInfo(String activityId){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("ActivityVote.GetVoteInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // The vote is looked up by its activity, so the id travels under the activity_id key.
        httpParams.put("activity_id",activityId);
        functionParams.setParams(httpParams);
        return functionParams;
    }

    public static FunctionParams GetVoteResultList(String activity_id){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("ActivityVote.GetVoteResultList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("activity_id",activity_id);
        functionParams.setParams(httpParams);
        return functionParams;
    }

    /**
     * The generic id argument is sent as activity_id, so callers must pass an activity id here.
     */
    public static FunctionParams GetQuestionInfo(String id){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("ActivityQuestion.GetQuestionInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("activity_id",id);
        functionParams.setParams(httpParams);
        return functionParams;
    }

    /**
     * sel_vote is sent as the given string, with no parsing or checking here.
     */
    public static FunctionParams AddVoteInfo(String activityId,String sel_vote){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("ActivityVote.AddVoteInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("activity_id",activityId);
        httpParams.put("sel_vote",sel_vote);
        functionParams.setParams(httpParams);
        return functionParams;
    }

    /**
     * Combines an activity id with paging, so chart data for one activity can be fetched page by
     * page.
     */
    public static FunctionParams GetChartsData(String activityId, int page){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("ActivityQuestion.GetChartsData");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token",Constants.TOKEN);
        httpParams.put("activity_id",activityId);
        httpParams.put("page",page);
        functionParams.setParams(httpParams);
        return functionParams;
    }

    /**
     * uid is sent as answer_user_id, selecting whose answers for the activity are returned.
     */
    public static FunctionParams SeeAnswerQuestionLists(String activityId, String uid){
        FunctionParams functionParams= new FunctionParams();
        functionParams.setFuncationName("ActivityQuestion.SeeAnswerQuestionLists");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token",Constants.TOKEN);
        httpParams.put("activity_id",activityId);
        httpParams.put("answer_user_id",uid);
        functionParams.setParams(httpParams);
        return functionParams;
    }

    public static FunctionParams GetQuestionLists(String activityId){
        FunctionParams functionParams= new FunctionParams();
        functionParams.setFuncationName("ActivityQuestion.GetQuestionLists");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token",Constants.TOKEN);
        httpParams.put("activity_id",activityId);
        functionParams.setParams(httpParams);
        return functionParams;
    }

    /**
     * time is sent as a plain integer next to the answer text. Its unit is not defined in this
     * code.
     */
    public static FunctionParams AddQuestionAnswer(String activityId,String answer ,int time){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("ActivityQuestion.AddQuestionAnswer");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token",Constants.TOKEN);
        httpParams.put("activity_id",activityId);
        httpParams.put("answer",answer);
        httpParams.put("time",time);
        functionParams.setParams(httpParams);
        return functionParams;
    }

    /**
     * keyword is added before the credentials. The key order has no effect on how the server reads
     * the parameters.
     */
    public static FunctionParams getActivitySearch(String keyword,int page){
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Activity.searchActivity");
        HttpParams httpParams = new HttpParams();
        httpParams.put("keyword",keyword);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page",page);
        functionParams.setParams(httpParams);
        return functionParams;
    }
}
