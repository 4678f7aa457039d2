/*
 * Supplies the label pager: page i is fragmentList entry i, titled with the name of labelList
 * entry i, and the page count comes from labelList. Both lists are kept by reference from the
 * caller, so they must stay the same length and in the same order. destroyItem is overridden with
 * an empty body that skips the superclass removal, so a created page stays in place after it
 * scrolls away.
 */
package com.example.microcampus.ui.activity.style;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.microcampus.entity.StyleItemLabelEntity;

import java.util.ArrayList;

/**
 *  风采标签页Adapter
 */

public class StyleLabelAdapter extends FragmentPagerAdapter {

    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    public StyleLabelAdapter(FragmentManager fm, ArrayList<StyleItemLabelEntity> labelList, ArrayList<Fragment> fragmentList) {
        super(fm);
        // The caller's list objects are stored as given; the empty lists from the field
        // initializers are replaced.
        this.labelList = labelList;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt fragment, so the same instance is reused for that position.
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return labelList.get(position).getName();
    }

    @Override
    public int getCount() {
        // getItem indexes fragmentList with positions below this count, so fragmentList needs at
        // least as many entries as labelList.
        return labelList.size();
    }

    //不销毁页面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
