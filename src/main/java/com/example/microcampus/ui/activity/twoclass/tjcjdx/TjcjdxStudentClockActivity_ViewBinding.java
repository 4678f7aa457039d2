/*
 * Fills the activity's eleven view fields by looking up each id under a root view, and unbind sets
 * them all back to null. The one-argument constructor uses the window's decor view as that root,
 * so it works only after the content view has been set. A missing id or a view of the wrong type
 * makes findRequiredViewAsType throw, with the field named in the message.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxStudentClockActivity_ViewBinding implements Unbinder {
  private TjcjdxStudentClockActivity target;

  public TjcjdxStudentClockActivity_ViewBinding(TjcjdxStudentClockActivity target) {
    // The decor view spans the whole window, so ids anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is kept so that unbind can reach the same fields later.
   */
  public TjcjdxStudentClockActivity_ViewBinding(TjcjdxStudentClockActivity target, View source) {
    this.target = target;

    target.ivClassSignBgPic = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_bgPic, "field 'ivClassSignBgPic'", ImageView.class);
    target.tvClassSignBack = Utils.findRequiredViewAsType(source, R.id.tv_class_sign_back, "field 'tvClassSignBack'", TextView.class);
    target.tvClassSignScan = Utils.findRequiredViewAsType(source, R.id.tv_class_sign_scan, "field 'tvClassSignScan'", TextView.class);
    target.llClassSignScan = Utils.findRequiredViewAsType(source, R.id.ll_class_sign_scan, "field 'llClassSignScan'", LinearLayout.class);
    target.ivClassSignScan = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_scan, "field 'ivClassSignScan'", ImageView.class);
    target.tvClassSignQrcode = Utils.findRequiredViewAsType(source, R.id.tv_class_sign_qrcode, "field 'tvClassSignQrcode'", TextView.class);
    target.llClassSignQrcode = Utils.findRequiredViewAsType(source, R.id.ll_class_sign_qrcode, "field 'llClassSignQrcode'", LinearLayout.class);
    target.ivClassSignQrcode = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_qrcode, "field 'ivClassSignQrcode'", ImageView.class);
    target.vpClassSignViewPager = Utils.findRequiredViewAsType(source, R.id.vp_class_sign_viewPager, "field 'vpClassSignViewPager'", ViewPager.class);
    target.rlClassSignContent = Utils.findRequiredViewAsType(source, R.id.rl_class_sign_content, "field 'rlClassSignContent'", RelativeLayout.class);
    target.ivClassSignRight = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_right, "field 'ivClassSignRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    TjcjdxStudentClockActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding holds no reference to the activity once
    // unbinding is done.
    this.target = null;

    target.ivClassSignBgPic = null;
    target.tvClassSignBack = null;
    target.tvClassSignScan = null;
    target.llClassSignScan = null;
    target.ivClassSignScan = null;
    target.tvClassSignQrcode = null;
    target.llClassSignQrcode = null;
    target.ivClassSignQrcode = null;
    target.vpClassSignViewPager = null;
    target.rlClassSignContent = null;
    target.ivClassSignRight = null;
  }
}
