/*
 * Shows a list of image URLs in a ViewPager with a row of dots at the bottom. Images are loaded
 * and clicks handled through an ImageCycleViewListener. setImageResources must be called first. It
 * stores the URLs and listener, rebuilds the dots and sets a fresh adapter. Auto-advance is a
 * self-reposting Runnable on a main-thread Handler, gated by mCycling. startImageCycle and
 * pushImageCycle set that flag, the pager's drag and idle states pause and restart the chain, and
 * onDetachedFromWindow cancels it.
 */
package com.example.microcampus.widget.microtopicbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题轮显图：setImageResources 设置图片地址，图片由监听器的 displayImage 加载，点击回调 onImageClick；
 * startImageCycle 开始每 3 秒自动切换，pushImageCycle 停止；setCycle_T 选择切换动画。
 */
public class ImageCycleView extends FrameLayout {

    /**
     * Delay between automatic page changes, in milliseconds.
     */
    private static final int CYCLE_DELAY = 3000;

    /**
     * 切换动画：CYCLE_VIEW_ZOOM_IN 为两侧页面缩小变淡（ZoomOutPageTransformer）
     */
    public enum CYCLE_T {
        CYCLE_VIEW_ZOOM_IN
    }

    private final ViewPager mViewPager;
    private final LinearLayout mDotGroup;
    private final List<String> mImageUrls = new ArrayList<>();
    private ImageCycleViewListener mListener;
    /**
     * Bound to the main looper so the Runnable always changes the pager on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mCycling = false;

    private final Runnable mCycleRunnable = new Runnable() {
        @Override
        public void run() {
            // The chain ends without reposting when cycling is off or there is at most one image.
            if (mCycling && mImageUrls.size() > 1) {
                // Wraps at the end. For example, with 3 images, index 2 goes to 0.
                int next = (mViewPager.getCurrentItem() + 1) % mImageUrls.size();
                // Moving forward animates, but jumping back to page 0 happens without animation.
                mViewPager.setCurrentItem(next, next != 0);
                mHandler.postDelayed(this, CYCLE_DELAY);
            }
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDotGroup = new LinearLayout(context);
        mDotGroup.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotParams.bottomMargin = ScreenUtil.dp2px(8);
        addView(mDotGroup, dotParams);
        // A drag cancels the pending advance. Going idle while cycling reposts it with a full
        // delay, so a manual swipe is not followed at once by an automatic one. A smooth automatic
        // move also ends in idle, and the removeCallbacks before reposting stops two chains from
        // running.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mHandler.removeCallbacks(mCycleRunnable);
                } else if (state == ViewPager.SCROLL_STATE_IDLE && mCycling) {
                    mHandler.removeCallbacks(mCycleRunnable);
                    mHandler.postDelayed(mCycleRunnable, CYCLE_DELAY);
                }
            }
        });
    }

    public void setCycle_T(CYCLE_T cycleT) {
        // Only this value installs a transformer. Any other value leaves the current one in place.
        if (cycleT == CYCLE_T.CYCLE_VIEW_ZOOM_IN) {
            mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        }
    }

    public void setImageResources(List<String> imageUrls, ImageCycleViewListener listener) {
        mListener = listener;
        // The URLs are copied into the view's own list, so later changes to the caller's list do
        // not affect the adapter.
        mImageUrls.clear();
        if (imageUrls != null) {
            mImageUrls.addAll(imageUrls);
        }
        mDotGroup.removeAllViews();
        int size = ScreenUtil.dp2px(6);
        for (int i = 0; i < mImageUrls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            // Half a dot of margin on each side leaves one dot-width of space between neighbouring
            // dots.
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            mDotGroup.addView(dot, lp);
        }
        // The dots are hidden when there are 0 or 1 images.
        mDotGroup.setVisibility(mImageUrls.size() > 1 ? VISIBLE : GONE);
        // A new adapter makes the pager rebuild its pages from the new list. updateDots(0) then
        // marks the first dot.
        mViewPager.setAdapter(new ImageCycleAdapter());
        updateDots(0);
    }

    /**
     * 开始自动轮显
     */
    public void startImageCycle() {
        mCycling = true;
        // Removing first means repeated calls restart the delay instead of stacking several
        // chains.
        mHandler.removeCallbacks(mCycleRunnable);
        mHandler.postDelayed(mCycleRunnable, CYCLE_DELAY);
    }

    /**
     * 停止自动轮显
     */
    public void pushImageCycle() {
        mCycling = false;
        mHandler.removeCallbacks(mCycleRunnable);
    }

    private void updateDots(int current) {
        for (int i = 0; i < mDotGroup.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // The selected dot is solid white, and the others are the same white with partial
            // alpha.
            drawable.setColor(i == current ? Color.WHITE : 0x88FFFFFF);
            mDotGroup.getChildAt(i).setBackground(drawable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels only the pending callback. mCycling stays true, so cycling restarts only after
        // startImageCycle or the next idle scroll state.
        mHandler.removeCallbacks(mCycleRunnable);
        super.onDetachedFromWindow();
    }

    private class ImageCycleAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // position is captured when the page is created, so the click reports that
                        // image's index.
                        mListener.onImageClick(position, v);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mListener != null) {
                // The view only creates the ImageView. Loading the URL into it is left entirely to
                // displayImage, so with no listener the page stays blank.
                mListener.displayImage(mImageUrls.get(position), imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ImageView returned by instantiateItem, so it can be removed
            // directly.
            container.removeView((View) object);
        }
    }

    public interface ImageCycleViewListener {
        /**
         * 加载图片到 imageView
         */
        void displayImage(String imageURL, ImageView imageView);

        /**
         * 点击第 position 张图片
         */
        void onImageClick(int position, View imageView);
    }
}
