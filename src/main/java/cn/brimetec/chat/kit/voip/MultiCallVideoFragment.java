package cn.brimetec.chat.kit.voip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.brimetec.chat.kit.R;

/**
 * 多人视频通话界面：静音、关闭视频切换按钮的选中状态，挂断关闭页面，最小化退到后台。
 * There is no camera or call engine here, so switching camera and adding participants are
 * reported as unavailable.
 */
public class MultiCallVideoFragment extends Fragment {

    LinearLayout rootLinearLayout;
    TextView durationTextView;
    GridLayout participantGridView;
    FrameLayout focusVideoContainerFrameLayout;
    ImageView muteImageView;
    ImageView videoImageView;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_multi_call_video_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        durationTextView.setText("00:00");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    void mute() {
        muteImageView.setSelected(!muteImageView.isSelected());
    }

    void video() {
        videoImageView.setSelected(!videoImageView.isSelected());
    }

    void minimize() {
        if (getActivity() != null) {
            getActivity().moveTaskToBack(true);
        }
    }

    void addParticipant() {
        Toast.makeText(getActivity(), "暂不支持邀请成员", Toast.LENGTH_SHORT).show();
    }

    void switchCamera() {
        Toast.makeText(getActivity(), "暂不支持切换摄像头", Toast.LENGTH_SHORT).show();
    }

    void hangup() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
