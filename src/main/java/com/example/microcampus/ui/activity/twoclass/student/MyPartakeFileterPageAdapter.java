/*
 * Pager adapter that serves one filter fragment per page from a list the caller supplies. Until
 * setFragmentsList is called, the list is empty and the pager has no pages.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 我的参与筛选：每个筛选页一个分页
 */
public class MyPartakeFileterPageAdapter extends FragmentPagerAdapter {

    private ArrayList<MyPartakeFilterFragment> fragmentsList = new ArrayList<>();

    public MyPartakeFileterPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list change the pages.
     * notifyDataSetChanged makes the pager ask getCount again.
     */
    public void setFragmentsList(ArrayList<MyPartakeFilterFragment> fragmentsList) {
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
