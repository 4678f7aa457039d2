/*
 * Tab strip tied to a ViewPager that builds one MyTabViewNew per adapter page. setViewPager
 * registers the page listener, rebuilds the tabs and marks the pager's current page.
 * onPageSelected passes lineColor to the selected tab's setViewBg and transparent to the others,
 * then scrolls that tab to the centre. Page events are forwarded to MyOnPageChangeListener when
 * one is set, and tab clicks go through ViewPager.setCurrentItem, so the pager drives all updates.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.microcampus.R;

/**
 * 标题栏：每个标题是一个 MyTabViewNew，标题取自 ViewPager 适配器的 getPageTitle；
 * 选中项的下划线显示为红色，其余透明。点击标题切换页面。
 */
public class TitleIndicatorNew extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private Context mContext;
    private LinearLayout tabsContainer;
    private ViewPager viewPager;
    private MyOnPageChangeListener myOnPageChangeListener;
    private int currentPosition = 0;
    private int lineColor;

    public TitleIndicatorNew(Context context) {
        this(context, null);
    }

    public TitleIndicatorNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        lineColor = getResources().getColor(R.color.red);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        // Removing before adding keeps repeated setViewPager calls from registering this listener
        // more than once.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            // With no adapter the strip stays empty, but the listener is already registered;
            // onPageSelected then finds no tab to scroll to.
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final MyTabViewNew tab = new MyTabViewNew(mContext, i);
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title.toString());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches through the pager instead of restyling here; the resulting
                    // onPageSelected does the update.
                    viewPager.setCurrentItem(tab.index);
                }
            });
            // Weight 1 on a wrap-content width: when the tabs fit, the leftover width is shared
            // among them, and wider content still makes the strip scroll.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        currentPosition = pager.getCurrentItem();
        // Needed because binding raises no onPageSelected, so otherwise no tab would look selected
        // until the first page change.
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            MyTabViewNew tab = (MyTabViewNew) tabsContainer.getChildAt(i);
            tab.setViewBg(i == currentPosition ? lineColor : Color.TRANSPARENT);
        }
    }

    public void setCurrentItem(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    public void setMyOnPageChangeListener(MyOnPageChangeListener listener) {
        this.myOnPageChangeListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only forwarded; this strip has no moving indicator.
        if (myOnPageChangeListener != null) {
            myOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        updateTabs();
        if (position < tabsContainer.getChildCount()) {
            View child = tabsContainer.getChildAt(position);
            // Centres the tab: left 300 px and width 100 px in a 400 px view give a scroll of 300
            // − (400 − 100) / 2 = 150 px.
            smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0);
        }
        if (myOnPageChangeListener != null) {
            myOnPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (myOnPageChangeListener != null) {
            myOnPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    /**
     * 页面切换回调，与 ViewPager.OnPageChangeListener 相同
     */
    public interface MyOnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
