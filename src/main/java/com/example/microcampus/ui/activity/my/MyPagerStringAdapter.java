/*
 * A fragment pager adapter that adds tab titles. The pages are handled by MyPagerAdapter, and the
 * title for position i is entry i of the titles list.
 */
package com.example.microcampus.ui.activity.my;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.microcampus.ui.activity.leave.MyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题的页面：第 i 页的标题是 titles 的第 i 项（页面同 MyPagerAdapter）
 */
public class MyPagerStringAdapter extends MyPagerAdapter {

    /**
     * Kept by reference, not copied. It needs at least as many entries as there are pages.
     */
    private List<String> titles;

    public MyPagerStringAdapter(FragmentManager fm, List<String> titles, ArrayList<Fragment> fragmentsList) {
        super(fm, fragmentsList);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end of titles throws IndexOutOfBoundsException. For example, three
        // fragments with two titles fail when the third tab asks for its title.
        return titles.get(position);
    }
}
