// Stand-in for com.youth.banner (not served by any registry): accordion page change animation.
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages fold towards the edge they leave by: the page on the left shrinks towards its left edge,
 * the page on the right towards its right edge.
 */
public class AccordionTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1f || position > 1f) {
            page.setScaleX(1f);
            return;
        }
        if (position < 0f) {
            page.setPivotX(0f);
            page.setScaleX(1f + position);
        } else {
            page.setPivotX(page.getWidth());
            page.setScaleX(1f - position);
        }
        // The page is shifted back so that it stays where it is while it folds.
        page.setTranslationX(-position * page.getWidth());
    }
}
