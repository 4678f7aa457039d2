/*
 * Contacts screen built on the base user list. afterViews connects the four header rows to their
 * screens, registers this fragment as ChatManager's friend listener and loads the friends.
 * loadFriends pulls the friend list and the unread friend-request status from ChatManager into the
 * adapter and the request header. It runs on creation, on resume, when the fragment is shown again
 * and on every friend or request update. The listener is removed in onDestroyView, matching the
 * registration made for each view.
 */
package cn.brimetec.chat.kit.contact;

import android.content.Intent;
import android.view.View;

import java.util.List;

import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.OnFriendUpdateListener;

import cn.brimetec.chat.kit.FragmentHostActivity;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.channel.ChannelListFragment;
import cn.brimetec.chat.kit.contact.viewholder.header.FriendRequestViewHolder;
import cn.brimetec.chat.kit.group.GroupListFragment;

import com.example.microcampus.im.AppService;
import com.example.microcampus.ui.activity.im.ImGroupListActivity;
import com.example.microcampus.ui.activity.im.ImSearchActivity;

/**
 * 联系人列表：顶部“新的朋友”（未处理的好友请求数，打开应用的找人加好友页面）、“群聊”（应用的群组列表）、
 * “我的群组”（保存到通讯录的群）和“频道”（我的频道）四行，下面按名称列出 IM 好友，好友有变化时自动刷新；
 * 点击好友打开应用的单聊页面。
 */
public class ContactListFragment extends BaseUserListFragment implements OnFriendUpdateListener {

    private FriendRequestViewHolder friendRequestViewHolder;

    @Override
    protected int contentLayout() {
        return R.layout.chat_contact_list_fragment;
    }

    @Override
    protected void afterViews(View view) {
        View friendRequest = view.findViewById(R.id.friendRequestLinearLayout);
        friendRequestViewHolder = new FriendRequestViewHolder(friendRequest);
        friendRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the unread state in ChatManager, and rebinds the header with 0 so it
                // changes at once without waiting for a reload.
                ChatManager.Instance().clearUnreadFriendRequestStatus();
                friendRequestViewHolder.onBind(0);
                startActivity(new Intent(getActivity(), ImSearchActivity.class));
            }
        });
        view.findViewById(R.id.groupsTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ImGroupListActivity.class));
            }
        });
        view.findViewById(R.id.favGroupsTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FragmentHostActivity.intent(getActivity(), "我的群组", GroupListFragment.class, null));
            }
        });
        view.findViewById(R.id.channelsTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FragmentHostActivity.intent(getActivity(), "我的频道", ChannelListFragment.class, null));
            }
        });
        // Registered for each created view and removed in onDestroyView, so a recreated view
        // registers again without listeners piling up.
        ChatManager.Instance().addFriendUpdateListener(this);
        loadFriends();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFriends();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A show/hide transaction does not call onResume, so the list is reloaded here when the
        // fragment becomes visible again.
        if (!hidden) {
            loadFriends();
        }
    }

    @Override
    public void onDestroyView() {
        // Removing the listener before super keeps updates from reaching a fragment whose views
        // are being torn down.
        ChatManager.Instance().removeFriendUpdateListener(this);
        super.onDestroyView();
    }

    private void loadFriends() {
        // Guards resumes or callbacks that arrive before onCreateView has created the adapter.
        if (userAdapter == null) {
            return;
        }
        List<UserInfo> friends = ChatManager.Instance().getMyFriendListInfo(false);
        userAdapter.setUsers(friends);
        friendRequestViewHolder.onBind(ChatManager.Instance().getUnreadFriendRequestStatus());
    }

    @Override
    protected void onUserClick(UserInfo userInfo) {
        // getActivity is null once the fragment is detached, and no chat intent can be built then.
        if (getActivity() == null) {
            return;
        }
        Intent intent = AppService.Instance().getChattingActivityIntent(getActivity(), userInfo.uid);
        startActivity(intent);
    }

    @Override
    public void onFriendListUpdate(List<String> updateFriendList) {
        // The changed ids are ignored; the whole list is reloaded.
        loadFriends();
    }

    @Override
    public void onFriendRequestUpdate() {
        loadFriends();
    }
}
