/*
 * Lists every member of one chat group in a grid. getBundleExtras turns the group id extra into
 * the string target. initViewsAndEvents wires an empty list into ImGroupAllMemberAdapter. loadData
 * asks ChatManager for the members, refills that same list and notifies the adapter. Because the
 * adapter holds the list object, the list is cleared and refilled rather than replaced.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GetGroupMembersCallback;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ImGroupAllMemberActivity extends BaseActivity {

    @BindView(R.id.gv_im_group_all_member)
    GridView gvMember;

    private List<ImContactsEntity> mMemberList;
    private ImGroupAllMemberAdapter mMemberAdapter;

    // 用于接收参数
    private long groupId;
    private String target;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_group_all_member;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        groupId = extras.getLong("SQUARE_GROUP_ID", -1L);
        // Ids of zero or below, including the -1 default used when the extra is missing, leave
        // target null, and loadData then does nothing. Example: 1024 becomes "1024".
        target = groupId > 0 ? String.valueOf(groupId) : null;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_group_detail_look_all_member_title);

        mMemberList = new ArrayList<>();
        mMemberAdapter = new ImGroupAllMemberAdapter(this, mMemberList);
        gvMember.setAdapter(mMemberAdapter);
    }

    @Override
    protected void loadData() {
        if (TextUtils.isEmpty(target))
            return;

        showLoading();

        ChatManager.Instance().getGroupMembers(target, true, new GetGroupMembersCallback() {
            @Override
            public void onSuccess(List<GroupMember> groupMembers) {
                // A null or empty result keeps the current members on screen but still ends the
                // loading state.
                if (groupMembers != null && groupMembers.size() > 0) {
                    mMemberList.clear();
                    //获取onSuccess传递的值赋值给mMemberList
                    for (GroupMember gm : groupMembers) {
                        // Each member's name is the display name ChatManager returns for this
                        // group, and the entity is created with an empty avatar string.
                        String groupMemberDisplayName = ChatManager.Instance().getGroupMemberDisplayName(gm.groupId, gm.memberId);

                        ImContactsEntity member = new ImContactsEntity(gm.memberId, groupMemberDisplayName, "");

                        mMemberList.add(member);
                    }
                    mMemberAdapter.notifyDataSetChanged();
                }
                showSuccess();
            }

            @Override
            public void onFail(int errorCode) {
                // runOnUiThread lets the error state be shown from whichever thread the callback
                // arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showError("----s");
                    }
                });
            }
        });
    }
}
