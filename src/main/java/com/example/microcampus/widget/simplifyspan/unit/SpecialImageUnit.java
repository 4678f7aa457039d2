/*
 * Holds what SimplifySpanBuild needs to draw one inline bitmap: the context for resources, the
 * bitmap, its target size in pixels, and an alignment flag whose default of 0 means baseline.
 */
package com.example.microcampus.widget.simplifyspan.unit;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 一张行内图片，按给定宽高（像素）显示，交给 SimplifySpanBuild.append 拼接。
 * setGravity(2) 让图片与文字垂直居中，其他值按基线对齐。
 */
public class SpecialImageUnit {

    private final Context context;
    private final Bitmap bitmap;
    private final int width;
    private final int height;
    private int gravity = 0;

    public SpecialImageUnit(Context context, Bitmap bitmap, int width, int height) {
        this.context = context;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public SpecialImageUnit setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getGravity() {
        return gravity;
    }
}
