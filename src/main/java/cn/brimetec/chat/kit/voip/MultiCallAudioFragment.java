/*
 * Group voice call screen built on CallFragment, which already handles the timer, mute, hangup and
 * minimize. This class adds a speaker toggle and a placeholder for adding participants.
 */
package cn.brimetec.chat.kit.voip;

import android.widget.ImageView;
import android.widget.Toast;

import androidx.gridlayout.widget.GridLayout;

import cn.brimetec.chat.kit.R;

/**
 * 多人语音通话界面：静音、免提切换按钮的选中状态并作用于当前通话，挂断结束通话，最小化退到后台。
 * Inviting more people into a call is reported as unavailable.
 */
public class MultiCallAudioFragment extends CallFragment {

    GridLayout audioContainerGridLayout;
    ImageView speakerImageView;

    @Override
    protected int getLayoutId() {
        return R.layout.chat_multi_call_audio_fragment;
    }

    void speaker() {
        // The speaker button starts in its layout default; each tap flips it and sends the new
        // value to the session.
        speakerImageView.setSelected(!speakerImageView.isSelected());
        if (session() != null) {
            session().setSpeakerOn(speakerImageView.isSelected());
        }
    }

    void addParticipant() {
        Toast.makeText(getActivity(), "暂不支持邀请成员", Toast.LENGTH_SHORT).show();
    }
}
