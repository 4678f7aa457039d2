/*
 * Connects a school-pass row holder to its views. The constructor looks up twelve views in the row
 * by id and assigns them to the holder's fields, and unbind sets each of those fields back to
 * null. Unbind can succeed only once, because it clears its target reference before the fields.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class NewSchoolPassItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewSchoolPassItemAdapter.MyViewHolder target;

  /**
   * Each lookup throws if the id is absent from the row or the view has a different type. A layout
   * change that renames or retypes one of these views therefore fails here, when the holder is
   * bound, rather than later when the view is used.
   */
  public NewSchoolPassItemAdapter$MyViewHolder_ViewBinding(
      NewSchoolPassItemAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.rl_schoolpath = Utils.findRequiredViewAsType(source, R.id.rl_schoolpath, "field 'rl_schoolpath'", RelativeLayout.class);
    target.ll_schoolpass_item_content = Utils.findRequiredViewAsType(source, R.id.ll_schoolpass_item_content, "field 'll_schoolpass_item_content'", LinearLayout.class);
    target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'ivUnread'", ImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_schoolName, "field 'tvSchoolName'", TextView.class);
    target.tv_receipt_state = Utils.findRequiredViewAsType(source, R.id.tv_receipt_state, "field 'tv_receipt_state'", TextView.class);
    // The id resource, not the field name, decides which view is found. For example,
    // ivIsAttachment comes from iv_schoolpass_home_isAttachment, so renaming an id needs the
    // matching reference here.
    target.ivIsAttachment = Utils.findRequiredViewAsType(source, R.id.iv_schoolpass_home_isAttachment, "field 'ivIsAttachment'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_schoolpass_home_title, "field 'tvTitle'", TextView.class);
    target.ivIsForward = Utils.findRequiredViewAsType(source, R.id.iv_schoolpass_home_isForward, "field 'ivIsForward'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_schoolpass_home_date, "field 'tvDate'", TextView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_schoolpass_home_publisher, "field 'tvPublisher'", TextView.class);
    target.rl_schoolpass_choose = Utils.findRequiredViewAsType(source, R.id.rl_schoolpass_choose, "field 'rl_schoolpass_choose'", RelativeLayout.class);
    target.iv_isChoose = Utils.findRequiredViewAsType(source, R.id.iv_isChoose, "field 'iv_isChoose'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewSchoolPassItemAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, and this is reported as an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_schoolpath = null;
    target.ll_schoolpass_item_content = null;
    target.ivUnread = null;
    target.tvSchoolName = null;
    target.tv_receipt_state = null;
    target.ivIsAttachment = null;
    target.tvTitle = null;
    target.ivIsForward = null;
    target.tvDate = null;
    target.tvPublisher = null;
    target.rl_schoolpass_choose = null;
    target.iv_isChoose = null;
  }
}
