/*
 * Connects the view fields of TeacherActivitySignActivity to widgets in its window and later
 * releases them. One constructor finds each of the fourteen ids under a root view, casts the
 * result to the field's declared type and writes it straight into the activity's field. unbind
 * sets the same fields back to null. The lookups run at once inside the constructor, so the
 * activity must already have its content view when binding happens, and each binding can be
 * unbound only once.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TeacherActivitySignActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards marks this binding as already
   * released.
   */
  private TeacherActivitySignActivity target;

  public TeacherActivitySignActivity_ViewBinding(TeacherActivitySignActivity target) {
    // Uses the window's decor view as the search root, so the whole window hierarchy is searched,
    // including the content view the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. A missing id, or a view of another class than the field's, fails at
   * once with the quoted field name in the message. Fields are assigned in order, so a failure
   * partway leaves the earlier fields set and the later ones untouched.
   */
  public TeacherActivitySignActivity_ViewBinding(TeacherActivitySignActivity target, View source) {
    this.target = target;

    target.ivClassSignBgPic = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_bgPic, "field 'ivClassSignBgPic'", ImageView.class);
    target.tvClassSignBack = Utils.findRequiredViewAsType(source, R.id.tv_class_sign_back, "field 'tvClassSignBack'", TextView.class);
    target.llClassSignScan = Utils.findRequiredViewAsType(source, R.id.ll_class_sign_scan, "field 'llClassSignScan'", LinearLayout.class);
    target.llClassSignFixedPoint = Utils.findRequiredViewAsType(source, R.id.ll_class_sign_fixed_point, "field 'llClassSignFixedPoint'", LinearLayout.class);
    // The field llClassSign takes the view with id ll_class_sign_sign; field and id names differ
    // here, so renaming either one must keep this pairing.
    target.llClassSign = Utils.findRequiredViewAsType(source, R.id.ll_class_sign_sign, "field 'llClassSign'", LinearLayout.class);
    target.tvClassSign = Utils.findRequiredViewAsType(source, R.id.tv_class_sign_sign, "field 'tvClassSign'", TextView.class);
    target.vpClassSignViewPager = Utils.findRequiredViewAsType(source, R.id.vp_class_sign_viewPager, "field 'vpClassSignViewPager'", ViewPager.class);
    target.rlClassSignContent = Utils.findRequiredViewAsType(source, R.id.rl_class_sign_content, "field 'rlClassSignContent'", RelativeLayout.class);
    target.ivClassSignRight = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_right, "field 'ivClassSignRight'", ImageView.class);
    target.ivClassSignSign = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_sign, "field 'ivClassSignSign'", ImageView.class);
    target.tvClassSignScan = Utils.findRequiredViewAsType(source, R.id.tv_class_sign_scan, "field 'tvClassSignScan'", TextView.class);
    target.ivClassSignScan = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_scan, "field 'ivClassSignScan'", ImageView.class);
    target.tvClassSignFixedPoint = Utils.findRequiredViewAsType(source, R.id.tv_class_sign_fixed_point, "field 'tvClassSignFixedPoint'", TextView.class);
    target.ivClassSignFixedPoint = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_fixed_point, "field 'ivClassSignFixedPoint'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before anything else, so a second
    // unbind call finds null and throws instead of clearing the fields again.
    TeacherActivitySignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any code in the activity that reads these fields gets null, not a
    // stale view.
    target.ivClassSignBgPic = null;
    target.tvClassSignBack = null;
    target.llClassSignScan = null;
    target.llClassSignFixedPoint = null;
    target.llClassSign = null;
    target.tvClassSign = null;
    target.vpClassSignViewPager = null;
    target.rlClassSignContent = null;
    target.ivClassSignRight = null;
    target.ivClassSignSign = null;
    target.tvClassSignScan = null;
    target.ivClassSignScan = null;
    target.tvClassSignFixedPoint = null;
    target.ivClassSignFixedPoint = null;
  }
}
