/*
 * Shows statistics in a one-page pager. The same id, name and level extras as
 * StatisticsOneActivity are read; the name becomes the toolbar title, and the id and level go to a
 * StatisticsFragment as arguments. The fragment and its tab label are added in matching order and
 * handed to the pager adapter, and TitleIndicator is bound to the pager.
 */
package com.example.microcampus.ui.activity.statistics;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.TitleIndicator;

import java.util.ArrayList;
import java.util.List;

public class StatisticsTwoActivity extends BaseActivity {

    @BindView(R.id.titleIndicator) TitleIndicator titleIndicator;
    @BindView(R.id.viewpager)      ViewPager viewPager;

    private StatisticsViewPagerAdapter viewPagerAdapter;
    private List<String> labelList =  new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private String idStr = "", nameStr = "", levelStr = "";


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_statistics_two;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(nameStr);

        // The adapter takes its page count from this list, so each label needs a fragment at the
        // same index.
        labelList.add("数据统计");

        StatisticsFragment fragment = new StatisticsFragment();
        Bundle bundle = new Bundle();
        // The argument keys match the extra keys, so the fragment gets the id and level under the
        // same names.
        bundle.putString("Statistics_Id",idStr);
        bundle.putString("Statistics_Level",levelStr);
        fragment.setArguments(bundle);
        fragmentList.add(fragment);

        viewPagerAdapter = new StatisticsViewPagerAdapter(getSupportFragmentManager(), labelList, fragmentList);
        viewPager.setAdapter(viewPagerAdapter);

        // The indicator is bound after the adapter is set, so it sees the one page.
        titleIndicator.setViewPager(viewPager);

    }

    /**
     * Nothing is fetched here.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if(extras != null){
            idStr = extras.getString("Statistics_Id");
            nameStr = extras.getString("Statistics_Name");
            levelStr = extras.getString("Statistics_Level");
        }
    }

}
