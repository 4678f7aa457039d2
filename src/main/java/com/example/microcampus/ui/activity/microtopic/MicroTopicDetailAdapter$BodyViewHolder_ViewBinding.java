/*
 * Connects a BodyViewHolder's eight view fields to the views in its row layout. Each view is
 * looked up by resource ID under the given source view and cast to the field's type. The
 * constructor fills the fields, and unbind later nulls them all and drops the holder reference, so
 * the pair works once per instance.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MicroTopicDetailAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private MicroTopicDetailAdapter.BodyViewHolder target;

  public MicroTopicDetailAdapter$BodyViewHolder_ViewBinding(MicroTopicDetailAdapter.BodyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the ID is absent under source, or the view has another type, the
    // call fails with an exception that names the quoted field instead of leaving it null.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_microtopic_detail_head, "field 'ivHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_detail_nickname, "field 'tvNickname'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_detail_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_detail_content, "field 'tvContent'", TextView.class);
    target.llMicrotopicDetail = Utils.findRequiredViewAsType(source, R.id.ll_microtopic_detail, "field 'llMicrotopicDetail'", LinearLayout.class);
    target.llCommentReply = Utils.findRequiredViewAsType(source, R.id.ll_comment_reply, "field 'llCommentReply'", LinearLayout.class);
    target.tvCommentReplyName = Utils.findRequiredViewAsType(source, R.id.tv_comment_reply_name, "field 'tvCommentReplyName'", TextView.class);
    target.tvCommentReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_reply_num, "field 'tvCommentReplyNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MicroTopicDetailAdapter.BodyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbinding the same binding twice is
    // an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickname = null;
    target.tvDate = null;
    target.tvContent = null;
    target.llMicrotopicDetail = null;
    target.llCommentReply = null;
    target.tvCommentReplyName = null;
    target.tvCommentReplyNum = null;
  }
}
