/*
 * Builds request descriptors for the education actions. Each static method creates a fresh
 * FunctionParams and names it by joining Constants.EDUCATION_HOST with "Education." and an action
 * name. It fills a new OkGo HttpParams with the identity and token read from Constants at call
 * time, adds that action's own arguments, attaches it and returns the result to the caller. The
 * methods keep no fields and share no state, so they can be called in any order, and each result
 * reflects the Constants values current when it was built.
 */
package com.example.microcampus.api;

import com.example.microcampus.config.Constants;
import com.lzy.okgo.model.HttpParams;

/**
 * Holds only static factory methods with no fields, so building one descriptor never affects
 * another.
 */
public class EducationApiPresent {


    /**
     * Requests the "Education.Index" action with only the identity and token keys and no paging or
     * other arguments.
     */
    public static FunctionParams Index() {
        FunctionParams params = new FunctionParams();
        // The host is concatenated directly onto the action name with nothing added between them,
        // so any separator the two need must already end EDUCATION_HOST.
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.Index");
        HttpParams httpParams = new HttpParams();
        // Identity and token are read from Constants on every call rather than cached, so a
        // descriptor built after Constants.TOKEN changes carries the new token, while one built
        // earlier keeps the old value.
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 优选课程列表
     * @return
     */
    public static FunctionParams OnlineCourse() {
        // Names the "Education.OnlineCourse" action and, unlike the paged course lists below,
        // sends no page key, only the two credential keys.
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.OnlineCourse");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 专业课程列表
     * @param page
     * @return
     */
    public static FunctionParams MajorCourseList(int page) {
        // Paged list for the "Education.MajorCourseList" action; the result carries identity,
        // token and page.
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.MajorCourseList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Page is forwarded exactly as given with no range check, so MajorCourseList(2) sends
        // page=2 and 0 or a negative number goes out unchanged.
        httpParams.put("page",page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 限选课程列表
     * @param page
     * @return
     */
    public static FunctionParams LimitCourseList(int page) {
        // Builds the same three keys as MajorCourseList and differs only in the action name, so
        // paging behaves identically.
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.LimitCourseList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Page is passed through unvalidated, as in the other paged lists here.
        httpParams.put("page",page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 免修课程列表
     * @param page
     * @return
     */
    public static FunctionParams FreeCourseList(int page) {
        // Paged request for "Education.FreeCourseList", with the same key set as the other course
        // lists.
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.FreeCourseList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page",page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 校选课程列表
     * @param page
     * @return
     */
    public static FunctionParams SchoolCourseList(int page) {
        // Paged request for "Education.SchoolCourseList", with the same key set as the other
        // course lists.
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.SchoolCourseList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page",page);
        params.setParams(httpParams);
        return params;
    }


    /**
     * 基础课程列表
     * @param page
     * @return
     */
    public static FunctionParams BaseCourseList(int page) {
        // Paged request for "Education.BaseCourseList"; changing the page rule here would not
        // affect the sibling lists, since each method builds its own HttpParams.
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.BaseCourseList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page",page);
        params.setParams(httpParams);
        return params;
    }


    /**
     * Credential-only request for the "Education.SelfCenter" action.
     */
    public static FunctionParams SelfCenter() {
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.SelfCenter");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }


    /**
     * Credential-only request for the "Education.GetLeave" action; it takes no filter or page.
     */
    public static FunctionParams GetLeave() {
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.GetLeave");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }




    /**
     * The three strings are forwarded untouched: nothing parses them or checks that beginTime
     * precedes endTime, so any format or ordering rule must be met by the caller.
     */
    public static FunctionParams SubmitLeave(String beginTime,String endTime,String leaveType) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.SubmitLeave");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("beginTime",beginTime);
        httpParams.put("endTime",endTime);
        httpParams.put("leaveType",leaveType);
        params.setParams(httpParams);
        return params;
    }



    //获取直播信息（报名之后）
    public static FunctionParams GetOnlineLectureWhenEnroll(String cid) {
        // Takes the course id as a String under key "cid"; this and GetOnlineLectureWhenNoEnroll
        // build identical key sets and differ only in action name, so the caller picks one by
        // enrolment state.
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.GetOnlineLectureWhenEnroll");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid",cid);
        params.setParams(httpParams);
        return params;
    }

    //获取直播信息（未报名）
    public static FunctionParams GetOnlineLectureWhenNoEnroll(String cid) {
        // Same keys as the enrolled variant above, sent to the
        // "Education.GetOnlineLectureWhenNoEnroll" action instead.
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.GetOnlineLectureWhenNoEnroll");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid",cid);
        params.setParams(httpParams);
        return params;
    }





    //课程报名
    public static FunctionParams AddCourse(String cid) {
        // Sends only the credentials and cid; no enrolment state is checked before the descriptor
        // is built.
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.AddCourse");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid",cid);
        params.setParams(httpParams);
        return params;
    }


    //进入讲座
    public static FunctionParams GetLecture(String lid,int type) {
        // Unlike the cid-based calls, this one takes a lecture id plus an int type; the type is
        // sent as given with no check on its allowed values.
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.GetLecture");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("lid",lid);
        httpParams.put("type",type);
        params.setParams(httpParams);
        return params;
    }


    //进入线下课程
    public static FunctionParams GetOfflineCourseDetail(String cid) {
        // Builds the same cid-only key set as AddCourse and ApplyOfflineCourse; only the action
        // name tells them apart.
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.GetOfflineCourseDetail");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid",cid);
        params.setParams(httpParams);
        return params;
    }

    /**
     * Credential-only "Education.Check"; the host and "Education." prefix distinguish it from
     * Graduate.Check in LeaveSchoolApiPresent, which has the same method name.
     */
    public static FunctionParams Check() {
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.Check");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    //提交课程选课申请
    public static FunctionParams ApplyOfflineCourse(String cid) {
        // Sends the course id under "cid" to the "Education.ApplyOfflineCourse" action, with
        // nothing beyond the credentials.
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.ApplyOfflineCourse");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid",cid);
        params.setParams(httpParams);
        return params;
    }


    //讲座签到
    public static FunctionParams SubmitArticleLecture(String lid) {
        // Takes only the lecture id; the video check-in variant below adds the two timing values.
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.SubmitArticleLecture");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("lid",lid);
        params.setParams(httpParams);
        return params;
    }


    //录播签到
    public static FunctionParams SubmitVideoLecture(String lid,long nowTime,long videoTime) {
        // nowTime and videoTime are longs sent unchanged; this method neither converts their units
        // nor compares them, so the caller must supply both in the form the receiver expects.
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.SubmitVideoLecture");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("lid",lid);
        // Both timing values go out as separate keys after lid, and neither is derived here.
        httpParams.put("nowTime",nowTime);
        httpParams.put("videoTime",videoTime);
        params.setParams(httpParams);
        return params;
    }



    //线下课程签到
    public static FunctionParams SubmitOfflineCourse(String cid) {
        // Offline check-in keyed by the course id, where the lecture check-ins above are keyed by
        // the lecture id.
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.SubmitOfflineCourse");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid",cid);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取问卷
     * @param lid
     * @return
     */
    public static FunctionParams GetQuestionList(String lid) {
        // Fetches the questionnaire for a lecture id; pair it with SaveEvaluation and
        // SeeEvaluation, which use the same lid key.
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.GetQuestionList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("lid",lid);
        params.setParams(httpParams);
        return params;
    }



    /**
     * 保存问卷
     * @param lid
     * @return
     */
    public static FunctionParams SaveEvaluation(String lid,String answer,int time) {
        // The answers travel as one String, so any structured answers must be serialised by the
        // caller before this call; time is an int passed as given.
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.SaveEvaluation");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("lid",lid);
        // The answer string is not checked for emptiness, so an empty answer is still sent.
        httpParams.put("answer",answer);
        httpParams.put("time",time);
        params.setParams(httpParams);
        return params;
    }



    /**
     * 查看问卷
     * @param lid
     * @return
     */
    public static FunctionParams SeeEvaluation(String lid) {
        // Reads back a saved questionnaire for the same lid used by SaveEvaluation.
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.SeeEvaluation");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("lid",lid);
        params.setParams(httpParams);
        return params;
    }


    /**
     * Here type is a String, while GetLecture's type is an int, so the two cannot share a
     * caller-side value without conversion.
     */
    public static FunctionParams GetMessage(String mid,String type) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName(Constants.EDUCATION_HOST+"Education.GetMessage");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("mid",mid);
        httpParams.put("type",type);
        params.setParams(httpParams);
        return params;
    }


}
