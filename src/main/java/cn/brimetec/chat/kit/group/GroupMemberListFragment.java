/*
 * Shows every member of one group as a five-column grid of portraits and in-group names.
 * onCreateView inflates and binds the layout, attaches a fresh GroupMemberAdapter, and then asks
 * ChatManager for the members of the group named by the "groupId" argument. The success callback
 * passes the member ids to the adapter. The unbinder field also serves as a "view still alive"
 * flag, because onDestroyView sets it to null.
 */
package cn.brimetec.chat.kit.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.brimetec.chat.kit.R;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GetGroupMembersCallback;

/**
 * 群成员列表：按参数 "groupId" 读取全部成员，以头像和群内名称的网格显示。
 */
public class GroupMemberListFragment extends Fragment {

    RecyclerView memberRecyclerView;

    private Unbinder unbinder;
    private GroupMemberAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_group_member_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        memberRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        adapter = new GroupMemberAdapter();
        memberRecyclerView.setAdapter(adapter);
        // With no arguments, groupId stays null and is still passed to getGroupMembers.
        final String groupId = getArguments() == null ? null : getArguments().getString("groupId");
        ChatManager.Instance().getGroupMembers(groupId, false, new GetGroupMembersCallback() {
            @Override
            public void onSuccess(List<GroupMember> groupMembers) {
                // The member request can finish after the view is destroyed; the adapter is only
                // touched while unbinder is non-null.
                if (unbinder != null) {
                    // MultiCallIncomingFragment makes the same setMembers call with a null group
                    // id and Integer.MAX_VALUE.
                    adapter.setMembers(groupId, GroupMemberAdapter.memberIds(groupMembers), Integer.MAX_VALUE);
                }
            }

            // On failure the grid simply stays empty and no message is shown.
            @Override
            public void onFail(int errorCode) {
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unbinder = null;
    }
}
