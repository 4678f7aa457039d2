/*
 * A screen with two swipeable pages, a scan page and a QR code page, both created for the id
 * passed in the start bundle. Header tabs and swipes both go through position. A tab tap sets
 * position and moves the ViewPager. The pager reports the shown index to onPageSelected, which
 * stores it and calls setTitleState to colour the chosen tab and show its marker. The bundle also
 * supplies the header text, and the right icon opens a history detail screen with the same id.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.twoclass.student.SignFixedPointFragment;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;

/**
 * 学生打卡页面
 */

public class TjcjdxStudentClockActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, SignFixedPointFragment.onGetSignInfoListener {

    @BindView(R.id.iv_class_sign_bgPic)
    ImageView ivClassSignBgPic;
    @BindView(R.id.tv_class_sign_back)
    TextView tvClassSignBack;
    @BindView(R.id.tv_class_sign_scan)
    TextView tvClassSignScan;
    @BindView(R.id.ll_class_sign_scan)
    LinearLayout llClassSignScan;
    @BindView(R.id.iv_class_sign_scan)
    ImageView ivClassSignScan;
    @BindView(R.id.tv_class_sign_qrcode)
    TextView tvClassSignQrcode;
    @BindView(R.id.ll_class_sign_qrcode)
    LinearLayout llClassSignQrcode;
    @BindView(R.id.iv_class_sign_qrcode)
    ImageView ivClassSignQrcode;
    @BindView(R.id.vp_class_sign_viewPager)
    ViewPager vpClassSignViewPager;
    @BindView(R.id.rl_class_sign_content)
    RelativeLayout rlClassSignContent;
    @BindView(R.id.iv_class_sign_right)
    ImageView ivClassSignRight;

    /**
     * Holds the pages in order, scan at index 0 and QR code at index 1. The pager adapter reads
     * its count and items from this list, so the indices used in onClick and setTitleState depend
     * on this order.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<Fragment>();
    /**
     * Index of the shown page; it starts at 0, so the scan page comes up first.
     */
    private int position = 0;
    /**
     * Set from the bundle's id and passed to both pages and to the history screen.
     */
    private String cid = "";
    /**
     * Kept only when the activity starts without extras; otherwise the bundle's title value
     * replaces it.
     */
    private String title = "打卡";
    /**
     * Written by onGetLatitude and onGetLongitude.
     */
    private double latitude;
    private double longitude;

    private LocalActivityManager mactivityManager = null;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_student_clock;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlClassSignContent);
        tvClassSignBack.setOnClickListener(this);
        llClassSignScan.setOnClickListener(this);
        llClassSignQrcode.setOnClickListener(this);
        ivClassSignRight.setOnClickListener(this);

        ivClassSignBgPic.setBackgroundColor(getResources().getColor(R.color.tjcjdx_title));
        tvClassSignBack.setText(title);

        ScreenUtil.setLight(this, 255);
    }

    @Override
    protected void loadData() {
        // The pages are created with the current cid, so cid must already be set when this runs.
        initViewPager();
        // setTitleState is called directly, so the tabs show the starting page's state without
        // waiting for a pager callback.
        setTitleState(position);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without extras, cid stays empty and title keeps its default.
        if (extras != null) {
            cid = extras.getString("id");
            title = extras.getString("title");
        }
    }

    @Override
    public void onClick(View view) {
        // Tab taps only move the pager; the tab colours change when the pager reports the new page
        // through onPageSelected.
        if (view == tvClassSignBack) {
            finish();
        } else if (view == llClassSignQrcode) {
            position = 1;
            vpClassSignViewPager.setCurrentItem(1);
        } else if (view == llClassSignScan) {
            position = 0;
            vpClassSignViewPager.setCurrentItem(0);
        } else if (view == ivClassSignRight) {
            Bundle bundle = new Bundle();
            bundle.putString("id", cid);
            readyGo(TjcjdxClockHistoryDetailActivity.class, bundle);
        }
    }

    /**
     * 初始化viewpager，添加扫码和二维码两个页面
     */
    private void initViewPager() {
        // Each call adds two more pages to fragmentsList.
        fragmentsList.add(TjcjdxECardScanFragment.getFragment(cid));
        fragmentsList.add(TjcjdxStudentQrCodeFragment.getFragment(cid));
        vpClassSignViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        vpClassSignViewPager.setOnPageChangeListener(this);
        vpClassSignViewPager.setCurrentItem(position);
    }

    private View getView(String id, Intent intent) {
        return mactivityManager.startActivity(id, intent).getDecorView();
    }

    /**
     * Colours the tab at position with two_class_title and the other tab white, and shows only the
     * chosen tab's marker image. For a position other than 0 or 1, both tabs turn white and the
     * markers stay as they were.
     */
    private void setTitleState(int position) {
        tvClassSignScan.setTextColor(position == 0 ? getResources().getColor(R.color.two_class_title) : getResources().getColor(R.color.main_white));
        tvClassSignQrcode.setTextColor(position == 1 ? getResources().getColor(R.color.two_class_title) : getResources().getColor(R.color.main_white));
        switch (position) {
            case 0:
                ivClassSignScan.setVisibility(View.VISIBLE);
                ivClassSignQrcode.setVisibility(View.INVISIBLE);
                break;
            case 1:
                ivClassSignScan.setVisibility(View.INVISIBLE);
                ivClassSignQrcode.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Keeps position in step with swipes, so later reads see the page on screen.
        position = i;
        setTitleState(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Serves the pages from fragmentsList. As a FragmentPagerAdapter, it is asked for getItem only
     * when the FragmentManager holds no fragment for that index yet.
     */
    private class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentsList.size();
        }

        @Override
        public Fragment getItem(int i) {

            return fragmentsList.get(i);
        }
    }

    @Override
    public void onGetLatitude(double value) {
        latitude = value;
    }

    @Override
    public void onGetLongitude(double value) {
        longitude = value;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

}
