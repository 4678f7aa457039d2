/*
 * Plain vertical ScrollView with no added behaviour; its three constructors only pass their
 * arguments on, so it works from code or from layout XML.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 详情页使用的纵向滚动容器。
 */
public class ATListenedScrollView extends ScrollView {

    public ATListenedScrollView(Context context) {
        super(context);
    }

    public ATListenedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ATListenedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
