/*
 * Binds the annotated view fields of PanAppDetailActivity and clears them again. The constructor
 * finds each of twelve views by id in a source view and assigns it to the matching field of the
 * target. unbind sets all twelve fields back to null and drops the target, so a binder can be
 * unbound only once.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PanAppDetailActivity_ViewBinding implements Unbinder {
  private PanAppDetailActivity target;

  /**
   * With no source given, the activity window's decor view is searched, so the activity's content
   * must already be set.
   */
  public PanAppDetailActivity_ViewBinding(PanAppDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PanAppDetailActivity_ViewBinding(PanAppDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name is used in that error message.
    target.ivAppDetailPic = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_pic, "field 'ivAppDetailPic'", ImageView.class);
    target.tvAppDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_detail_title, "field 'tvAppDetailTitle'", TextView.class);
    target.tvAppDetailCount = Utils.findRequiredViewAsType(source, R.id.tv_app_detail_count, "field 'tvAppDetailCount'", TextView.class);
    target.tvAppDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_app_detail_money, "field 'tvAppDetailMoney'", TextView.class);
    target.tvAppDetailIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_app_detail_introduce, "field 'tvAppDetailIntroduce'", TextView.class);
    target.ivAppDetailStep11 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_1_1, "field 'ivAppDetailStep11'", ImageView.class);
    target.ivAppDetailStep12 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_1_2, "field 'ivAppDetailStep12'", ImageView.class);
    target.ivAppDetailStep13 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_1_3, "field 'ivAppDetailStep13'", ImageView.class);
    target.ivAppDetailStep14 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_1_4, "field 'ivAppDetailStep14'", ImageView.class);
    target.ivAppDetailStep21 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_2_1, "field 'ivAppDetailStep21'", ImageView.class);
    target.ivAppDetailStep22 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_2_2, "field 'ivAppDetailStep22'", ImageView.class);
    target.tvAppDetailSubmit = Utils.findRequiredViewAsType(source, R.id.tv_app_detail_submit, "field 'tvAppDetailSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    PanAppDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binder no longer holds the activity once unbinding
    // starts.
    this.target = null;

    target.ivAppDetailPic = null;
    target.tvAppDetailTitle = null;
    target.tvAppDetailCount = null;
    target.tvAppDetailMoney = null;
    target.tvAppDetailIntroduce = null;
    target.ivAppDetailStep11 = null;
    target.ivAppDetailStep12 = null;
    target.ivAppDetailStep13 = null;
    target.ivAppDetailStep14 = null;
    target.ivAppDetailStep21 = null;
    target.ivAppDetailStep22 = null;
    target.tvAppDetailSubmit = null;
  }
}
