/*
 * Keeps one shared instance that opens the call screen for every incoming call and logs in to the
 * IM app server. namePwdLogin reads the saved phone number and password, posts them to the
 * configured server, and checks the reply envelope before handing the user id and token to the
 * callback. The intent builders name chat-kit screens by class name and add the conversation type,
 * target and line extras. Call init first: the call listener, and any login made without a
 * context, use the application context it stores.
 */
package com.example.microcampus.im;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.core.Base64Demo;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.utils.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The app's link to the IM (chat) service: logging in to the IM app server, which hands out the
 * IM user id and token the IM client connects with, and the intents that open the chat screens
 * (an incoming call opens the call screen).
 *
 * The app server answers in the app's reply shape, {"ret":"200","data":{"userId":"...",
 * "token":"..."},"msg":"..."}.
 */
public class AppService {
    private static final String TAG = "AppService";

    /** Default address of the IM app server; the stored setting IM_SERVER_KEY replaces it. */
    public static final String APP_SERVER_ADDRESS = "https://im.campus.example/";

    /** Chat screen of the chat kit; extras: CONVERSATION_TYPE, TARGET and LINE. */
    public static final String CONVERSATION_ACTIVITY = "cn.brimetec.chat.kit.conversation.ConversationActivity";
    /** Friend-request screen of the chat kit; extra: TARGET, the user to invite. */
    /** Call screen of the chat kit; it shows the call going on. */
    public static final String CALL_ACTIVITY = "cn.brimetec.chat.kit.voip.CallActivity";
    public static final String INVITE_FRIEND_ACTIVITY = "cn.brimetec.chat.kit.contact.newfriend.InviteFriendActivity";
    public static final String CONVERSATION_TYPE = "conversationType";
    public static final String TARGET = "target";
    public static final String LINE = "line";

    private static AppService instance;
    /**
     * Set only by init and null until then; the call listener and namePwdLogin without a context
     * both depend on it.
     */
    private Context context;

    private AppService() {
    }

    /**
     * Lazily creates the one instance; synchronized so two threads cannot create two.
     */
    public static synchronized AppService Instance() {
        if (instance == null) {
            instance = new AppService();
        }
        return instance;
    }

    /**
     * Called once at start with the application, whose context serves later calls made without
     * one.
     */
    public void init(Context context) {
        // The application context is kept, not the caller's, so this long-lived singleton holds no
        // activity.
        this.context = context.getApplicationContext();
        // An incoming call opens the call screen.
        AVEngineKit.Instance().setOnReceiveCallListener(new AVEngineKit.OnReceiveCallListener() {
            @Override
            public void onReceiveCall(AVEngineKit.CallSession session) {
                Intent intent = new Intent();
                intent.setClassName(AppService.this.context, CALL_ACTIVITY);
                // The screen is started from the application context rather than an activity, so
                // the new-task flag is required.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppService.this.context.startActivity(intent);
            }
        });
    }

    /**
     * Logs in to the IM app server with the account saved at the app login (phone number and
     * password). The callback runs on the main thread.
     */
    public void namePwdLogin(Context context, final LoginCallback callback) {
        if (context == null) {
            context = this.context;
        }
        String name = (String) GetData.get(context, Constants.PHONE_KEY, "");
        // The password is saved encoded and is decoded here before it is sent.
        String pwd = Base64Demo.decode((String) GetData.get(context, Constants.PWD_KEY, ""));
        // Without both values no request is made, and the callback gets code -1.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
            if (callback != null) callback.onUiFailure(-1, "no saved account");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("name", name);
        params.put("password", pwd);
        // The saved setting replaces the default address. It must end with a slash, because
        // "login" is appended directly.
        String server = (String) GetData.get(context, "IM_SERVER_KEY", APP_SERVER_ADDRESS);
        // The singleton is the request tag, so every login made through it shares one tag.
        OkGo.post(server + "login").tag(this).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LoginResult result = null;
                String msg = "";
                try {
                    EntityPojo pojo = JSON.parseObject(s, EntityPojo.class);
                    if (pojo != null) {
                        msg = pojo.getMsg();
                        // Only ret "200" with data present gives a result; data's text is then
                        // parsed a second time into LoginResult.
                        if ("200".equals(pojo.getRet()) && pojo.getData() != null) {
                            result = JSON.parseObject(pojo.getData().toString(), LoginResult.class);
                        }
                    }
                } catch (Exception e) {
                    // A reply that is not the expected JSON is logged, then treated like a refused
                    // login.
                    LogUtil.e(TAG, "login reply: " + e.getMessage());
                }
                if (callback == null) return;
                // Success needs both a user id and a token. For example, ret "200" with an empty
                // token still goes to onUiFailure, with the reply's msg, which may be empty or
                // null.
                if (result != null && !TextUtils.isEmpty(result.getUserId()) && !TextUtils.isEmpty(result.getToken())) {
                    callback.onUiSuccess(result);
                } else {
                    callback.onUiFailure(-1, msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (callback != null) {
                    // The HTTP status is passed when a response arrived; otherwise -1, as for a
                    // connection failure.
                    callback.onUiFailure(response != null ? response.code() : -1, e != null ? e.getMessage() : "");
                }
            }
        });
    }

    /**
     * Reloads the friend list from the IM service, so the pages that tell friends from others
     * (the address book's chat or invite choice) see friend requests accepted meanwhile.
     */
    public void checkFriendRequest(Context context) {
        ChatManager.Instance().getMyFriendListInfo(true);
    }

    /** Chat with one user. */
    public Intent getChattingActivityIntent(Context context, String userId) {
        return conversationIntent(context, Conversation.ConversationType.Single, userId);
    }

    /** Chat in a group. */
    public Intent getGroupChattingActivityIntent(Context context, String groupId) {
        return conversationIntent(context, Conversation.ConversationType.Group, groupId);
    }

    /** Ask a user to become a friend. */
    public Intent getInviteFriendActivityIntent(Context context, String userId) {
        Intent intent = new Intent();
        intent.setClassName(context, INVITE_FRIEND_ACTIVITY);
        intent.putExtra(TARGET, userId);
        return intent;
    }

    /** Chat in any conversation: with a user, in a group or in a channel. */
    public Intent getConversationIntent(Context context, Conversation conversation) {
        // Works for any conversation type, because the type and target are taken straight from the
        // conversation.
        return conversationIntent(context, conversation.type, conversation.target);
    }

    private Intent conversationIntent(Context context, Conversation.ConversationType type, String target) {
        Intent intent = new Intent();
        intent.setClassName(context, CONVERSATION_ACTIVITY);
        // The type is sent as its enum name, so the chat screen has to read it back by name; line
        // is always 0.
        intent.putExtra(CONVERSATION_TYPE, type.name());
        intent.putExtra(TARGET, target);
        intent.putExtra(LINE, 0);
        return intent;
    }

    /**
     * Result of namePwdLogin, on the main thread.
     */
    public interface LoginCallback {
        void onUiSuccess(LoginResult loginResult);

        void onUiFailure(int code, String msg);
    }
}
