/*
 * Shows the user's likes as two pages in a ViewPager, with a pair of tab labels above it. Page 0
 * is PraiseMicroTopicFragment, tied to tv_topic, and page 1 is PraiseStyleFragment, tied to
 * tv_style; position holds the selected index. A tab click only moves the pager. The page-change
 * listener then records the new index and restyles the tabs through setClick, so swipes and clicks
 * update the tabs the same way.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.leave.MyPagerAdapter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * 我的点赞
 */

public class MyPraiseActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_my_collection_style)
    TextView tv_style;
    @BindView(R.id.tv_my_collection_topic)
    TextView tv_topic;
    @BindView(R.id.vp_my_collection_viewPager)
    ViewPager vp_viewPager;
    /**
     * The order fixes the page indices used by onClick and setClick: topic first, style second.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    private MyPagerAdapter adapter;
    private int position = 0;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_praise_top;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.my_praise));
        rlBaseTitle.setBackgroundResource(R.mipmap.bg_title_red);
        setViewpager();
        // The tabs must be styled directly here because the page listener is added after the
        // pager's initial setCurrentItem and so does not fire for it.
        setClick(position);
        tv_style.setOnClickListener(this);
        tv_topic.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Tab styling is not changed here; it follows from onPageSelected when the pager moves to
        // the new page.
        if (v == tv_topic) {
            position = 0;
            vp_viewPager.setCurrentItem(0);
        } else if (v == tv_style) {
            position = 1;
            vp_viewPager.setCurrentItem(1);
        }
    }

    private void setViewpager() {
        PraiseStyleFragment praiseStyleFragment = new PraiseStyleFragment();
        PraiseMicroTopicFragment topicFragment = new PraiseMicroTopicFragment();
        fragmentsList.add(topicFragment);
        fragmentsList.add(praiseStyleFragment);
        adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentsList);
        vp_viewPager.setAdapter(adapter);
        vp_viewPager.setCurrentItem(position);
        vp_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                position = i;
                setClick(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Gives the tab for the given index red text and a red-bottom border, and resets the other tab
     * to black with a white-bottom border. Any index other than 0 or 1 leaves both tabs
     * unhighlighted.
     */
    private void setClick(int item) {
        tv_topic.setTextColor(item == 0 ? getResources().getColor(R.color.red) : getResources().getColor(R.color.main_black));
        tv_topic.setBackgroundResource(item == 0 ? R.drawable.border_white_red_bottom : R.drawable.border_white_white_bottom);
        tv_style.setTextColor(item == 1 ? getResources().getColor(R.color.red) : getResources().getColor(R.color.main_black));
        tv_style.setBackgroundResource(item == 1 ? R.drawable.border_white_red_bottom : R.drawable.border_white_white_bottom);

    }
}
