/*
 * Shows two notification switches and keeps them in sync with the server. loadData fetches the
 * settings into mEntity, sets each switch from its field ("1" means on), and only then attaches
 * the change listeners, so setting the initial states sends nothing back. After that, each toggle
 * writes "1" or "0" into the shared mEntity and posts the whole entity through setNotice, which
 * shows a success or failure toast.
 */
package com.example.microcampus.ui.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.NoticeSettingEntity;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ToastUtil;

/**
 * 消息通知界面
 */

public class NoticeActivity extends BaseActivity
{
    @BindView(R.id.sw_setting_notice_sign)
    Switch swSign;
    @BindView(R.id.sw_setting_notice_gold)
    Switch swGold;
    /**
     * Holds the last loaded settings and is edited in place by the switches; it is null until
     * loadData parses a reply, and while it is null no toggle is sent.
     */
    private NoticeSettingEntity mEntity;
	@Override
	protected int getBaseContentViewLayout()
	{
		return R.layout.activity_notice;
	}

	@Override
	protected void initViewsAndEvents()
	{
		rlBaseTitle.setVisibility(View.VISIBLE);
		toolbarTitle.setText(R.string.setting_notice_title);
	}

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    private void setNotice()
    {
	    // Nothing is sent before the settings have loaded.
	    if(mEntity != null)
        {
            // The full entity is posted, so each toggle sends the current values of both switches.
            HttpPost.getDataDialog(NoticeActivity.this, ApiPresent.setNoticeSettingParams(mEntity), new SuccessListenter() {
                @Override
                public void success(String response) {
                    EntityPojo entityPojo = FastJsonTo.StringToEntityPojo(NoticeActivity.this, response);
                    if(entityPojo != null && "200".equals(entityPojo.getRet()))
                    {
                        ToastUtil.showShort(NoticeActivity.this, getString(R.string.square_home_group_setting_success));
                    }
                    else
                    {
                        ToastUtil.showShort(NoticeActivity.this, getString(R.string.square_home_group_setting_fail));
                    }
                }

                @Override
                public void fail(String error) {
                    ToastUtil.showShort(NoticeActivity.this, error);
                }
            });
        }
    }

    @Override
	protected void loadData()
	{
        // showLoading pairs with showSuccess or showError in the callbacks below.
        showLoading();
        HttpPost.getStringData(this, ApiPresent.getNoticeSettingParams(), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String response) {
                mEntity = FastJsonTo.StringToObject(NoticeActivity.this, response, NoticeSettingEntity.class);
                if(mEntity != null)
                {
                    LogUtil.e(TAG, mEntity.toString());
                    // Any value other than "1", including null or empty, leaves the switch off;
                    // for example, "0" and "true" both mean off.
                    if(!TextUtils.isEmpty(mEntity.getMsg_sign()) && mEntity.getMsg_sign().equals("1"))
                    {
                        swSign.setChecked(true);
                    }
                    else
                    {
                        swSign.setChecked(false);
                    }

                    if(!TextUtils.isEmpty(mEntity.getMsg_money()) && mEntity.getMsg_money().equals("1"))
                    {
                        swGold.setChecked(true);
                    }
                    else
                    {
                        swGold.setChecked(false);
                    }

                    // Listeners are attached after the initial setChecked calls, so loading does
                    // not post the loaded values back. If parsing returned null, no listeners are
                    // attached.
                    setListener();
                }
                // showSuccess runs even when parsing returned null, leaving the switches in
                // whatever state they already had.
                showSuccess();
            }

            @Override
            public void fail(String error) {
                showError(error);
            }
        });
	}

    private void setListener()
    {
        swSign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(mEntity != null)
                {
                    if(isChecked)
                    {
                        mEntity.setMsg_sign("1");
                    }
                    else
                    {
                        mEntity.setMsg_sign("0");
                    }
                    // Each toggle posts at once; a failed post keeps the new value in mEntity and
                    // does not flip the switch back.
                    setNotice();
                }
            }
        });

        swGold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(mEntity != null)
                {
                    if(isChecked)
                    {
                        mEntity.setMsg_money("1");
                    }
                    else
                    {
                        mEntity.setMsg_money("0");
                    }
                    setNotice();
                }
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }
}
