/*
 * A four-page pager for wish gold records: errands, part-time jobs, app tests and flea market, in
 * that order. The pager's page changes and the tab texts both drive the same index. setTab
 * recolours the selected tab and shows its underline. The tab indices in setTab and onViewClicked
 * must stay in the same order as the fragments added in initViewsAndEvents.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.leave.MyPagerAdapter;
import com.example.microcampus.ui.activity.mywashgold.fragment.AppTestFragment;
import com.example.microcampus.ui.activity.mywashgold.fragment.FleaMarketFragment;
import com.example.microcampus.ui.activity.mywashgold.fragment.OrderServiceFragment;
import com.example.microcampus.ui.activity.mywashgold.fragment.PartTimeJobFragment;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * 我的许愿金：跑腿、兼职、应用测试、闲置四个分页，另有我的简历与我的发布入口
 */
public class MyWishGoldActivity extends BaseActivity {

    @BindView(R.id.tv_my_wishgold_resume)
    TextView tvMyWishgoldResume;
    @BindView(R.id.tv_my_wishgold_release)
    TextView tvMyWishgoldRelease;
    @BindView(R.id.tv_my_wishgold_run)
    TextView tvMyWishgoldRun;
    @BindView(R.id.tv_my_wishgold_job)
    TextView tvMyWishgoldJob;
    @BindView(R.id.tv_my_wishgold_test)
    TextView tvMyWishgoldTest;
    @BindView(R.id.tv_my_wishgold_flea)
    TextView tvMyWishgoldFlea;
    @BindView(R.id.line_my_wishgold_run)
    View lineMyWishgoldRun;
    @BindView(R.id.line_my_wishgold_job)
    View lineMyWishgoldJob;
    @BindView(R.id.line_my_wishgold_test)
    View lineMyWishgoldTest;
    @BindView(R.id.line_my_wishgold_flea)
    View lineMyWishgoldFlea;
    @BindView(R.id.viewpager_wishgold)
    ViewPager viewpagerWishgold;
    @BindView(R.id.activity_my_wish_gold)
    LinearLayout activityMyWishGold;

    /**
     * Page order is fixed by the order of the add calls and matches the tab arrays in setTab.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_wish_gold;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.my_wishgold);
        fragmentsList.add(new OrderServiceFragment());
        fragmentsList.add(new PartTimeJobFragment());
        fragmentsList.add(new AppTestFragment());
        fragmentsList.add(new FleaMarketFragment());
        // With four pages, a limit of four keeps every fragment alive, so switching tabs never
        // rebuilds one.
        viewpagerWishgold.setOffscreenPageLimit(fragmentsList.size());
        viewpagerWishgold.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentsList));
        viewpagerWishgold.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab styling in step with swipes as well as taps.
                setTab(position);
            }
        });
        // Needed because onPageSelected does not fire for the initial page 0.
        setTab(0);
    }

    //选中分页的文字变色并显示下划线
    private void setTab(int position) {
        // Both arrays follow page order: index 0 is the errand tab and OrderServiceFragment, and
        // index 3 is the flea tab and FleaMarketFragment.
        TextView[] tabs = {tvMyWishgoldRun, tvMyWishgoldJob, tvMyWishgoldTest, tvMyWishgoldFlea};
        View[] lines = {lineMyWishgoldRun, lineMyWishgoldJob, lineMyWishgoldTest, lineMyWishgoldFlea};
        for (int i = 0; i < tabs.length; i++) {
            // For example, position 2 makes the test tab orange with a visible underline, and the
            // other three tabs turn grey with INVISIBLE lines, which keeps their layout space.
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.orange : R.color.main_black_666666));
            lines[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * The resume and release entries open new screens. The four tab texts only move the pager, and
     * setTab then runs through the page listener.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_wishgold_resume:
                readyGo(ResumeDetailsActivity.class);
                break;
            case R.id.tv_my_wishgold_release:
                readyGo(MyReleaseActivity.class);
                break;
            case R.id.tv_my_wishgold_run:
                viewpagerWishgold.setCurrentItem(0);
                break;
            case R.id.tv_my_wishgold_job:
                viewpagerWishgold.setCurrentItem(1);
                break;
            case R.id.tv_my_wishgold_test:
                viewpagerWishgold.setCurrentItem(2);
                break;
            case R.id.tv_my_wishgold_flea:
                viewpagerWishgold.setCurrentItem(3);
                break;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
