/*
 * Draws a white speech-bubble background under its children. onDraw paints a rounded rectangle
 * below a strip of arrowHeight, then a triangle in that strip, positioned from arrowOffset and
 * kept away from the corners. The top padding is grown once in the constructor so children start
 * below the arrow.
 */
package com.example.microcampus.widget.paopao;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.example.microcampus.utils.ScreenUtil;

/**
 * 气泡背景的 LinearLayout：白色圆角矩形，顶部有一个指向弹出位置的小三角。
 * The arrow sits arrowOffset pixels from the left edge; a negative offset counts from the right
 * edge instead (setArrowOffset(-50) puts it 50 px from the right).
 */
public class BubbleLinearLayout extends LinearLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private int arrowOffset;
    private final int arrowWidth;
    private final int arrowHeight;
    private final int cornerRadius;

    public BubbleLinearLayout(Context context) {
        this(context, null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this the bubble would never be painted.
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        arrowWidth = ScreenUtil.dp2px(14);
        arrowHeight = ScreenUtil.dp2px(8);
        cornerRadius = ScreenUtil.dp2px(4);
        arrowOffset = ScreenUtil.dp2px(20);
        // 顶部留出箭头的高度
        setPadding(getPaddingLeft(), getPaddingTop() + arrowHeight, getPaddingRight(), getPaddingBottom());
    }

    public void setArrowOffset(int arrowOffset) {
        this.arrowOffset = arrowOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        rect.set(0, arrowHeight, width, height);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        // Example with width 300: an offset of -50 gives a centre at 250.
        float arrowCenter = arrowOffset >= 0 ? arrowOffset : width + arrowOffset;
        // Keeps the triangle off the rounded corners: with a radius of 8 and an arrow width of 28,
        // the centre stays between 22 and 278 on a 300 px view.
        arrowCenter = Math.max(cornerRadius + arrowWidth / 2f, Math.min(width - cornerRadius - arrowWidth / 2f, arrowCenter));
        path.reset();
        path.moveTo(arrowCenter - arrowWidth / 2f, arrowHeight);
        path.lineTo(arrowCenter, 0);
        path.lineTo(arrowCenter + arrowWidth / 2f, arrowHeight);
        path.close();
        canvas.drawPath(path, paint);
        // Called after the bubble so anything the superclass draws sits on top of it.
        super.onDraw(canvas);
    }
}
