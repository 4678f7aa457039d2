/*
 * Builds the request description for each server call the app makes: a FunctionParams holding a
 * function name, such as "Leave.ApplyAgree", and an OkGo HttpParams of form fields. Nothing here
 * sends a request. Each method is static and shares no state: it creates a fresh FunctionParams
 * and HttpParams, puts the session fields Constants.TOKEN and Constants.IDENTITY, adds its own
 * arguments, and returns the result for the caller to send. Optional fields are left out when null
 * or empty, and local images are attached as File values.
 */
package com.example.microcampus.api;

import android.text.TextUtils;

import com.example.microcampus.config.Constants;
import com.lzy.okgo.model.HttpParams;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * Holds only static factory methods and no fields, so callers use it without creating an instance.
 */
public class ApplyApiPresent {
    //求职页面tablayout数据
    public static FunctionParams getJobLabel(){
        // The label request sends only the two session fields. Appending "" to Constants.IDENTITY
        // makes it a String, so the String form of put is the one called.
        FunctionParams params=new FunctionParams();
        params.setFuncationName("Job.GetJobLabel");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity",Constants.IDENTITY+"");
        httpParams.put("token",Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    //获取recyclerview数据
    public static FunctionParams getJobData(String id,String pager){
        // id goes out as job_label_id and pager as page. Both are passed to put exactly as the
        // caller gave them, with no check for null, empty or numeric text.
        FunctionParams params=new FunctionParams();
        params.setFuncationName("Job.GetJobData");
        HttpParams httpParams=new HttpParams();
        httpParams.put("token",Constants.TOKEN);
        httpParams.put("identity",Constants.IDENTITY+"");
        httpParams.put("job_label_id",id);
        httpParams.put("page",pager);
        params.setParams(httpParams);
        return params;
    }

    //获取考研页面tablayout数据
    public static FunctionParams getStudyLabel(){
        FunctionParams params=new FunctionParams();
        // Same shape as getJobLabel, with only the function name changed.
        params.setFuncationName("Study.GetStudyLabel");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity",Constants.IDENTITY+"");
        httpParams.put("token",Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    //获取考研页面recyclerview数据
    public static FunctionParams getStudyData(String id,String pager){
        FunctionParams params=new FunctionParams();
        // Mirrors getJobData, but the label id is sent under study_label_id.
        params.setFuncationName("Study.GetStudyData");
        HttpParams httpParams=new HttpParams();
        httpParams.put("token",Constants.TOKEN);
        httpParams.put("identity",Constants.IDENTITY+"");
        httpParams.put("study_label_id",id);
        httpParams.put("page",pager);
        params.setParams(httpParams);
        return params;
    }

    //获取出国页面tablayout数据
    public static FunctionParams getAbroadLabel(){
        FunctionParams params=new FunctionParams();
        // Only the session fields are sent. The token is put before identity here, which does not
        // change which fields are sent.
        params.setFuncationName("Abroad.getAbroadLabel");
        HttpParams httpParams=new HttpParams();
        httpParams.put("token",Constants.TOKEN);
        httpParams.put("identity",Constants.IDENTITY+"");
        params.setParams(httpParams);
        return params;
    }

    //获取出国页面recyclerview数据
    public static FunctionParams getAbroadData(String id,String pager){
        FunctionParams params=new FunctionParams();
        // Mirrors getJobData, but the label id is sent under abroad_label_id.
        params.setFuncationName("abroad.getAbroadData");
        HttpParams httpParams=new HttpParams();
        httpParams.put("token",Constants.TOKEN);
        httpParams.put("identity",Constants.IDENTITY+"");
        httpParams.put("abroad_label_id",id);
        httpParams.put("page",pager);
        params.setParams(httpParams);
        return params;
    }

    //获取举报类型
    public static FunctionParams getGetReportTypeData(){
        FunctionParams params=new FunctionParams();
        // Takes no arguments. The report types come back from the server, and this method only
        // names the call.
        params.setFuncationName("Card.getReportTypeData");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity",Constants.IDENTITY+"");
        httpParams.put("token",Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    //获取话题
    public static FunctionParams getCardData(String pager){
        FunctionParams params=new FunctionParams();
        // pager is the only caller field, sent as page.
        params.setFuncationName("Card.getCardData");
        HttpParams httpParams=new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY+"");
        httpParams.put("page", pager);
        params.setParams(httpParams);
        return params;
    }

    //举报，最多上传三张图片
    public static FunctionParams getAddReport(String content, String topicId, String uId, String uIdentity,
                                              String mainId,String originId,List<LocalMedia> photoList){

        // photoList is read with size() and no null check, so callers must pass a list, which may
        // be empty.
        FunctionParams params=new FunctionParams();
        params.setFuncationName("Card.AddReport");
        HttpParams httpParams=new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY+"");

        // The reported user is named by uId and uIdentity, which are sent as reported_id and
        // reported_identity.
        httpParams.put("reported_id",uId);
        httpParams.put("reported_identity",uIdentity);

        // Arguments map to keys as follows: topicId goes to type_id, originId to repart_classify,
        // and mainId to classify_id.
        httpParams.put("type_id", topicId);
        httpParams.put("repart_classify", originId);
        httpParams.put("classify_id", mainId);

        // Content is optional. A null or empty string leaves the content key out, while the id
        // fields above are always put.
        if (!TextUtils.isEmpty(content)){
            httpParams.put("content", content);
        }

        // Only the first three list entries are attached, as imageone, imagetwo and imageth, and
        // any later entries are ignored. Each entry uses its compress path when isCompressed() is
        // true and its original path otherwise. For example, two photos with only the first
        // compressed give imageone from the compress path, imagetwo from the plain path, and no
        // imageth.
        if (photoList.size()>0){
            if (photoList.get(0).isCompressed()) {
                httpParams.put("imageone", new File(photoList.get(0).getCompressPath()));
            } else {
                httpParams.put("imageone", new File(photoList.get(0).getPath()));
            }

            // Each further image is checked only inside the branch for the one before it, so the
            // keys are always filled in order.
            if (photoList.size()>1){
                if (photoList.get(1).isCompressed()) {
                    httpParams.put("imagetwo", new File(photoList.get(1).getCompressPath()));
                } else {
                    httpParams.put("imagetwo", new File(photoList.get(1).getPath()));
                }

                if (photoList.size()>2){
                    if (photoList.get(2).isCompressed()) {
                        httpParams.put("imageth", new File(photoList.get(2).getCompressPath()));
                    } else {
                        httpParams.put("imageth", new File(photoList.get(2).getPath()));
                    }
                }
            }
        }

        params.setParams(httpParams);
        return params;
    }

    //发表说说
    public static FunctionParams getInsertCard(String content, String is_hidden){
        FunctionParams params=new FunctionParams();
        // content and is_hidden are put unchecked. is_hidden is whatever string the caller
        // supplies.
        params.setFuncationName("Card.insertCard");
        HttpParams httpParams=new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY+"");
        httpParams.put("content", content);
        httpParams.put("is_hidden", is_hidden);
        params.setParams(httpParams);
        return params;
    }

    //获取积分明细数据
    public static FunctionParams getScoreDetail(String page){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("Score.scoreDetail");
        HttpParams httpParams=new HttpParams();
        // Here identity is passed as Constants.IDENTITY itself, not converted to a String, so
        // which put overload runs depends on its declared type. The other score, leave and user
        // methods do the same.
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page",page);
        params.setParams(httpParams);
        return params;
    }

    //获取积分首页
    public static FunctionParams getScoreHome(){
        FunctionParams params=new FunctionParams();
        // Only the session fields are sent, in the same form as getScoreDetail.
        params.setFuncationName("Score.scoreHome");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    //获取积分说明
    public static FunctionParams getScoreDesc(){
        FunctionParams params=new FunctionParams();
        // Same as getScoreHome apart from the function name.
        params.setFuncationName("Score.ScoreDesc");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    //获取排行榜title
    public static FunctionParams getRankLabel(){
        FunctionParams params=new FunctionParams();
        // Uses the String form of identity, like the job and study methods.
        params.setFuncationName("Rank.getRankLabel");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY+"");
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    //用户排行榜列表
    public static FunctionParams getRankList(String id,String page){
        FunctionParams params=new FunctionParams();
        // id is sent as rank_id. The same key is used by getOtherRankContent, which sends no page.
        params.setFuncationName("Rank.getRankList");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY+"");
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("rank_id", id);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    //实时院系排行榜
    public static FunctionParams getDepartmentsRank(String id,String page){
        FunctionParams params=new FunctionParams();
        // id is sent as school_id, not rank_id, even though this is also a Rank call.
        params.setFuncationName("Rank.getDepartmentsRank");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY+"");
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("school_id", id);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    //获取其他排行榜内容
    public static FunctionParams getOtherRankContent(String id){
        FunctionParams params=new FunctionParams();
        // Sends rank_id without a page, so the request is not paged from this side.
        params.setFuncationName("Rank.getOtherRankContent");
        HttpParams httpParams=new HttpParams();
        httpParams.put("identity", Constants.IDENTITY+"");
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("rank_id", id);
        params.setParams(httpParams);
        return params;
    }

    //请假申请列表
    public static FunctionParams getApplyList(String page,String type,String start,String end,String people){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("Leave.GetApplyList");
        HttpParams httpParams=new HttpParams();
        // page and type are always put. start, end and people are each added only when non-empty,
        // so a plain list request carries just token, identity, page and type.
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("page", page);
        httpParams.put("type", type);
        if (!TextUtils.isEmpty(start))
            httpParams.put("start", start);
        if (!TextUtils.isEmpty(end))
            httpParams.put("end", end);
        if (!TextUtils.isEmpty(people))
            httpParams.put("people", people);
        params.setParams(httpParams);
        return params;
    }

    //获取申请详情
    public static FunctionParams getApplyInfo(String id){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("Leave.GetApplyInfo");
        HttpParams httpParams=new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        // The single id argument is sent as apply_id. The same key is used by the detail, agree,
        // refuse, revoke, transfer and CC-list methods.
        httpParams.put("apply_id", id);
        params.setParams(httpParams);
        return params;
    }


    //获取请假类型
    public static FunctionParams getApplyTypeData(){
        FunctionParams params=new FunctionParams();
        // Takes no arguments and sends only the session fields.
        params.setFuncationName("Leave.GetApplyTypeData");
        HttpParams httpParams=new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        params.setParams(httpParams);
        return params;
    }

    //创建假条
    public static FunctionParams getAddApplyData(String type,String day,String start,String end,
                                                 String content,String man,String cc,List<LocalMedia> images){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("Leave.AddApplyData");
        HttpParams httpParams=new HttpParams();
        // type, day, start, end, content and approver_man are always put, even when null or empty.
        // Only cc_man and the images are optional.
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("type", type);
        httpParams.put("day", day);
        httpParams.put("start", start);
        httpParams.put("end", end);
        httpParams.put("content", content);
        httpParams.put("approver_man", man);
        // cc_man is added only when cc is non-empty, whereas man is always sent as approver_man.
        if (!TextUtils.isEmpty(cc))
            httpParams.put("cc_man", cc);
        // A null or empty images list adds neither image keys nor images_count. Keys are numbered
        // from 1, so three images give images_1, images_2 and images_3 with images_count 3. Unlike
        // getAddReport, this method sets no cap on the number of images. Each file uses the
        // compress path when isCompressed() is true.
        if (images!=null&&images.size()>0){
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).isCompressed()) {
                    httpParams.put("images_"+(i+1), new File(images.get(i).getCompressPath()));
                } else {
                    httpParams.put("images_"+(i+1), new File(images.get(i).getPath()));
                }
            }
            // images_count always equals the number of images_N keys put by the loop above.
            httpParams.put("images_count",images.size());
        }
        params.setParams(httpParams);
        return params;
    }

    //同意申请
    public static FunctionParams getApplyAgree(String id,String memo){
        FunctionParams params=new FunctionParams();
        // apply_id is required. memo is added only when non-empty, so approving without a note
        // sends just three fields.
        params.setFuncationName("Leave.ApplyAgree");
        HttpParams httpParams=new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("apply_id", id);
        if (!TextUtils.isEmpty(memo))
            httpParams.put("memo", memo);
        params.setParams(httpParams);
        return params;
    }

    //拒绝申请
    public static FunctionParams getApplyRefuse(String id,String memo){
        FunctionParams params=new FunctionParams();
        // Same fields and memo rule as getApplyAgree. Only the function name tells agree and
        // refuse apart.
        params.setFuncationName("Leave.ApplyRefuse");
        HttpParams httpParams=new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("apply_id", id);
        if (!TextUtils.isEmpty(memo))
            httpParams.put("memo", memo);
        params.setParams(httpParams);
        return params;
    }

    //撤销请假
    public static FunctionParams getApplyRevoke(String id){
        FunctionParams params=new FunctionParams();
        // Sends only apply_id beyond the session fields.
        params.setFuncationName("Leave.ApplyRevoke");
        HttpParams httpParams=new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("apply_id", id);
        params.setParams(httpParams);
        return params;
    }

    //转交审批
    public static FunctionParams getApplyTransfer(String id,String transferContent,String transfer_man){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("Leave.ApplyTransfer");
        HttpParams httpParams=new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("apply_id", id);
        // transfer_man is always put. The transfer note reuses the memo key and, as in agree and
        // refuse, is sent only when non-empty.
        httpParams.put("transfer_man", transfer_man);
        if (!TextUtils.isEmpty(transferContent))
            httpParams.put("memo", transferContent);
        params.setParams(httpParams);
        return params;
    }

    //获取传递过来的人的动态
    public static FunctionParams getPersonalDynamics(String uId,String uIdentity,String uCode,int page){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("User.GetPersonalDynamics");
        HttpParams httpParams=new HttpParams();
        httpParams.put("token",Constants.TOKEN);
        httpParams.put("identity",Constants.IDENTITY);
        // uCode takes precedence. When it is non-empty, only uCode identifies the person, and uId
        // and uIdentity are not sent even if given. When it is null or empty, uId and uIdentity
        // are both put as passed, even if they too are empty.
        if (!TextUtils.isEmpty(uCode)){
            httpParams.put("uCode", uCode);
        }else {
            httpParams.put("uId",uId);
            httpParams.put("uIdentity", uIdentity);
        }
        // page is an int here, unlike the String pages of the job, study and rank methods.
        httpParams.put("page",page);

        params.setParams(httpParams);
        return params;
    }

    //获取用户信息
    public static FunctionParams getUserIinfo(){
        FunctionParams params=new FunctionParams();
        // Takes no arguments. The user is identified only by the session token and identity.
        params.setFuncationName("User.getSelfInfo");
        HttpParams httpParams=new HttpParams();
        httpParams.put("token",Constants.TOKEN);
        httpParams.put("identity",Constants.IDENTITY);
        params.setParams(httpParams);
        return params;
    }

    //获取最热的话题
    public static FunctionParams getMoreHotTopic(String uId,String uIdentity,int page){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("User.GetMoreHotTopic");
        HttpParams httpParams=new HttpParams();
        httpParams.put("token",Constants.TOKEN);
        httpParams.put("identity",Constants.IDENTITY);
        // Unlike getPersonalDynamics, uId and uIdentity are always sent, with no uCode
        // alternative.
        httpParams.put("uId", uId);
        httpParams.put("uIdentity", uIdentity);
        httpParams.put("page",page);
        params.setParams(httpParams);
        return params;
    }

    //设置手机号码
    public static FunctionParams setMobile(String mobile,String code){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("User.setMobile");
        HttpParams httpParams=new HttpParams();
        httpParams.put("token",Constants.TOKEN);
        httpParams.put("identity",Constants.IDENTITY);
        // mobile and code are put without any format check. Validation, if any, must happen in the
        // caller or on the server.
        httpParams.put("mobile",mobile);
        httpParams.put("code",code);
        params.setParams(httpParams);
        return params;
    }

    //获取自己的动态
    public static FunctionParams getSelfActivity(int page){
        FunctionParams params=new FunctionParams();
        // Requests the caller's own activity, so no user id is sent, only the int page.
        params.setFuncationName("User.getSelfActivity");
        HttpParams httpParams=new HttpParams();
        httpParams.put("token",Constants.TOKEN);
        httpParams.put("identity",Constants.IDENTITY);
        httpParams.put("page",page);
        params.setParams(httpParams);
        return params;
    }
    //获取请假详情抄送人
    public static FunctionParams getApplyCCDataByPage(String id,int page){
        FunctionParams params=new FunctionParams();
        params.setFuncationName("Leave.getApplyCCDataByPage");
        HttpParams httpParams=new HttpParams();
        httpParams.put("token",Constants.TOKEN);
        httpParams.put("identity",Constants.IDENTITY);
        // id is sent as apply_id together with an int page, so the CC list of one leave
        // application is fetched page by page.
        httpParams.put("apply_id",id);
        httpParams.put("page",page);
        params.setParams(httpParams);
        return params;
    }

}
