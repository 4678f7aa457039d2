/*
 * Connects a SpecialDetailAdapter.ViewHolder to the views of one inflated row. The constructor
 * looks up each view by its resource id under the source view and stores it in the matching holder
 * field; unbind clears those fields again. ButterKnife's Utils.findRequiredViewAsType throws an
 * exception that names the field when an id is missing or the view has another type. So the row
 * layout must contain every id listed here, with a compatible view class. ButterKnife.bind, called
 * from the holder's constructor, is what creates this binding.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.utils.praiselist.ClickTextView;

public class SpecialDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set to null by the first unbind, and that null is
   * how a second unbind is detected.
   */
  private SpecialDetailAdapter.ViewHolder target;

  public SpecialDetailAdapter$ViewHolder_ViewBinding(SpecialDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches below source, so the ids must belong to the row layout and not to some
    // outer screen. The quoted field name only labels the exception message.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_microtopic_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_time, "field 'tv_time'", TextView.class);
    target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_school_name, "field 'tv_school_name'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_content, "field 'tvContent'", TextView.class);
    target.xRecyclerViewImg = Utils.findRequiredViewAsType(source, R.id.RecyclerView_Microtopic_item, "field 'xRecyclerViewImg'", RecyclerView.class);
    target.tvFullText = Utils.findRequiredViewAsType(source, R.id.tv_fullText, "field 'tvFullText'", TextView.class);
    target.ll_forward = Utils.findRequiredViewAsType(source, R.id.ll_microtopic_forward, "field 'll_forward'", LinearLayout.class);
    target.tv_forward_num = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_forward_num, "field 'tv_forward_num'", TextView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_microtopic_comment, "field 'll_comment'", LinearLayout.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_comment_num, "field 'tv_comment_num'", TextView.class);
    target.ll_praise = Utils.findRequiredViewAsType(source, R.id.ll_microtopic_praise, "field 'll_praise'", LinearLayout.class);
    target.tv_praise_num = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_praise_num, "field 'tv_praise_num'", TextView.class);
    target.ivHotIcon = Utils.findRequiredViewAsType(source, R.id.iv_hoticon, "field 'ivHotIcon'", ImageView.class);
    target.tvForwardContent = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_forward_content, "field 'tvForwardContent'", TextView.class);
    target.ivPraiseIcon = Utils.findRequiredViewAsType(source, R.id.iv_praiseIcon, "field 'ivPraiseIcon'", ImageView.class);
    target.ll_intodetail = Utils.findRequiredViewAsType(source, R.id.ll_intodetail, "field 'll_intodetail'", LinearLayout.class);
    target.tvPraiseList = Utils.findRequiredViewAsType(source, R.id.tv_praiseList, "field 'tvPraiseList'", ClickTextView.class);
    target.llPraiseList = Utils.findRequiredViewAsType(source, R.id.ll_praiseList, "field 'llPraiseList'", LinearLayout.class);
    // viewLine is taken as a plain View, so only the presence of the id is checked and not its
    // class.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    SpecialDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because target was already cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer references its views, and any code that touches these fields
    // later will see null.
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_school_name = null;
    target.tvContent = null;
    target.xRecyclerViewImg = null;
    target.tvFullText = null;
    target.ll_forward = null;
    target.tv_forward_num = null;
    target.ll_comment = null;
    target.tv_comment_num = null;
    target.ll_praise = null;
    target.tv_praise_num = null;
    target.ivHotIcon = null;
    target.tvForwardContent = null;
    target.ivPraiseIcon = null;
    target.ll_intodetail = null;
    target.tvPraiseList = null;
    target.llPraiseList = null;
    target.viewLine = null;
  }
}
