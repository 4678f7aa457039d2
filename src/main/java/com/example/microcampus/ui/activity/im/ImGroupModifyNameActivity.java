/*
 * Edits a group's name. loadData prefills the field from the IM client's local group info, the
 * delete icon clears it, and confirm sends a non-empty name through ImSaveCallback. The group id
 * is the only extra read.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

//修改群名称
public class ImGroupModifyNameActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_im_group_modify_name)
    EditText etName;
    @BindView(R.id.et_im_group_modify_delete)
    ImageView ivDelete;


    /**
     * -1 when absent; loadData then skips the prefill.
     */
    private long groupId;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_group_modify_name;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_group_detail_change_name);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.ensure);
        // Unlike in the notice editor, the confirm and delete listeners are set whatever the group
        // id is.
        tvToolbarRight.setOnClickListener(this);
        ivDelete.setOnClickListener(this);


    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        groupId = extras.getLong("SQUARE_GROUP_ID", -1L);
    }

    @Override
    protected void loadData() {
        if (groupId > 0) {
            showLoading();
            // Read synchronously, so loading starts and ends in this call. A null result leaves
            // the field as it was.
            GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(String.valueOf(groupId), false);
            if (groupInfo != null) {
                etName.setText(groupInfo.name);
            }
            showSuccess();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_im_group_modify_delete:
                // Only clears the text; nothing is saved until confirm.
                etName.setText("");
                break;
            case R.id.tv_toolbar_right:
                // An empty name shows the hint toast. Any other is saved through the IM client; once kept,
                // the screen closes with RESULT_OK for the group detail.
                if (TextUtils.isEmpty(etName.getText())) {
                    // TextUtils.isEmpty checks length only, so a name of spaces passes.
                    ToastUtil.showShort(ImGroupModifyNameActivity.this, getString(R.string.square_home_create_group_hint_name));
                    return;
                }
                // The group id is passed as its decimal string.
                ChatManager.Instance().modifyGroupName(String.valueOf(groupId), etName.getText().toString(), new ImSaveCallback(this, RESULT_OK, null, R.string.modify_fail));
                break;
            default:
                break;
        }
    }

}
