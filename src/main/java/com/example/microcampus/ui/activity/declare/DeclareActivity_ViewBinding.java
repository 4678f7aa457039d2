/*
 * Binds DeclareActivity's five view fields by looking up their ids under a root view, and clears
 * them again in unbind. Because unbind nulls the stored target, a second call throws
 * IllegalStateException.
 */
package com.example.microcampus.ui.activity.declare;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class DeclareActivity_ViewBinding implements Unbinder {
  private DeclareActivity target;

  public DeclareActivity_ViewBinding(DeclareActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DeclareActivity_ViewBinding(DeclareActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or has the wrong view type; the quoted text names the field in
    // that error.
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_leave_title, "field 'll_title'", LinearLayout.class);
    target.tv_wait_my_approval = Utils.findRequiredViewAsType(source, R.id.tv_leave_wait_my_approval, "field 'tv_wait_my_approval'", TextView.class);
    target.tv_initiated = Utils.findRequiredViewAsType(source, R.id.tv_leave_initiated, "field 'tv_initiated'", TextView.class);
    target.tv_copy_of_my = Utils.findRequiredViewAsType(source, R.id.tv_leave_copy_of_my, "field 'tv_copy_of_my'", TextView.class);
    target.vp_viewPager = Utils.findRequiredViewAsType(source, R.id.vp_leave_viewPager, "field 'vp_viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DeclareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title = null;
    target.tv_wait_my_approval = null;
    target.tv_initiated = null;
    target.tv_copy_of_my = null;
    target.vp_viewPager = null;
  }
}
