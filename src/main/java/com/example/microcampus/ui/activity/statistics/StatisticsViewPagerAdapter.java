/*
 * Serves pages from two parallel lists, fragments by index and tab titles from labels. It keeps
 * the caller's lists rather than its own copies. The page count comes from the label list.
 */
package com.example.microcampus.ui.activity.statistics;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class StatisticsViewPagerAdapter extends FragmentPagerAdapter {

    private List<String> labelList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    public StatisticsViewPagerAdapter(FragmentManager fm,List<String> labelList, List<Fragment> fragmentList){
        super(fm);
        // These replace the empty lists created at field setup, so later changes to the caller's
        // lists are seen here.
        this.labelList = labelList;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return labelList.get(position);
    }

    @Override
    public int getCount() {
        // Counting labels means fragmentList must be at least as long as labelList; one label with
        // one fragment gives a single page.
        return labelList.size();
    }

    /**
     * The superclass is not called, so a page is never detached from the fragment manager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages are kept instead of being destroyed
    }
}
