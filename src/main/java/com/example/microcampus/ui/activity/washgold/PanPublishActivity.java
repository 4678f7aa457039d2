/*
 * Shows a menu with three rows, each of which opens a different publish screen when tapped.
 * initViewsAndEvents sets the title and makes the activity itself the click listener for all three
 * rows. onClick then picks the screen to open from the tapped view's id.
 */
package com.example.microcampus.ui.activity.washgold;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;

public class PanPublishActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The Ll publish run.
     */
    @BindView(R.id.ll_pan_publish_run_parent)
    LinearLayout llPublishRun;
    /**
     * The Ll publish job.
     */
    @BindView(R.id.ll_pan_publish_job_parent)
    LinearLayout llPublishJob;
    /**
     * The Ll publish market.
     */
    @BindView(R.id.ll_pan_publish_market_parent)
    LinearLayout llPublishMarket;


    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.pan_home_title);

        // One listener serves all three rows, so onClick must tell them apart by view id.
        llPublishRun.setOnClickListener(this);
        llPublishJob.setOnClickListener(this);
        llPublishMarket.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Reads nothing from the launch extras.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pan_publish;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    public void onClick(View view) {
        // The case labels must match the ids bound above; a row whose id matches no case does
        // nothing when tapped.
        switch (view.getId()) {
            case R.id.ll_pan_publish_run_parent:
                readyGo(PanPublishRunActivity.class);
                break;
            case R.id.ll_pan_publish_job_parent:
                readyGo(PanPublishJobActivity.class);
                break;
            case R.id.ll_pan_publish_market_parent:
                readyGo(PanPublishMarketActivity.class);
                break;
            default:
                break;
        }
    }
}
