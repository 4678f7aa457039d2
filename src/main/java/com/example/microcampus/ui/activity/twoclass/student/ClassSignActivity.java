/*
 * Drives the class sign-in screen: a ViewPager holds a scan page, an extra student-code page when
 * Constants.SCHOOL_ID is "6000", and a fixed-point page when the "info" extra is 1. The header
 * tabs jump to pages, and each page change recolors and re-marks the tabs. getBundleExtras must
 * run before loadData, because initViewPager reads cid and isHavePointSign. The fixed-point
 * fragment reports coordinates through onGetSignInfoListener. The right-hand icon sends those
 * coordinates along when it opens the feedback screen.
 */
package com.example.microcampus.ui.activity.twoclass.student;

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
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.SignFeedbackData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.sign.SignFeedBackActivity;
import com.example.microcampus.ui.activity.sign.SignFeedBackLookActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;

/**
 * 签到主页
 */

public class ClassSignActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener ,SignFixedPointFragment.onGetSignInfoListener{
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
    @BindView(R.id.tv_class_sign_fixed_point)
    TextView tvClassSignFixedPoint;
    @BindView(R.id.ll_class_sign_fixed_point)
    LinearLayout llClassSignFixedPoint;
    @BindView(R.id.iv_class_sign_fixed_point)
    ImageView ivClassSignFixedPoint;
    @BindView(R.id.tv_class_sign_sign)
    TextView tvClassSign;
    @BindView(R.id.ll_class_sign_sign)
    LinearLayout llClassSign;
    @BindView(R.id.iv_class_sign_sign)
    ImageView ivClassSign;

    @BindView(R.id.vp_class_sign_viewPager)
    ViewPager vpClassSignViewPager;
    @BindView(R.id.rl_class_sign_content)
    RelativeLayout rlClassSignContent;
    @BindView(R.id.iv_class_sign_right)
    ImageView ivClassSignRight;

