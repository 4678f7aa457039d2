/*
 * Collects a name and a description for a new group and passes them on to the friend-selection
 * screen. The toolbar's right button is the only action: it checks that both fields are non-empty,
 * packs them into an ImCreateGroupEntity and starts ImSelectFriendActivity with it. Emoji filters
 * are applied to both inputs when the views are set up.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImCreateGroupEntity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;

public class ImCreateGroupActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_im_create_group_des)
    EditText etDes;
    @BindView(R.id.et_im_create_group_name)
    EditText etName;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_create_group;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_create_group_title);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.square_home_create_group_confirm);
        // The activity itself is the listener, so onClick must match this button's id.
        tvToolbarRight.setOnClickListener(this);

        //过滤名称与描述可能输入的表情
        TextUtil.setEmojiFilter(etName);
        TextUtil.setEmojiFilter(etDes);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_toolbar_right:
                //群名称为空
                if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtil.showShort(this, getString(R.string.square_home_create_group_hint_name));
                    return;
                }

                //群描述为空
                if (TextUtils.isEmpty(etDes.getText())) {
                    ToastUtil.showShort(this, getString(R.string.square_home_create_group_hint_des));
                    return;
                }

                //需要向下一个界面传递属性，用于建群
                ImCreateGroupEntity entity = new ImCreateGroupEntity();
                entity.setName(etName.getText().toString());
                entity.setDes(etDes.getText().toString());
                Bundle bundle = new Bundle();
                bundle.putSerializable("SQUARE_CREATE_GROUP_ENTITY", entity);
                //先跳转到选择联系人界面
                readyGoThenKill(ImSelectFriendActivity.class, bundle);
                break;
        }
    }
}
