/*
 * Group video call screen built on CallFragment, which already handles the timer, mute, hangup and
 * minimize. This class adds a video toggle and placeholders for adding participants and switching
 * camera.
 */
package cn.brimetec.chat.kit.voip;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.gridlayout.widget.GridLayout;

import cn.brimetec.chat.kit.R;

/**
 * 多人视频通话界面：静音、关闭视频切换按钮的选中状态，挂断关闭页面，最小化退到后台。
 * The camera is a device not had here, so switching camera and adding participants are reported
 * as unavailable.
 */
public class MultiCallVideoFragment extends CallFragment {

    LinearLayout rootLinearLayout;
    GridLayout participantGridView;
    FrameLayout focusVideoContainerFrameLayout;
    ImageView videoImageView;

    @Override
    protected int getLayoutId() {
        return R.layout.chat_multi_call_video_fragment;
    }

    void video() {
        // Only the button's selected state is flipped; the session is not called.
        videoImageView.setSelected(!videoImageView.isSelected());
    }

    void addParticipant() {
        Toast.makeText(getActivity(), "暂不支持邀请成员", Toast.LENGTH_SHORT).show();
    }

    void switchCamera() {
        Toast.makeText(getActivity(), "暂不支持切换摄像头", Toast.LENGTH_SHORT).show();
    }
}
