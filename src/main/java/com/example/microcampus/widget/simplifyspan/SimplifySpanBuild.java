/*
 * Accumulates text in one SpannableStringBuilder. Plain strings are appended as they are, coloured
 * units get a ForegroundColorSpan over just their characters, and image units get one placeholder
 * character covered by an ImageSpan sized from the unit. Each append returns this for chaining,
 * and build hands back the same instance.
 */
package com.example.microcampus.widget.simplifyspan;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.example.microcampus.widget.simplifyspan.unit.SpecialImageUnit;
import com.example.microcampus.widget.simplifyspan.unit.SpecialTextUnit;

/**
 * 依次拼接普通文字、彩色文字和行内图片，build 得到可直接 setText 的 SpannableStringBuilder。
 */
public class SimplifySpanBuild {

    /**
     * Gravity value from SpecialImageUnit that selects vertical centring; any other value aligns
     * the image to the baseline.
     */
    private static final int GRAVITY_CENTER = 2;

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SimplifySpanBuild append(String text) {
        // Null strings are skipped rather than appended.
        if (text != null) {
            builder.append(text);
        }
        return this;
    }

    public SimplifySpanBuild append(SpecialTextUnit unit) {
        int start = builder.length();
        builder.append(unit.getText() == null ? "" : unit.getText());
        builder.setSpan(new ForegroundColorSpan(unit.getTextColor()), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SimplifySpanBuild append(SpecialImageUnit unit) {
        // Units without a bitmap add nothing, not even the placeholder.
        if (unit.getBitmap() == null) {
            return this;
        }
        Drawable drawable = new BitmapDrawable(unit.getContext().getResources(), unit.getBitmap());
        // The bounds set the displayed size in pixels, and ImageSpan measures the line from them.
        drawable.setBounds(0, 0, unit.getWidth(), unit.getHeight());
        int start = builder.length();
        // 图片占一个占位字符
        builder.append("\uFFFC");
        ImageSpan span = unit.getGravity() == GRAVITY_CENTER
                ? new CenterImageSpan(drawable) : new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        // Not a copy: later appends on this object also change the builder already returned.
        return builder;
    }

    /**
     * 与文字垂直居中的图片
     */
    private static class CenterImageSpan extends ImageSpan {

        CenterImageSpan(Drawable drawable) {
            super(drawable);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable d = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Centres the drawable on the middle of the text's ascent and descent: with baseline
            // 100, ascent -30 and descent 8 that middle is 89, so a 20 px tall drawable is drawn
            // from 79.
            int transY = (y + fm.descent + y + fm.ascent) / 2 - d.getBounds().bottom / 2;
            canvas.save();
            canvas.translate(x, transY);
            d.draw(canvas);
            canvas.restore();
        }
    }
}
