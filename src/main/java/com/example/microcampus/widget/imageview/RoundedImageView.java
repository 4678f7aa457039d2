/*
 * Clips what ImageView draws in onDraw to a rounded rectangle the size of the view. The background
 * is drawn by View.draw before onDraw, so it is not clipped. The path and rect are reused on each
 * draw instead of being allocated.
 */
package com.example.microcampus.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.example.microcampus.utils.ScreenUtil;

/**
 * 圆角图片：图片和背景之外的内容按 5dp 的圆角裁剪。
 */
public class RoundedImageView extends ImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;

    public RoundedImageView(Context context) {
        super(context);
        init();
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        cornerRadius = ScreenUtil.dp2px(5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until the view has a real size, so no empty path is built.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        rect.set(0, 0, getWidth(), getHeight());
        // The reused path must be cleared, or each draw would add another rounded rect to it.
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // save/restore limits the clip to this image's drawing, so later drawing on the same
        // canvas is not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
