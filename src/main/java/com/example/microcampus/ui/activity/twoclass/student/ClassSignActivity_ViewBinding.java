/*
 * Binds ClassSignActivity's view fields: the constructor looks up each view id under a root view
 * and assigns it to the matching field. unbind then nulls the same fields and ends the binding.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ClassSignActivity_ViewBinding implements Unbinder {
  private ClassSignActivity target;

  /**
   * With no root given, the activity window's decor view is used, so every id is looked up in the
   * whole window.
   */
  public ClassSignActivity_ViewBinding(ClassSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails with an exception naming the field if an id is missing or has the
   * wrong view type, so the layout must contain every one of these ids.
   */
  public ClassSignActivity_ViewBinding(ClassSignActivity target, View source) {
    this.target = target;

    target.ivClassSignBgPic = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_bgPic, "field 'ivClassSignBgPic'", ImageView.class);
    target.tvClassSignBack = Utils.findRequiredViewAsType(source, R.id.tv_class_sign_back, "field 'tvClassSignBack'", TextView.class);
    target.tvClassSignScan = Utils.findRequiredViewAsType(source, R.id.tv_class_sign_scan, "field 'tvClassSignScan'", TextView.class);
    target.llClassSignScan = Utils.findRequiredViewAsType(source, R.id.ll_class_sign_scan, "field 'llClassSignScan'", LinearLayout.class);
    target.ivClassSignScan = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_scan, "field 'ivClassSignScan'", ImageView.class);
    target.tvClassSignFixedPoint = Utils.findRequiredViewAsType(source, R.id.tv_class_sign_fixed_point, "field 'tvClassSignFixedPoint'", TextView.class);
    target.llClassSignFixedPoint = Utils.findRequiredViewAsType(source, R.id.ll_class_sign_fixed_point, "field 'llClassSignFixedPoint'", LinearLayout.class);
    target.ivClassSignFixedPoint = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_fixed_point, "field 'ivClassSignFixedPoint'", ImageView.class);
    target.tvClassSign = Utils.findRequiredViewAsType(source, R.id.tv_class_sign_sign, "field 'tvClassSign'", TextView.class);
    target.llClassSign = Utils.findRequiredViewAsType(source, R.id.ll_class_sign_sign, "field 'llClassSign'", LinearLayout.class);
    target.ivClassSign = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_sign, "field 'ivClassSign'", ImageView.class);
    target.vpClassSignViewPager = Utils.findRequiredViewAsType(source, R.id.vp_class_sign_viewPager, "field 'vpClassSignViewPager'", ViewPager.class);
    target.rlClassSignContent = Utils.findRequiredViewAsType(source, R.id.rl_class_sign_content, "field 'rlClassSignContent'", RelativeLayout.class);
    target.ivClassSignRight = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_right, "field 'ivClassSignRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassSignActivity target = this.target;
    // Clearing target marks the binding as used, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references once the binding ends.
    target.ivClassSignBgPic = null;
    target.tvClassSignBack = null;
    target.tvClassSignScan = null;
    target.llClassSignScan = null;
    target.ivClassSignScan = null;
    target.tvClassSignFixedPoint = null;
    target.llClassSignFixedPoint = null;
    target.ivClassSignFixedPoint = null;
    target.tvClassSign = null;
    target.llClassSign = null;
    target.ivClassSign = null;
    target.vpClassSignViewPager = null;
    target.rlClassSignContent = null;
    target.ivClassSignRight = null;
  }
}
