/*
 * Group settings screen for a group id passed in the launch bundle. It sets the title and fills a
 * spinner with the message-receiving options from the im_group_setting string array. loadData does
 * nothing.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;

public class ImGroupSettingActivity extends BaseActivity {

    private long groupId;
    @BindView(R.id.sw_im_group_setting_shield)
    Switch swShield;
    @BindView(R.id.rl_im_group_setting_message_parent)
    RelativeLayout rlMessageParent;
    @BindView(R.id.sp_im_group_setting_message)
    Spinner spMessageSetting;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_group_setting;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_group_setting_title);
        initMsgRecFlags();
    }

    /**
     * 初始化消息接收方式设置
     */
    private void initMsgRecFlags() {
        // The spinner lists the array entries in resource order. Nothing is preselected here, so
        // the spinner starts on the first entry.
        String[] flagArray = getResources().getStringArray(R.array.im_group_setting);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, flagArray);
        //设置下拉列表的风格
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //加入适配器
        spMessageSetting.setAdapter(arrayAdapter);
    }
    @Override
    protected void loadData() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // extras must be non-null here because it is dereferenced without a check. A missing
        // SQUARE_GROUP_ID gives -1.
        groupId = extras.getLong("SQUARE_GROUP_ID", -1);
    }
}
