/*
 * Looks up every view of one micro-topic list row by its id in the given root view, casts it to
 * the expected widget type and stores it in the matching field of a MicroTopicAdapter.ViewHolder.
 * The constructor does all the binding at once. unbind later clears those fields and drops the
 * held holder, so it can succeed only once per binding.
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

public class MicroTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. unbind sets it to null, and that null marks the binding as
   * already cleared.
   */
  private MicroTopicAdapter.ViewHolder target;

  /**
   * Each lookup goes through ButterKnife's required-view helpers. They fail with an exception
   * naming the quoted field when the id is absent from source or the view has a different type. So
   * the layout passed in must contain every id listed here.
   */
  public MicroTopicAdapter$ViewHolder_ViewBinding(MicroTopicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_microtopic_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_time, "field 'tv_time'", TextView.class);
    target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_school_name, "field 'tv_school_name'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_content, "field 'tvContent'", TextView.class);
    target.RecyclerViewImg = Utils.findRequiredViewAsType(source, R.id.RecyclerView_Microtopic_item, "field 'RecyclerViewImg'", RecyclerView.class);
    target.tvFullText = Utils.findRequiredViewAsType(source, R.id.tv_fullText, "field 'tvFullText'", TextView.class);
    target.ll_forward = Utils.findRequiredViewAsType(source, R.id.ll_microtopic_forward, "field 'll_forward'", LinearLayout.class);
    target.tv_forward_num = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_forward_num, "field 'tv_forward_num'", TextView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_microtopic_comment, "field 'll_comment'", LinearLayout.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_comment_num, "field 'tv_comment_num'", TextView.class);
    target.ll_praise = Utils.findRequiredViewAsType(source, R.id.ll_microtopic_praise, "field 'll_praise'", LinearLayout.class);
    target.tv_praise_num = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_praise_num, "field 'tv_praise_num'", TextView.class);
    target.ivHotIcon = Utils.findRequiredViewAsType(source, R.id.iv_hoticon, "field 'ivHotIcon'", ImageView.class);
    target.tvForwardContent = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_forward_content, "field 'tvForwardContent'", TextView.class);
    target.llForwardLayout = Utils.findRequiredViewAsType(source, R.id.ll_microtopic_forward_layout, "field 'llForwardLayout'", LinearLayout.class);
    target.ivPraiseIcon = Utils.findRequiredViewAsType(source, R.id.iv_praiseIcon, "field 'ivPraiseIcon'", ImageView.class);
    target.ll_intodetail = Utils.findRequiredViewAsType(source, R.id.ll_intodetail, "field 'll_intodetail'", LinearLayout.class);
    target.tvPraiseList = Utils.findRequiredViewAsType(source, R.id.tv_praiseList, "field 'tvPraiseList'", ClickTextView.class);
    target.llPraiseList = Utils.findRequiredViewAsType(source, R.id.ll_praiseList, "field 'llPraiseList'", LinearLayout.class);
    // viewLine is bound as a plain View, so no type cast or type check applies to it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    MicroTopicAdapter.ViewHolder target = this.target;
    // A second unbind reaches this check after target was nulled and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the holder's references to the row's views through these
    // fields.
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_school_name = null;
    target.tvContent = null;
    target.RecyclerViewImg = null;
    target.tvFullText = null;
    target.ll_forward = null;
    target.tv_forward_num = null;
    target.ll_comment = null;
    target.tv_comment_num = null;
    target.ll_praise = null;
    target.tv_praise_num = null;
    target.ivHotIcon = null;
    target.tvForwardContent = null;
    target.llForwardLayout = null;
    target.ivPraiseIcon = null;
    target.ll_intodetail = null;
    target.tvPraiseList = null;
    target.llPraiseList = null;
    target.viewLine = null;
  }
}
