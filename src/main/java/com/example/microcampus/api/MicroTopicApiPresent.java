/*
 * Builds the requests for the topic feed: the home list, a post and its comments, commenting,
 * liking, deleting, posting and forwarding, subject lists and details, user-name lookup, picture
 * upload, and the list of users who liked a post. Every method makes a new FunctionParams with a
 * "Topic." or "User." function name. Its HttpParams always contains Constants.IDENTITY and
 * Constants.TOKEN, so those shared values must be set before any of these requests are built. Page
 * numbers go through unchecked. Picture lists become File parts, and the compressed copy is used
 * whenever LocalMedia reports one.
 */
package com.example.microcampus.api;

import com.example.microcampus.config.Constants;
import com.lzy.okgo.model.HttpParams;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class MicroTopicApiPresent {


    /**
     * 获取首页列表 *
     */

    public static FunctionParams getTopicHomeList(int page) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Topic.TopicHomeList");
        HttpParams params = new HttpParams();
        // These two shared fields start every builder in this class. Only page varies in this
        // request.
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // page is put as an int exactly as passed. No lower bound is checked here.
        params.put("page", page);
        functionParams.setParams(params);

        return functionParams;

    }


    /**
     * 获取帖子内容 *
     */

    public static FunctionParams getContent(String topic_id) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Topic.GetContent");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("topic_id", topic_id);
        functionParams.setParams(params);

        return functionParams;

    }

    /**
     * 获取帖子评论列表 *
     */

    public static FunctionParams getDetailComment(String topic_id, int page) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Topic.GetDetailComment");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("topic_id", topic_id);
        params.put("page", page);
        functionParams.setParams(params);

        return functionParams;

    }

    /**
     * 添加评论 *
     */

    public static FunctionParams getAddComment(String topic_id, String content, String atUser, List<LocalMedia> img) {
        FunctionParams functionParams = new FunctionParams();
        HttpParams params = new HttpParams();
        functionParams.setFuncationName("Topic.AddComment");
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("topic_id", topic_id);
        params.put("content", content);
        params.put("atUser", atUser);

        // A null or empty list skips this block, so a text-only comment carries no img field at
        // all.
        if (img != null && img.size() > 0) {
            // 添加图片
            for (int i = 0; i < img.size(); i++) {

                // Every picture is put under the same key "img", unlike getTopicUploadImg, which
                // numbers its keys. getCompressPath() is used when isCompressed() is true and
                // getPath() otherwise. No check is made here that the file exists.
                if (img.get(i).isCompressed()) {
                    // 压缩后
                    params.put("img", new File(img.get(i).getCompressPath()));
                } else {
                    // 原图
                    params.put("img", new File(img.get(i).getPath()));
                }

            }

        }

        functionParams.setParams(params);

        return functionParams;

    }

    /**
     * 点赞或取消点赞 *
     */

    public static FunctionParams getAddOrCanclePraise(String topic_id) {
        FunctionParams functionParams = new FunctionParams();
        // One function name serves both liking and unliking. The request carries only the topic
        // id, so this builder does not choose which of the two happens.
        functionParams.setFuncationName("Topic.AddOrCancelPrised");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("topic_id", topic_id);

        functionParams.setParams(params);

        return functionParams;

    }


    /**
     * 删除帖子 *
     */

    public static FunctionParams getDeleteTopic(String topic_id) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Topic.delTopic");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // Deletion sends only the topic id beside the shared identity and token.
        params.put("topic_id", topic_id);

        functionParams.setParams(params);

        return functionParams;

    }

    /**
     * 发帖 *
     */

    public static FunctionParams getAddTopic(String content, String atUser, String subjects) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Topic.AddTopic");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("content", content);
        params.put("atUser", atUser);
        // The subjects argument is sent under the singular key "subject". This builder attaches no
        // pictures.
        params.put("subject", subjects);

        functionParams.setParams(params);

        return functionParams;

    }


    /**
     * 转发帖子 *
     */

    public static FunctionParams getForwardTopic(String transmit_id, String content, String atUser, String subjects, List<LocalMedia> img) {
        FunctionParams functionParams = new FunctionParams();
        HttpParams params = new HttpParams();
        functionParams.setFuncationName("Topic.TransmitTopic");
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // transmit_id names the post being forwarded. The new text, mentions and subject travel
        // alongside it, as in getAddTopic.
        params.put("transmit_id", transmit_id);
        params.put("content", content);
        params.put("atUser", atUser);
        params.put("subject", subjects);

        // Pictures are handled as in getAddComment: a null or empty list means no img field, and
        // otherwise each picture goes under "img".
        if (img != null && img.size() > 0) {
            // 添加图片
            for (int i = 0; i < img.size(); i++) {

                if (img.get(i).isCompressed()) {
                    // 压缩后
                    params.put("img", new File(img.get(i).getCompressPath()));
                } else {
                    // 原图
                    params.put("img", new File(img.get(i).getPath()));
                }

            }

        }

        functionParams.setParams(params);

        return functionParams;

    }

    /**
     * 获取话题列表 *
     */

    public static FunctionParams getSubjectList(int page, String keyword) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Topic.GetSubjectList");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("page", page);
        // keyword is passed through as given, with no trimming or empty check here.
        params.put("keyword", keyword);
        functionParams.setParams(params);

        return functionParams;

    }

    /**
     * 获取话题详情 *
     */

    public static FunctionParams getSubjectDetail(int page, String subject_id) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Topic.SubjectDetail");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("page", page);
        // The argument order is page first, then subject_id, the reverse of getLikeUsers.
        params.put("subject_id", subject_id);
        functionParams.setParams(params);

        return functionParams;

    }

    /**
     * 根据编号获取用户名 *
     */

    public static FunctionParams getUserNameByCode(String codes) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.getUserNameByCode");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // codes is a single String sent as is. Any joining of several codes is done by the caller.
        params.put("codes", codes);
        functionParams.setParams(params);

        return functionParams;

    }

    /**
     * 上传图片 *
     */

    public static FunctionParams getTopicUploadImg(String topic_id, List<LocalMedia> img) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Topic.UploadFile");
        HttpParams params = new HttpParams();
        params.put("token", Constants.TOKEN);
        params.put("identity", Constants.IDENTITY);
        params.put("topic_id", topic_id);
        // Pictures are numbered from 1, so a list of three pictures produces img_1, img_2 and
        // img_3.
        if (img != null && img.size() > 0) {
            // 添加图片
            for (int i = 0; i < img.size(); i++) {

                if (img.get(i).isCompressed()) {
                    // 压缩后
                    params.put("img_" + (i + 1), new File(img.get(i).getCompressPath()));
                } else {
                    // 原图
                    params.put("img_" + (i + 1), new File(img.get(i).getPath()));
                }

            }
            // fileLength carries the count, 3 in the example above. For a null or empty list,
            // neither picture fields nor fileLength is put.
            params.put("fileLength", img.size());
        }
        functionParams.setParams(params);

        return functionParams;
    }


    /**
     * 获取点赞的人 *
     */

    public static FunctionParams getLikeUsers(String topic_id,int page) {
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Topic.getLikeUsers");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("topic_id", topic_id);
        // Paging works like getDetailComment: the topic id plus an unchecked page number.
        params.put("page", page);
        functionParams.setParams(params);

        return functionParams;

    }


}
