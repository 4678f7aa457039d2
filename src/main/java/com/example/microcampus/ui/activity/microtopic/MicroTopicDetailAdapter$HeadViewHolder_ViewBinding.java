/*
 * Binds HeadViewHolder's seven fields by resource ID under source, casting the text and image
 * views to their types while the two underline views stay plain View. unbind reverses this,
 * clearing each field and the stored target.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class MicroTopicDetailAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private MicroTopicDetailAdapter.HeadViewHolder target;

  public MicroTopicDetailAdapter$HeadViewHolder_ViewBinding(MicroTopicDetailAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    target.tvForward = Utils.findRequiredViewAsType(source, R.id.tv_forward, "field 'tvForward'", TextView.class);
    // findRequiredView does no cast, which matches the View type of the underline fields; it still
    // fails with the field name when the ID is missing.
    target.lineForward = Utils.findRequiredView(source, R.id.line_forward, "field 'lineForward'");
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.lineComment = Utils.findRequiredView(source, R.id.line_comment, "field 'lineComment'");
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNoData'", TextView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praiseNum, "field 'tvPraiseNum'", TextView.class);
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_headportrait, "field 'ivHeadPortrait'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    MicroTopicDetailAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes any later unbind hit the check above and throw.
    this.target = null;

    target.tvForward = null;
    target.lineForward = null;
    target.tvComment = null;
    target.lineComment = null;
    target.tvNoData = null;
    target.tvPraiseNum = null;
    target.ivHeadPortrait = null;
  }
}
