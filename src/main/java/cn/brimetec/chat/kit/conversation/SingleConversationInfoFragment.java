/*
 * Shows the other party of a one-to-one chat as a single cell in a five-column member grid, and
 * lets the user clear that chat's history, while search and file records only give a short toast.
 * onCreateView inflates the layout, binds the views and reads the "userId" argument. clearMessage
 * reads the same argument again on its own, so both depend on the same fragment arguments.
 * onDestroyView releases the binding made in onCreateView.
 */
package cn.brimetec.chat.kit.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.Collections;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.brimetec.chat.kit.R;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import cn.brimetec.chat.kit.group.GroupMemberAdapter;

/**
 * 单聊设置：显示对方（参数 "userId"）的头像和名称，以及置顶、免打扰开关。
 * “清空聊天记录”清除与对方的消息。The IM client here keeps no per-conversation settings or
 * searchable history, so searching and file records are reported as unavailable.
 */
public class SingleConversationInfoFragment extends Fragment {

    /**
     * Member grid holding only the peer; a new adapter is attached on each onCreateView.
     */
    RecyclerView memberReclerView;
    SwitchButton stickTopSwitchButton;
    SwitchButton silentSwitchButton;

    /**
     * Set in onCreateView and released in onDestroyView, which therefore expects onCreateView to
     * have run first.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_single_conversation_info_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        String userId = getArguments() == null ? null : getArguments().getString("userId");
        // Five columns per row, though with maxCount 1 and no add listener the adapter yields at
        // most one cell.
        memberReclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        GroupMemberAdapter adapter = new GroupMemberAdapter();
        memberReclerView.setAdapter(adapter);
        if (userId != null) {
            // A null group id makes the adapter label the cell with the user's display name
            // instead of a group name, and maxCount 1 keeps only this id.
            adapter.setMembers(null, Collections.singletonList(userId), 1);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Shared by the features the IM client cannot provide, so they all give the same toast.
     */
    private void unavailable() {
        Toast.makeText(getActivity(), "暂不支持该功能", Toast.LENGTH_SHORT).show();
    }

    void clearMessage() {
        String target = getArguments() == null ? null : getArguments().getString("userId");
        // Clears the single-chat conversation keyed by the peer id taken from the fragment
        // arguments.
        ChatManager.Instance().clearMessages(new Conversation(Conversation.ConversationType.Single, target));
        Toast.makeText(getActivity(), "聊天记录已清空", Toast.LENGTH_SHORT).show();
    }

    void searchGroupMessage() {
        unavailable();
    }

    void fileRecord() {
        unavailable();
    }
}
