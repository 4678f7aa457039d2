/*
 * Serves prebuilt page views to a ViewPager. Each page is looked up by index, attached to the
 * container when the pager asks for it and detached when the pager drops it, and the view itself
 * is used as the page key.
 */
package com.example.microcampus.ui.activity.bell;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 消息中心的分页：每页是一个已建好的列表视图
 */
public class BellPagerAdapter extends PagerAdapter {

    private List<View> viewList;

    public BellPagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        // A View may have only one parent, so a view still attached elsewhere is detached first;
        // addView would otherwise throw.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
