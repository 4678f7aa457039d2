package com.example.microcampus.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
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
 * 与 ViewPager 联动的标题栏，底部有一条通栏底线；指示线颜色与选中文字颜色相同。
 * setMsgToast 可在某个标题右上角显示红点提示新内容。
 */
public class PagerSlidingTabStripNew extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private LinearLayout tabsContainer;
    private ViewPager pager;
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint msgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseBooleanArray msgToasts = new SparseBooleanArray();
    private int indicatorHeight;
    private int underlineHeight;
    private int tabPadding;
    private int msgRadius;
    private int textColor;
    private int selectedTextColor;
    private Typeface tabTypeface = null;
    private int tabTypefaceStyle = Typeface.NORMAL;

    public PagerSlidingTabStripNew(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStripNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = ScreenUtil.dp2px(2);
        underlineHeight = 1;
        tabPadding = ScreenUtil.dp2px(12);
        msgRadius = ScreenUtil.dp2px(3);
        textColor = getResources().getColor(R.color.main_black_666666);
        selectedTextColor = getResources().getColor(R.color.red);
        underlinePaint.setColor(getResources().getColor(R.color.main_gray_D6D6D6));
        msgPaint.setColor(getResources().getColor(R.color.red));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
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
                    PagerSlidingTabStripNew.this.pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTypeface(tabTypeface, tabTypefaceStyle);
            tab.setTextColor(i == currentPosition ? selectedTextColor : textColor);
        }
        indicatorPaint.setColor(selectedTextColor);
        invalidate();
    }

    /**
     * 显示或隐藏第 position 个标题右上角的红点
     */
    public void setMsgToast(int position, boolean show) {
        msgToasts.put(position, show);
        invalidate();
    }

    public void setSelectedTextColorResource(int resId) {
        this.selectedTextColor = getResources().getColor(resId);
        updateTabStyles();
    }

    public void setTextColorResource(int resId) {
        this.textColor = getResources().getColor(resId);
        updateTabStyles();
    }

    public void setUnderlineColorResource(int resId) {
        underlinePaint.setColor(getResources().getColor(resId));
        invalidate();
    }

    public void setTypeface(Typeface typeface, int style) {
        this.tabTypeface = typeface;
        this.tabTypefaceStyle = style;
        updateTabStyles();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, underlinePaint);
        int count = tabsContainer.getChildCount();
        if (count == 0 || currentPosition >= count) {
            return;
        }
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        if (currentPositionOffset > 0f && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left += (next.getLeft() - left) * currentPositionOffset;
            right += (next.getRight() - right) * currentPositionOffset;
        }
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
        for (int i = 0; i < count; i++) {
            if (msgToasts.get(i, false)) {
                TextView tab = (TextView) tabsContainer.getChildAt(i);
                // 红点放在文字右上角
                float textRight = tab.getLeft() + (tab.getWidth() + tab.getPaint().measureText(tab.getText().toString())) / 2f;
                canvas.drawCircle(textRight + msgRadius, height / 2f - tab.getTextSize() / 2f, msgRadius, msgPaint);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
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
            smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
