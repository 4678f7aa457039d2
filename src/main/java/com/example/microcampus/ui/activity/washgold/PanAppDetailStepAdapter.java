/*
 * Pager adapter for step images that adds nothing to SplashPagerAdapter; the caller builds each
 * page view and passes in the list.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;

import com.example.microcampus.ui.activity.login.SplashPagerAdapter;

import java.util.List;

/**
 * 应用使用步骤图：每页一张可缩放的图（同 SplashPagerAdapter，每页是一个已建好的视图）
 */
public class PanAppDetailStepAdapter extends SplashPagerAdapter {

    public PanAppDetailStepAdapter(List<View> viewList) {
        super(viewList);
    }
}
