/*
 * Builds the parameter sets for the app's remote calls: each public static method creates a
 * FunctionParams, gives it a "Module.Method" name, fills an OkGo HttpParams with the arguments,
 * and returns the pair to the caller without sending anything. Almost every builder reads identity
 * and token from the shared Constants fields, so those fields must be set before any of these
 * methods runs. The values that need shaping are prepared here: passwords are hashed with
 * MD5Utils, lists are turned into JSON strings with fastjson, and picked images become File
 * entries with numbered keys. Optional filters are added only when they are non-empty, and the
 * methods share no state with one another.
 */
package com.example.microcampus.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.GeofenceLog;
import com.example.microcampus.entity.NoticeSettingEntity;
import com.example.microcampus.http.MD5Utils;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.WifiUtil;
import com.lzy.okgo.model.HttpParams;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * @Title: ApiPresent
 * @Package com.example.microcampus.api
 * @Description: API接口的设计
 */
public class ApiPresent {


    /**
     * 检查版本更新
     *
     * @return
     */
    public static FunctionParams updateParams() {
        // Asks Home.GetVersion for version data, with is_android always sent as the string "1".
        // Like every builder in this class, it only assembles the name and parameters and returns
        // them, so no network work happens here.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Home.GetVersion");
        HttpParams params = new HttpParams();
        // The credential pair comes from Constants rather than from arguments, so whatever those
        // fields hold when this line runs is what the request carries.
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("is_android", "1");
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * IM好友搜索
     *
     * @param identity
     * @param token
     * @param keyword
     * @return
     */
    public static FunctionParams getImSearchParams(String identity, String token, String keyword) {
        // This is the only builder that takes identity and token as arguments instead of reading
        // Constants, so a caller can search with credentials other than the stored ones.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Alibc.GetIMUserLists");
        HttpParams params = new HttpParams();
        params.put("identity", identity);
        params.put("token", token);
        // The keyword is put as given, with no TextUtils check, so a null or empty keyword is
        // still sent under this key.
        params.put("keyword", keyword);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 获取修改密码参数
     *
     * @param oldPwd
     * @param pwd
     * @param againPwd
     * @return
     */
    public static FunctionParams getChangePassword(String oldPwd, String pwd, String againPwd) {
        // Builds User.ChangeUserInfoPassword from three plain-text passwords, but only their
        // hashes are placed into the parameters.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.ChangeUserInfoPassword");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // Each password goes through MD5Utils.string2MD5 before being stored, so the plain strings
        // never reach the HttpParams.
        params.put("oldPassword", MD5Utils.string2MD5(oldPwd));
        params.put("password", MD5Utils.string2MD5(pwd));
        // pwd and againPwd are hashed separately and are not compared in this method; both hashes
        // are sent as they are.
        params.put("secPassword", MD5Utils.string2MD5(againPwd));
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 获取底部tab配置
     *
     * @return
     */
    public static FunctionParams getTabConfig() {
        // Requests Home.getHomeTabs with only the credential pair, so the result depends entirely
        // on who the stored identity is.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Home.getHomeTabs");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 获取geofence配置
     *
     * @return
     */
    public static FunctionParams geofenceConfig() {
        // Same shape as getTabConfig: the call name Home.geofenceConfig plus identity and token,
        // with no other arguments.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Home.geofenceConfig");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 保存geofence Log
     *
     * @param logs
     * @return
     */
    public static FunctionParams saveGeofenceLog(List<GeofenceLog> logs) {
        // Packs a batch of geofence log entries into a single Home.saveGeofenceLog call.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Home.saveGeofenceLog");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // fastjson serializes the whole list into one JSON text value under "logs", so the batch
        // travels as a single string field and not as separate form fields per entry.
        params.put("logs", JSON.toJSONString(logs));
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 获取我的额外菜单
     *
     * @return
     */
    public static FunctionParams getMyExtraMenu() {
        // Requests User.getMyExtraMenu with only the credential pair.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.getMyExtraMenu");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 注销账号
     *
     * @return
     */
    public static FunctionParams userCancel() {
        // Builds User.cancel with only identity and token, so the call name alone tells the server
        // which action is being asked for.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.cancel");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 提交意见反馈
     *
     * @return
     */
    public static FunctionParams getOpinion(String select_opinion, String content, List<LocalMedia> images) {
        // Builds User.SendFeedback from a feedback type, a text body and up to any number of
        // picked images.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.SendFeedback");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("feedback_type", select_opinion);
        params.put("content", content);
        // A null or empty image list adds neither image keys nor imgLength, so a text-only
        // feedback carries just the four text fields.
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                // When the picker produced a compressed copy, that copy's path is uploaded instead
                // of the original file.
                if (images.get(i).isCompressed()) {
                    // Keys are 1-based: the image at index 0 becomes img_1. With three images the
                    // loop adds img_1, img_2 and img_3. The File object wraps the path as given,
                    // and new File does not check that it exists.
                    params.put("img_" + (i + 1), new File(images.get(i).getCompressPath()));
                } else {
                    params.put("img_" + (i + 1), new File(images.get(i).getPath()));
                }
            }
            // imgLength is set from the list size after the loop, so for three images it is 3 and
            // matches the highest numbered key.
            params.put("imgLength", images.size());
        }
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 获取可提报对象
     *
     * @return
     */
    public static FunctionParams GetUserData(String sel_label, String sel_range, String keyword, int page) {
        // Builds a paged SelLevel.GetUserData query where the label, range and keyword filters are
        // all optional.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("SelLevel.GetUserData");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // page is always sent, even when none of the filters below are present.
        params.put("page", page);
        // TextUtils.isEmpty treats null and "" the same way, so an unused filter is left out
        // entirely rather than being sent as an empty value.
        if (!TextUtils.isEmpty(sel_label)) {
            params.put("label", sel_label);
        }
        if (!TextUtils.isEmpty(sel_range)) {
            params.put("range", sel_range);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 获取已提报对象
     *
     * @return
     */
    public static FunctionParams GetOkUserData(String sel_label, String sel_range, String keyword, int is_all, String idString) {
        // Builds SelLevel.GetOkUserData, which carries the selection string and a flag that says
        // whether everything is selected, along with the same optional filters as GetUserData.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("SelLevel.GetOkUserData");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // selData is put unconditionally, unlike the filters further down.
        params.put("selData", idString);
        // The caller's is_all is mapped to a different value: 2 becomes 1, and any other number
        // (0, 1, 3 and so on) becomes 0. For example, is_all = 2 sends is_all=1, and is_all = 1
        // sends is_all=0.
        if (is_all == 2) {
            //选择全部
            params.put("is_all", 1);
        } else {
            params.put("is_all", 0);
        }
        if (!TextUtils.isEmpty(sel_label)) {
            params.put("label", sel_label);
        }
        if (!TextUtils.isEmpty(sel_range)) {
            params.put("range", sel_range);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 获取转发
     *
     * @return
     */
    public static FunctionParams getForwardParams(String item_id, int type) {
        // Requests Home.GetForwardInfo for one item, sending its id as a string and the type as an
        // int, both passed through unchanged.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Home.GetForwardInfo");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("item_id", item_id);
        params.put("type", type);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 获取固定群
     *
     * @return
     */
    public static FunctionParams getSolidGroupParams() {
        // Requests Home.getGroupLists with only the credential pair.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Home.getGroupLists");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 保存群聊信息
     *
     * @param json
     * @return
     */
    public static FunctionParams setGroupId(String json) {
        // Sends group information to Alibc.saveUserGroupInfo; the JSON string is passed through
        // untouched, so the caller is responsible for building it.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Alibc.saveUserGroupInfo");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("groupInfo", json);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 获取消息通知设置
     *
     * @return
     */
    public static FunctionParams getNoticeSettingParams() {
        // Reads the notice settings via User.getSettings; setNoticeSettingParams below is the
        // matching write.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.getSettings");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 保存通知设置
     *
     * @return
     */
    public static FunctionParams setNoticeSettingParams(NoticeSettingEntity entity) {
        // Builds User.setSettings from a settings entity. Its getters are called directly, so
        // entity must not be null.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.setSettings");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // Only settings with a non-empty value are sent. If both getters return null or "", the
        // request carries just identity and token.
        if (!TextUtils.isEmpty(entity.getMsg_sign())) {
            params.put("msg_sign", entity.getMsg_sign());
        }
        if (!TextUtils.isEmpty(entity.getMsg_money())) {
            params.put("msg_money", entity.getMsg_money());
        }
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 获取钱包列表
     *
     * @return
     */
    public static FunctionParams getWalletInfoParams(int page) {
        // Requests one page of User.getMoneyInfo; only the page number varies between calls.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.getMoneyInfo");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("page", page);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 申请退费
     *
     * @return
     */
    public static FunctionParams Refund(double money) {
        // Builds User.Refund with the amount passed as a double, and no rounding or range check
        // happens here.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.Refund");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("money", money);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 获取通知列表
     *
     * @return
     */
    public static FunctionParams getBellMessage() {
        // Requests Message.getMessageList with search_type always set to the string "2"; callers
        // cannot change it.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Message.getMessageList");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("search_type", "2");
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 通知阅读
     *
     * @return
     */
    public static FunctionParams setBellCheck(String id) {
        // Marks one message by id through Message.setMessageSee.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Message.setMessageSee");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("id", id);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 查询是否有未读消息
     *
     * @return
     */
    public static FunctionParams getBellHasUnCheck() {
        // Asks Message.hasNotSeeData using only the credential pair, with no id or paging.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Message.hasNotSeeData");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 删除消息
     *
     * @return
     */
    public static FunctionParams deleteBellMessage(String id) {
        // Deletes one message by id through Message.deleteMessage; the id is sent as given.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Message.deleteMessage");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("id", id);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 获取角标
     *
     * @return
     */
    public static FunctionParams getNoRed() {
        // Requests Home.GetMessageInfo with only the credential pair.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Home.GetMessageInfo");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 获取应用广告列表
     *
     * @return
     */
    public static FunctionParams getgetApplicationAdListParams() {
        // Requests Home.getApplicationAdList with only the credential pair.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Home.getApplicationAdList");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 获取我的点赞参数
     *
     * @return
     */
    public static FunctionParams getMyPraise(int like_type, int page) {
        // Paged User.getSelfLike query; like_type and page are both ints passed through without
        // checks.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.getSelfLike");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("page", page);
        params.put("like_type", like_type);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 获取我的评论参数
     *
     * @return
     */
    public static FunctionParams getMyComment(int comment_type, int page) {
        // Paged User.getSelfComment query with the same shape as getMyPraise, but using the
        // comment_type key.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.getSelfComment");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("page", page);
        params.put("comment_type", comment_type);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 获取我的收藏参数
     *
     * @return
     */
    public static FunctionParams getMyCollection(int collect_type, int page) {
        // Paged User.getSelfCollect query with the same shape, using the collect_type key.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.getSelfCollect");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("page", page);
        params.put("collect_type", collect_type);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 保存PushId
     *
     * @param id
     * @return
     */
    public static FunctionParams setPushId(String id) {
        // Stores the push id through the generic User.updateUserInfo call rather than through a
        // dedicated method.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.updateUserInfo");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // The generic update call takes a field name and a value, so "key" is always the literal
        // "push_id" and "value" holds the id.
        params.put("key", "push_id");
        params.put("value", id);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 更新推送token
     *
     * @return
     */
    public static FunctionParams updatePushToken(String push_id, int mobile_type) {
        // Sends the push id with an int mobile_type to User.updatePushToken, which is a separate
        // call from setPushId above.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.updatePushToken");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("push_id", push_id);
        params.put("mobile_type", mobile_type);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 异常签到上传
     *
     * @param errorJson
     * @return
     */
    public static FunctionParams uploadErrorSignIn(String errorJson, int type, String id) {
        // Builds SignIn.errorSignIn for an abnormal sign-in, including its JSON description, the
        // sign-in type and the related id.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("SignIn.errorSignIn");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        // errorJson is expected to be serialized already; it is stored as one text value under
        // "info".
        params.put("info", errorJson);
        params.put("sign_in_type", type);
        params.put("id", id);
        // Both WifiUtil values are computed when this builder runs, not when the request is sent,
        // so they reflect the Wi-Fi state at build time.
        params.put("crc", WifiUtil.getBSSIDWithAES());
        params.put("wl", WifiUtil.getPowerListBSSIDWithAES());
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 获取反馈
     *
     * @param id
     * @param type
     * @param day
     * @return
     */
    public static FunctionParams getSignFeedback(String id, int type, String day) {
        // Fetches the existing feedback for one sign-in through SignIn.GetFeedback, identified by
        // id, sign_in_type and day.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("SignIn.GetFeedback");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("id", id);
        params.put("sign_in_type", type);
        params.put("day", day);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 添加签到反馈
     *
     * @param id
     * @param type
     * @param day
     * @return
     */
    public static FunctionParams addSignFeedback(String id, int type, String day, double longitude, double latitude, String reason, int img_num, List<LocalMedia> images) {
        // Builds SignIn.AddFeedback with the location, reason, Wi-Fi values and at most three
        // images.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("SignIn.AddFeedback");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("id", id);
        params.put("sign_in_type", type);
        params.put("day", day);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("reason", reason);
        // imgLength is taken from the img_num argument and is not counted from images; in this
        // code the two values are independent.
        params.put("imgLength", img_num);
        // As in uploadErrorSignIn, the two WifiUtil values are read at build time.
        params.put("crc", WifiUtil.getBSSIDWithAES());
        params.put("wl", WifiUtil.getPowerListBSSIDWithAES());
        // The nested checks attach at most img_1 to img_3. With five images, only the first three
        // are added and the rest are ignored. With one image, only img_1 is added.
        if (images != null && images.size() > 0) {
            // Each slot prefers the compressed path when the picker made one, just as getOpinion
            // does.
            if (images.get(0).isCompressed()) {
                params.put("img_1", new File(images.get(0).getCompressPath()));
            } else {
                params.put("img_1", new File(images.get(0).getPath()));
            }
            // This branch runs only when there is a second image. The third is checked inside it,
            // so img_3 can never appear without img_2.
            if (images.size() > 1) {
                if (images.get(1).isCompressed()) {
                    params.put("img_2", new File(images.get(1).getCompressPath()));
                } else {
                    params.put("img_2", new File(images.get(1).getPath()));
                }
                if (images.size() > 2) {
                    if (images.get(2).isCompressed()) {
                        params.put("img_3", new File(images.get(2).getCompressPath()));
                    } else {
                        params.put("img_3", new File(images.get(2).getPath()));
                    }
                }
            }
        }
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 查询卡记录
     *
     * @param server
     * @param startTime
     * @param endTime
     * @param maxID
     * @return
     */
    public static FunctionParams queryCardRecord(String server, String startTime, String endTime, int maxID) {
        // Builds SearchInterface.queryCardRecord. The server name, time range strings and the int
        // maxID are all passed through without any parsing or validation.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("SearchInterface.queryCardRecord");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("server", server);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("maxID", maxID);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 检查Alibc账号
     *
     * @return
     */
    public static FunctionParams checkAlibcAccount() {
        // Requests User.checkAlibcAccount with only the credential pair.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.checkAlibcAccount");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 获取数量
     *
     * @return
     */
    public static FunctionParams getNum(String type, String id) {
        // Requests Home.getNum with a type and an id, both sent as strings unchanged.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Home.getNum");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("type", type);
        params.put("id", id);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 成绩区间
     *
     * @return
     */
    public static FunctionParams getScoreChartLevel() {
        // Requests Score.getScoreChartLevel with only the credential pair.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Score.getScoreChartLevel");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 我的成绩
     *
     * @return
     */
    public static FunctionParams getScoreChart(String ym, String level) {
        // Requests Score.getScoreChart for the given ym and level strings, which are passed
        // through unchanged.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Score.getScoreChart");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("ym", ym);
        params.put("level", level);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 成绩管理
     *
     * @return
     */
    public static FunctionParams getScoreManage() {
        // Requests Score.scoreManage with only the credential pair.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Score.scoreManage");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 成绩分析可选级别
     *
     * @return
     */
    public static FunctionParams getStatisticsLevel() {
        // Requests Score.getStatisticsLevel with only the credential pair.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Score.getStatisticsLevel");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 成绩分析
     *
     * @return
     */
    public static FunctionParams getStatisticsHome(String ym, String level, String scoreid) {
        // Score.getStatisticsHome takes the same ym and level as getScoreChart, and the scoreid
        // argument is sent under the key "id".
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Score.getStatisticsHome");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("ym", ym);
        params.put("level", level);
        params.put("id", scoreid);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 获取比较
     *
     * @return
     */
    public static FunctionParams getStatisticsCompare(String ym, String level, String scoreid) {
        // Same three inputs and the same key mapping as getStatisticsHome, but aimed at
        // Score.getStatisticsCompare.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Score.getStatisticsCompare");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("ym", ym);
        params.put("level", level);
        params.put("id", scoreid);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 获取详情
     *
     * @return
     */
    public static FunctionParams getStatisticsDetail(String ym, String level, String scoreid) {
        // Same three inputs and the same key mapping again, this time for
        // Score.getStatisticsDetail.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Score.getStatisticsDetail");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("ym", ym);
        params.put("level", level);
        params.put("id", scoreid);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 获取淘金列表
     *
     * @return
     */
    public static FunctionParams getGpList(String gp_type, String area_type, String date_type, String amount_type, String style_type, int page) {
        // Builds a paged GoldPanning.getGpList query from five filter strings, all of which are
        // sent even when null or empty.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("GoldPanning.getGpList");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("gp_type", gp_type);
        params.put("area_type", area_type);
        params.put("date_type", date_type);
        params.put("amount_type", amount_type);
        params.put("style_type", style_type);
        params.put("page", page);
        // keyword is always the empty string here, because this method takes no keyword argument.
        params.put("keyword", "");
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 获取淘金详情
     *
     * @return
     */
    public static FunctionParams getGpInfo(String gp_type, String gp_id, String is_self) {
        // Requests GoldPanning.getGpInfo, sending gp_id and the is_self string along with the
        // credential pair.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("GoldPanning.getGpInfo");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("gp_id", gp_id);
        params.put("is_self", is_self);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 获取举报类型
     *
     * @return
     */
    public static FunctionParams getReportTypeList() {
        // Requests GoldPanning.getReportTypeList with only the credential pair.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("GoldPanning.getReportTypeList");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 添加举报
     *
     * @return
     */
    public static FunctionParams addReport(String gp_type, String gp_id, String report_type, String content) {
        // Builds GoldPanning.addReport from four strings, each put unchanged under its own key.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("GoldPanning.addReport");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("gp_type", gp_type);
        params.put("gp_id", gp_id);
        params.put("report_type", report_type);
        params.put("content", content);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 获取我的收货地址
     *
     * @return
     */
    public static FunctionParams getMyAddress() {
        // Requests User.GetMyAddress with only the credential pair.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.GetMyAddress");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 获取单个地址
     *
     * @return
     */
    public static FunctionParams getAddressSelect(String id) {
        // Requests one address by id through User.GetAddressSelect.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.GetAddressSelect");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("id", id);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 编辑我的收货地址
     *
     * @return
     */
    public static FunctionParams editAddress(String id, String consignee, String mobile, String province, String city, String district, String address, String is_default) {
        // Builds User.EditMyAddress with all eight address fields. Each field is sent as given,
        // including is_default, which is a string.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.EditMyAddress");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("id", id);
        params.put("consignee", consignee);
        params.put("mobile", mobile);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("address", address);
        params.put("is_default", is_default);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 删除收货地址
     *
     * @param id
     * @return
     */
    public static FunctionParams delMyAddress(String id) {
        // Deletes one address by id through User.delMyAddress.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.delMyAddress");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("id", id);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 获取淘金信息选项
     *
     * @return
     */
    public static FunctionParams getGpInfoSelect(String type) {
        // Requests GoldPanning.getGpInfoSelect, and the type argument is sent under the key
        // gp_type.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("GoldPanning.getGpInfoSelect");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("gp_type", type);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 获取淘金详情评论
     *
     * @return
     */
    public static FunctionParams getGpComment(String gp_type, String gp_id, int page) {
        // Requests one page of GoldPanning.getGpComment, sending gp_id and page.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("GoldPanning.getGpComment");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("gp_id", gp_id);
        params.put("page", page);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 获取淘金首页数据
     *
     * @return
     */
    public static FunctionParams getGpHome() {
        // Requests GoldPanning.getGpHomeData with only the credential pair.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("GoldPanning.getGpHomeData");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 淘金申请
     *
     * @param pay_type
     * @param gp_id
     * @return
     */
    public static FunctionParams ApplyGp(String pay_type, String gp_id) {
        // Builds GoldPanning.ApplyGp. The pay_type argument is sent under the key gp_type, next to
        // gp_id.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("GoldPanning.ApplyGp");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("gp_type", pay_type);
        params.put("gp_id", gp_id);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 审核上传
     *
     * @param localMediaList
     * @return
     */
    public static FunctionParams applyAudit(String id, List<LocalMedia> localMediaList, List<String> list) {
        // Builds GoldPanning.ApplyAudit. Newly picked photos are uploaded as files, and photos
        // kept from earlier are referenced by their strings in old_img.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("GoldPanning.ApplyAudit");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("gp_id", id);
        // Either branch always sets img_num, so the key is present whether or not new photos were
        // picked.
        if (localMediaList != null && localMediaList.size() > 0) {
            //新照片
            params.put("img_num", localMediaList.size());
            for (int i = 0; i < localMediaList.size(); i++) {
                LocalMedia media = localMediaList.get(i);
                if (media.isCompressed()) {
                    // Numbering is 1-based and prefers the compressed copy, using the same scheme
                    // as getOpinion.
                    params.put("img_" + (i + 1), new File(media.getCompressPath()));
                } else {
                    params.put("img_" + (i + 1), new File(media.getPath()));
                }
            }
        } else {
            //无照片
            params.put("img_num", 0);
        }
        // old_img is added only for a non-empty list, so a null or empty list leaves the key out.
        if (list != null && list.size() > 0) {
            params.put("old_img", JSON.toJSONString(list));
        }
        // The list is serialized again for logging under the tag "old_img", and this happens on
        // every call, including when old_img was not added.
        LogUtil.e("old_img", JSON.toJSONString(list));
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 编辑简历图片
     *
     * @param path
     * @param mobile
     * @return
     */
    public static FunctionParams EditResumeInfo(String path, String mobile) {
        // Builds User.EditResumeInfo, where both the image and the mobile number are optional.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("User.EditResumeInfo");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        if (!TextUtils.isEmpty(path)) {
            // A non-empty path is wrapped as a File without checking that it exists. When both
            // arguments are empty, only identity and token are sent.
            params.put("img", new File(path));
        }
        if (!TextUtils.isEmpty(mobile)) {
            params.put("mobile", mobile);
        }
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 上传广告数据report数据
     *
     * @param json
     * @return
     */
    public static FunctionParams saveAdScanInfo(String json) {
        // Sends ad report data to Home.saveAdScanInfo as one prebuilt JSON string under "info".
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Home.saveAdScanInfo");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("info", json);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 上传广告数据report数据(界面)
     *
     * @param json
     * @return
     */
    public static FunctionParams saveAdViewInfo(String json) {
        // Same shape as saveAdScanInfo, but aimed at Home.saveAdViewInfo.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Home.saveAdViewInfo");
        HttpParams params = new HttpParams();
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        params.put("info", json);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 日程表
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public static FunctionParams getScheduleList(String startDate, String endDate) {
        // Requests Schedule.getScheduleList for the date range. Here the credential pair is put
        // after the other fields, but values are looked up by key name, so this order has no
        // effect on the contents.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Schedule.getScheduleList");
        HttpParams params = new HttpParams();
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 日程表查找
     *
     * @param keyword
     * @return
     */
    public static FunctionParams searchScheduleList(String keyword) {
        // Searches schedules by keyword, which is sent as given even when null or empty.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Schedule.searchSchedule");
        HttpParams params = new HttpParams();
        params.put("keyword", keyword);
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 日程表添加
     *
     * @param repeat
     * @return
     */
    public static FunctionParams addSchedule(String name, String location, String date, String start_time, String end_time, int all_day, int repeat, String repeat_end_date, int alert, String note) {
        // Builds Schedule.addSchedule from ten fields, all put without checks. all_day, repeat and
        // alert are ints, and the rest are strings passed through unchanged.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Schedule.addSchedule");
        HttpParams params = new HttpParams();
        params.put("name", name);
        params.put("location", location);
        params.put("date", date);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("all_day", all_day);
        params.put("repeat", repeat);
        params.put("repeat_end_date", repeat_end_date);
        params.put("alert", alert);
        params.put("note", note);
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 日程表编辑
     *
     * @param repeat
     * @return
     */
    public static FunctionParams editSchedule(String id, String name, String location, String date, String start_time, String end_time, int all_day, int repeat, String repeat_end_date, int alert, String note) {
        // Same fields and keys as addSchedule, plus the id of the entry to change, aimed at
        // Schedule.editSchedule.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Schedule.editSchedule");
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("name", name);
        params.put("location", location);
        params.put("date", date);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("all_day", all_day);
        params.put("repeat", repeat);
        params.put("repeat_end_date", repeat_end_date);
        params.put("alert", alert);
        params.put("note", note);
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);
        return functionParams;
    }

    /**
     * 日程表删除
     *
     * @param id
     * @return
     */
    public static FunctionParams delSchedule(String id) {
        // Deletes one schedule entry by id through Schedule.delSchedule.
        FunctionParams functionParams = new FunctionParams();
        functionParams.setFuncationName("Schedule.delSchedule");
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("identity", Constants.IDENTITY);
        params.put("token", Constants.TOKEN);
        functionParams.setParams(params);
        return functionParams;
    }


    /**
     * 风采
     */
    public static final String Style = "0";
    /**
     * 出国留学
     */
    public static final String StudyAbroad = "1";
    /**
     * 就业
     */
    public static final String Employment = "2";
    /**
     * 学习
     */
    public static final String Study = "3";
    /**
     * 微课专题
     */
    public static final String MicrpTopic = "4";
    /**
     * 活动
     */
    public static final String Activitys = "5";


}
