/*
 * Shows a two-page collection screen, with a mall-collection page at index 0 and a style page at
 * index 1. Two text tabs sit above the ViewPager. The position field is kept in step from both
 * directions: a tab click sets it and moves the pager, and the page-change listener copies the
 * selected page into it and recolors the tabs through setClick. Swiping and tapping therefore end
 * in the same highlight state. Index 0 must mean mall and index 1 must mean style in the fragment
 * list, in onClick and in setClick.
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
import com.example.microcampus.ui.activity.style.StyleFragment;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;

public class MyCollectionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Public integer codes. The collection types take the values 0 to 4 and the gold comment types
     * take 5 and 6, so the two groups never overlap.
     */
    public static final int Collection_Type_Job = 2;
    public static final int Collection_Type_OutStudy = 1;
    public static final int Collection_Type_Style = 0;
    public static final int Collection_Type_Study = 3;
    public static final int Collection_Type_Topic = 4;

    public static final int Comment_Type_ReceiveGold = 6;
    public static final int Comment_Type_SendGold = 5;

    @BindView(R.id.tv_my_collection_mall)
    TextView tv_mall;
    @BindView(R.id.tv_my_collection_style)
    TextView tv_style;
    @BindView(R.id.vp_my_collection_viewPager)
    ViewPager vp_viewPager;
    private MyPagerAdapter adapter;
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    /**
     * Index of the current page, where 0 is mall and 1 is style. It starts on the mall page.
     */
    private int position = 0;

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.my_collection));
        rlBaseTitle.setBackgroundResource(R.mipmap.bg_title_red);
        setViewpager();
        // The initial highlight is painted here. The page listener is added after the first
        // setCurrentItem, so it reports only later changes.
        setClick(position);
        tv_style.setOnClickListener(this);
        tv_mall.setOnClickListener(this);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        
    }

    @Override
    protected void loadData() {
        
    }

    @Override
    public void onClick(View v) {
        // A click only moves the pager. The tab colors change when onPageSelected fires, which
        // happens only if the page actually changes.
        if (v == tv_mall) {
            position = 0;
            vp_viewPager.setCurrentItem(position);
        } else if (v == tv_style) {
            position = 1;
            vp_viewPager.setCurrentItem(position);
        }
    }

    private void setViewpager() {
        StyleFragment styleFragment = new StyleFragment();
        MallCollectionFragment mallCollectionFragment = new MallCollectionFragment();

        // The order of these adds fixes the page indices that onClick and setClick depend on.
        fragmentsList.add(mallCollectionFragment);
        fragmentsList.add(styleFragment);
        
        adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentsList);
        vp_viewPager.setAdapter(adapter);
        vp_viewPager.setCurrentItem(position);
        vp_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The callback parameter shadows the field, so the field is written through the
                // qualified this.
                MyCollectionActivity.this.position = position;
                setClick(MyCollectionActivity.this.position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setClick(int pos) {
        // For pos 0 the mall tab turns red with a red bottom border and the style tab turns black
        // with a white border. Pos 1 is the reverse, and any other value leaves both tabs plain.
        tv_mall.setTextColor(pos == 0 ? getResources().getColor(R.color.red) : getResources().getColor(R.color.main_black));
        tv_mall.setBackgroundResource(pos == 0 ? R.drawable.border_white_red_bottom : R.drawable.border_white_white_bottom);
        tv_style.setTextColor(pos == 1 ? getResources().getColor(R.color.red) : getResources().getColor(R.color.main_black));
        tv_style.setBackgroundResource(pos == 1 ? R.drawable.border_white_red_bottom : R.drawable.border_white_white_bottom);
    }
}
