/*
 * Horizontally scrolling tab strip tied to a ViewPager. setViewPager registers this strip as the
 * pager's page listener and builds one TextView per adapter page. onPageScrolled stores position
 * and offset so onDraw moves the underline smoothly, and onPageSelected recolours the titles and
 * centres the chosen tab. Every page event is passed on to MyOnPageChangeListener if one is set.
 * Tab clicks only call ViewPager.setCurrentItem, so a click updates the strip through the same
 * callbacks as a swipe.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

/**
 * 可横向滚动的标题栏：标题取自 ViewPager 适配器的 getPageTitle，选中项文字变红并在下方画一条红线，
 * 点击标题切换页面。
 */
public class TitleIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private Context mContext;
    private LinearLayout tabsContainer;
    private ViewPager viewPager;
    private MyOnPageChangeListener myOnPageChangeListener;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the tab the underline starts from; during a swipe this is the left-hand page of the
     * pair being scrolled.
     */
    private int currentPosition = 0;
    /**
     * Fraction from 0 to 1 of the way toward the tab after currentPosition.
     */
    private float currentOffset = 0f;
    private int selectedColor;
    private int normalColor;
    private int lineHeight;
    private int tabPadding;

    public TitleIndicator(Context context) {
        this(context, null);
    }

    public TitleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default; clearing this flag is what lets the underline be
        // drawn.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        selectedColor = getResources().getColor(R.color.red);
        normalColor = getResources().getColor(R.color.main_black_666666);
        lineHeight = ScreenUtil.dp2px(2);
        tabPadding = ScreenUtil.dp2px(12);
        linePaint.setColor(selectedColor);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        // Removing first keeps a second setViewPager call on the same pager from registering this
        // listener twice.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter the strip stays empty and onDraw returns early.
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(mContext);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // 标题少时平分宽度，多时按内容宽度横向滚动
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
            tabsContainer.addView(tab, lp);
        }
        // Starts on the pager's current page with no offset, so the underline sits fully under
        // that tab.
        currentPosition = viewPager.getCurrentItem();
        currentOffset = 0f;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == currentPosition ? selectedColor : normalColor);
        }
        // Redraws so the underline also follows the new currentPosition.
        invalidate();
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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returns when there are no tabs or the position has no tab, so getChildAt below never
        // yields null.
        if (tabsContainer.getChildCount() == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        // 下划线跟随滑动在当前标题和下一个标题之间移动
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        if (currentOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            // Linear interpolation: with the current tab at 0–100 px, the next at 100–250 px and
            // an offset of 0.5, the line spans 50 to 175 px.
            left = left + (next.getLeft() - left) * currentOffset;
            right = right + (next.getRight() - right) * currentOffset;
        }
        int height = getHeight();
        // A lineHeight (2 dp) strip along the bottom edge of this view.
        canvas.drawRect(left, height - lineHeight, right, height, linePaint);
    }

    private void scrollToChild(int position) {
        if (position < tabsContainer.getChildCount()) {
            View child = tabsContainer.getChildAt(position);
            // Centres the child: a tab at left 300 px and 100 px wide in a 400 px view scrolls to
            // 300 − 150 = 150 px; the scroll view clamps results outside its range.
            smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPosition = position;
        currentOffset = positionOffset;
        // Only the underline moves while dragging; title colors change only in onPageSelected.
        invalidate();
        if (myOnPageChangeListener != null) {
            myOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        currentOffset = 0f;
        updateTabStyles();
        scrollToChild(position);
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
