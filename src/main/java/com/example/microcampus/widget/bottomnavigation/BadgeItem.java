/*
 * Holds a badge's settings and visibility apart from its view. The chained setters are read by
 * BottomNavigationBar.initialise, which creates the view and calls bindView. Until then show and
 * hide only record hidden, and apply pushes that state once a view exists.
 */
package com.example.microcampus.widget.bottomnavigation;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 底部导航标签右上角的小红点。
 * show/hide may be called before the badge is attached to a tab; the state is applied once the
 * bar is initialised.
 */
public class BadgeItem {

    private int backgroundColorResource = android.R.color.holo_red_light;
    private int width;
    private int height;
    private boolean hideOnSelect;
    /**
     * Starts visible, so a bound badge shows unless hide was called first.
     */
    private boolean hidden = false;
    private View badgeView;

    public BadgeItem setBackgroundColorResource(int colorResource) {
        this.backgroundColorResource = colorResource;
        return this;
    }

    public BadgeItem setWith(int width) {
        this.width = width;
        return this;
    }

    public BadgeItem setHight(int height) {
        this.height = height;
        return this;
    }

    /**
     * true 时所在标签被选中后隐藏红点
     */
    public BadgeItem setHideOnSelect(boolean hideOnSelect) {
        this.hideOnSelect = hideOnSelect;
        return this;
    }

    public void show() {
        hidden = false;
        apply();
    }

    public void hide() {
        hidden = true;
        apply();
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    void bindView(View view) {
        this.badgeView = view;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        // The color is resolved at binding time, so changing the resource later does not affect
        // the current view.
        drawable.setColor(view.getResources().getColor(backgroundColorResource));
        view.setBackground(drawable);
        apply();
    }

    void onTabSelected() {
        // Once hidden this way, the badge stays hidden until show is called again.
        if (hideOnSelect) {
            hide();
        }
    }

    private void apply() {
        if (badgeView != null) {
            badgeView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }
}
