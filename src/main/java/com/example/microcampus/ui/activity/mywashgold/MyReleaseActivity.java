/*
 * Shows the user's own releases by placing one ReleaseServiceFragment in the container and adding
 * a toolbar button for new posts. The button opens a two-item dialog that launches either the job
 * or the market publish screen with REQUEST_CODE_PUBLISH. When that screen returns, the result is
 * handed to the fragment, which decides whether to reload.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.mywashgold.fragment.ReleaseServiceFragment;
import com.example.microcampus.ui.activity.washgold.PanPublishJobActivity;
import com.example.microcampus.ui.activity.washgold.PanPublishMarketActivity;
import com.example.microcampus.ui.base.BaseActivity;

/**
 * 我的发布：列出自己发布的兼职与闲置，右上角可发布新的兼职或闲置
 */
public class MyReleaseActivity extends BaseActivity implements View.OnClickListener {

    // 与 ReleaseServiceFragment 的编辑请求码一致：发布界面回传 111 时列表重新加载
    private static final int REQUEST_CODE_PUBLISH = 112;
    /**
     * Created in initViewsAndEvents. It is kept so results can be forwarded to it directly.
     */
    private ReleaseServiceFragment fragment;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.my_release);
        showRightTV(getString(R.string.release));
        // The activity is the toolbar button's listener, and onClick compares v with
        // tvToolbarRight to identify it.
        tvToolbarRight.setOnClickListener(this);
        fragment = new ReleaseServiceFragment();
        // commitAllowingStateLoss does not throw if the state has already been saved, at the cost
        // of losing this transaction in that case.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v == tvToolbarRight) {
            new AlertDialog.Builder(this)
                    .setItems(new String[]{getString(R.string.pan_home_sub_title_job_publish), getString(R.string.pan_home_sub_title_market_publish)},
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // which is the index of the tapped item: 0 opens
                                    // PanPublishJobActivity and 1 opens PanPublishMarketActivity,
                                    // both started with REQUEST_CODE_PUBLISH and an empty Bundle.
                                    readyGoForResult(which == 0 ? PanPublishJobActivity.class : PanPublishMarketActivity.class, REQUEST_CODE_PUBLISH, new Bundle());
                                }
                            })
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call runs first for every request code. Only REQUEST_CODE_PUBLISH is passed
        // on, and the null check covers results that arrive before initViewsAndEvents has created
        // the fragment.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PUBLISH && fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
