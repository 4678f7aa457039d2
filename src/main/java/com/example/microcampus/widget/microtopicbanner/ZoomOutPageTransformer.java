/*
 * Shrinks and fades ViewPager pages as they move away from the center. Pages within one page width
 * of the center are scaled between 0.85 and 1 and given an alpha between 0.5 and 1. Pages further
 * out are made fully transparent.
 */
package com.example.microcampus.widget.microtopicbanner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager.PageTransformer有这么一方法：
 * public void transformPage(@NonNull View page, float position)
 * 这个方法中有两个参数，page 指ViewPager切换时正在操作的View，PageTransformer会交给我们处理。
 * position则是页面相对当前位置的偏移比例，0表示居中，-1和1分别表示完全位于左侧和右侧。
 */

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;     //最小缩小85%
    private static final float MIN_ALPHA = 0.5f;     //最小透明度是0.5

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // 页面在屏幕左端时不可见
            view.setAlpha(0);

        } else if (position <= 1) { // [-1,1]
            //距离中点越近，越接近1
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            //Math.abs取得绝对值  Math.max  两者取大的数值
            //a的取值是0-0.15
            float a = 1 - scaleFactor;
            //页面高度缩放量的一半
            float vertMargin = pageHeight * a / 2;
            //页面宽度缩放量的一半
            float horzMargin = pageWidth * a / 2;
            // Scaling shrinks the page around its center and opens a gap toward the middle page,
            // so the translation pulls the page back. For width 1000 and height 500 at position
            // 0.1, the scale is 0.9, horzMargin is 50 and vertMargin is 25, so translationX is -50
            // + 12.5 = -37.5.
            if (position < 0) {//说明当前页面位于左侧
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }
            //页面越靠近中心越大，缩放比例在0.85到1之间
            view.setScaleY(scaleFactor);
            view.setScaleX(scaleFactor);
            // Maps the scale range 0.85 to 1 linearly onto alpha 0.5 to 1. At position 0.1, a
            // scale of 0.9 gives 0.5 + 0.05/0.15*0.5 ≈ 0.67; from |position| 0.15 outward the
            // alpha stays at 0.5.
            view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) /(1 - MIN_SCALE) * (1 - MIN_ALPHA));

            //透明度由(0.5f+(1.0f-0.85f)/(1-0.85f)*(1-0.5f))=1--》(0.5f+(0.85f-0.85f)/(1-0.85f)*(1-0.5f))=0.5
        } else { // (1,+Infinity]
            // 页面在屏幕右端时不可见
            view.setAlpha(0);
        }
    }
}
