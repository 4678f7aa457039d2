/*
 * Supplies the third hint's text and places it in the centre, which suits a step where no view is
 * highlighted; the look comes from SimpleComponent.
 */
package com.example.microcampus.component;

import android.view.Gravity;

/**
 * Step three: no view is highlighted; the hint explains the list as a whole.
 */
public class SimpleComponent3 extends SimpleComponent {

    @Override
    String getText() {
        return "上下滑动查看更多，选好后点击确定";
    }

    @Override
    public int getPlacement() {
        return PLACE_CENTER;
    }

    @Override
    public int getHorizontalGravity() {
        return Gravity.START;
    }
}
