/*
 * Pages a ViewPager through a fixed list of views that are already built. A page's view is added
 * to the container when the page is created and removed when it is destroyed.
 */
package com.example.microcampus.ui.activity.login;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 引导页：每页是一个已建好的视图
 */
public class SplashPagerAdapter extends PagerAdapter {

    private List<View> views;

    public SplashPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The view itself is the page key returned by instantiateItem, so comparing identity is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
