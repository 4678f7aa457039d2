/*
 * Callback that fills a row's new, empty SwipeMenu with buttons each time that row's menu is
 * built.
 */
package com.example.microcampus.widget.swipemenu;

/**
 * 为每一行创建侧滑菜单的按钮。
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
