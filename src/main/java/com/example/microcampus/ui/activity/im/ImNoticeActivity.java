/*
 * Chat notification settings screen with three switches (sound, vibration and quiet), each saved
 * through GetData under its own Constants key. initViewsAndEvents loads the saved states,
 * defaulting to on, on and off, and then attaches listeners that save every later toggle. Turning
 * quiet on hides llParent through swShow, and turning it off shows it again.
 */
package com.example.microcampus.ui.activity.im;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.ui.base.BaseActivity;

public class ImNoticeActivity extends BaseActivity {

    @BindView(R.id.sw_setting_im_notice_voice)
    Switch swVoice;
    @BindView(R.id.sw_setting_im_notice_vibrator)
    Switch swVibrator;
    @BindView(R.id.ll_im_notice_parent)
    LinearLayout llParent;
    @BindView(R.id.sw_setting_im_notice_quiet)
    Switch swQuiet;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_im_notice;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.setting_im_notice_title);
        //初始化开关按钮的选中状态
        swVoice.setChecked((Boolean) GetData.get(this, Constants.ALIBAICHUAN_VOICE_KEY, true));
        swVibrator.setChecked((Boolean) GetData.get(this, Constants.ALIBAICHUAN_VIBRATOR_KEY, true));
        swQuiet.setChecked((Boolean) GetData.get(this, Constants.ALIBAICHUAN_QUIET_KEY, false));

        // Called directly because setChecked above ran with no listener attached, so the
        // container's visibility has to be synced here.
        swShow(swQuiet.isChecked());
        swQuiet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Visibility changes first, then the new quiet state is saved.
                swShow(isChecked);
                GetData.save(ImNoticeActivity.this, Constants.ALIBAICHUAN_QUIET_KEY, isChecked);
            }
        });
        swVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                GetData.save(ImNoticeActivity.this, Constants.ALIBAICHUAN_VOICE_KEY, isChecked);
            }
        });
        swVibrator.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                GetData.save(ImNoticeActivity.this, Constants.ALIBAICHUAN_VIBRATOR_KEY, isChecked);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Quiet on hides the container and quiet off shows it. For example, a saved quiet=true opens
     * the screen with llParent gone.
     */
    private void swShow(boolean isChecked) {
        if (isChecked) {
            llParent.setVisibility(View.GONE);
        } else {
            llParent.setVisibility(View.VISIBLE);
        }
    }
}
