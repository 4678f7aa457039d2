/*
 * A sign-in screen for one item, identified by the "id" extra. It shows a single-page ViewPager
 * holding one TeacherActivitySignFragment built from that ID. initViewsAndEvents styles the
 * header, shows only the first tab and hides the other two; loadData then builds the pager. The
 * header text returns to page 0 and the back text closes the screen, while onPageSelected keeps
 * the current page index in position.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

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
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;

public class TeacherActivitySignActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_class_sign_back)
    TextView tvClassSignBack;
    @BindView(R.id.rl_class_sign_content)
    RelativeLayout rlClassSignContent;
    @BindView(R.id.tv_class_sign_sign)
    TextView tvClassSign;
    @BindView(R.id.iv_class_sign_right)
    ImageView ivClassSignRight;
    @BindView(R.id.ll_class_sign_sign)
    LinearLayout llClassSign;
    @BindView(R.id.tv_class_sign_fixed_point)
    TextView tvClassSignFixedPoint;
    @BindView(R.id.ll_class_sign_fixed_point)
    LinearLayout llClassSignFixedPoint;
    @BindView(R.id.tv_class_sign_scan)
    TextView tvClassSignScan;
    @BindView(R.id.ll_class_sign_scan)
    LinearLayout llClassSignScan;
    @BindView(R.id.vp_class_sign_viewPager)
    ViewPager vpClassSignViewPager;
    @BindView(R.id.iv_class_sign_bgPic)
    ImageView ivClassSignBgPic;
    @BindView(R.id.iv_class_sign_sign)
    ImageView ivClassSignSign;
    @BindView(R.id.iv_class_sign_scan)
    ImageView ivClassSignScan;
    @BindView(R.id.iv_class_sign_fixed_point)
    ImageView ivClassSignFixedPoint;
    /**
     * Filled in initViewPager and read by the pager adapter, so it must be populated before
     * setAdapter is called.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    /**
     * The current page index. It is updated by onPageSelected and by the header click, and it is
     * applied when the pager is first shown.
     */
    private int position = 0;
    private String cid = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_class_sign;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null for a missing key, so cid becomes null and is passed on to
        // the fragment in that case.
        cid = extras.getString("id");
    }

    @Override
    protected void initViewsAndEvents() {
        // Makes the status bar transparent over the content layout; setOtherStatusBar returning
        // true allows this custom handling.
        StatusBarUtil.setTransparentForImageView(this, rlClassSignContent);
        ScreenUtil.setLight(this,255);
        tvClassSignBack.setOnClickListener(this);
        tvClassSign.setOnClickListener(this);
        // Only the first tab is used. The other two tabs are INVISIBLE rather than GONE, so they
        // still take up their layout space.
        ivClassSignRight.setVisibility(View.GONE);
        tvClassSign.setVisibility(View.VISIBLE);
        tvClassSign.setText("二维码签到");
        llClassSignFixedPoint.setVisibility(View.INVISIBLE);
        llClassSignScan.setVisibility(View.INVISIBLE);

        // The same title image is set on all three tab icons, and the background comes from
        // TwoClassUtil.
        ivClassSignBgPic.setImageResource(TwoClassUtil.bgPicSign());
        ivClassSignSign.setImageResource(TwoClassUtil.titlePicSign());
        ivClassSignScan.setImageResource(TwoClassUtil.titlePicSign());
        ivClassSignFixedPoint.setImageResource(TwoClassUtil.titlePicSign());
        tvClassSign.setTextColor(getResources().getColor(R.color.main_white));
    }

    @Override
    protected void loadData() {
        initViewPager();
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by view reference against the bound fields.
        if (v == tvClassSignBack) {
            finish();
        } else if (v == tvClassSign) {
            // Resets both the stored index and the pager to the only page, index 0.
            position = 0;
            vpClassSignViewPager.setCurrentItem(0);
        }

    }

    private void initViewPager() {
        // Adds one fragment per call, so the pager has exactly one page after loadData runs once.
        fragmentsList.add(TeacherActivitySignFragment.getFragment(cid));
        vpClassSignViewPager.setAdapter(new TeacherActivitySignActivity.MyViewPagerAdapter(getSupportFragmentManager()));
        vpClassSignViewPager.setOnPageChangeListener(this);
        vpClassSignViewPager.setCurrentItem(position);
    }

    /**
     * FragmentPagerAdapter calls getItem only when the fragment manager does not already hold a
     * fragment for that position; otherwise it reuses the existing one.
     */
    private class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentsList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentsList.size();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Despite its name, the parameter is the newly selected page index, not a scroll state.
     */
    @Override
    public void onPageSelected(int state) {
        position = state;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Adds no cleanup beyond the base class.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
