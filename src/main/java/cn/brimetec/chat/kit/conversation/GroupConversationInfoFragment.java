/*
 * Builds the group settings screen from the "groupId" argument. loadGroup fills the name, notice
 * and my display name at once, then asks ChatManager for favourite groups and for members, and the
 * content replaces the progress bar once members load or fail. Edits go through activities started
 * for result: onActivityResult shows the returned value straight away and then saves it through
 * ChatManager, while added members trigger a full loadGroup on success. unbinder also marks
 * whether the view is alive: onDestroyView nulls it, and every async callback that touches views
 * checks it first.
 */
package cn.brimetec.chat.kit.conversation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.brimetec.chat.kit.FragmentHostActivity;
import cn.brimetec.chat.kit.R;
import cn.wildfirechat.model.Conversation;
import cn.brimetec.chat.kit.contact.pick.PickUserFragment;
import cn.brimetec.chat.kit.group.GroupMemberListFragment;
import cn.brimetec.chat.kit.group.GroupMemberAdapter;
import cn.brimetec.chat.kit.group.SetGroupAnnouncementActivity;
import cn.brimetec.chat.kit.group.SetGroupNameActivity;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;
import cn.wildfirechat.remote.GetGroupMembersCallback;
import cn.wildfirechat.remote.GetGroupsCallback;

/**
 * 群聊设置：参数 "groupId" 指定的群的成员（先显示 20 个，“查看全部”打开群成员列表，“添加”选择好友
 * 加入群）、群名称、群公告、我在群里的名称和是否保存到通讯录。群名称和公告进入编辑页修改，返回后显示
 * 新的内容，新群名称和公告保存到群资料。
 * “清空聊天记录”清除本群的消息。The IM client here has no group administration or search, so
 * those actions are reported as unavailable.
 */
public class GroupConversationInfoFragment extends Fragment {

    /**
     * Request codes that tell the three result-returning screens apart in onActivityResult.
     */
    private static final int REQUEST_GROUP_NAME = 1;
    private static final int REQUEST_GROUP_NOTICE = 2;
    private static final int REQUEST_ADD_MEMBERS = 3;
    /**
     * Number of members shown in the grid before the "show all" button is needed.
     */
    private static final int MEMBER_PREVIEW_COUNT = 20;

    ProgressBar progressBar;
    NestedScrollView contentNestedScrollView;
    LinearLayout groupLinearLayout_0;
    OptionItemView groupNameOptionItemView;
    OptionItemView groupQRCodeOptionItemView;
    LinearLayout noticeLinearLayout;
    TextView noticeTextView;
    OptionItemView groupManageOptionItemView;
    View groupManageDividerLine;
    Button showAllGroupMemberButton;
    LinearLayout groupLinearLayout_1;
    OptionItemView myGroupNickNameOptionItemView;
    SwitchButton showGroupMemberNickNameSwitchButton;
    TextView quitGroupButton;
    LinearLayout markGroupLinearLayout;
    SwitchButton markGroupSwitchButton;
    RecyclerView memberReclerView;
    SwitchButton stickTopSwitchButton;
    SwitchButton silentSwitchButton;

