/*
 * Connects SignListOneActivity to its layout: the constructor looks up five views by id, stores
 * them in the activity's fields and attaches debounced click listeners to the two bottom buttons
 * that forward to the activity's onClick. unbind reverses this once, clearing the fields and
 * listeners, and a second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class SignListOneActivity_ViewBinding implements Unbinder {
  private SignListOneActivity target;

  private View view7f0909ec;

  private View view7f0909eb;

  public SignListOneActivity_ViewBinding(SignListOneActivity target) {
    // Uses the window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public SignListOneActivity_ViewBinding(final SignListOneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or of another type, and the quoted text names the
    // field or method in that error.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.tvSignListOnedayTip = Utils.findRequiredViewAsType(source, R.id.tv_sign_list_oneday_tip, "field 'tvSignListOnedayTip'", TextView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.llLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_linearLayout, "field 'llLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_sign_list_bottom_point, "method 'onClick'");
    view7f0909ec = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not start the publish screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_list_bottom_face, "method 'onClick'");
    view7f0909eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignListOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above instead of touching
    // cleared fields.
    this.target = null;

    target.xRecyclerView = null;
    target.tvSignListOnedayTip = null;
    target.ivMsg = null;
    target.tvMsg = null;
    target.llLinearLayout = null;

    view7f0909ec.setOnClickListener(null);
    view7f0909ec = null;
    view7f0909eb.setOnClickListener(null);
    view7f0909eb = null;
  }
}
