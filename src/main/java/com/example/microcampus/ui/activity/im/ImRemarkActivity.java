package com.example.microcampus.ui.activity.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import cn.wildfirechat.remote.ChatManager;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

/**
 * com.example.microcampus.ui.activity.im
 * 联系人——通讯录备注(单好友)
 */

public class ImRemarkActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_im_remark_mark)     EditText etRemark;
    @BindView(R.id.iv_im_remark_delete)   ImageView ivDelete;

    private ImContactsEntity mEntity;

    private static final int REQUEST_CODE_result = 1;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_remark;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The entity may be absent and then stays null. The confirm button and the clear icon are
        // only wired when it is present.
        mEntity = (ImContactsEntity) extras.getSerializable("SQUARE_CREATE_GROUP_ENTITY");
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_btn_contacts_remark_title);

        // Without a contact, the title bar shows no confirm action and the clear icon does
        // nothing.
        if (mEntity != null) {
            tvToolbarRight.setVisibility(View.VISIBLE);
            tvToolbarRight.setText(R.string.square_home_create_group_confirm);
            tvToolbarRight.setOnClickListener(this);
            ivDelete.setOnClickListener(this);
        }
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_im_remark_delete:
                etRemark.setText("");
                break;

            case R.id.tv_toolbar_right:
                // Empty input skips the character check entirely (and clears the remark).
                if (!TextUtils.isEmpty(etRemark.getText())) {
                    // 备注不能包含特殊字符
                    String text = etRemark.getText().toString().replace(" ", "");
                    // Spaces are stripped before the check. A remark containing '@' or '#' gets a
                    // toast, and the break leaves the switch unsaved.
                    if (text.contains("@") || text.contains("#")){
                        ToastUtil.showShort(this, getString(R.string.input_error_word));
                        break;
                    }
                }
                // Any other remark is kept as the friend's alias in the IM client; the screen then
                // closes and hands it back under "remarks".
                String remark = etRemark.getText().toString();
                ChatManager.Instance().setFriendAlias(mEntity.getUserId(), remark, new ImSaveCallback(this,
                        REQUEST_CODE_result, new Intent().putExtra("remarks", remark), R.string.square_home_btn_contacts_remark_name_fail));
                break;
        }
    }
}
