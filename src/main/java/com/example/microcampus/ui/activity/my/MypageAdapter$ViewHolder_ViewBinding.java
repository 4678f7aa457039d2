/*
 * Resolves a MypageAdapter.ViewHolder's row container, icon and label by id from the row view and
 * clears them on unbind, under ButterKnife's Unbinder. Each lookup throws if its view is absent or
 * is not, in turn, a LinearLayout, ImageView or TextView. A second unbind throws because the
 * target is already dropped.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MypageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MypageAdapter.ViewHolder target;

  public MypageAdapter$ViewHolder_ViewBinding(MypageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll_mysetting = Utils.findRequiredViewAsType(source, R.id.ll_mysetting, "field 'll_mysetting'", LinearLayout.class);
    target.iv_me_icon = Utils.findRequiredViewAsType(source, R.id.iv_me_icon, "field 'iv_me_icon'", ImageView.class);
    target.tv_me_content = Utils.findRequiredViewAsType(source, R.id.tv_me_content, "field 'tv_me_content'", TextView.class);
  }

  @Override
  public void unbind() {
    MypageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_mysetting = null;
    target.iv_me_icon = null;
    target.tv_me_content = null;
  }
}
