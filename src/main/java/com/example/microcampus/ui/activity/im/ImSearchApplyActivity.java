/*
 * Sends a friend request to a person picked from the search results. The person arrives in the
 * intent extras. The message box is prefilled with a prefix followed by the user's nickname, or by
 * the user code if there is no nickname. The toolbar send button passes the target's userid and
 * the message to ChatManager.sendFriendRequest. On success it shows a toast and closes the screen.
 * On failure it shows a toast and stays open so the user can send again.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ImSearchPeopleEntity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

/**
 * com.example.microcampus.ui.activity.im
 * MicroCampus
 * 搜索人，人的申请页
 */

public class ImSearchApplyActivity extends BaseActivity {

    @BindView(R.id.et_im_search_apply_verify)           EditText etImVerify;
    @BindView(R.id.iv_im_search_apply_verify_delete)    ImageView ivImVerifyDelete;

    private final String TAG = "ImSearchApplyActivity";
    private ImSearchPeopleEntity mEntity;

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_search_apply;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        //获取intent传递的数据
        mEntity = (ImSearchPeopleEntity) extras.get("SQUARE_SEARCH_APPLY_ENTITY");
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_search_people_apply_title);

        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.square_home_search_people_apply_send);

        // Example: with an empty NICKNAME the box reads the prefix plus USER_CODE.
        if (!TextUtils.isEmpty(Constants.NICKNAME)) {
            etImVerify.setText(getString(R.string.square_home_search_people_apply_verify_pre) + Constants.NICKNAME);
        }else {
            etImVerify.setText(getString(R.string.square_home_search_people_apply_verify_pre) + Constants.USER_CODE);
        }

        //光标移动
        etImVerify.setSelection(etImVerify.getText().length());
        ivImVerifyDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etImVerify.setText("");
            }
        });

        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an entity the send button does nothing.
                if (mEntity != null) {
                    String verify;
                    // An empty box still sends a request, using the verify_empty string as the
                    // message.
                    if (!TextUtils.isEmpty(etImVerify.getText())) {
                        verify = etImVerify.getText().toString();
                    }else {
                        verify = mContext.getString(R.string.square_home_search_people_apply_verify_empty);
                    }
                    ChatManager.Instance().sendFriendRequest(mEntity.getUserid(), verify, new GeneralCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtil.showShort(mContext, getString(R.string.im_friend_request_sent));
                            finish();
                        }

                        // The error code is not shown. The screen stays open so the request can be
                        // sent again.
                        @Override
                        public void onFail(int errorCode) {
                            ToastUtil.showShort(mContext, getString(R.string.im_friend_request_failed));
                        }
                    });
                }
            }
        });

    }

    @Override
    protected void loadData() {

    }
}
