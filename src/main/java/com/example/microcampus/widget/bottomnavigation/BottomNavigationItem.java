/*
 * Holds the data for one bottom navigation tab. The constructor fixes the active icon and title,
 * chainable setters add an optional inactive icon and badge, and package-private getters read them
 * back.
 */
package com.example.microcampus.widget.bottomnavigation;

import android.graphics.drawable.Drawable;

/**
 * 底部导航的一个标签：选中图标、未选中图标、文字和可选的小红点。
 */
public class BottomNavigationItem {

    private final Drawable activeIcon;
    private Drawable inactiveIcon;
    private final String title;
    private BadgeItem badgeItem;

    public BottomNavigationItem(Drawable activeIcon, String title) {
        this.activeIcon = activeIcon;
        this.title = title;
    }

    /**
     * Returns this so calls can be chained, e.g. new BottomNavigationItem(icon,
     * title).setInactiveIcon(gray).setBadgeItem(badge).
     */
    public BottomNavigationItem setInactiveIcon(Drawable inactiveIcon) {
        this.inactiveIcon = inactiveIcon;
        return this;
    }

    public BottomNavigationItem setBadgeItem(BadgeItem badgeItem) {
        this.badgeItem = badgeItem;
        return this;
    }

    Drawable getActiveIcon() {
        return activeIcon;
    }

    /**
     * 没有设置未选中图标时使用选中图标
     */
    Drawable getInactiveIcon() {
        return inactiveIcon != null ? inactiveIcon : activeIcon;
    }

    String getTitle() {
        return title;
    }

    /**
     * Stays null unless setBadgeItem was called, so callers must handle a null badge.
     */
    BadgeItem getBadgeItem() {
        return badgeItem;
    }
}
