/*
 * Full-screen host for MapThreeFragment. It reads the start and end coordinates from the extras,
 * builds the fragment with them, puts it in the container and hides its enlarge button. It also
 * forwards results with request code 10001 to that fragment.
 */
package com.example.microcampus.ui.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;

/**
 * 起点、终点两点地图的全屏页：显示同一 MapThreeFragment（不再显示放大按钮）
 */
public class MapThreePointActivity extends BaseActivity {

    private MapThreeFragment fragment;
    /**
     * Missing extras are read as 0.0, because getDouble returns zero when a key is absent.
     */
    private double latstart, lngstart, latend, lngend;

    @Override
    protected void getBundleExtras(Bundle extras) {
        latstart = extras.getDouble("latitude_start");
        lngstart = extras.getDouble("longitude_start");
        latend = extras.getDouble("latitude_end");
        lngend = extras.getDouble("longitude_end");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.map);
        fragment = MapThreeFragment.getFragment(latstart, lngstart, latend, lngend);
        // commitNow attaches the fragment synchronously, so its view already exists for the lookup
        // on the next line. After a plain commit, getView would still be null at this point.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container, fragment).commitNow();
        View toLarge = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tv_map_two_point_tolarge);
        if (toLarge != null) {
            toLarge.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 定位权限界面由地图页以本界面启动，结果转给地图页
        if (requestCode == 10001 && fragment != null) {
            // Only this request code is forwarded. Other results stop at the base class.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
