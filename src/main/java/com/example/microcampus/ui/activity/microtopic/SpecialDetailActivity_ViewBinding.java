/*
 * Connects the activity's four @BindView fields to views found by id when the activity is bound,
 * and sets them back to null on unbind.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class SpecialDetailActivity_ViewBinding implements Unbinder {
  private SpecialDetailActivity target;

  public SpecialDetailActivity_ViewBinding(SpecialDetailActivity target) {
    // Without a given root, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialDetailActivity_ViewBinding(SpecialDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view has another type, naming the field in
    // the message.
    target.xRecyclerViewSpecialDetail = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_special_detail, "field 'xRecyclerViewSpecialDetail'", XRecyclerView.class);
    target.rl_dynamic_top = Utils.findRequiredViewAsType(source, R.id.rl_dynamic_top, "field 'rl_dynamic_top'", RelativeLayout.class);
    target.iv_special_back = Utils.findRequiredViewAsType(source, R.id.iv_special_back, "field 'iv_special_back'", ImageView.class);
    target.ivPublishBtn = Utils.findRequiredViewAsType(source, R.id.iv_microtopic_publish_special_btn, "field 'ivPublishBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpecialDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewSpecialDetail = null;
    target.rl_dynamic_top = null;
    target.iv_special_back = null;
    target.ivPublishBtn = null;
  }
}
