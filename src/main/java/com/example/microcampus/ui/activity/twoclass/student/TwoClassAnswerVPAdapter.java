/*
 * Pager adapter with one fragment per answer page, taken in list order. As a
 * FragmentStatePagerAdapter, it lets off-screen fragments be destroyed and keeps only their saved
 * state.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题：每题一页
 */
public class TwoClassAnswerVPAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<>();

    public TwoClassAnswerVPAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Replaces the list reference, not a copy, and makes the pager read the new count.
     */
    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
