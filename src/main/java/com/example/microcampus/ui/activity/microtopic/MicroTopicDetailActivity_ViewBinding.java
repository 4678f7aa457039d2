/*
 * Binds twelve header, action-bar and list views of MicroTopicDetailActivity to their layout ids,
 * and nulls the same twelve fields on unbind. Lookups run in source order; the first missing id or
 * wrong type throws and stops there, so the later fields stay unbound. The forward and comment
 * underline views are bound as plain Views, while the others are checked against their concrete
 * types. Once unbound, the binding cannot be reused, because a second unbind throws.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class MicroTopicDetailActivity_ViewBinding implements Unbinder {
  private MicroTopicDetailActivity target;

  public MicroTopicDetailActivity_ViewBinding(MicroTopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MicroTopicDetailActivity_ViewBinding(MicroTopicDetailActivity target, View source) {
    this.target = target;

    target.xRecyclerViewMicrotopicDetail = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_MicrotopicDetail, "field 'xRecyclerViewMicrotopicDetail'", XRecyclerView.class);
    target.rl_microtopic_detail_head = Utils.findRequiredViewAsType(source, R.id.rl_microtopic_detail_head, "field 'rl_microtopic_detail_head'", RelativeLayout.class);
    target.tvHeadForward = Utils.findRequiredViewAsType(source, R.id.tv_head_forward, "field 'tvHeadForward'", TextView.class);
    // lineHeadForward and lineHeadComment use findRequiredView without a class, so any View type
    // is accepted for them.
    target.lineHeadForward = Utils.findRequiredView(source, R.id.line_head_forward, "field 'lineHeadForward'");
    target.tvHeadComment = Utils.findRequiredViewAsType(source, R.id.tv_head_comment, "field 'tvHeadComment'", TextView.class);
    target.lineHeadComment = Utils.findRequiredView(source, R.id.line_head_comment, "field 'lineHeadComment'");
    target.tvHeadPraise = Utils.findRequiredViewAsType(source, R.id.tv_head_praiseNum, "field 'tvHeadPraise'", TextView.class);
    target.llForward = Utils.findRequiredViewAsType(source, R.id.ll_forward, "field 'llForward'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    // ivHead must be a CircleImageView in the layout, not just an ImageView, or the type check
    // fails.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    MicroTopicDetailActivity target = this.target;
    // The null check on target stops a second unbind, which would otherwise null the fields of an
    // activity that is no longer attached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewMicrotopicDetail = null;
    target.rl_microtopic_detail_head = null;
    target.tvHeadForward = null;
    target.lineHeadForward = null;
    target.tvHeadComment = null;
    target.lineHeadComment = null;
    target.tvHeadPraise = null;
    target.llForward = null;
    target.llComment = null;
    target.llPraise = null;
    target.ivPraise = null;
    target.ivHead = null;
  }
}
