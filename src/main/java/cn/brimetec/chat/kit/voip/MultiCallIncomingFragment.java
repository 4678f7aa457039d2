/*
 * Screen for an incoming group call, shown by CallActivity. It reads "inviterId" and
 * "participants" from its arguments. It shows the inviter's portrait and name, and the
 * participants in a four-column GroupMemberAdapter grid. Accept answers the call and leaves the
 * screen change to CallActivity's state callback. Hangup ends the call and finishes the activity.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.group.GroupMemberAdapter;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * 多人通话来电界面：邀请人（参数 "inviterId"）的头像和名称，以及其他参与者（参数 "participants"）。
 * 接听接通来电，挂断拒绝来电并关闭页面。
 */
public class MultiCallIncomingFragment extends Fragment {

    ImageView invitorImageView;
    TextView invitorTextView;
    RecyclerView participantRecyclerView;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_multi_call_incoming_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // An empty Bundle is used when there are no arguments, so the lookups below return null
        // instead of throwing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String inviterId = args.getString("inviterId");
        UserInfo inviter = inviterId == null ? null : ChatManager.Instance().getUserInfo(inviterId, false);
        String name = inviter == null ? null : inviter.displayName;
        // An inviter without a display name is shown by id.
        invitorTextView.setText(TextUtils.isEmpty(name) ? inviterId : name);
        ILFactory.getLoader().loadNet(invitorImageView, inviter == null ? null : inviter.portrait,
                new ILoader.Options(R.mipmap.head_icon));
        participantRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        GroupMemberAdapter adapter = new GroupMemberAdapter();
        participantRecyclerView.setAdapter(adapter);
        ArrayList<String> participants = args.getStringArrayList("participants");
        // No group id is passed, only the ids CallActivity copied from the session. If the
        // "participants" argument is missing, null is passed as is.
        adapter.setMembers(null, participants, Integer.MAX_VALUE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    void hangup() {
        AVEngineKit.CallSession session = AVEngineKit.Instance().getCurrentSession();
        if (session != null) {
            session.endCall();
        }
        if (getActivity() != null) {
            // The activity finishes even when there was no session to end.
            getActivity().finish();
        }
    }

    void accept() {
        AVEngineKit.CallSession session = AVEngineKit.Instance().getCurrentSession();
        if (session != null) {
            // Nothing on screen changes here; once the call state changes, CallActivity replaces
            // this fragment.
            session.answerCall();
        }
    }
}
