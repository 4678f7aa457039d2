/*
 * Builds one TextView tab per page from the pager adapter's titles and keeps them in step with the
 * pager. onPageScrolled stores the page index and scroll fraction, and onDraw uses them to slide
 * the indicator bar between two tabs. onPageSelected recolors the tabs and scrolls the selected
 * one toward the centre. Tab clicks call setCurrentItem on the pager, so every change comes back
 * through the same listener path. Subclasses can reach tabsContainer, currentPosition, the colors
 * and indicatorPaint, and can override updateTabStyles.
 */
package com.example.microcampus.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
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
 * 与 ViewPager 联动的标题栏：标题取自适配器的 getPageTitle，标题少时平分宽度、多时横向滚动；
 * 选中标题用选中颜色显示，下方的指示线随页面滑动移动，点击标题切换页面。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    protected LinearLayout tabsContainer;
    private ViewPager pager;
    /**
     * The page the indicator starts from. Together with currentPositionOffset it decides where the
     * bar is drawn, and it also decides which tab gets the selected color.
     */
    protected int currentPosition = 0;
    private float currentPositionOffset = 0f;
    protected final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorHeight;
    private int tabPadding;
    protected int textColor;
    protected int selectedTextColor;
    private Typeface tabTypeface = null;
    private int tabTypefaceStyle = Typeface.NORMAL;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the container to at least the scroll view's width, so with few
        // tabs their weight of 1 splits the width. With many tabs they keep their own width and
        // the strip scrolls.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Needed because a ViewGroup skips onDraw by default, and the indicator is drawn there.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = ScreenUtil.dp2px(2);
        tabPadding = ScreenUtil.dp2px(12);
        textColor = getResources().getColor(R.color.main_black_666666);
        selectedTextColor = getResources().getColor(R.color.red);
        indicatorPaint.setColor(selectedTextColor);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Removing before adding means calling this again with the same pager does not register
        // this strip twice.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // Without an adapter the strip stays empty, but the listener is already registered, so the
        // adapter must be set before this call to get any tabs.
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click only moves the pager. The tab colors update when the pager calls
                    // onPageSelected.
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    /**
     * Reapplies the typeface and the normal or selected color to every tab according to
     * currentPosition. Call it after any of these values change.
     */
    protected void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTypeface(tabTypeface, tabTypefaceStyle);
            tab.setTextColor(i == currentPosition ? selectedTextColor : textColor);
        }
        invalidate();
    }

    public void setTypeface(Typeface typeface, int style) {
        this.tabTypeface = typeface;
        this.tabTypefaceStyle = style;
        updateTabStyles();
    }

    public void setIndicatorColor(int indicatorColor) {
        indicatorPaint.setColor(indicatorColor);
        invalidate();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        updateTabStyles();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        // currentPosition can point past the tabs, for example before setViewPager has built them,
        // so nothing is drawn then.
        if (count == 0 || currentPosition >= count) {
            return;
        }
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // Interpolates both edges toward the next tab. Example: the current tab spans 0 to 100,
        // the next tab spans 100 to 250, and the offset is 0.4. The bar then spans 40 to 160.
        if (currentPositionOffset > 0f && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left += (next.getLeft() - left) * currentPositionOffset;
            right += (next.getRight() - right) * currentPositionOffset;
        }
        // The bar is drawn along the bottom edge, indicatorHeight pixels tall.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the bar position changes while scrolling. The text colors are left until
        // onPageSelected.
        currentPosition = position;
        currentPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        currentPositionOffset = 0f;
        updateTabStyles();
        if (position < tabsContainer.getChildCount()) {
            View child = tabsContainer.getChildAt(position);
            // Scrolls so the tab sits in the middle of the visible strip. Example: a strip 400
            // wide and a tab 100 wide starting at 500 scroll to 350.
            smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
