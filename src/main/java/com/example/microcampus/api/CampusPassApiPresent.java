/*
 * Builds the request descriptors for the campus notice feature. Each static method returns a new
 * FunctionParams that holds a server function name and an HttpParams map. Every builder first puts
 * token and identity, read from Constants at the moment of the call, so those two values must be
 * set before any builder runs. It then adds the method's own fields. Nothing is sent here: the
 * returned object goes to whatever code executes a FunctionParams. The two upload builders attach
 * local files as one-based numbered File entries followed by a count field.
 */
package com.example.microcampus.api;

import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.FileEntity;
import com.lzy.okgo.model.HttpParams;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * Has no fields, and each call creates its own FunctionParams and HttpParams, so two builders
 * never share a parameter map.
 */
public class CampusPassApiPresent {

    //获取校园通报的标签
    public static FunctionParams getSchoolPassLabel() {
        // Carries only the two common fields, because the label list depends on nothing but the
        // caller's token and identity.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Notice.NoticeHomeLabel");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        params.setParams(httpParams);
        return params;
    }

    /**
     * All three ids are passed on as strings exactly as given, with no empty check. In contrast,
     * getSchoolPassHomeList takes label_id as an int.
     */
    public static FunctionParams getDelNoticeParams(String label_id, String is_all, String notice_id) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Notice.delNotice");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("label_id", label_id);
        httpParams.put("is_all", is_all);
        httpParams.put("notice_id", notice_id);
        params.setParams(httpParams);
        return params;
    }

    /**
     * label_id and page are ints here but label_id is a String in the search builder, so callers
     * convert differently depending on which list they load.
     */
    public static FunctionParams getSchoolPassHomeList(int label_id, int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Notice.NoticeHome");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("label_id", label_id);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * is_publisher is forwarded as a plain int flag beside notice_id; the detail request has no
     * other fields.
     */
    public static FunctionParams getSchoolPassDetail(int notice_id, int is_publisher) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Notice.NoticeDetail");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("notice_id", notice_id);
        httpParams.put("is_publisher", is_publisher);
        params.setParams(httpParams);
        return params;
    }

    /**
     * Pages through the receipts of one notice; unlike the unconfirmed query below it sends no
     * page size or category.
     */
    public static FunctionParams getSchoolPassDetailConfirmAndReceipt(int notice_id, int page) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Notice.NoticeDetailReceipt");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("notice_id", notice_id);
        httpParams.put("page", page);
        params.setParams(httpParams);
        return params;
    }

    /**
     * The parameter pageSize is sent under the lowercase key pagesize; a server reading pageSize
     * would not find it.
     */
    public static FunctionParams getSchoolPassUnConfirmParam(int notice_id, int page, int pageSize, int category) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Notice.CheckAllReceipt");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("notice_id", notice_id);
        httpParams.put("page", page);
        httpParams.put("pagesize", pageSize);
        httpParams.put("category", category);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 校园通报详情中的接收人上传回执内容
     * notice_id
     * content
     * images_N(对应多张图片)
     * files_N(对应多个文件)
     * images_count(图片的总数)
     * files_count(文件的总数)
     */
    public static FunctionParams getSchoolPassDetailConfirmReceiptBtn(int notice_id, String content, List<LocalMedia> picData, List<FileEntity> fileData) {
        // Field order is token, identity, notice_id, content, then files, then images.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Notice.NoticeConfirmReceipt");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("notice_id", notice_id);
        httpParams.put("content", content);
        // A null or empty list adds neither files_N nor files_count, so the request then carries
        // no file fields at all.
        if (fileData != null && fileData.size() > 0) {
            for (int i = 0; i < fileData.size(); i++) {
                // Keys are one-based: list index 0 becomes files_1 and index 2 becomes files_3. A
                // null file path makes the File constructor throw NullPointerException.
                httpParams.put("files_" + (i + 1), new File(fileData.get(i).getFilePath()));
            }
            // The count equals the list size, which is also the highest N used above, so the
            // server can loop files_1 through files_count.
            httpParams.put("files_count", fileData.size());
        }
        if (picData != null && picData.size() > 0) {
            for (int i = 0; i < picData.size(); i++) {
                // The compressed copy is used when isCompressed() is true, otherwise the original
                // path. For example, two pictures with only the first compressed give images_1
                // from getCompressPath(), images_2 from getPath(), and images_count 2.
                if (picData.get(i).isCompressed()) {
                    httpParams.put("images_" + (i + 1), new File(picData.get(i).getCompressPath()));
                } else {
                    httpParams.put("images_" + (i + 1), new File(picData.get(i).getPath()));
                }
            }
            httpParams.put("images_count", picData.size());
        }
        params.setParams(httpParams);
        return params;
    }

    /**
     * Needs only the notice id besides the common fields.
     */
    public static FunctionParams getRevokeNoticeParams(int notice_id) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Notice.revokeNotice");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("notice_id", notice_id);
        params.setParams(httpParams);
        return params;
    }

    /**
     * page is an int, while label_id and keyword are strings forwarded without an empty check.
     */
    public static FunctionParams getSchoolPassSearchParams(String label_id, int page, String keyword) {
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Notice.SearchNotice");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("label_id", label_id);
        httpParams.put("page", page);
        httpParams.put("keyword", keyword);
        params.setParams(httpParams);
        return params;
    }

    /**
     * 校园通报列表中的发布动作
     * <p>
     * topic
     * content
     * receipt_type
     * label_id
     * receiver
     * fileLength
     * imgLength
     */
    public static FunctionParams getSchoolPassPublishParams(String topic, String content, int receipt_type, int label_id, String receiver, List<LocalMedia> picData, List<FileEntity> fileData) {
        // Has the same shape as the receipt upload but uses different keys: file_N and img_N, with
        // fileLength and imgLength as counts. Code copied between the two builders must keep each
        // method's own key names.
        FunctionParams params = new FunctionParams();
        params.setFuncationName("Notice.AddNotice");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.TOKEN);
        httpParams.put("identity", Constants.IDENTITY);
        httpParams.put("topic", topic);
        httpParams.put("content", content);
        httpParams.put("receipt_type", receipt_type);
        httpParams.put("label_id", label_id);
        httpParams.put("receiver", receiver);
        // Empty or null attachment lists leave out both the numbered entries and fileLength.
        if (fileData != null && fileData.size() > 0) {
            for (int i = 0; i < fileData.size(); i++) {
                httpParams.put("file_" + (i + 1), new File(fileData.get(i).getFilePath()));
            }
            httpParams.put("fileLength", fileData.size());
        }
        if (picData != null && picData.size() > 0) {
            for (int i = 0; i < picData.size(); i++) {
                // Uses the same compressed-first choice as the receipt builder. Three pictures
                // produce img_1 to img_3 and imgLength 3.
                if (picData.get(i).isCompressed()) {
                    httpParams.put("img_" + (i + 1), new File(picData.get(i).getCompressPath()));
                } else {
                    httpParams.put("img_" + (i + 1), new File(picData.get(i).getPath()));
                }
            }
            httpParams.put("imgLength", picData.size());
        }
        params.setParams(httpParams);
        return params;
    }


}
