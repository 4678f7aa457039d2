/*
 * Supplies the fourth hint's text and places it below the highlighted view, aligned to the end
 * edge so it sits under a button at the right.
 */
package com.example.microcampus.component;

import android.view.Gravity;

/**
 * Step four: the filter button at the right of the title bar.
 */
public class SimpleComponent4 extends SimpleComponent {

    @Override
    String getText() {
        return "点击这里可以筛选";
    }

    @Override
    public int getPlacement() {
        return PLACE_BELOW;
    }

    @Override
    public int getHorizontalGravity() {
        return Gravity.END;
    }
}
