/*
 * Builds request descriptors for the declaration workflow: create, list, agree, refuse, revoke,
 * transfer, detail, and paged CC data. Each static method creates a FunctionParams with a server
 * function name and an HttpParams map. The map starts with token and identity from Constants, then
 * gets the method's own fields. Optional text fields are checked with TextUtils.isEmpty, so a null
 * or empty value is left out of the map instead of being sent blank. addDeclareData also attaches
 * local images and files as one-based numbered entries with matching counts.
 */
package com.example.microcampus.api;

import android.text.TextUtils;

import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.FileEntity;
import com.lzy.okgo.model.HttpParams;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * Has no fields; every method is static and creates its own parameter objects.
 */
public class DeclareApiPresent {

    /**
     * 我要申报:
     * title             标题
     * content           内容
     * approver_man      审批人
     * cc_man            抄送人 非必填
     * images_count      非必填 图片的总数
     * files_count       附件的总数
     */
    public static FunctionParams addDeclareData(String title, String content, String approver_man, String cc_man,
                                                List<LocalMedia> picData, List<FileEntity> fileList) {
        // title, content and approver_man are put without any check. Only cc_man and the two
        // attachment lists are optional.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Declare.AddDeclareData");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("title", title);
        httpParams.put("content", content);
        httpParams.put("approver_man", approver_man);
        // An empty or null cc_man drops the key completely, so the request then has no CC field.
        if (!TextUtils.isEmpty(cc_man)) {
            httpParams.put("cc_man", cc_man);
        }
        // Images go in before files. A null or empty list adds no images_N keys and no
        // images_count.
        if (picData != null && picData.size() > 0) {
            for (int i = 0; i < picData.size(); i++) {
                if (picData.get(i).isCompressed()) {
                    // Prefers the compressed copy. Two pictures with only the second compressed
                    // give images_1 from getPath() and images_2 from getCompressPath().
                    httpParams.put("images_" + (i + 1), new File(picData.get(i).getCompressPath()));
                } else {
                    httpParams.put("images_" + (i + 1), new File(picData.get(i).getPath()));
                }
            }
            httpParams.put("images_count", picData.size());
        }
        if (fileList != null && fileList.size() > 0) {
            for (int i = 0; i < fileList.size(); i++) {
                // Index 0 becomes files_1; files_count then equals the list size.
                httpParams.put("files_" + (i + 1), new File(fileList.get(i).getFilePath()));
            }
            httpParams.put("files_count", fileList.size());
        }
        params.setParams(httpParams);
        return params;
    }

    /*
     * 创建申报列表接口参数：
     * page 必须
     * type 必须
     * start   开始时间，非必填
     * end     结束时间，非必填
     * people  姓名，非必填
    */
    public static FunctionParams getDeclareList(String page, String type, String start, String end, String people) {
        // page and type are required strings. start, end and people are each left out on their own
        // when null or empty, so any mix of filters is possible.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Declare.GetDeclareList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("page", page);
        httpParams.put("type", type);
        if (!TextUtils.isEmpty(start)) {
            httpParams.put("start", start);
        }
        if (!TextUtils.isEmpty(end)) {
            httpParams.put("end", end);
        }
        if (!TextUtils.isEmpty(people)) {
            httpParams.put("people", people);
        }

        params.setParams(httpParams);
        return params;
    }

    /**
     * 审批同意接口
     * memo         审批意见
     * declare_id   申报ID
     */

    public static FunctionParams getDeclareAgree(String declare_id, String memo) {
        // declare_id is always sent, and memo only when it has text.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Declare.DeclareAgree");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("declare_id", declare_id);
        if (!TextUtils.isEmpty(memo)) {
            httpParams.put("memo", memo);
        }
        params.setParams(httpParams);
        return params;
    }

    /**
     * 审批拒绝接口
     * declare_id   申报ID
     * memo 审批意见
     */

    public static FunctionParams getDeclareRefuse(String declare_id, String memo) {
        // The body matches getDeclareAgree; only the function name set here tells refusal apart
        // from approval.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Declare.DeclareRefuse");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("declare_id", declare_id);
        if (!TextUtils.isEmpty(memo)) {
            httpParams.put("memo", memo);
        }
        params.setParams(httpParams);
        return params;
    }

    /**
     * 撤回接口
     */
    public static FunctionParams getDeclareRevoke(String declare_id) {
        // Needs only declare_id besides token and identity.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Declare.DeclareRevoke");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("declare_id", declare_id);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 转批接口
     * declare_id   申报ID
     * memo 审批意见，可以为空
     * transfer_man 转批人
     */

    public static FunctionParams getDeclareTransfer(String declare_id, String memo, String transfer_man) {
        // transfer_man is put without a check, while memo, which may be blank, is skipped when
        // empty.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Declare.DeclareTransfer");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("declare_id", declare_id);
        httpParams.put("transfer_man", transfer_man);
        if (!TextUtils.isEmpty(memo)) {
            httpParams.put("memo", memo);
        }
        params.setParams(httpParams);
        return params;
    }

    /**
     * 申报详情接口
     *
     * @param declare_id 必须
     */
    public static FunctionParams getDeclareInfo(String declare_id) {
        // Sends only the id; there is no paging for the detail request.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Declare.GetDeclareInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("declare_id", declare_id);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 分页获取申报的抄送数据
     *
     * @param declare_id 必须
     */
    public static FunctionParams getDeclareCCDataByPage(String declare_id, int page) {
        // page is an int here, while getDeclareList takes page as a String.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Declare.GetDeclareCCDataByPage");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("declare_id", declare_id);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }


}
