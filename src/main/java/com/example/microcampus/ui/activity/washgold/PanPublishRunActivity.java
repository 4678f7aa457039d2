/*
 * Supplies the base activity with the run-publish layout and toolbar title, and it reads no extras
 * and loads no data.
 */
package com.example.microcampus.ui.activity.washgold;

import android.os.Bundle;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;

public class PanPublishRunActivity extends BaseActivity {
    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.pan_home_sub_title_run_publish);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pan_publish_run;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Left empty because this screen takes no intent extras and fetches nothing on start.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void loadData() {

    }
}
