/*
 * Screen for group system messages built on BaseActivity. It shows the base title bar with a fixed
 * title over the demo_activity_system_message layout and keeps the theme-coloured status bar,
 * since setOtherStatusBar returns false.
 */
package com.example.microcampus.ui.baichuan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;

/**
 * 群系统消息页面，通过主线程Handler刷新界面
 */
public class TribeSystemMessageActivity extends BaseActivity {
    private ListView mListView;
    /**
     * Bound to the main looper, so work posted by refreshAdapter runs on the UI thread whatever
     * thread calls it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_group_accept_message_title);
    }

    private void refreshAdapter() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.demo_activity_system_message;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
