/*
 * Binds MyPraiseActivity's two tab labels and its ViewPager with ButterKnife, using the window
 * decor view as the root when only the activity is given. unbind nulls the target and the three
 * fields, and a second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MyPraiseActivity_ViewBinding implements Unbinder {
  private MyPraiseActivity target;

  public MyPraiseActivity_ViewBinding(MyPraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPraiseActivity_ViewBinding(MyPraiseActivity target, View source) {
    this.target = target;

    target.tv_style = Utils.findRequiredViewAsType(source, R.id.tv_my_collection_style, "field 'tv_style'", TextView.class);
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_my_collection_topic, "field 'tv_topic'", TextView.class);
    target.vp_viewPager = Utils.findRequiredViewAsType(source, R.id.vp_my_collection_viewPager, "field 'vp_viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyPraiseActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_style = null;
    target.tv_topic = null;
    target.vp_viewPager = null;
  }
}
