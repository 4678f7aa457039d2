/*
 * Plain settings holder for one menu button, filled by a SwipeMenuCreator and read by
 * SwipeMenuListView when it turns the item into a centered TextView.
 */
package com.example.microcampus.widget.swipemenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单中的一个按钮：背景、文字、文字颜色、文字大小（sp）和宽度（像素）。
 */
public class SwipeMenuItem {

    private final Context mContext;
    private Drawable background;
    private String title;
    /**
     * Defaults to white text at 16 sp when the creator sets neither.
     */
    private int titleColor = Color.WHITE;
    private int titleSize = 16;
    /**
     * Used as the button's layout width in pixels with no conversion; it stays 0 unless setWidth
     * is called.
     */
    private int width;

    public SwipeMenuItem(Context context) {
        this.mContext = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    Context getContext() {
        return mContext;
    }

    Drawable getBackground() {
        return background;
    }

    String getTitle() {
        return title;
    }

    int getTitleColor() {
        return titleColor;
    }

    int getTitleSize() {
        return titleSize;
    }

    int getWidth() {
        return width;
    }
}
