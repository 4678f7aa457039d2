/*
 * Sends a friend request to the user whose id arrives under AppService.TARGET. afterViews reads
 * the id, pre-fills the message with "我是" followed by the current user's display name, and adds a
 * "发送" item that calls invite. invite passes the trimmed message to ChatManager.sendFriendRequest.
 * On success a toast is shown and the screen closes; on failure a toast is shown and the screen
 * stays open so the user can send again.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

import com.example.microcampus.im.AppService;

/**
 * 添加好友：向 intent 中 AppService.TARGET 指定的用户发送好友请求，可填写验证信息；
 * 发送成功后关闭页面，失败时提示。
 */
public class InviteFriendActivity extends WfcBaseActivity {

    private EditText introEditText;
    private String userId;

    @Override
    protected int contentLayout() {
        return R.layout.chat_invite_friend_activity;
    }

    @Override
    protected void afterViews() {
        toolbar.setTitle("添加好友");
        userId = getIntent().getStringExtra(AppService.TARGET);
        introEditText = findViewById(R.id.introEditText);
        // With no logged-in user id, no user info or no display name, myName is empty and the
        // message is just "我是".
        UserInfo me = ChatManager.Instance().getUserId() == null ? null
                : ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false);
        String myName = me == null || TextUtils.isEmpty(me.displayName) ? "" : me.displayName;
        introEditText.setText("我是" + myName);
        addConfirmMenu("发送", new Runnable() {
            @Override
            public void run() {
                invite();
            }
        });
    }

    private void invite() {
        // Without a target id there is nobody to invite, so the screen simply closes.
        if (TextUtils.isEmpty(userId)) {
            finish();
            return;
        }
        ChatManager.Instance().sendFriendRequest(userId, introEditText.getText().toString().trim(), new GeneralCallback() {
            @Override
            public void onSuccess() {
                Toast.makeText(InviteFriendActivity.this, "好友请求已发送", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFail(int errorCode) {
                // errorCode is not shown to the user; the screen stays open.
                Toast.makeText(InviteFriendActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
