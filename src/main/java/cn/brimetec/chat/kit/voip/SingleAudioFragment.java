/*
 * One-to-one voice call screen. CallActivity builds it anew for each state change, so onCreateView
 * sets it up from the current session state. It shows the peer from the "userId" argument and
 * chooses between outgoing and incoming buttons and the status text. The speaker toggle reads and
 * writes the session; connect answers the call.
 */
package cn.brimetec.chat.kit.voip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.brimetec.chat.kit.R;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * 一对一语音通话界面：对方（参数 "userId"）的头像和名称。呼出时显示挂断，来电时显示接听和挂断，
 * 接通后显示通话时长。静音、免提切换按钮的选中状态并作用于当前通话；接听接通来电，挂断结束通话。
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
        // The superclass inflates and binds the layout and starts the timer, so the fields used
        // below are only valid after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String userId = args.getString("userId");
        AVEngineKit.CallSession session = session();
        // With no session the state counts as Idle, which shows the outgoing buttons and the
        // waiting text.
        AVEngineKit.CallState state = session == null ? AVEngineKit.CallState.Idle : session.getState();
        boolean incoming = state == AVEngineKit.CallState.Incoming;
        UserInfo userInfo = userId == null ? null : ChatManager.Instance().getUserInfo(userId, false);
        String name = userInfo == null ? null : userInfo.displayName;
        nameTextView.setText(TextUtils.isEmpty(name) ? userId : name);
        ILFactory.getLoader().loadNet(portraitImageView, userInfo == null ? null : userInfo.portrait,
                new ILoader.Options(R.mipmap.head_icon));
        outgoingActionContainer.setVisibility(incoming ? View.GONE : View.VISIBLE);
        incomingActionContainer.setVisibility(incoming ? View.VISIBLE : View.GONE);
        // Connected shows "通话中", Incoming shows the invitation, and every other state shows the
        // waiting text.
        descTextView.setText(state == AVEngineKit.CallState.Connected ? "通话中"
                : incoming ? "邀请你语音通话" : "正在等待对方接受邀请");
        // The speaker button starts from the session's current speaker state, and as off when
        // there is no session.
        spearImageView.setSelected(session != null && session.isSpeakerOn());
        return view;
    }

    void speakerClick() {
        spearImageView.setSelected(!spearImageView.isSelected());
        if (session() != null) {
            session().setSpeakerOn(spearImageView.isSelected());
        }
    }

    void onCallConnect() {
        if (session() != null) {
            // Answering changes the call state, and CallActivity then rebuilds this screen in its
            // connected form.
            session().answerCall();
        }
    }
}
