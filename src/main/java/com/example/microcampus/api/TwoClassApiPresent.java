/*
 * Builds request descriptors for the app's course, exam, sign-in, score and card server calls.
 * Each static method creates a new FunctionParams, sets a dotted server function name, and fills
 * an OkGo HttpParams with the shared identity and token from Constants, followed by that call's
 * own arguments. No state is kept between calls. The credentials are read from Constants each time
 * a method runs, so a descriptor carries whatever values those fields hold at that moment. Some
 * builders add optional keys only for non-empty strings. The upload builders attach local files
 * under numbered keys with count fields.
 */
package com.example.microcampus.api;

import android.text.TextUtils;

import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.FileEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.lzy.okgo.model.HttpParams;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * 二课管理
 */
public class TwoClassApiPresent {
    /**
     * 二课管理首页
     *
     * @return
     */
    public static FunctionParams TeaIndex() {
        // Takes no arguments, so the request carries only the identity and token pair. The
        // two-argument TeaIndex overload below shares this Java name but targets a different
        // server function.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaIndex.Index");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 管理者首页课程列表
     *
     * @param labelId
     * @param page
     * @return
     */
    public static FunctionParams TeaGetList(String labelId, int page) {
        // Sends page as an int and labelId as a string. Index and GetBottomList send the same two
        // keys, and only the function name string tells the three apart.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaIndex.GetList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page", page);
        httpParams.put("labelId", labelId);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 审核首页
     *
     * @param page
     * @param type
     * @return
     */
    public static FunctionParams TeaIndex(int page, int type) {
        // Shares its Java name with the no-argument TeaIndex but names TeaAudit.index with page
        // and type keys. Choosing the overload by argument count therefore also chooses the
        // endpoint.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaAudit.index");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page", page);
        httpParams.put("type", type);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 审核详情
     *
     * @param aid
     * @return
     */
    public static FunctionParams TeaDetInfo(String aid) {
        // Identifies the item by the aid key. TeaRefuse and TeaApproval also send aid as a plain
        // string.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaAudit.getInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("aid", aid);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 课程成员列表
     *
     * @param cid
     * @param page
     * @return
     */
    public static FunctionParams TeaGetMembers(String cid, int page) {
        // Its keys, cid then page, match TeaGetSignList, which uses the TeaIndex prefix. Only the
        // function name distinguishes the two requests.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaAudit.getMembers");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 签到成员列表
     *
     * @param cid
     * @param page
     * @return
     */
    public static FunctionParams TeaGetSignList(String cid, int page) {
        // Page is sent exactly as given with no lower-bound check, so 0 or a negative number goes
        // out unchanged.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaIndex.GetSignList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 签到二维码
     *
     * @param cid
     * @return
     */
    public static FunctionParams TeaGetQrCode(String cid) {
        // Only the course id is sent. This method produces no image itself; the returned
        // descriptor just names the server function.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaIndex.GetQrCode");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 管理者获取课程详情
     *
     * @param cid
     * @return
     */
    public static FunctionParams TeaGetInfo(String cid) {
        // Names TeaIndex.GetInfo, while GetInfo further down sends the same single cid key under
        // Index.GetInfo. Pick between them by function name, since their argument lists are
        // identical.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaIndex.GetInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 首页标签
     *
     * @param lid
     * @return
     */
    public static FunctionParams GetLabel(String lid) {
        // Passes lid through with no emptiness check, unlike the lid in getScorePdf, which is
        // dropped when empty.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Index.GetLabel");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("lid", lid);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 申报标签
     *
     * @param lid
     * @return
     */
    public static FunctionParams GetDeclareLabel(String lid) {
        // Identical in shape to GetLabel; only the Declare prefix in the function name differs.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Declare.GetLabel");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("lid", lid);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 轮播图
     *
     * @return
     */
    public static FunctionParams GetIndexSlide() {
        // Carries only the shared identity and token keys, with no filter or paging.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Index.GetIndexSlide");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 公告
     *
     * @return
     */
    public static FunctionParams GetNotice(String nid) {
        // The Javadoc lists no parameter, but nid is added to every request built here.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Index.GetNotice");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("nid", nid);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 首页课程列表
     *
     * @param labelId
     * @param page
     * @return
     */
    public static FunctionParams Index(String labelId, int page) {
        // Sends the same labelId and page keys as TeaGetList and GetBottomList, under the
        // Index.Index function name.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Index.Index");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("labelId", labelId);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 附加课程列表
     *
     * @param labelId
     * @param page
     * @return
     */
    public static FunctionParams GetBottomList(String labelId, int page) {
        // Same key set as Index; the two requests differ only in the function name string.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Index.GetBottomList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("labelId", labelId);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取我申报的课程列表
     *
     * @param page
     * @param search
     * @return
     */
    public static FunctionParams GetDeclare(int page, String search) {
        // Adds search even when it is empty. An empty search term and no filter therefore produce
        // the same key set, whereas getScorePdf omits its optional key.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelfManager.GetDeclare");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page", page);
        httpParams.put("search", search);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取我参加的课程列表
     *
     * @param lid
     * @param page
     * @param timeSpan
     * @param status
     * @return
     */
    public static FunctionParams GetPartake(String lid, int page, String timeSpan, int status) {
        // All four filters are sent as given: lid and timeSpan as strings, page and status as
        // ints. None is checked or dropped when empty.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelfManager.GetPartake");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page", page);
        httpParams.put("lid", lid);
        httpParams.put("timeSpan", timeSpan);
        httpParams.put("status", status);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 查询学分
     *
     * @param stuId
     * @param labelId
     * @param term
     * @return
     */
    public static FunctionParams searchScore(String stuId, String labelId, String term) {
        // Always sends stuId, labelId and term. GetSumPoint builds exactly the same key set under
        // TeaStatistics.GetSumPoint.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaStatistics.searchScore");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("stuId", stuId);
        httpParams.put("labelId", labelId);
        httpParams.put("term", term);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 学分单
     *
     * @param term
     * @param lid
     * @return
     */
    public static FunctionParams getScorePdf(String term, String lid) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelfManager.getScorePdf");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("term", term);
        // TextUtils.isEmpty is true for both null and "", so either value leaves the lid key out
        // entirely, while term is always sent. For example, getScorePdf("x", "") yields only
        // identity, token and term.
        if (!TextUtils.isEmpty(lid)) {
            httpParams.put("lid", lid);
        }
        params.setParams(httpParams);
        return params;
    }

    /**
     * 查询总学分
     *
     * @param stuId
     * @param labelId
     * @param term
     * @return
     */
    public static FunctionParams GetSumPoint(String stuId, String labelId, String term) {
        // Built the same way as searchScore, with stuId, labelId and term all sent
        // unconditionally.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaStatistics.GetSumPoint");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("stuId", stuId);
        httpParams.put("labelId", labelId);
        httpParams.put("term", term);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 课程详情
     *
     * @param cid
     * @return
     */
    public static FunctionParams GetInfo(String cid) {
        // Names Index.GetInfo. TeaGetInfo and GetDetails send the same single cid key under other
        // function names.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Index.GetInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }


    /**
     * 考试首页
     *
     * @param cid
     * @return
     */
    public static FunctionParams examIndex(String cid) {
        // Only cid is sent. The Exam builders that follow take rid instead, except GetHistory,
        // which again takes cid.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Exam.Index");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 提交考试
     *
     * @param rid
     * @param info
     * @return
     */
    public static FunctionParams Submit(int rid, String info, int time) {
        // Takes rid and time as ints and info as a string, all sent as given. The String-based
        // Submit overload further down names Index.upload, so the argument types decide which
        // endpoint a call reaches.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Exam.Submit");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("rid", rid);
        httpParams.put("info", info);
        httpParams.put("time", time);
        params.setParams(httpParams);
        return params;
    }


    /**
     * 报名课程
     *
     * @param cid
     * @return
     */
    public static FunctionParams Enroll(String cid, String answerInfo) {
        // The answerInfo argument travels under the key info, so the request never contains a key
        // named answerInfo.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Enroll.Submit");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        // Both null and "" leave the info key out instead of sending an empty value, while cid is
        // always present.
        if (!TextUtils.isEmpty(answerInfo)) {
            //含有信息收集问题
            httpParams.put("info", answerInfo);
        }
        params.setParams(httpParams);
        return params;
    }


    /**
     * 分页获取报名课程用户
     *
     * @param cid
     * @param page
     * @return
     */
    public static FunctionParams GetEnrollByCourseByPage(String cid, int page) {
        // Sends both cid and page unconditionally; page goes in as an int exactly as passed.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Index.GetEnrollByCourseByPage");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 考试记录列表
     *
     * @param cid
     * @return
     */
    public static FunctionParams GetHistory(String cid) {
        // Keyed by cid like examIndex, not by rid like GetAnswers and GetQuestion.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Exam.GetHistory");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 答案解析
     *
     * @param rid
     * @return
     */
    public static FunctionParams GetAnswers(String rid) {
        // Takes rid as a String, whereas the exam Submit overload takes it as an int; both end up
        // under the key rid.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Exam.GetAnswers");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("rid", rid);
        params.setParams(httpParams);
        return params;
    }


    /**
     * 获取试题
     *
     * @param rid
     * @param qid
     * @return
     */
    public static FunctionParams GetQuestion(String rid, String qid) {
        // Sends both rid and qid unconditionally, with no emptiness check on either.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Exam.GetQuestion");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("rid", rid);
        httpParams.put("qid", qid);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 底部标签：提交记录、在线班级
     *
     * @return
     */
    public static FunctionParams Bottom() {
        // Carries only identity and token. GetBottomCourse adds a cid under the same Index prefix.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Index.Bottom");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }


    /**
     * 底部提交课程
     *
     * @return
     */
    public static FunctionParams GetBottomCourse(String cid) {
        // Adds cid under Index.GetBottomCourse; nothing else distinguishes it from the other
        // cid-only builders.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Index.GetBottomCourse");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }


    /**
     * 获取修改课程内容
     *
     * @param cid 课程编号，id
     * @return
     */
    public static FunctionParams GetEditInfo(String cid) {
        // A cid-only request under the TeaIndex prefix. Whether an edit or a new entry is
        // submitted is signalled separately, by the is_edit key in TeaSubmitCourse.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaIndex.GetEditInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取学院列表
     * 
     * @return
     */
    public static FunctionParams GetDepartments() {
        // No arguments beyond the credential pair.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaIndex.GetDepartments");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }


    /**
     * 保存申报课程
     *
     * @return
     */
    public static FunctionParams DeclareSubmit(String id, String label, String title, String content, String audit,
                                               List<LocalMedia> imgList, List<FileEntity> fileList,
                                               String old_img, String old_file) {
        // Adds text fields first, then numbered image and file keys with their counts, then the
        // optional old_img and old_file strings. Local paths become File objects here. A null path
        // makes the File constructor throw NullPointerException before any descriptor is returned.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Declare.Submit");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Adds id only when it is non-empty, so a null or blank id produces no id key at all
        // rather than an empty one.
        if (!TextUtils.isEmpty(id)) {
            httpParams.put("id", id);
        }
        // Sends label, title, content and audit unconditionally, without any emptiness check.
        httpParams.put("label", label);
        httpParams.put("title", title);
        httpParams.put("content", content);
        httpParams.put("audit", audit);

        // img_cnt is always present. It equals imgList.size() when the list has items and is 0
        // when the list is null or empty, so a count is sent even when no image keys exist.
        if (imgList != null && imgList.size() > 0) {
            httpParams.put("img_cnt", imgList.size());
            // Keys are numbered from 1, not 0. For example, three images give i_1, i_2 and i_3
            // with img_cnt 3, so the count matches the highest key suffix.
            for (int i = 0; i < imgList.size(); i++) {
                // For each image, the compressed file is used when isCompressed() is true and the
                // original path otherwise. Nothing checks that either path exists on disk.
                if (imgList.get(i).isCompressed()) {
                    httpParams.put("i_" + (i + 1), new File(imgList.get(i).getCompressPath()));
                } else {
                    httpParams.put("i_" + (i + 1), new File(imgList.get(i).getPath()));
                }
            }
        } else {
            httpParams.put("img_cnt", 0);
        }
        // Attachments follow the same count-and-numbered-key scheme. Two files give file_cnt 2
        // with f_1 and f_2 built from getFile_url(), and a null or empty list gives file_cnt 0
        // with no f_ keys.
        if (fileList != null && fileList.size() > 0) {
            httpParams.put("file_cnt", fileList.size());
            for (int i = 0; i < fileList.size(); i++) {
                httpParams.put("f_" + (i + 1), new File(fileList.get(i).getFile_url()));
            }
        } else {
            httpParams.put("file_cnt", 0);
        }
        // old_img and old_file are plain strings, not files, and each is dropped when null or
        // empty.
        if (!TextUtils.isEmpty(old_img)) {
            httpParams.put("old_img", old_img);
        }
        if (!TextUtils.isEmpty(old_file)) {
            httpParams.put("old_file", old_file);
        }
        params.setParams(httpParams);
        return params;
    }

    /**
     * 根据申报id获取申报信息
     *
     * @return
     */
    public static FunctionParams DeclareGetInfo(String id) {
        // Looks up by id. DeclareSubmit sends the same id key when it is non-empty, and delInfo
        // sends it too.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Declare.GetInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("id", id);
        params.setParams(httpParams);
        return params;
    }


    /**
     * 删除课程或申报信息
     *
     * @return
     */
    public static FunctionParams delInfo(String id) {
        // Builds the same single id key as DeclareGetInfo, differing only in the function name.
        // Calling this only builds the descriptor; nothing is sent until the caller dispatches it.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Declare.delInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("id", id);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 提交申报课程
     *
     * @param is_edit    是否是编辑申报
     * @param courseInfo
     * @param img_path
     * @return
     */
    public static FunctionParams TeaSubmitCourse(String is_edit, String courseInfo, String img_path) {
        // Passes courseInfo as one prebuilt string, so any structure inside it comes from the
        // caller. is_edit is also a String and is added after the optional image.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaIndex.SubmitCourse");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("courseInfo", courseInfo);
        // Attaches one image under the key img, and only when img_path is non-empty. For null or
        // "", no img key is added and the File constructor is never reached.
        if (!TextUtils.isEmpty(img_path)) {
            httpParams.put("img", new File(img_path));
        }
        httpParams.put("is_edit", is_edit);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 审核拒绝
     *
     * @param type
     * @param aid
     * @param ids
     * @param reason
     * @return
     */
    public static FunctionParams TeaRefuse(String type, String aid, String ids, String reason) {
        // Always sends type and aid. ids and reason are each added only when non-empty, so a
        // rejection without reason text carries no reason key.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaAudit.refuse");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("type", type);
        if (!TextUtils.isEmpty(ids)) {
            httpParams.put("ids", ids);
        }
        if (!TextUtils.isEmpty(reason)) {
            httpParams.put("reason", reason);
        }
        httpParams.put("aid", aid);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 审核通过
     *
     * @param type
     * @param aid
     * @param ids
     * @return
     */
    public static FunctionParams TeaApproval(String type, String aid, String ids) {
        // Matches TeaRefuse minus the reason key: type and aid are always sent, ids only when
        // non-empty.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaAudit.approval");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("type", type);
        if (!TextUtils.isEmpty(ids)) {
            httpParams.put("ids", ids);
        }
        httpParams.put("aid", aid);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 探测是否有签到任务
     *
     * @param cid
     * @return
     */
    public static FunctionParams getSignInfo(String cid) {
        // A cid-only request under the SignIn prefix. signSubmit and scannerSubmit send the same
        // cid along with more keys.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SignIn.GetInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 签到历史记录
     *
     * @param cid
     * @return
     */
    public static FunctionParams GetSignHistory(String cid) {
        // Named SignIn.GetHistory, unlike Exam.GetHistory. The two history builders take the same
        // cid argument and differ only in the function name.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SignIn.GetHistory");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取签到反馈信息
     *
     * @param cid
     * @return
     */
    public static FunctionParams getFeedback(String cid) {
        // Reads by cid alone; addFeedback writes under the same cid key.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SignIn.getFeedback");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 新增签到反馈信息，最多上传三张图片
     *
     * @param cid
     * @return
     */
    public static FunctionParams addFeedback(String cid, double lng, double lat, String reason, int imgLength, List<LocalMedia> img) {
        // Always sends cid, lng, lat, reason and imgLength. imgLength is sent as the caller gives
        // it and is not computed from img here. Image keys use the img_ prefix, unlike the i_
        // prefix in DeclareSubmit and Submit, and no count key such as img_cnt is added.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SignIn.addFeedback");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        httpParams.put("lng", lng);
        httpParams.put("lat", lat);
        httpParams.put("reason", reason);
        httpParams.put("imgLength", imgLength);
        // The nested size checks attach images in order and stop after the third. For example, two
        // images add only img_1 and img_2, and with five images the fourth and fifth are ignored.
        if (img != null && img.size() > 0) {
            // Each image sends its compressed file when isCompressed() is true and its original
            // path otherwise; a null path throws from new File.
            if (img.get(0).isCompressed()) {
                httpParams.put("img_1", new File(img.get(0).getCompressPath()));
            } else {
                httpParams.put("img_1", new File(img.get(0).getPath()));
            }
            if (img.size() > 1) {
                if (img.get(1).isCompressed()) {
                    httpParams.put("img_2", new File(img.get(1).getCompressPath()));
                } else {
                    httpParams.put("img_2", new File(img.get(1).getPath()));
                }
                if (img.size() > 2) {
                    if (img.get(2).isCompressed()) {
                        httpParams.put("img_3", new File(img.get(2).getCompressPath()));
                    } else {
                        httpParams.put("img_3", new File(img.get(2).getPath()));
                    }
                }
            }
        }

        params.setParams(httpParams);
        return params;
    }

    /**
     * 提交签到
     *
     * @return
     */
    public static FunctionParams signSubmit(String cid, double lng, double lat, String info) {
        // Sends lng and lat as doubles. The mark value comes from ScreenUtil.getimei() at call
        // time rather than from an argument, so it is attached to every sign-in without the caller
        // supplying it.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SignIn.Submit");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        httpParams.put("lng", lng);
        httpParams.put("lat", lat);
        httpParams.put("mark", ScreenUtil.getimei());
        httpParams.put("info", info);
        params.setParams(httpParams);
        return params;
    }


    /**
     * Sends only the credential pair under SelfManager.GetCourseArrange; it takes no arguments to
     * filter by.
     */
    public static FunctionParams GetCourseArrange() {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelfManager.GetCourseArrange");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取学年
     *
     * @return
     */
    public static FunctionParams GetSchoolYear() {
        // Adds no filter keys. It shares the TeaStatistics prefix with searchScore and
        // GetSumPoint, which both take a term.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaStatistics.GetSchoolYear");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取用户提交
     *
     * @param cid
     * @return
     */
    public static FunctionParams GetUpload(String cid) {
        // A cid-only read under Index.GetUpload; the String-based Submit below writes under
        // Index.upload.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Index.GetUpload");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 提交内容
     *
     * @param cid
     * @param content
     * @param imgList
     * @param fileList
     * @param old_img
     * @param old_file
     * @return
     */
    public static FunctionParams Submit(String cid, String content, List<LocalMedia> imgList, List<FileEntity> fileList,
                                        String old_img, String old_file){
        // Same layout as DeclareSubmit but without the id, label, title or audit keys. Content is
        // always sent, and images and files use the same img_cnt/i_N and file_cnt/f_N numbering
        // starting at 1.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Index.upload");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        // Adds cid only when non-empty, so a null or "" cid sends no cid key at all.
        if(!TextUtils.isEmpty(cid)){
            httpParams.put("cid", cid);
        }
        httpParams.put("content", content);

        // img_cnt is 0 when imgList is null or empty; otherwise there is one i_N key per image.
        // For example, one image gives img_cnt 1 and i_1.
        if (imgList != null && imgList.size() > 0) {
            httpParams.put("img_cnt", imgList.size());
            for (int i = 0; i < imgList.size(); i++) {
                // Uses the compressed path when isCompressed() is true and the original path
                // otherwise; a null path throws from new File before the descriptor is returned.
                if (imgList.get(i).isCompressed()) {
                    httpParams.put("i_" + (i + 1), new File(imgList.get(i).getCompressPath()));
                } else {
                    httpParams.put("i_" + (i + 1), new File(imgList.get(i).getPath()));
                }
            }
        } else {
            httpParams.put("img_cnt", 0);
        }
        // file_cnt follows the same rule: 0 for a null or empty list, otherwise the list size,
        // with keys from f_1 upward built from getFile_url().
        if (fileList != null && fileList.size() > 0) {
            httpParams.put("file_cnt", fileList.size());
            for (int i = 0; i < fileList.size(); i++) {
                httpParams.put("f_" + (i + 1), new File(fileList.get(i).getFile_url()));
            }
        } else {
            httpParams.put("file_cnt", 0);
        }
        // old_img and old_file are omitted when null or empty, just as in DeclareSubmit.
        if (!TextUtils.isEmpty(old_img)) {
            httpParams.put("old_img", old_img);
        }
        if (!TextUtils.isEmpty(old_file)) {
            httpParams.put("old_file", old_file);
        }
        params.setParams(httpParams);
        return params;

    }


    /**
     * 获取课程详情
     *
     * @param cid
     * @return
     */
    public static FunctionParams GetDetails(String cid) {
        // A third cid-only course-detail builder, under Index.GetDetails, alongside GetInfo and
        // TeaGetInfo; only the function name differs.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Index.GetDetails");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取成绩排名
     *
     * @param type
     * @param term
     * @return
     */
    public static FunctionParams myRanking(int type, String term) {
        // Sends type as an int and term as a string, both unconditionally.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelfManager.Ranking");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("type", type);
        httpParams.put("term", term);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取学期
     *
     * @return
     */
    public static FunctionParams GetTerm() {
        // Sends only the credential pair under SelfManager.GetTerm.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelfManager.GetTerm");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取签到记录
     *
     * @param page
     * @return
     */
    public static FunctionParams getSignInHis(int page) {
        // The only filter is page. This sign-in history is paged, unlike GetSignHistory, which
        // takes a cid and no page.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelfManager.getSignInHis");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取课程审核详情
     *
     * @param cid
     * @return
     */
    public static FunctionParams getCourseAuditInfo(String cid) {
        // Sends the same key set as TeaGetInfo, a single cid, under TeaIndex.getCourseAuditInfo.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaIndex.getCourseAuditInfo");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 扫码签到提交
     *
     * @param cid
     * @param info
     * @return
     */
    public static FunctionParams scannerSubmit(String cid, String info) {
        // Unlike signSubmit, sends no coordinates and no mark value: only cid and the info string.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SignIn.scannerSubmit");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        httpParams.put("info", info);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 上线课程申请
     *
     * @param cid
     * @return
     */
    public static FunctionParams submitOnline(String cid) {
        // A cid-only request. Calling this only builds the descriptor; the caller still has to
        // dispatch it.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Index.submitOnline");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("cid", cid);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 课程调整记录
     *
     * @param page
     * @return
     */
    public static FunctionParams getAdjustList(int page) {
        // The only filter is page, which is sent unchanged.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("selfManager.getAdjustList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }


    /**
     * 获取成绩学期列表
     *
     * @return
     */
    public static FunctionParams getScoreTermList() {
        // Sends only the credential pair.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("selfManager.getScoreTermList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取学期标签
     *
     * @return
     */
    public static FunctionParams getScoreTermLabel() {
        // Sends only the credential pair, under SelfManager.getTermLabel.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelfManager.getTermLabel");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 获取成绩单生成记录
     *
     * @return
     */
    public static FunctionParams getTaskList() {
        // Sends only the credential pair; no paging key is added.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelfManager.getTaskList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 成绩单生成
     * @param term
     * @param lid
     * @return
     */
    public static FunctionParams addScorePdfTask(String term, String lid) {
        // Same key rules as getScorePdf: term is always sent and lid only when non-empty. The if
        // has no braces, so it governs only the single put that follows.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("SelfManager.addScorePdfTask");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("term", term);
        if (!TextUtils.isEmpty(lid))
            httpParams.put("lid", lid);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 工卡历史记录
     *
     * @return
     */
    public static FunctionParams PunchClock(int page) {
        // Sends only page, under TeaCard.Index; TeaCardDetail adds an iid to the same paging.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaCard.Index");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 持卡人申请记录
     *
     * @return
     */
    public static FunctionParams Clock(int page, String date) {
        // Always sends page; date is added only when non-empty. With no braces, the condition
        // covers just the next line.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("ECard.Index");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page", page);
        if (!TextUtils.isEmpty(date))
            httpParams.put("date", date);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 费用收取记录
     *
     * @return
     */
    public static FunctionParams IndexCharge(int page) {
        // Sends only page, under ECard.IndexCharge.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("ECard.IndexCharge");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 一卡通审核
     * @param iid
     * @param sn
     * @param type
     * @param name
     * @return
     */
    public static FunctionParams Check(String iid,String sn, int type, String name) {
        // Sends iid, sn, type and name as given. bss is filled from ScreenUtil.getimei(), the same
        // source signSubmit uses for mark, so the caller never passes it.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("ECard.Check");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("iid", iid);
        httpParams.put("sn", sn);
        httpParams.put("type", type);
        httpParams.put("name", name);
        httpParams.put("bss", ScreenUtil.getimei());
        params.setParams(httpParams);
        return params;
    }

    /**
     * ecard记录状态
     * @param id
     * @return
     */
    public static FunctionParams ECardGetProcess(String id) {
        // Sends a single id key under ECard.getProcess.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("ECard.getProcess");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("id", id);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 一卡通记录列表
     *
     * @param id
     * @param page
     * @return
     */
    public static FunctionParams GetList(String id, int page) {
        // Sends id plus page, with page passed on unchanged.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("ECard.GetList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("id", id);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 工卡记录详情
     *
     * @param iid
     * @param page
     * @return
     */
    public static FunctionParams TeaCardDetail(String iid, int page) {
        // Sends iid plus page under TeaCard.Detail.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaCard.Detail");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("iid", iid);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 工卡审核
     *
     * @param iid  申请id
     * @param info 备注信息
     * @return
     */
    public static FunctionParams TeaCardCheck(String iid, String info) {
        // Always sends iid and info. bss again comes from ScreenUtil.getimei(), as in Check, so
        // both card-review builders attach it without an argument.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("TeaCard.Check");
        HttpParams httpParams = new HttpParams();
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("iid", iid);
        httpParams.put("info", info);
        httpParams.put("bss", ScreenUtil.getimei());
        params.setParams(httpParams);
        return params;
    }


}
