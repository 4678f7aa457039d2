package com.example.microcampus.ui.activity.my;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题的页面：第 i 页的标题是 titles 的第 i 项
 */
public class MyPagerStringAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private ArrayList<Fragment> fragmentsList;

    public MyPagerStringAdapter(FragmentManager fm, List<String> titles, ArrayList<Fragment> fragmentsList) {
        super(fm);
        this.titles = titles;
        this.fragmentsList = fragmentsList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentsList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentsList == null ? 0 : fragmentsList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
