/*
 * Base adapter with a per-row hook that SwipeMenuListView checks before letting a row swipe; every
 * row can swipe unless a subclass overrides the hook.
 */
package com.example.microcampus.widget.swipemenu;

import android.widget.BaseAdapter;

/**
 * SwipeMenuListView 的适配器基类，可按行决定是否允许侧滑。
 */
public abstract class BaseSwipListAdapter extends BaseAdapter {

    /**
     * 第 position 行是否可以侧滑出菜单，默认可以
     */
    public boolean getSwipEnableByPosition(int position) {
        return true;
    }
}
