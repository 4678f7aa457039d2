/*
 * Extends the sliding tab strip with a thin full-width underline and red message dots. Before the
 * base onDraw, it draws the underline beneath the indicator. After it, it draws a dot for each tab
 * index flagged through setMsgToast. It overrides updateTabStyles so the indicator color always
 * matches the selected text color.
 */
package com.example.microcampus.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

/**
 * 与 ViewPager 联动的标题栏，底部有一条通栏底线；指示线颜色与选中文字颜色相同。
 * setMsgToast 可在某个标题右上角显示红点提示新内容。
 */
public class PagerSlidingTabStripNew extends PagerSlidingTabStrip {

    private final Paint underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint msgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Keyed by tab index. Flags are not cleared when the tabs are rebuilt, so a dot stays on an
     * index until setMsgToast turns it off.
     */
    private final SparseBooleanArray msgToasts = new SparseBooleanArray();
    private int underlineHeight;
    private int msgRadius;

    public PagerSlidingTabStripNew(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStripNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The underline is 1 raw pixel tall on every screen density.
        underlineHeight = 1;
        msgRadius = ScreenUtil.dp2px(3);
        underlinePaint.setColor(getResources().getColor(R.color.main_gray_D6D6D6));
        msgPaint.setColor(getResources().getColor(R.color.red));
    }

    @Override
    protected void updateTabStyles() {
        // This runs on every style refresh, including setSelectedTextColor, so the indicator color
        // follows the selected text color. Any earlier setIndicatorColor is overwritten the next
        // time styles refresh.
        indicatorPaint.setColor(selectedTextColor);
        super.updateTabStyles();
    }

    /**
     * 显示或隐藏第 position 个标题右上角的红点
     */
    public void setMsgToast(int position, boolean show) {
        msgToasts.put(position, show);
        invalidate();
    }

    public void setSelectedTextColorResource(int resId) {
        setSelectedTextColor(getResources().getColor(resId));
    }

    public void setTextColorResource(int resId) {
        // textColor is set directly and then applied with updateTabStyles, because the base class
        // has no setter for it.
        this.textColor = getResources().getColor(resId);
        updateTabStyles();
    }

    public void setUnderlineColorResource(int resId) {
        underlinePaint.setColor(getResources().getColor(resId));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        // 底线先画，指示线盖在它上面
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, underlinePaint);
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        // Without this guard no dots are drawn, even if flags are set.
        if (currentPosition >= count) {
            return;
        }
        for (int i = 0; i < count; i++) {
            if (msgToasts.get(i, false)) {
                TextView tab = (TextView) tabsContainer.getChildAt(i);
                // 红点放在文字右上角
                float textRight = tab.getLeft() + (tab.getWidth() + tab.getPaint().measureText(tab.getText().toString())) / 2f;
                // The dot's centre is one radius to the right of the text, so its left edge
                // touches the text. It sits half a text size above the tab's vertical centre.
                canvas.drawCircle(textRight + msgRadius, height / 2f - tab.getTextSize() / 2f, msgRadius, msgPaint);
            }
        }
    }
}
