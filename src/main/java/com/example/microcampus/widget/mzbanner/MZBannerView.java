/*
 * Builds a banner from a ViewPager and a row of dot views. setPages copies the data, rebuilds the
 * dots and a fresh adapter, and jumps to the first item. In loop mode the adapter reports
 * LOOP_MULTIPLE times as many pages, and every adapter position is folded back to a data index
 * with a modulo. That index drives the dots, the page hook and the click callbacks. Auto-play is a
 * single Runnable on the main-thread Handler that reposts itself every DELAY ms; start, pause,
 * dragging and detaching add or remove it.
 */
package com.example.microcampus.widget.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：setPages 设置数据和页面创建器，start 后每 3 秒自动翻到下一页，pause 停止；
 * setIsCanLoop(true) 时首尾相接循环滑动；底部圆点指示当前页；点击页面回调 BannerPageClickListener，
 * position 为数据中的下标。
 */
public class MZBannerView<T> extends RelativeLayout {

    /**
     * Auto-play interval in milliseconds, used both by the self-reposting runnable and after a
     * drag ends.
     */
    private static final int DELAY = 3000;
    /**
     * 循环时适配器页数为数据条数乘以该值，从中间开始显示
     */
    private static final int LOOP_MULTIPLE = 300;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private final List<View> mIndicators = new ArrayList<>();
    /**
     * Holds its own copy of the list passed to setPages, so later changes to the caller's list do
     * not reach the adapter.
     */
    private final List<T> mDatas = new ArrayList<>();
    /**
     * Must be set whenever mDatas is non-empty, because instantiateItem calls it for every page.
     */
    private MZHolderCreator mHolderCreator;
    private boolean mIsCanLoop = true;
    private boolean mIsAutoPlay = false;
    private BannerPageClickListener mBannerPageClickListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops without reposting when auto-play is off or there is one page or none; start or
            // setPages must post it again.
            if (mIsAutoPlay && mDatas.size() > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                PagerAdapter adapter = mViewPager.getAdapter();
                // Example: with five items and no loop, moving on from item 4 gives next 5, which
                // equals the count, so startPosition() returns 0.
                if (adapter != null && next >= adapter.getCount()) {
                    // 不循环时播放到最后一页后回到第一页
                    mViewPager.setCurrentItem(startPosition(), false);
                } else {
                    mViewPager.setCurrentItem(next);
                }
                mHandler.postDelayed(this, DELAY);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.bottomMargin = ScreenUtil.dp2px(8);
        addView(mIndicatorContainer, indicatorParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every page change, whether from swiping, auto-play or setCurrentItem, is folded
                // to a data index before the dots and the subclass hook see it.
                int real = realPosition(position);
                updateIndicator(real);
                onBannerPageSelected(real);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 手指拖动时暂停自动播放，松开后继续
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mHandler.removeCallbacks(mLoopRunnable);
                } else if (state == ViewPager.SCROLL_STATE_IDLE && mIsAutoPlay) {
                    // Removing first keeps at most one pending runnable, since the runnable also
                    // reposts itself after an automatic page turn that then settles to idle.
                    mHandler.removeCallbacks(mLoopRunnable);
                    mHandler.postDelayed(mLoopRunnable, DELAY);
                }
            }
        });
    }

    /**
     * 设置轮播数据和页面创建器，回到第一页
     */
    public void setPages(List<T> datas, MZHolderCreator mzHolderCreator) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mHolderCreator = mzHolderCreator;
        initIndicator();
        mViewPager.setAdapter(new BannerPagerAdapter());
        // Looping starts in the middle so the user can also swipe left from the first item; with
        // five items this is position 750 of 1500.
        mViewPager.setCurrentItem(startPosition(), false);
        // The dots show data index 0 whichever adapter position was chosen; with empty data there
        // are no dots and this does nothing.
        updateIndicator(0);
        if (!mDatas.isEmpty()) {
            // Reported directly so the subclass hears about the first page right after new data,
            // without waiting for a page change.
            onBannerPageSelected(0);
        }
        // Restarts the timer only if start was called earlier; otherwise the new pages stay still.
        if (mIsAutoPlay) {
            mHandler.removeCallbacks(mLoopRunnable);
            mHandler.postDelayed(mLoopRunnable, DELAY);
        }
    }

    public void setIsCanLoop(boolean isCanLoop) {
        this.mIsCanLoop = isCanLoop;
        // The page count depends on the mode, so a new adapter is swapped in; before setPages
        // nothing is rebuilt and the flag only takes effect there.
        if (mViewPager.getAdapter() != null) {
            mViewPager.setAdapter(new BannerPagerAdapter());
            mViewPager.setCurrentItem(startPosition(), false);
            updateIndicator(0);
        }
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        this.mBannerPageClickListener = listener;
    }

    /**
     * 开始自动播放
     */
    public void start() {
        mIsAutoPlay = true;
        mHandler.removeCallbacks(mLoopRunnable);
        mHandler.postDelayed(mLoopRunnable, DELAY);
    }

    /**
     * 停止自动播放
     */
    public void pause() {
        mIsAutoPlay = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    /**
     * 某一页被选中时调用，position 为数据中的下标
     */
    protected void onBannerPageSelected(int position) {
    }

    private boolean isLooping() {
        // A single item never loops, so one page cannot be swiped past itself.
        return mIsCanLoop && mDatas.size() > 1;
    }

    private int startPosition() {
        if (!isLooping()) {
            return 0;
        }
        // Example: three items give 3 * 300 / 2 = 450, and 450 % 3 = 0, so the start is 450, which
        // maps to data index 0.
        int middle = mDatas.size() * LOOP_MULTIPLE / 2;
        return middle - middle % mDatas.size();
    }

    private int realPosition(int position) {
        // Guards the modulo against division by zero when there is no data.
        return mDatas.isEmpty() ? 0 : position % mDatas.size();
    }

    private void initIndicator() {
        mIndicatorContainer.removeAllViews();
        mIndicators.clear();
        // One dot per data item, 6 dp wide with 3 dp of margin on each side.
        int size = ScreenUtil.dp2px(6);
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            mIndicatorContainer.addView(dot, lp);
            mIndicators.add(dot);
        }
    }

    private void updateIndicator(int current) {
        for (int i = 0; i < mIndicators.size(); i++) {
            // A new oval is built for each dot on every update: the current dot is opaque white,
            // the rest translucent white.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == current ? Color.WHITE : 0x88FFFFFF);
            mIndicators.get(i).setBackground(drawable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels pending auto-play so the handler does not keep firing after the view leaves the
        // window; mIsAutoPlay is left as it was.
        mHandler.removeCallbacks(mLoopRunnable);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Five items give 1500 pages when looping, or five otherwise.
            return isLooping() ? mDatas.size() * LOOP_MULTIPLE : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so identity is
            // enough here.
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Computed once so clicks on this page report the data index, not the adapter
            // position.
            final int real = realPosition(position);
            // A fresh holder and view are made for each instantiated page; nothing is reused
            // between pages.
            MZViewHolder holder = mHolderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), real, mDatas.get(real));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBannerPageClickListener != null) {
                        mBannerPageClickListener.onPageClick(v, real);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
