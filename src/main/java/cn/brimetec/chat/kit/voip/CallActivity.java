/*
 * Hosts the screen for the current AVEngineKit call. showCall runs at creation and on every call
 * state change. It registers this activity as the session callback, picks a fragment for the
 * session, and swaps it in at once. The activity finishes when there is no session or the session
 * is Idle. onDestroy removes the callback.
 */
package cn.brimetec.chat.kit.voip;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import cn.brimetec.chat.kit.R;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.model.Conversation;

/**
 * 通话页面：按当前通话显示一对一语音、多人来电、多人语音或多人视频界面，通话状态变化时重新显示，
 * 通话结束或没有通话时关闭。
 */
public class CallActivity extends AppCompatActivity implements AVEngineKit.CallSessionCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_call_activity);
        showCall();
    }

    @Override
    protected void onDestroy() {
        AVEngineKit.CallSession session = AVEngineKit.Instance().getCurrentSession();
        if (session != null) {
            // Clearing the callback keeps later state changes from reaching a destroyed activity.
            session.setCallback(null);
        }
        super.onDestroy();
    }

    @Override
    public void onCallStateChanged(AVEngineKit.CallState state) {
        // The fragment swap is posted to the UI thread, because showCall performs a fragment
        // transaction.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // No new screen is built while the activity is finishing, for example after a
                // hangup.
                if (!isFinishing()) {
                    showCall();
                }
            }
        });
    }

    private void showCall() {
        AVEngineKit.CallSession session = AVEngineKit.Instance().getCurrentSession();
        if (session == null || session.getState() == AVEngineKit.CallState.Idle) {
            finish();
            return;
        }
        // Registering again on every state change is harmless; it always points at this activity.
        session.setCallback(this);
        Bundle args = new Bundle();
        Fragment fragment;
        // Single conversations always get SingleAudioFragment, whatever their state. A group call
        // that is Incoming gets the incoming screen. Other group calls get the audio or video
        // screen depending on isAudioOnly.
        if (session.getConversation().type == Conversation.ConversationType.Single) {
            fragment = new SingleAudioFragment();
            args.putString("userId", session.getConversation().target);
        } else if (session.getState() == AVEngineKit.CallState.Incoming) {
            fragment = new MultiCallIncomingFragment();
            args.putString("inviterId", session.getInviter());
            // The ids are copied into an ArrayList because putStringArrayList requires one.
            args.putStringArrayList("participants", new ArrayList<>(session.getParticipantIds()));
        } else if (session.isAudioOnly()) {
            fragment = new MultiCallAudioFragment();
        } else {
            fragment = new MultiCallVideoFragment();
        }
        fragment.setArguments(args);
        // commitNow applies the swap immediately. Each state change builds a fresh fragment, so
        // screens read the current state only in onCreateView; for example, Incoming to Connected
        // rebuilds SingleAudioFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, fragment).commitNow();
    }
}
