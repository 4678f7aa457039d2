/*
 * Supplies a ViewPager with page fragments and page titles taken from two parallel lists set by
 * the host. The number of pages comes from the title list, so the fragment list must hold at least
 * as many entries, or getItem fails with an index error. The override of destroyItem does not call
 * the parent, so fragments that scroll out of view are never detached and stay alive.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.microcampus.entity.TitleEntity;

import java.util.ArrayList;

public class SchoolPassPagerAdapter extends FragmentPagerAdapter {

    /**
     * Drives getCount and getPageTitle; index i names the page built from fragmentsList index i.
     */
    private ArrayList<TitleEntity> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    public SchoolPassPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTitleList(ArrayList<TitleEntity> titleList) {
        this.titleList = titleList;
    }

    public void setFragmentsList(ArrayList<Fragment> fragmentsList) {
        this.fragmentsList = fragmentsList;
    }

    @Override
    public Fragment getItem(int position) {
        // The null check covers only a null list; a shorter list still throws for a higher
        // position.
        return fragmentsList == null ? null : fragmentsList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList == null ? null : titleList.get(position).getName();
    }

    /**
     * Leaving out the parent call keeps FragmentPagerAdapter from detaching the fragment and
     * dropping its view.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Fragments are kept; nothing is destroyed
    }

    @Override
    public int getCount() {
        // Zero pages when no title list is set, even if fragments exist.
        return titleList == null ? 0 : titleList.size();
    }
}
