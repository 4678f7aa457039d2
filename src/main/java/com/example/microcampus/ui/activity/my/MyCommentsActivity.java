/*
 * Shows the user's comments as four swipeable pages: micro topic, style, mall and a gold page. A
 * sliding tab strip is bound to the pager. The adapter pairs the titles with the fragments by
 * index, so both lists must be built in the same order and be the same length. Nothing here
 * changes position, so the screen always opens on the first page.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.mywashgold.fragment.CommentsGoldFragment;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.indicator.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MyCommentsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.vp_my_comments_viewPager)
    ViewPager vp_viewPager;
    @BindView(R.id.tabs_my_comments)
    PagerSlidingTabStrip tabsMyComments;
    private MyPagerStringAdapter adapter;
    /**
     * Filled once in setViewpager. Calling setViewpager again would append duplicate pages.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    private int position = 0;

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.my_comments));
        rlBaseTitle.setBackgroundResource(R.mipmap.bg_title_red);
        setViewpager();
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_comments;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        
    }

    @Override
    protected void loadData() {
        
    }

    @Override
    public void onClick(View v) {
        
    }

    private void setViewpager() {
        CommentsMicroTopicFragment commentsMicroTopicFragment = new CommentsMicroTopicFragment();
        CommentsStyleFragment commentsStyleFragment = new CommentsStyleFragment();

        fragmentsList.add(commentsMicroTopicFragment);
        fragmentsList.add(commentsStyleFragment);
        fragmentsList.add(CommentsMallFragment.getFragment(7));
        fragmentsList.add(CommentsGoldFragment.getFragment(5));
        // The titles are added in the same order as the fragments above, so each tab label matches
        // its page.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.micro_topic));
        list.add(getString(R.string.style));
        list.add(getString(R.string.mall));
        list.add(getString(R.string.pan_home_title));

        adapter = new MyPagerStringAdapter(getSupportFragmentManager(), list, fragmentsList);
        vp_viewPager.setAdapter(adapter);
        // The strip is attached after the adapter is set, so the pager already holds its four
        // pages.
        tabsMyComments.setViewPager(vp_viewPager);
        // Position is still 0 at this point, so the micro-topic page is shown first.
        vp_viewPager.setCurrentItem(position);
    }
}
