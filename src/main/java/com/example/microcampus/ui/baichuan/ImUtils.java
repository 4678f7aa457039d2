/*
 * Chat helpers for the app. sendNewsMessage fans one ImNewsMessage out to a list of contacts,
 * sending it as a separate message to each group or single conversation. It gathers every result
 * through sent and checkSendComplete into one shared list, which is handed to the listener.
 * encodeImAdd and decodeImAdd wrap and unwrap a user id in Base64 text, and the Im_News_Type
 * constants are the string codes of the news categories.
 */
package com.example.microcampus.ui.baichuan;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.SendMessageCallback;

import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.activity.my.QrCodeScanActivity;
import com.jalsaren.customize.siv.SImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: IM工具类
 */
public class ImUtils {
    private static final String TAG = "ImUtils";

    /**
     * 资讯活动的类型
     * 1：风采推荐、2: 学校资讯、3:就学指导
     */
    public static final String Im_News_Type_Style = "1";
    public static final String Im_News_Type_School = "2";
    public static final String Im_News_Type_Study = "3";

    /**
     * 发送新闻资讯消息
     *
     * @param userList
     * @param newsMessage
     * @param listener
     */
    public static void sendNewsMessage(final List<ImContactsEntity> userList, ImNewsMessage newsMessage, final OnCustomMessageSendComplete listener) {
        // A null or empty list returns at once, so the listener is never called for it.
        if (userList == null || userList.size() <= 0) {
            return;
        }
        // Shared by every callback below: each result appends one entry, and the list's size is
        // what checkSendComplete compares with the full list.
        final List<ImContactsEntity> complete = new ArrayList<>();
        for (final ImContactsEntity entity : userList) {
            if (TextUtils.isEmpty(entity.getUserId())) {
                continue;
            }
            // A group entry uses its user id as the group target, and every other entry goes to a
            // one-to-one conversation. Both branches send the same newsMessage instance as
            // content.
            if (entity.isGroup()) {
                Message message = new Message();
                message.conversation = new Conversation(Conversation.ConversationType.Group, entity.getUserId());
                message.content = newsMessage;
                // Sending is asynchronous per recipient. A failed send does not stop the loop;
                // each result marks the recipient, and the listener hears once all have answered.
                ChatManager.Instance().sendMessage(message, new SendMessageCallback() {
                    @Override
                    public void onSuccess(long messageUid, long timestamp) {
                        sent(entity, true, userList, complete, listener);
                    }

                    // Left empty because only the final success or failure counts toward
                    // completion.
                    @Override
                    public void onPrepare(long messageId, long savedTime) {

                    }

                    @Override
                    public void onFail(int errorCode) {
                        sent(entity, false, userList, complete, listener);
                    }
                });
            } else {
                Message message = new Message();
                message.conversation = new Conversation(Conversation.ConversationType.Single, entity.getUserId());
                message.content = newsMessage;
                ChatManager.Instance().sendMessage(message, new SendMessageCallback() {
                    @Override
                    public void onSuccess(long messageUid, long timestamp) {
                        Log.d("AppService", "onSuccess messageuid " + messageUid);
                        sent(entity, true, userList, complete, listener);
                    }

                    @Override
                    public void onPrepare(long messageId, long savedTime) {
                    }

                    @Override
                    public void onFail(int errorCode) {
                        Log.d("AppService", "onfailed errorCode " + errorCode);
                        sent(entity, false, userList, complete, listener);
                    }
                });
            }
        }
    }

    private static void sent(ImContactsEntity entity, boolean success, List<ImContactsEntity> base, List<ImContactsEntity> complete, OnCustomMessageSendComplete listener) {
        // The result is recorded on the contact itself, so the list handed to the listener carries
        // each recipient's outcome.
        entity.setSendSuccess(success);
        complete.add(entity);
        checkSendComplete(base, complete, listener);
    }

    private static void checkSendComplete(List<ImContactsEntity> base, List<ImContactsEntity> complete, OnCustomMessageSendComplete listener) {
        // Fires when the number of results equals the list size. Example: with three contacts
        // where two succeed and one fails, after the third callback complete holds 3 entries, 3 ==
        // 3, and the listener gets all three in the order they answered. With a null listener the
        // results are only written onto the contacts.
        if (listener != null && complete.size() == base.size()) {
            listener.onSendComplete(complete);
        }
    }

    public static void setGroupPic(final Context context, final long groupId, final SImageView imageView) {
    }

    public static void addPeople(Context context, String userId, final QrCodeScanActivity.AddGroupOrPeopleListener listener) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
    }

    /**
     * Base64编码
     *
     * @param userId
     * @return
     */
    public static String encodeImAdd(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            // Android's DEFAULT flag ends the text with a line break, so "abc" becomes "YWJj\n".
            // The bytes come from the platform default charset.
            return Base64.encodeToString(userId.getBytes(), Base64.DEFAULT);
        } else {
            // Null and empty ids both give "".
            return "";
        }
    }

    /**
     * Base64解码
     *
     * @param itemId
     * @return
     */
    public static String decodeImAdd(String itemId) {
        if (!TextUtils.isEmpty(itemId)) {
            // Line breaks are ignored, so "YWJj\n" decodes to "abc". Text that is not Base64 (a
            // plain link, say) is no card and gives "".
            byte[] bytes;
            try {
                bytes = Base64.decode(itemId, Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                return "";
            }
            // Input that decodes to no bytes falls through to "".
            if (bytes != null && bytes.length > 0) {
                return new String(bytes);
            }
        }
        return "";
    }

    public static void addGroup(Context context, String groupId, final QrCodeScanActivity.AddGroupOrPeopleListener listener) {
    }

    /**
     * 发送自定义消息给用户的接口
     */
    public interface OnCustomMessageSendComplete {
        /**
         * Receives the recipients in the order their results arrived, each marked by
         * setSendSuccess.
         */
        void onSendComplete(List<ImContactsEntity> complete);
    }

    public static void forceUpdateContacts(final Activity context, final List<ImContactsEntity> user, List<String> group, final RecyclerView.Adapter mAdapter) {
        if (context == null) {
            return;
        }
    }

    public static void checkIsFriend(final String userId, final OnCheckIsFriendListener listener) {
    }

    public interface OnCheckIsFriendListener {
        void onChecked(boolean isFriend);
    }
}
