/*
 * Shared base for the call screens. Subclasses supply the layout through getLayoutId. onCreateView
 * binds it, shows "00:00", copies the session's mute state to the mute button, and starts tick.
 * tick reposts itself every second on the main thread while the call is connected; onDestroyView
 * cancels it.
 */
package cn.brimetec.chat.kit.voip;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import cn.wildfirechat.avenginekit.AVEngineKit;

/**
 * 通话界面（一对一语音、多人语音、多人视频）的共用部分：接通后每秒显示通话时长（从 00:00 起），
 * 静音按钮切换选中状态并静音当前通话，挂断结束通话并关闭页面，最小化退到后台。
 */
public abstract class CallFragment extends Fragment {

    TextView durationTextView;
    ImageView muteImageView;

    private Unbinder unbinder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * tick stops without reposting if the view is unbound, there is no session, or the connected
     * time is 0. Only onCreateView starts it again, which happens when CallActivity swaps in a new
     * fragment.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            AVEngineKit.CallSession session = session();
            if (durationTextView == null || session == null || session.getConnectedTime() == 0) {
                return;
            }
            // Example: connected 125,400 ms ago gives 125 s and the text "02:05". Minutes are not
            // wrapped into hours, so 3725 s shows "62:05".
            long seconds = (System.currentTimeMillis() - session.getConnectedTime()) / 1000;
            durationTextView.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            handler.postDelayed(this, 1000);
        }
    };

    /** 当前通话，没有时为 null */
    protected AVEngineKit.CallSession session() {
        return AVEngineKit.Instance().getCurrentSession();
    }

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        durationTextView.setText("00:00");
        AVEngineKit.CallSession session = session();
        if (session != null) {
            muteImageView.setSelected(session.isAudioMuted());
        }
        // Running tick once right away shows a connected call's duration without a one-second
        // wait.
        tick.run();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The pending tick is removed before unbinding, so it cannot run against unbound views.
        handler.removeCallbacks(tick);
        super.onDestroyView();
        unbinder.unbind();
    }

    void mute() {
        // The button's selected state is what gets applied: it is flipped first, and then the
        // session is muted to match it.
        muteImageView.setSelected(!muteImageView.isSelected());
        if (session() != null) {
            session().muteAudio(muteImageView.isSelected());
        }
    }

    void minimize() {
        if (getActivity() != null) {
            // The true argument moves the whole task to the background even when this activity is
            // not the task root.
            getActivity().moveTaskToBack(true);
        }
    }

    void hangup() {
        if (session() != null) {
            // endCall is skipped without a session, but the activity is still finished.
            session().endCall();
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
