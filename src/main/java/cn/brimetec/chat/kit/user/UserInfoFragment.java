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
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.example.microcampus.im.AppService;
import com.example.microcampus.ui.activity.other.PhotoEnlargeActivity;

import java.util.ArrayList;

/**
 * 用户资料：参数 "userId" 指定用户的头像、名称和账号，点头像放大查看。是好友时可发消息、设置备注，
 * 不是好友时可邀请添加好友。
 * The IM client here has no calls, moments, reports or QR codes, so those actions are reported as
 * unavailable.
 */
public class UserInfoFragment extends Fragment {

    private static final int REQUEST_ALIAS = 1;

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
        userId = getArguments() == null ? null : getArguments().getString("userId");
        UserInfo userInfo = userId == null ? null : ChatManager.Instance().getUserInfo(userId, false);
        String name = userInfo == null ? null : userInfo.displayName;
        nameTextView.setText(TextUtils.isEmpty(name) ? userId : name);
        accountTextView.setText("账号");
        accountidView.setText(userId);
        ILFactory.getLoader().loadNet(portraitImageView, userInfo == null ? null : userInfo.portrait,
                new ILoader.Options(R.mipmap.head_icon));
        boolean friend = ChatManager.Instance().isMyFriend(userId);
        boolean self = userId != null && userId.equals(ChatManager.Instance().getUserId());
        chatButton.setVisibility(friend ? View.VISIBLE : View.GONE);
        aliasOptionItemView.setVisibility(friend ? View.VISIBLE : View.GONE);
        inviteButton.setVisibility(!friend && !self ? View.VISIBLE : View.GONE);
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
        if (requestCode == REQUEST_ALIAS && resultCode == Activity.RESULT_OK && data != null && unbinder != null) {
            aliasOptionItemView.setDesc(data.getStringExtra("alias"));
        }
    }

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
        startActivityForResult(intent, REQUEST_ALIAS);
    }

    /**
     * 有头像时用应用的图片放大页查看
     */
    void portrait() {
        UserInfo userInfo = userId == null ? null : ChatManager.Instance().getUserInfo(userId, false);
        if (userInfo == null || TextUtils.isEmpty(userInfo.portrait)) {
            return;
        }
        Intent intent = new Intent(getActivity(), PhotoEnlargeActivity.class);
        ArrayList<String> photos = new ArrayList<>();
        photos.add(userInfo.portrait);
        intent.putStringArrayListExtra("PHOTOLIST", photos);
        intent.putExtra("POSITION", 0);
        startActivity(intent);
    }

    void voipChat() {
        unavailable();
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