    /**
     * Backing list for MyViewPagerAdapter, filled once in initViewPager; its order fixes the page
     * indexes that onClick and setTitleState rely on.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    /**
     * Index of the page currently shown; onClick sets it before moving the pager, and
     * onPageSelected keeps it in step with swipes.
     */
    private int position = 0;
    private String cid = "";
    /**
     * Only the value 1 adds the fixed-point page and shows its tab; 0 (the default) or any other
     * value leaves both out.
     */
    private int isHavePointSign=0 ;
    /**
     * latitude and longitude stay 0.0 until the fixed-point fragment calls back, and are only read
     * when the feedback screen is opened.
     */
    private double latitude;
    private double longitude;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_class_sign;
    }


    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(ClassSignActivity.this, rlClassSignContent);
        ScreenUtil.setLight(this,255);
        tvClassSignBack.setOnClickListener(this);
        // Starts hidden; initViewPager later makes it VISIBLE for school "6000" and INVISIBLE
        // otherwise, so that tab only appears once the pager is built.
        llClassSign.setVisibility(View.GONE);
        llClassSign.setOnClickListener(this);
        llClassSignScan.setOnClickListener(this);
        llClassSignFixedPoint.setOnClickListener(this);
        ivClassSignRight.setOnClickListener(this);
        ivClassSignBgPic.setImageResource(TwoClassUtil.bgPicSign());
        // Picks the tab marker icon per school id; for ids not listed here the layout's own icons
        // stay in place.
        if(Constants.SCHOOL_ID.equals("43000")){
            ivClassSign.setImageResource(R.mipmap.ic_two_sign_red);
            ivClassSignScan.setImageResource(R.mipmap.ic_two_sign_red);
            ivClassSignFixedPoint.setImageResource(R.mipmap.ic_two_sign_red);
        }
        else if(Constants.SCHOOL_ID.equals("31000")){
            ivClassSign.setImageResource(R.mipmap.ic_tjtdxy_sign_pink);
            ivClassSignScan.setImageResource(R.mipmap.ic_tjtdxy_sign_pink);
            ivClassSignFixedPoint.setImageResource(R.mipmap.ic_tjtdxy_sign_pink);
        }
        else if(Constants.SCHOOL_ID.equals("6000")){
            ivClassSignRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        // The pager must be built before setTitleState, since the tab state depends on which pages
        // were added.
        initViewPager();
        setTitleState(position);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "id" key makes getString return null here, replacing the empty default, and a
        // missing "info" key gives 0, so no fixed-point page is added.
        if (extras != null) {
            cid = extras.getString("id");
            isHavePointSign = extras.getInt("info");
        }
    }

    @Override
    public void onClick(View v) {
        if(v==tvClassSignBack) {
            finish();
        }
        else if(v==llClassSignFixedPoint){
            // The fixed-point page is the last one: index 1, or 2 after the student code page.
            position=fragmentsList.size()-1;
            vpClassSignViewPager.setCurrentItem(position);
        }
        else if(v==llClassSignScan){
            // For school "6000" this tab is labelled with the QR-code title by setTitleState and
            // leads to the student-code page at index 1, while llClassSign takes over the scan
            // page at index 0.
            if(Constants.SCHOOL_ID.equals("6000")){
                position=1;
            }
            else{
                position=0;
            }
            vpClassSignViewPager.setCurrentItem(position);
        }
        else if(v==llClassSign){
            // Only visible for school "6000", where it is labelled as scanning and opens page 0.
            position=0;
            vpClassSignViewPager.setCurrentItem(position);
        }
        else if(v==ivClassSignRight){
            getSignFeedBackInfo();
        }

    }

    /**
     * 获取本次课反馈信息
     */
    private void getSignFeedBackInfo() {

        // Posts a request for this class's feedback; success parses the body into
        // SignFeedbackData, and a null parse result opens nothing.
        TwoClassHttpPost.getDataDialog(ClassSignActivity.this, TwoClassApiPresent.getFeedback(cid), new SuccessListenter() {
            @Override
            public void success(String response) {
                SignFeedbackData feedbackData = FastJsonTo.StringToObject(ClassSignActivity.this, response, SignFeedbackData.class);
                if(feedbackData!=null){
                    // hasData 0 opens the form to submit feedback, passing the last reported
                    // coordinates and the class id; any other value opens the read-only view of
                    // the returned info.
                    if(feedbackData.getHasData()==0){
                        Bundle bundle = new Bundle();
                        bundle.putDouble("Latitude",latitude);
                        bundle.putDouble("Longitude",longitude);
                        bundle.putString("id",cid);
                        readyGo(SignFeedBackActivity.class,bundle);
                    }
                    else{
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("feedbackentity",feedbackData.getInfo());
                        readyGo(SignFeedBackLookActivity.class,bundle);
                    }
                }
            }

            @Override
            public void fail(String response) {
                // The failure text from the server is shown as is.
                ToastUtil.showShort(ClassSignActivity.this,response);
            }
        });
    }

    /**
     * 加载viewPager
     */
    private void initViewPager() {
        // Page order is scan, then student code for school "6000", then fixed point. For example,
        // school "6000" with info 1 gives indexes 0, 1, 2, and another school with info 1 gives 0,
        // 1. Calling this twice would append the pages again.
        fragmentsList.add(SignScanFragment.getFragment(cid));
        if(Constants.SCHOOL_ID.equals("6000")){
            fragmentsList.add(StudentCodeFragment.getFragment());
            llClassSign.setVisibility(View.VISIBLE);
        }
        else{
            // INVISIBLE rather than GONE keeps the tab's space, so the other tabs do not shift.
            llClassSign.setVisibility(View.INVISIBLE);
        }
        if(1==isHavePointSign){
            llClassSignFixedPoint.setVisibility(View.VISIBLE);
            fragmentsList.add(SignFixedPointFragment.getFragment(0,cid));
        }
        else{
            llClassSignFixedPoint.setVisibility(View.INVISIBLE);
        }
        vpClassSignViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        vpClassSignViewPager.setOnPageChangeListener(this);
        vpClassSignViewPager.setCurrentItem(position);
    }

    /**
     * Reads fragmentsList directly, so the count and the pages always match the list built in
     * initViewPager.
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
        public Fragment getItem(int position) {
            return fragmentsList.get(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the field in step with swipes, so later tab clicks and setTitleState see the page
        // actually shown.
        this.position = position;
        setTitleState(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Colors the tab labels and moves the marker icon to match the shown page, for example
     * position 1 at school "43000" highlights the fixed-point label. Other school ids keep their
     * layout colors, and only positions 0 and 1 move the marker.
     */
    private void setTitleState(int position) {
        if(Constants.SCHOOL_ID.equals("43000")) {
            tvClassSignScan.setTextColor(position == 0 ? getResources().getColor(R.color.two_class_title) : getResources().getColor(R.color.main_white));
            tvClassSignFixedPoint.setTextColor(position == 1 ? getResources().getColor(R.color.two_class_title) : getResources().getColor(R.color.main_white));
        }
        else if(Constants.SCHOOL_ID.equals("31000")) {
            tvClassSignScan.setTextColor(position == 0 ? getResources().getColor(R.color.tjtdxy_roseo) : getResources().getColor(R.color.main_white));
            tvClassSignFixedPoint.setTextColor(position == 1 ? getResources().getColor(R.color.tjtdxy_roseo) : getResources().getColor(R.color.main_white));
        }
        else if(Constants.SCHOOL_ID.equals("6000")){
            // For school "6000" the tabs are relabelled: the llClassSign tab reads scan and the
            // scan tab shows the QR-code title, matching the pages they open in onClick.
            tvClassSign.setText("扫码");
            tvClassSignScan.setText(getText(R.string.qr_code_title));
            tvClassSign.setTextColor(position == 0 ? getResources().getColor(R.color.two_class_title) : getResources().getColor(R.color.main_white));
            tvClassSignScan.setTextColor(position == 1 ? getResources().getColor(R.color.two_class_title) : getResources().getColor(R.color.main_white));
        }

        // School "6000" moves the marker between the llClassSign and scan tabs, while the other
        // schools move it between the scan and fixed-point tabs.
        if (position == 0) {
            if(Constants.SCHOOL_ID.equals("6000")){
                ivClassSign.setVisibility(View.VISIBLE);
                ivClassSignScan.setVisibility(View.INVISIBLE);
            }
            else{
                ivClassSignScan.setVisibility(View.VISIBLE);
                ivClassSignFixedPoint.setVisibility(View.INVISIBLE);
            }

        } else if (position == 1) {
            if(Constants.SCHOOL_ID.equals("6000")){
                ivClassSign.setVisibility(View.INVISIBLE);
                ivClassSignScan.setVisibility(View.VISIBLE);
            }
            else{
                ivClassSignScan.setVisibility(View.INVISIBLE);
                ivClassSignFixedPoint.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGetLatitude(double latitude) {
        // Keeps the last value reported by the fixed-point fragment; getSignFeedBackInfo forwards
        // it as "Latitude".
        this.latitude=latitude;

    }

    @Override
    public void onGetLongitude(double longitude) {
        this.longitude=longitude;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
