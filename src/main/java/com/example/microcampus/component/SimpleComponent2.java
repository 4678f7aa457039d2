/*
 * Supplies the second hint's text and places it below the highlighted row, aligned to the start
 * edge; the look comes from SimpleComponent.
 */
package com.example.microcampus.component;

import android.view.Gravity;

/**
 * Step two: a row of the list, which can be checked or opened.
 */
public class SimpleComponent2 extends SimpleComponent {

    @Override
    String getText() {
        return "点击左侧圆圈选中，点击名称进入下一级";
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
