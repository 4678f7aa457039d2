/*
 * Shows one LeaveSchoolDetailFragment per id in a ViewPager that takes 5/7 of the screen height,
 * with a bubble indicator for the pages. The ids come as a JSON string array in the "entity"
 * extra. The "id" extra picks the starting page, and "userId" is passed on to every fragment.
 * initViewsAndEvents builds the pages from fields that getBundleExtras fills, so the extras must
 * be read first.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.bubblepagerindicator.BubblePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 离校页面
 */
public class LeaveSchoolDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_leave_school_detail)
    RelativeLayout rlLeaveSchoolDetail;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.viewPager_leave_school_detail)
    ViewPager viewPagerLeaveSchoolDetail;
    @BindView(R.id.indicator_leave_school_detail)
    BubblePageIndicator indicatorLeaveSchoolDetail;
    /**
     * JSON array of page ids; stays "" if no extras were given.
     */
    private String data="";
    private String id="";
    private int pos=0;
    private int userId=0;
    private List<String> list=new ArrayList<>();
    private LeaveSchoolDetailViewPagerAdapter viewPagerAdapter;
    private ArrayList<Fragment> fragmentList=new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this,rlLeaveSchoolDetail);

        RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams) viewPagerLeaveSchoolDetail.getLayoutParams();
        // Integer arithmetic: a 1920 px screen gives 1920*5/7 = 9600/7 = 1371 px.
        params.height= ScreenUtil.getScreenHeight()*5/7;
        viewPagerLeaveSchoolDetail.setLayoutParams(params);

        ivBack.setOnClickListener(this);

        list=JSON.parseArray(data,String.class);
        // A null or empty list leaves fragmentList empty, so the pager gets no pages.
        if (list!=null&&list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                // For ["a","b","c"] with id "b", pos becomes 1 and three fragments are built; with
                // no match pos stays 0, and with repeated ids the last match wins.
                if(id.equals(list.get(i))){
                    pos=i;
                }
                LeaveSchoolDetailFragment fragment=new LeaveSchoolDetailFragment();
                Bundle bundle=new Bundle();
                // Each fragment gets its own page id plus the shared userId as arguments, which it
                // reads when it sets up its views.
                bundle.putString("id",list.get(i));
                bundle.putInt("userId",userId);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
        }

        viewPagerAdapter=new LeaveSchoolDetailViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.setFragmentsList(fragmentList);
        viewPagerLeaveSchoolDetail.setAdapter(viewPagerAdapter);

        indicatorLeaveSchoolDetail.setViewPager(viewPagerLeaveSchoolDetail);
        // The start page is chosen only after the indicator is attached to the pager.
        indicatorLeaveSchoolDetail.setCurrentItem(pos);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With null extras the fields keep their defaults: empty data, empty id and userId 0.
        if(extras!=null){
            data = extras.getString("entity");
            id=extras.getString("id","");
            userId=extras.getInt("userId",0);
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_school_detail;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        if(v==ivBack){
            finish();
        }
    }
}
