/*
 * Finds the comments screen's ViewPager and tab strip under a root view and stores them in the
 * activity. Unbind nulls them again. The one-argument form searches the window's decor view, and a
 * second unbind throws.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.indicator.PagerSlidingTabStrip;

public class MyCommentsActivity_ViewBinding implements Unbinder {
  private MyCommentsActivity target;

  public MyCommentsActivity_ViewBinding(MyCommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCommentsActivity_ViewBinding(MyCommentsActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given class.
    target.vp_viewPager = Utils.findRequiredViewAsType(source, R.id.vp_my_comments_viewPager, "field 'vp_viewPager'", ViewPager.class);
    target.tabsMyComments = Utils.findRequiredViewAsType(source, R.id.tabs_my_comments, "field 'tabsMyComments'", PagerSlidingTabStrip.class);
  }

  @Override
  public void unbind() {
    MyCommentsActivity target = this.target;
    // The target is cleared on the first call, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_viewPager = null;
    target.tabsMyComments = null;
  }
}
