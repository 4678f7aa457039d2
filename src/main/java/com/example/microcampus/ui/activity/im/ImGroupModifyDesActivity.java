/*
 * Edits a group's notice. The current text arrives in the extras and is shown in an emoji-filtered
 * field. On confirm it is sent to the IM client through ImSaveCallback. The notice viewer starts
 * this screen for a result.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import cn.wildfirechat.remote.ChatManager;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;

//修改群公告
public class ImGroupModifyDesActivity extends BaseActivity implements View.OnClickListener {

    //群公告内容
    @BindView(R.id.et_im_group_modify_des_content)
    EditText etContent;

    private long groupId;
    /**
     * Prefilled text; an absent extra gives an empty field.
     */
    private String groupDes;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_group_modify_des;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_group_detail_change_des);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.ensure);

        // Without a valid id the confirm button is shown but has no listener, and the field is
        // neither filtered nor prefilled.
        if (groupId > 0) {
            TextUtil.setEmojiFilter(etContent);

            etContent.setText(groupDes);

            tvToolbarRight.setOnClickListener(this);
        }
    }


    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        groupId = extras.getLong("SQUARE_GROUP_ID", -1L);
        groupDes = extras.getString("SQUARE_GROUP_DES_CONTENT", "");
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_toolbar_right:
                //确定: the notice is saved through the IM client; once kept, the screen closes with
                // RESULT_OK for the notice screen.
                if (TextUtils.isEmpty(etContent.getText())) {
                    // TextUtils.isEmpty tests length only, so a notice of spaces passes and is
                    // sent.
                    ToastUtil.showShort(ImGroupModifyDesActivity.this, getString(R.string.square_home_create_group_hint_des));
                    return;
                }
                // The group id is passed as its decimal string, the same form used with
                // getGroupInfo elsewhere.
                ChatManager.Instance().modifyGroupNotice(String.valueOf(groupId), etContent.getText().toString(), new ImSaveCallback(this, RESULT_OK, null, R.string.modify_fail));
                break;
            default:
                break;
        }
    }

}
