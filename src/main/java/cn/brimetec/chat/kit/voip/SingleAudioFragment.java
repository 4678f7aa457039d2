package cn.brimetec.chat.kit.voip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.brimetec.chat.kit.R;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * 一对一语音通话界面：对方（参数 "userId"）的头像和名称；参数 "outgoing" 为 true 时是呼出，
 * 显示挂断，否则是来电，显示接听和挂断。静音、免提切换按钮的选中状态；挂断关闭页面，最小化退到后台。
 * There is no audio call engine here, so answering a call is reported as unavailable.
 */
public class SingleAudioFragment extends CallFragment {

    ImageView portraitImageView;
    TextView nameTextView;
    ImageView spearImageView;
    ViewGroup incomingActionContainer;
    ViewGroup outgoingActionContainer;
    TextView descTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.chat_single_audio_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String userId = args.getString("userId");
        boolean outgoing = args.getBoolean("outgoing");
        UserInfo userInfo = userId == null ? null : ChatManager.Instance().getUserInfo(userId, false);
        String name = userInfo == null ? null : userInfo.displayName;
        nameTextView.setText(TextUtils.isEmpty(name) ? userId : name);
        ILFactory.getLoader().loadNet(portraitImageView, userInfo == null ? null : userInfo.portrait,
                new ILoader.Options(R.mipmap.head_icon));
        outgoingActionContainer.setVisibility(outgoing ? View.VISIBLE : View.GONE);
        incomingActionContainer.setVisibility(outgoing ? View.GONE : View.VISIBLE);
        descTextView.setText(outgoing ? "正在等待对方接受邀请" : "邀请你语音通话");
        return view;
    }

    void speakerClick() {
        spearImageView.setSelected(!spearImageView.isSelected());
    }

    void onCallConnect() {
        Toast.makeText(getActivity(), "暂不支持语音通话", Toast.LENGTH_SHORT).show();
    }
}
