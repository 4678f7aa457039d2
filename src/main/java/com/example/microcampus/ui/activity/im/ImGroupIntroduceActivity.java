/*
 * Shows the name and notice of one chat group, read from ChatManager's group info for the id
 * string in the extras. loadData acts only when that string is non-empty and parses as a long. A
 * parse failure is caught and printed, and the screen then gets no success state. The host, apply
 * and picture views are bound but not filled in here.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.jalsaren.customize.siv.SImageView;

public class ImGroupIntroduceActivity extends BaseActivity {
    private String groupId;

    //头像
    @BindView(R.id.iv_im_group_intro_pic)
    SImageView ivPic;

    //群名称
    @BindView(R.id.tv_im_group_intro_name)
    TextView tvName;

    //创建人
    @BindView(R.id.tv_im_group_intro_host)
    TextView tvHost;

    //简介
    @BindView(R.id.tv_im_group_intro_content)
    TextView tvContent;

    //申请加入
    @BindView(R.id.tv_im_group_intro_apply)
    TextView tvApply;

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        // Sets the fixed title on the base toolbar.
        toolbarTitle.setText(R.string.square_home_group_detail_introduce);
    }

    @Override
    protected void loadData() {
        if (!TextUtils.isEmpty(groupId)) {
            try {
                // The parsed value is discarded and serves only as a check; for example "abc"
                // throws here, before showLoading is called.
                Long.parseLong(groupId);
                showLoading();
                GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(groupId, false);
                // Null info leaves both text views unset, yet showSuccess still runs.
                if (groupInfo != null) {
                    tvName.setText(groupInfo.name);
                    tvContent.setText(groupInfo.notice);
                }
                showSuccess();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key leaves groupId null, and loadData then does nothing.
        groupId = extras.getString("SQUARE_GROUP_ID");

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_group_introduce;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
