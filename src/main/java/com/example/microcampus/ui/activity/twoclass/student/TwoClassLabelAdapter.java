/*
 * Supplies a ViewPager with one TwoClassLabelFragment per label and uses the label names as page
 * titles. The two lists are parallel by index. The page count comes from labelList, so
 * fragmentList must hold at least as many entries or getItem throws.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.microcampus.entity.StyleItemLabelEntity;

import java.util.ArrayList;

public class TwoClassLabelAdapter extends FragmentPagerAdapter {

    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();
    /**
     * Fragments returned by getItem, indexed the same way as labelList.
     */
    private ArrayList<TwoClassLabelFragment> fragmentList = new ArrayList<>();


    /**
     * Keeps the caller's two lists themselves, not copies.
     */
    public TwoClassLabelAdapter(FragmentManager fm, ArrayList<StyleItemLabelEntity> labelList, ArrayList<TwoClassLabelFragment> fragmentList) {
        super(fm);
        this.labelList = labelList;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return labelList.get(position).getName();
    }

    /**
     * Driven by labelList alone; fragmentList's own size plays no part.
     */
    @Override
    public int getCount() {
        return labelList.size();
    }

    /**
     * 不销毁页面，保留已创建的 Fragment
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
