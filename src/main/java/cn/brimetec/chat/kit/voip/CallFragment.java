package cn.brimetec.chat.kit.voip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 通话界面（一对一语音、多人语音、多人视频）的共用部分：通话时长从 00:00 显示，静音按钮切换选中状态，
 * 挂断关闭页面，最小化退到后台。
 */
public abstract class CallFragment extends Fragment {

    TextView durationTextView;
    ImageView muteImageView;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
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

    void minimize() {
        if (getActivity() != null) {
            getActivity().moveTaskToBack(true);
        }
    }

    void hangup() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
