/*
 * Adds no behaviour: both constructors only forward to the photo-enlarge ViewPagerFixed
 * superclass, giving the chat kit that class under its own package.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 输入面板扩展区使用的 ViewPager：多指触摸时 ViewPager 可能因触点索引失效抛出
 * IllegalArgumentException，这里忽略该次事件（与图片放大页的 ViewPagerFixed 相同）。
 */
public class ViewPagerFixed extends com.example.microcampus.widget.photoenlarge.ViewPagerFixed {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
