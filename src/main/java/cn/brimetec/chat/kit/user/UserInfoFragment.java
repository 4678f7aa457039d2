/*
 * Builds a user profile screen from the "userId" argument. onCreateView reads cached UserInfo, the
 * friend alias and friendship, then shows or hides the actions. Alias and nickname edits go to
 * SetAliasActivity and ChangeMyNameActivity with startActivityForResult. onActivityResult shows
 * the new value at once, saves it through ChatManager, and shows a toast if saving fails. A null
 * unbinder marks a destroyed view.
 */
package cn.brimetec.chat.kit.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.voip.CallActivity;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

import com.example.microcampus.im.AppService;
import com.example.microcampus.ui.activity.other.PhotoEnlargeActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 用户资料：参数 "userId" 指定用户的头像、名称和账号，点头像放大查看。是好友时可发消息、语音通话、
 * 设置备注（保存为好友备注），不是好友时可邀请添加好友；自己的资料点名称修改昵称。
 * The IM client here has no moments, reports or QR codes, so those actions are reported as
 * unavailable.
 */
public class UserInfoFragment extends Fragment {

    /**
     * These codes tell the two editing screens apart in onActivityResult, so they must stay
     * distinct.
     */
    private static final int REQUEST_ALIAS = 1;
    private static final int REQUEST_MY_NAME = 2;

    ImageView portraitImageView;
    TextView nameTextView;
    TextView accountTextView;
    TextView accountidView;
    View chatButton;
    View voipChatButton;
    Button btn_userreport;
    Button inviteButton;
    OptionItemView aliasOptionItemView;
    OptionItemView qrCodeOptionItemView;
    View momentButton;

    private Unbinder unbinder;
    private String userId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_user_info_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without arguments userId is null; userInfo is then null as well, and the name and
        // account fields show no text.
        userId = getArguments() == null ? null : getArguments().getString("userId");
        UserInfo userInfo = userId == null ? null : ChatManager.Instance().getUserInfo(userId, false);
        String name = userInfo == null ? null : userInfo.displayName;
        // A user whose display name is empty shows the raw user id instead.
        nameTextView.setText(TextUtils.isEmpty(name) ? userId : name);
        accountTextView.setText("账号");
        accountidView.setText(userId);
        ILFactory.getLoader().loadNet(portraitImageView, userInfo == null ? null : userInfo.portrait,
                new ILoader.Options(R.mipmap.head_icon));
        boolean friend = ChatManager.Instance().isMyFriend(userId);
        // The profile is the user's own when its id equals the logged-in id; a null userId is
        // never self.
        boolean self = userId != null && userId.equals(ChatManager.Instance().getUserId());
        chatButton.setVisibility(friend ? View.VISIBLE : View.GONE);
        aliasOptionItemView.setVisibility(friend ? View.VISIBLE : View.GONE);
        // Invite is offered only to non-friends who are not self. On your own profile with no
        // friend entry, neither chat nor invite is shown.
        inviteButton.setVisibility(!friend && !self ? View.VISIBLE : View.GONE);
        voipChatButton.setVisibility(friend ? View.VISIBLE : View.GONE);
        // The alias text is set even when its row is hidden for non-friends.
        aliasOptionItemView.setDesc(ChatManager.Instance().getFriendAlias(userId));
        if (self) {
            // 点自己的名称修改昵称
            nameTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ChangeMyNameActivity.class);
                    // The editor is filled with the text being shown, which may be the user id
                    // fallback rather than a real nickname.
                    intent.putExtra("name", nameTextView.getText().toString());
                    startActivityForResult(intent, REQUEST_MY_NAME);
                }
            });
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored if the editor was cancelled, returned no data, or came back after
        // this view was destroyed.
        if (resultCode != Activity.RESULT_OK || data == null || unbinder == null) {
            return;
        }
        // One callback serves both saves. Success does nothing because the view was already
        // updated; failure shows a toast but leaves the new text in place.
        GeneralCallback saved = new GeneralCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(int errorCode) {
                Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
            }
        };
        if (requestCode == REQUEST_ALIAS) {
            // The row shows the new alias before the save completes.
            aliasOptionItemView.setDesc(data.getStringExtra("alias"));
            ChatManager.Instance().setFriendAlias(userId, data.getStringExtra("alias"), saved);
        } else if (requestCode == REQUEST_MY_NAME) {
            nameTextView.setText(data.getStringExtra("name"));
            ChatManager.Instance().modifyMyDisplayName(data.getStringExtra("name"), saved);
        }
    }

    /**
     * Shared by report, showMyQRCode and moment.
     */
    private void unavailable() {
        Toast.makeText(getActivity(), "暂不支持该功能", Toast.LENGTH_SHORT).show();
    }

    void chat() {
        startActivity(AppService.Instance().getChattingActivityIntent(getActivity(), userId));
    }

    void invite() {
        startActivity(AppService.Instance().getInviteFriendActivityIntent(getActivity(), userId));
    }

    void alias() {
        Intent intent = new Intent(getActivity(), SetAliasActivity.class);
        intent.putExtra("userId", userId);
        // The current alias prefills the editor, which enables confirm only after a change.
        intent.putExtra("alias", ChatManager.Instance().getFriendAlias(userId));
        startActivityForResult(intent, REQUEST_ALIAS);
    }

    /**
     * 有头像时用应用的图片放大页查看
     */
    void portrait() {
        UserInfo userInfo = userId == null ? null : ChatManager.Instance().getUserInfo(userId, false);
        // Tapping a user with no portrait does nothing.
        if (userInfo == null || TextUtils.isEmpty(userInfo.portrait)) {
            return;
        }
        Intent intent = new Intent(getActivity(), PhotoEnlargeActivity.class);
        ArrayList<String> photos = new ArrayList<>();
        photos.add(userInfo.portrait);
        // The portrait goes to the viewer as a one-item list, shown from index 0.
        intent.putStringArrayListExtra("PHOTOLIST", photos);
        intent.putExtra("POSITION", 0);
        startActivity(intent);
    }

    void voipChat() {
        // If startCall returns null, the user is told a call is in progress and CallActivity is
        // not opened.
        if (AVEngineKit.Instance().startCall(new Conversation(Conversation.ConversationType.Single, userId),
                Collections.singletonList(userId), true) == null) {
            Toast.makeText(getActivity(), "正在通话中", Toast.LENGTH_SHORT).show();
            return;
        }
        // CallActivity reads the new current session itself and picks the matching screen.
        startActivity(new Intent(getActivity(), CallActivity.class));
    }

    void report() {
        unavailable();
    }

    void showMyQRCode() {
        unavailable();
    }

    void moment() {
        unavailable();
    }
}
