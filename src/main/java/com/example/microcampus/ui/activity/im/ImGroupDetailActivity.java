/*
 * Shows one chat group's members and its entry points to the group's other screens, using the
 * group id from the launching intent. getBundleExtras stores groupId. initViewsAndEvents then
 * checks that id against a stored id set to set isSolid, and wires the grid adapter and click
 * listeners. loadData fetches the members into mMemberList, a list the adapter shares by
 * reference. The invite entry and the adapter's add cell both open the friend picker;
 * onActivityResult adds the picked users and calls loadData again. groupId must be set before the
 * other callbacks run, since each of them does nothing while it is not positive.
 */
package com.example.microcampus.ui.activity.im;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;
import cn.wildfirechat.remote.GetGroupMembersCallback;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Des:群组详情
 */
public class ImGroupDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the friend picker; the member adapter launches the picker with this same
     * code, so both paths end in the same onActivityResult branch.
     */
    public static final int INTENT_TO_SELECT_CONTACTS = 0;
    public static final int INTENT_TO_MODIFY_NAME = 1;
    public static final int Group_Count_Upper_Limit = 2000;
    public static final int PERSONAL_MANAGE = 101;
    private ImGroupDetailMemberAdapter mMemberAdapter;
    /**
     * Shared by reference with ImGroupDetailMemberAdapter, so it is cleared and refilled in place
     * and never replaced; the grid sees changes after notifyDataSetChanged.
     */
    private ArrayList<ImContactsEntity> mMemberList = new ArrayList<>();
    /**
     * Stays -1 when the intent has no SQUARE_GROUP_ID extra; setup, loading and adding members are
     * all skipped unless it is positive.
     */
    private long groupId;
    /**
     * Set once in initViewsAndEvents and handed to the adapter as a copy, so later changes here
     * would not reach the adapter; when true, the QR code, invite and personal-management entries
     * only show a toast.
     */
    private boolean isSolid = false;
    /**
     * The current user's member type value, taken from the latest successful member load; -1 until
     * the user turns up in that list.
     */
    private int roleType = -1;
    //成员GridView
    @BindView(R.id.gv_im_group_detail_member)
    GridView gvMember;
    //查看更多成员
    @BindView(R.id.ll_im_group_detail_more_member)
    LinearLayout llMoreMember;
    //二维码
    @BindView(R.id.rl_im_group_detail_qrcode_parent)
    RelativeLayout rlQrCodeParent;
    //邀请
    @BindView(R.id.rl_im_group_detail_invite_parent)
    RelativeLayout rlInviteParent;
    //成员数量
    @BindView(R.id.tv_im_group_detail_count)
    TextView tvCount;
    //群设置
    @BindView(R.id.rl_im_group_detail_setting_parent)
    RelativeLayout rlSettingParent;
    //群公告
    @BindView(R.id.rl_im_group_detail_des_parent)
    RelativeLayout rlDesParent;
    //群名称
    @BindView(R.id.rl_im_group_detail_name_parent)
    RelativeLayout rlNameParent;
    //清空聊天记录
    @BindView(R.id.rl_im_group_detail_clear_parent)
    RelativeLayout rlClearParent;
    //退出或者解散
    @BindView(R.id.tv_im_group_detail_quit_and_disband)
    TextView tvQuitOrDisband;
    //个人管理
    @BindView(R.id.rl_im_group_detail_personal_manage_parent)
    RelativeLayout rlPersonalManageParent;

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        // With a non-positive id, no adapter is attached and no click listener is set, so the
        // screen stays inert.
        if (groupId > 0) {
            // Stored set of group ids as strings, with an empty set as the default.
            Set<String> set = (Set<String>) GetData.get(this, Constants.TEAM_GROUP_KEY, new HashSet<>());

            // Ids are matched in decimal text, for example groupId 12345 matches the entry
            // "12345".
            String key = String.valueOf(groupId);
            // A null or empty set skips this block, so isSolid keeps its false default.
            if (null != set && set.size() > 0) {
                if (set.contains(key)) {
                    isSolid = true;
                } else {
                    isSolid = false;
                }
            }
            // The adapter receives the same list instance that loadData later fills.
            mMemberAdapter = new ImGroupDetailMemberAdapter(this, mMemberList, isSolid);
            gvMember.setAdapter(mMemberAdapter);
            llMoreMember.setOnClickListener(this);
            rlQrCodeParent.setOnClickListener(this);
            rlInviteParent.setOnClickListener(this);
            rlSettingParent.setOnClickListener(this);
            rlDesParent.setOnClickListener(this);
            rlNameParent.setOnClickListener(this);
            rlClearParent.setOnClickListener(this);
            rlPersonalManageParent.setOnClickListener(this);
            // The quit or disband action is hidden for groups whose id is in the stored set.
            if (isSolid) {
                tvQuitOrDisband.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void loadData() {
        if (groupId > 0) {
            showLoading();
            // The fetch is asynchronous; the list, the count and the loading state change only
            // inside the callback.
            ChatManager.Instance().getGroupMembers(String.valueOf(groupId), false, new GetGroupMembersCallback() {
                @Override
                public void onSuccess(List<GroupMember> groupMembers) {
                    // Clearing first keeps a reload, such as the one after adding members, from
                    // duplicating entries.
                    mMemberList.clear();
                    for (GroupMember gm : groupMembers) {
                        // Each member gets the group display name from ChatManager and an empty
                        // avatar string.
                        mMemberList.add(new ImContactsEntity(gm.memberId, ChatManager.Instance().getGroupMemberDisplayName(gm.groupId, gm.memberId), ""));
                        // The user's own role in the group, handed on to the notice screen.
                        if (gm.memberId.equals(ChatManager.Instance().getUserId())) {
                            // If the user is not in the returned list, roleType keeps whatever
                            // value it had before.
                            roleType = gm.type.value();
                        }
                    }
                    // The count shows every member, while the grid itself stops at 20 cells.
                    tvCount.setText(String.valueOf(mMemberList.size()));
                    mMemberAdapter.notifyDataSetChanged();
                    showSuccess();
                }

                @Override
                public void onFail(int errorCode) {
                    showError(String.valueOf(errorCode));
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the invite entry and from the adapter's add cell both arrive here.
        if (requestCode == INTENT_TO_SELECT_CONTACTS) {
            if (resultCode == RESULT_OK) {
                // Null data or an extra of the wrong type throws inside this try block; the
                // exception is only printed and logged, and nobody is added.
                try {
                    // The picker hands back the checked contacts; they join the group.
                    List<ImContactsEntity> list = (List<ImContactsEntity>) data.getSerializableExtra("SQUARE_SELECT_CONTACTS_ENTITY");
                    if (groupId > 0 && null != list) {
                        List<String> userIds = new ArrayList<>();
                        for (ImContactsEntity entity : list) {
                            userIds.add(entity.getUserId());
                        }
                        // On success the member list is fetched again, which refreshes both the
                        // grid and the count.
                        ChatManager.Instance().addGroupMembers(String.valueOf(groupId), userIds, new GeneralCallback() {
                            @Override
                            public void onSuccess() {
                                loadData();
                            }

                            @Override
                            public void onFail(int errorCode) {
                                // On failure only a toast is shown, and the current list stays as
                                // it was.
                                ToastUtil.showShort(mContext, getString(R.string.im_add_members_failed));
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e(TAG, e.getMessage());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.ll_im_group_detail_more_member://查看更多成员
                bundle = new Bundle();
                bundle.putLong("SQUARE_GROUP_ID", groupId);
                readyGo(ImGroupAllMemberActivity.class, bundle);
                break;
            case R.id.rl_im_group_detail_qrcode_parent://二维码
                if (isSolid) {
                    ToastUtil.showShort(mContext, mContext.getString(R.string.square_home_solid_group));
                    return;
                }
                // The QR content is the group id in decimal text; the title comes from a string
                // resource and the name from ChatManager's group info.
                startActivity(new Intent(this, com.example.microcampus.ui.activity.my.QrCodeActivity.class).putExtra("QRCODE_TITLE", getString(R.string.im_group_qr_code)).putExtra("QRCODE_CONTENT", String.valueOf(groupId)).putExtra("QRCODE_NAME", ChatManager.Instance().getGroupInfo(String.valueOf(groupId), false).name));
                break;
            case R.id.rl_im_group_detail_invite_parent://邀请
                if (isSolid) {
                    ToastUtil.showShort(mContext, mContext.getString(R.string.square_home_solid_group));
                    return;
                }
                // Unlike the adapter's add cell, this intent carries no
                // SQUARE_SELECT_ONLY_NEED_LIST extra.
                Intent intent = new Intent(this, ImSelectFriendActivity.class);
                startActivityForResult(intent, INTENT_TO_SELECT_CONTACTS);
                break;
            case R.id.rl_im_group_detail_setting_parent://群设置
                if (groupId > 0) {
                    bundle = new Bundle();
                    bundle.putLong("SQUARE_GROUP_ID", groupId);
                    readyGo(ImGroupSettingActivity.class, bundle);
                }
                break;
            case R.id.rl_im_group_detail_des_parent://群公告
                bundle = new Bundle();
                bundle.putLong("SQUARE_GROUP_ID", groupId);
                // roleType stays -1 while the member list has not shown the user in the group.
                bundle.putInt("SQUARE_GROUP_ROLE_TYPE", roleType);
                readyGo(ImGroupLookDesActivity.class, bundle);
                break;
            case R.id.rl_im_group_detail_name_parent://群名称
                bundle = new Bundle();
                bundle.putLong("SQUARE_GROUP_ID", groupId);
                readyGoForResult(ImGroupModifyNameActivity.class, INTENT_TO_MODIFY_NAME, bundle);
                break;
            case R.id.rl_im_group_detail_clear_parent://清空聊天记录
                new AlertDialog.Builder(this)
                        .setTitle(R.string.square_home_group_detail_clear)
                        .setMessage(R.string.square_home_group_detail_clear_sure)
                        .setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create().show();
                break;
            case R.id.rl_im_group_detail_personal_manage_parent://群个人管理
                if (isSolid) {
                    ToastUtil.showShort(mContext, mContext.getString(R.string.square_home_solid_group));
                    return;
                }
                bundle = new Bundle();
                // The whole current member list goes along; ArrayList is Serializable, so the
                // bundle can hold it.
                bundle.putSerializable("SQUARE_CREATE_GROUP_ENTITY", mMemberList);
                bundle.putLong("SQUARE_GROUP_ID", groupId);
                readyGoForResult(ImGroupPersonalManageActivity.class, PERSONAL_MANAGE, bundle);
                break;
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_group_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the launching intent itself rather than the extras argument, and falls back to -1
        // when the extra is absent.
        groupId = getIntent().getLongExtra("SQUARE_GROUP_ID", -1);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
