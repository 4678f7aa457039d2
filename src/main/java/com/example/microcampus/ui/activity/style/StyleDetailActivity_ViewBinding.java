/*
 * Looks up the detail screen's list, comment bar, comment text, praise, collection and forward
 * icons, top bar and back button from the given view, assigns them to the activity's fields, and
 * nulls each field on unbind. Every lookup is required, so the bind fails if the layout lacks one
 * of these ids or holds a view of another type under one of them.
 */
package com.example.microcampus.ui.activity.style;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class StyleDetailActivity_ViewBinding implements Unbinder {
  private StyleDetailActivity target;

  public StyleDetailActivity_ViewBinding(StyleDetailActivity target) {
    // The single-argument form searches the whole window, so it must run after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public StyleDetailActivity_ViewBinding(StyleDetailActivity target, View source) {
    this.target = target;

    target.xRecyclerView_style_detail = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_style_detail, "field 'xRecyclerView_style_detail'", XRecyclerView.class);
    target.llIsCanComment = Utils.findRequiredViewAsType(source, R.id.ll_isCanComment, "field 'llIsCanComment'", LinearLayout.class);
    target.tv_style_detail_comment = Utils.findRequiredViewAsType(source, R.id.tv_style_detail_comment, "field 'tv_style_detail_comment'", TextView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.ivForward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'ivForward'", ImageView.class);
    target.rlStyleDetailTop = Utils.findRequiredViewAsType(source, R.id.rl_style_detail_top, "field 'rlStyleDetailTop'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_style_detail_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    StyleDetailActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView_style_detail = null;
    target.llIsCanComment = null;
    target.tv_style_detail_comment = null;
    target.ivPraise = null;
    target.ivCollection = null;
    target.ivForward = null;
    target.rlStyleDetailTop = null;
    target.ivBack = null;
  }
}
