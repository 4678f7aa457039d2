/*
 * Looks up the six views DynamicStateActivity uses, a recycler list among them, and assigns them
 * straight into its fields. unbind nulls those fields and drops the activity reference.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class DynamicStateActivity_ViewBinding implements Unbinder {
  private DynamicStateActivity target;

  public DynamicStateActivity_ViewBinding(DynamicStateActivity target) {
    // Uses the window decor view as the root, so every id must already be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicStateActivity_ViewBinding(DynamicStateActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view is not of the named class,
    // and the quoted text names the field in that error. Field names differ from ids, for example
    // ll_add_friends is read from ll_dynamic_state_add_friends.
    target.ll_add_friends = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_state_add_friends, "field 'll_add_friends'", LinearLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_dynamic_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.iv_dynamic_back = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_back, "field 'iv_dynamic_back'", ImageView.class);
    target.ll_send_message = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_state_send_message, "field 'll_send_message'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_state_bottom, "field 'll_bottom'", LinearLayout.class);
    target.xRecyclerView_list = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_list, "field 'xRecyclerView_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    DynamicStateActivity target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_add_friends = null;
    target.rl_bottom = null;
    target.iv_dynamic_back = null;
    target.ll_send_message = null;
    target.ll_bottom = null;
    target.xRecyclerView_list = null;
  }
}
