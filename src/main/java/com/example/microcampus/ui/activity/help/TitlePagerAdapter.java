/*
 * Feeds fragments to a ViewPager by index and gives each tab the name of the matching
 * SchoolsEntity as its title. Only setFragmentsList notifies the pager, so setting the titles
 * first lets that refresh pick them up.
 */
package com.example.microcampus.ui.activity.help;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.microcampus.entity.SchoolsEntity;

import java.util.ArrayList;

/**
 * 分类标签页：第 i 页显示 fragmentsList 的第 i 项，标题取 titleList 第 i 项的名称
 */
public class TitlePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    private ArrayList<SchoolsEntity> titleList = new ArrayList<>();

    public TitlePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragmentsList(ArrayList<Fragment> fragmentsList) {
        this.fragmentsList = fragmentsList;
        notifyDataSetChanged();
    }

    public void setTitleList(ArrayList<SchoolsEntity> titleList) {
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentsList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentsList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages beyond the title list get an empty title instead of an index error; a null name is
        // returned as is.
        return position < titleList.size() ? titleList.get(position).getName() : "";
    }
}
