/*
 * Shows a group's name and notice, read from the IM client's local group info, and lets the owner
 * or a manager open the edit screen. The group id and the caller's role come from the extras.
 * getBundleExtras must run before initViewsAndEvents, or the role check sees 0 and the edit button
 * may not appear. When the edit screen returns RESULT_OK, loadData rereads the group so the new
 * notice shows.
 */
package com.example.microcampus.ui.activity.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.jalsaren.customize.siv.SImageView;

//群组：查看群公告
public class ImGroupLookDesActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_im_group_look_des_pic)
    SImageView ivPic;
    @BindView(R.id.tv_im_group_look_des_name)
    TextView tvName;
    @BindView(R.id.tv_im_group_look_des_content)
    TextView tvContent;

    private long groupId;
    /**
     * Compared with the IM library's member-type values; -1 means the role was not passed.
     */
    private int roleType;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_group_look_des;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_group_detail_change_des);
        // The owner and the managers may edit the notice.
        if (roleType == GroupMember.GroupMemberType.Owner.value() || roleType == GroupMember.GroupMemberType.Manager.value()) {
            tvToolbarRight.setVisibility(View.VISIBLE);
            tvToolbarRight.setText(R.string.edit);
            tvToolbarRight.setOnClickListener(this);
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A -1 default marks a missing extra, and loadData then does nothing.
        groupId = extras.getLong("SQUARE_GROUP_ID", -1L);
        roleType = extras.getInt("SQUARE_GROUP_ROLE_TYPE", -1);
    }

    @Override
    protected void loadData() {
        if (groupId > 0 && roleType >= 0) {
            showLoading();
            // Read synchronously, so loading is shown and dismissed in the same call. A null
            // result leaves the fields as they were.
            GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(String.valueOf(groupId), false);
            if (groupInfo != null) {
                tvName.setText(groupInfo.name);
                tvContent.setText(groupInfo.notice);
            }
            showSuccess();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_toolbar_right:
                Bundle bundle = new Bundle();
                bundle.putLong("SQUARE_GROUP_ID", groupId);
                // The shown notice is handed over to prefill the editor. Request code 0 is not
                // checked on return, because onActivityResult looks only at the result code.
                bundle.putString("SQUARE_GROUP_DES_CONTENT", tvContent.getText().toString());
                readyGoForResult(ImGroupModifyDesActivity.class, 0, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit screen kept a new notice: show it.
        if (resultCode == RESULT_OK) {
            loadData();
        }
    }
}
