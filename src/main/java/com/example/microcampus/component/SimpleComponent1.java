/*
 * Supplies the first hint's text and places it below the highlighted view, aligned to the start
 * edge; SimpleComponent builds the view.
 */
package com.example.microcampus.component;

import android.view.Gravity;

/**
 * Step one: the bar that shows the level being looked at.
 */
public class SimpleComponent1 extends SimpleComponent {

    @Override
    String getText() {
        return "这里显示当前所在的层级";
    }

    @Override
    public int getPlacement() {
        return PLACE_BELOW;
    }

    @Override
    public int getHorizontalGravity() {
        return Gravity.START;
    }
}
