/*
 * Sizes an ImageView to the full width it is given and a height that matches the drawable's aspect
 * ratio. Without a drawable of known width, it measures like a plain ImageView.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 宽度铺满、高度按图片宽高比计算的 ImageView（启动页广告图）。
 */
public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        // An intrinsic width of -1 (no intrinsic size) or 0 would break the division, so those
        // cases fall back to the default measurement.
        if (d != null && d.getIntrinsicWidth() > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // 高度 = 宽度 × 图片高 / 图片宽
            int height = (int) Math.ceil((float) width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
