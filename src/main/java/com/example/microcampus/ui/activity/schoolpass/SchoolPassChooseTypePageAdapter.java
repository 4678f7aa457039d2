/*
 * Pager adapter that serves a replaceable list of fragments: getItem and getCount read the current
 * list, and setFragmentsList swaps in a new one and calls notifyDataSetChanged so the pager
 * recounts its pages.
 */
package com.example.microcampus.ui.activity.schoolpass;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 选择通知类型的分页
 */
public class SchoolPassChooseTypePageAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    public SchoolPassChooseTypePageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragmentsList(ArrayList<Fragment> fragmentsList) {
        this.fragmentsList = fragmentsList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentsList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentsList.size();
    }
}
