/*
 * Keeps an array of bar levels, one per bar, and draws them as centred, vertically symmetric
 * rectangles. setItemCount resizes the array and keeps the newest values at the right.
 * updateBackward shifts everything one place left and stores the clamped new level last. Levels
 * are stored already clamped, so onDraw only scales them by itemUnitHeight. updateBackward redraws
 * through postInvalidate, which may be called from any thread.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.example.microcampus.R;

/**
 * 音频播放时的声波条：一排竖条以控件中线为轴上下对称，updateBackward 把新的音量放到最右边，
 * 旧的依次左移。
 * Each bar is level × itemUnitHeight tall, with level kept between minLevel and maxLevel.
 */
public class SpectrumView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int itemCount = 0;
    private int itemWidth = 1;
    private int itemUnitHeight = 1;
    private int spacing = 0;
    private int maxLevel = 1;
    private int minLevel = 0;
    /**
     * Starts empty, so nothing is drawn and updateBackward does nothing until setItemCount is
     * called.
     */
    private int[] levels = new int[0];

    public SpectrumView(Context context) {
        this(context, null);
    }

    public SpectrumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.red));
    }

    public void setItemCount(int itemCount) {
        // A negative count is treated as zero.
        this.itemCount = Math.max(0, itemCount);
        int[] newLevels = new int[this.itemCount];
        // 保留最近的数据（靠右的部分）
        for (int i = 0; i < newLevels.length; i++) {
            // Example: shrinking 5 old levels to 3 keeps old[2..4]; growing 3 to 5 fills the first
            // two slots with minLevel.
            int from = levels.length - newLevels.length + i;
            newLevels[i] = from >= 0 ? levels[from] : minLevel;
        }
        levels = newLevels;
        invalidate();
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        invalidate();
    }

    public void setItemUnitHeight(int itemUnitHeight) {
        this.itemUnitHeight = itemUnitHeight;
        invalidate();
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
        invalidate();
    }

    public void setMaxLevel(int maxLevel) {
        // Stored levels are not re-clamped here; only later updateBackward values are capped.
        this.maxLevel = maxLevel;
    }

    public void setMinLevel(int minLevel) {
        this.minLevel = minLevel;
        for (int i = 0; i < levels.length; i++) {
            // Only raises existing levels; lowering minLevel leaves them unchanged.
            levels[i] = Math.max(levels[i], minLevel);
        }
        invalidate();
    }

    /**
     * 追加一个新的音量值，最早的一个移出
     */
    public void updateBackward(int level) {
        if (levels.length == 0) {
            return;
        }
        // arraycopy handles the overlapping source and destination, shifting every level one place
        // left.
        System.arraycopy(levels, 1, levels, 0, levels.length - 1);
        // Example: with a range of 1..10, 15 is stored as 10 and -3 as 1.
        levels[levels.length - 1] = Math.max(minLevel, Math.min(maxLevel, level));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (levels.length == 0) {
            return;
        }
        int step = itemWidth + spacing;
        // The last bar has no trailing gap. For example, 4 bars 6px wide with 4px spacing span
        // 4×10 − 4 = 36px, centred horizontally.
        float totalWidth = levels.length * step - spacing;
        float x = (getWidth() - totalWidth) / 2f;
        float centerY = getHeight() / 2f;
        for (int level : levels) {
            // Example: level 3 with a 5px unit gives a 15px bar, extending 7.5px above and below
            // the centre line.
            float half = level * itemUnitHeight / 2f;
            canvas.drawRect(x, centerY - half, x + itemWidth, centerY + half, paint);
            x += step;
        }
    }
}
