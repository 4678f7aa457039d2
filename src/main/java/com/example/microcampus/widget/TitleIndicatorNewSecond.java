/*
 * Tab strip built from a title list rather than a pager adapter, with per-tab red dots.
 * setTitleList rebuilds the MyTabViewNewSecond tabs and resets redTips to one false per tab.
 * setViewPager binds the pager, applies the width mode and selects a start page, and
 * onPageSelected recolours and centres tabs. setRedTip updates the dot flags, which dispatchDraw
 * paints over the tabs. Both list methods must get the same titles in the same order, since tabs
 * and dots are matched by index.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.example.microcampus.R;
import com.example.microcampus.entity.TitleEntity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;

/**
 * 标题栏：每个标题是一个 MyTabViewNewSecond，标题来自 setTitleList。
 * 选中项文字和下划线为红色；setRedTip 给有未读数的标题右上角加红点。
 */
public class TitleIndicatorNewSecond extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private Context mContext;
    private LinearLayout tabsContainer;
    private ViewPager viewPager;
    private int currentPosition = 0;
    /**
     * true 时标题平分宽度，false 时按内容宽度排列并可横向滚动
     */
    private boolean equalWidth = false;
    /**
     * Remembered so that tabs built by a later setTitleList get the same clickability.
     */
    private boolean cannotClickTitle = false;
    /**
     * One flag per tab, at the same index as tabsContainer's children; only setTitleList sets its
     * size.
     */
    private final ArrayList<Boolean> redTips = new ArrayList<>();
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedColor;
    private int normalColor;
    private int tipRadius;

    public TitleIndicatorNewSecond(Context context) {
        this(context, null);
    }

    public TitleIndicatorNewSecond(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        selectedColor = getResources().getColor(R.color.red);
        normalColor = getResources().getColor(R.color.main_black_666666);
        tipRadius = ScreenUtil.dp2px(3);
        tipPaint.setColor(selectedColor);
    }

    /**
     * 按标题列表重建标题，已选中的位置保持不变
     */
    public void setTitleList(ArrayList<TitleEntity> titleList) {
        tabsContainer.removeAllViews();
        // Clearing the dots along with the tabs keeps redTips the same length as the tab row.
        redTips.clear();
        if (titleList == null) {
            // A null list leaves no tabs and no dots.
            return;
        }
        for (int i = 0; i < titleList.size(); i++) {
            final MyTabViewNewSecond tab = new MyTabViewNewSecond(mContext, i);
            tab.setText(titleList.get(i).getName());
            tab.setCanClick(!cannotClickTitle);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks before setViewPager do nothing.
                    if (viewPager != null) {
                        viewPager.setCurrentItem(tab.index);
                    }
                }
            });
            tabsContainer.addView(tab, tabLayoutParams());
            redTips.add(false);
        }
        // currentPosition is not reset, so the old index is recoloured; if it lies past the new
        // list, no tab shows as selected.
        updateTabs();
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        if (equalWidth) {
            // Width 0 with weight 1 gives every tab the same share of the row, whatever its text.
            return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        }
        int padding = ScreenUtil.dp2px(12);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.leftMargin = padding;
        lp.rightMargin = padding;
        return lp;
    }

    /**
     * 绑定 ViewPager 并显示第 position 页
     *
     * @param equalWidth true 时标题平分宽度
     */
    public void setViewPager(IsScrollViewPager pager, int position, boolean equalWidth) {
        this.viewPager = pager;
        this.equalWidth = equalWidth;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // Tabs built earlier got params for the old equalWidth; they are replaced so the new
            // mode applies to them.
            tabsContainer.getChildAt(i).setLayoutParams(tabLayoutParams());
        }
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        currentPosition = position;
        // If the pager is already on position, no onPageSelected follows, which is why updateTabs
        // is called directly below.
        pager.setCurrentItem(position);
        updateTabs();
        scrollToChild(position);
    }

    /**
     * 编辑状态下标题不可点击
     */
    public void setCannotClickTitle(boolean cannotClick) {
        this.cannotClickTitle = cannotClick;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((MyTabViewNewSecond) tabsContainer.getChildAt(i)).setCanClick(!cannotClick);
        }
    }

    /**
     * 未读数不为空且不为 "0" 的标题显示红点
     */
    public void setRedTip(ArrayList<TitleEntity> titleList) {
        for (int i = 0; i < redTips.size(); i++) {
            boolean show = false;
            if (titleList != null && i < titleList.size()) {
                String num = titleList.get(i).getNotSeeNum();
                // "3" shows a dot, while "0", "" and null do not; a null titleList, or one shorter
                // than the tab row, clears the dots it does not cover.
                show = !TextUtils.isEmpty(num) && !"0".equals(num);
            }
            redTips.set(i, show);
        }
        // dispatchDraw paints the dots, so a redraw is enough and the tabs themselves are not
        // touched.
        invalidate();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            MyTabViewNewSecond tab = (MyTabViewNewSecond) tabsContainer.getChildAt(i);
            if (i == currentPosition) {
                tab.setViewColor(selectedColor, selectedColor);
            } else {
                tab.setViewColor(normalColor, android.graphics.Color.TRANSPARENT);
            }
        }
    }

    private void scrollToChild(final int position) {
        // Posted so the positions come from the next layout pass; right after a rebuild the new
        // tabs have not been laid out yet.
        post(new Runnable() {
            @Override
            public void run() {
                if (position < tabsContainer.getChildCount()) {
                    View child = tabsContainer.getChildAt(position);
                    smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0);
                }
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the dots land on top of the tab views.
        super.dispatchDraw(canvas);
        for (int i = 0; i < redTips.size() && i < tabsContainer.getChildCount(); i++) {
            if (redTips.get(i)) {
                View tab = tabsContainer.getChildAt(i);
                // With tipRadius 3 dp the centre sits 3 dp left of the tab's right edge and 6 dp
                // below its top, just inside the top-right corner.
                float cx = tabsContainer.getLeft() + tab.getRight() - tipRadius;
                float cy = tab.getTop() + tipRadius * 2;
                canvas.drawCircle(cx, cy, tipRadius, tipPaint);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        updateTabs();
        scrollToChild(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