    private Unbinder unbinder;
    private String groupId;
    private String groupName;
    /**
     * Null until the member list has loaded.
     */
    private List<String> memberIds;
    private GroupMemberAdapter memberAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_group_conversation_info_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        groupId = getArguments() == null ? null : getArguments().getString("groupId");
        // Five members per row.
        memberReclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        memberAdapter = new GroupMemberAdapter();
        memberAdapter.setOnAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PickUserFragment is hosted without arguments; onActivityResult reads its result
                // from the "userIds" extra.
                startActivityForResult(FragmentHostActivity.intent(getActivity(), "选择好友", PickUserFragment.class, null),
                        REQUEST_ADD_MEMBERS);
            }
        });
        memberReclerView.setAdapter(memberAdapter);
        // 群主信息不可得，不显示群管理
        groupManageOptionItemView.setVisibility(View.GONE);
        groupManageDividerLine.setVisibility(View.GONE);
        // Stays hidden until the member count is known.
        showAllGroupMemberButton.setVisibility(View.GONE);
        // The progress bar shows and the content stays hidden until the member callback runs.
        progressBar.setVisibility(View.VISIBLE);
        contentNestedScrollView.setVisibility(View.GONE);
        loadGroup();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unbinder = null;
    }

    private void loadGroup() {
        GroupInfo groupInfo = groupId == null ? null : ChatManager.Instance().getGroupInfo(groupId, false);
        // When no group info is found, the group id is shown as the name.
        groupName = groupInfo == null ? groupId : groupInfo.name;
        groupNameOptionItemView.setDesc(groupName);
        noticeTextView.setText(groupInfo == null ? null : groupInfo.notice);
        String myId = ChatManager.Instance().getUserId();
        // Both ids are needed to look up my display name; without them the row keeps whatever the
        // layout shows.
        if (myId != null && groupId != null) {
            myGroupNickNameOptionItemView.setDesc(ChatManager.Instance().getGroupMemberDisplayName(groupId, myId));
        }
        ChatManager.Instance().getFavGroups(new GetGroupsCallback() {
            @Override
            public void onSuccess(List<GroupInfo> groupInfos) {
                if (unbinder == null) {
                    return;
                }
                boolean fav = false;
                for (GroupInfo info : groupInfos) {
                    // The switch is on if any favourite group's target equals groupId; a null
                    // target never matches.
                    fav |= info.target != null && info.target.equals(groupId);
                }
                markGroupSwitchButton.setChecked(fav);
            }

            @Override
            public void onFail(int errorCode) {
            }
        });
        // showContent is reached only from this callback, on success or failure; the favourites
        // lookup does not affect loading.
        ChatManager.Instance().getGroupMembers(groupId, false, new GetGroupMembersCallback() {
            @Override
            public void onSuccess(List<GroupMember> groupMembers) {
                if (unbinder == null) {
                    return;
                }
                memberIds = GroupMemberAdapter.memberIds(groupMembers);
                // The adapter gets the full list plus the preview cap. For example, 25 members
                // show 20 and make the show-all button visible, while exactly 20 keeps it hidden.
                memberAdapter.setMembers(groupId, memberIds, MEMBER_PREVIEW_COUNT);
                showAllGroupMemberButton.setVisibility(memberIds.size() > MEMBER_PREVIEW_COUNT ? View.VISIBLE : View.GONE);
                showContent();
            }

            @Override
            public void onFail(int errorCode) {
                // A failure still reveals the content, just without members.
                if (unbinder != null) {
                    showContent();
                }
            }
        });
    }

    private void showContent() {
        progressBar.setVisibility(View.GONE);
        contentNestedScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results, missing data, and results that arrive after the view was
        // destroyed.
        if (resultCode != Activity.RESULT_OK || data == null || unbinder == null) {
            return;
        }
        if (requestCode == REQUEST_GROUP_NAME) {
            // The new name is shown before the save finishes; a failed save only shows a toast and
            // leaves the new name displayed.
            groupName = data.getStringExtra("groupName");
            groupNameOptionItemView.setDesc(groupName);
            ChatManager.Instance().modifyGroupName(groupId, groupName, failureToast("修改群名称失败"));
        } else if (requestCode == REQUEST_ADD_MEMBERS) {
            ArrayList<String> userIds = data.getStringArrayListExtra("userIds");
            ChatManager.Instance().addGroupMembers(groupId, userIds, new GeneralCallback() {
                @Override
                public void onSuccess() {
                    if (unbinder != null) {
                        // Reloads the whole screen so the new members and the show-all state
                        // appear, but only while the view is still alive.
                        loadGroup();
                    }
                }

                @Override
                public void onFail(int errorCode) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "添加成员失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (requestCode == REQUEST_GROUP_NOTICE) {
            // Same pattern as the name: the notice is shown first, then saved.
            noticeTextView.setText(data.getStringExtra("announcement"));
            ChatManager.Instance().modifyGroupNotice(groupId, data.getStringExtra("announcement"), failureToast("保存失败"));
        }
    }

    /** 只在保存失败时提示 text */
    private GeneralCallback failureToast(final String text) {
        return new GeneralCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(int errorCode) {
                Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
            }
        };
    }

    private void unavailable() {
        Toast.makeText(getActivity(), "暂不支持该功能", Toast.LENGTH_SHORT).show();
    }

    void updateGroupName() {
        Intent intent = new Intent(getActivity(), SetGroupNameActivity.class);
        intent.putExtra("groupName", groupName);
        startActivityForResult(intent, REQUEST_GROUP_NAME);
    }

    void updateGroupNotice() {
        Intent intent = new Intent(getActivity(), SetGroupAnnouncementActivity.class);
        CharSequence notice = noticeTextView.getText();
        // A missing or empty notice is passed as "", so the editor always gets a non-null string.
        intent.putExtra("announcement", TextUtils.isEmpty(notice) ? "" : notice.toString());
        startActivityForResult(intent, REQUEST_GROUP_NOTICE);
    }

    void showAllGroupMember() {
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        startActivity(FragmentHostActivity.intent(getActivity(), "群成员", GroupMemberListFragment.class, args));
    }

    void showGroupQRCode() {
        unavailable();
    }

    void manageGroup() {
        unavailable();
    }

    void updateMyGroupAlias() {
        unavailable();
    }

    void quitGroup() {
        unavailable();
    }

    void clearMessage() {
        // Reads "groupId" from the arguments again; with no arguments the conversation target is
        // null.
        String target = getArguments() == null ? null : getArguments().getString("groupId");
        ChatManager.Instance().clearMessages(new Conversation(Conversation.ConversationType.Group, target));
        // The toast appears right after the call returns; it does not wait for any result.
        Toast.makeText(getActivity(), "聊天记录已清空", Toast.LENGTH_SHORT).show();
    }

    void searchGroupMessage() {
        unavailable();
    }

    void fileRecord() {
        unavailable();
    }
}
