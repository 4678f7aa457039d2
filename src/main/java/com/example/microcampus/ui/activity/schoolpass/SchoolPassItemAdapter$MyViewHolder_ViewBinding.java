/*
 * Wires the notice row's twelve child views into the fields of a
 * SchoolPassItemAdapter.MyViewHolder, and clears them again on unbind. The constructor looks up
 * every id under the given source view at once, so a layout missing any of them fails when the
 * binding is built rather than later in onBindViewHolder. The target is held only between
 * construction and the single allowed unbind call.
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

public class SchoolPassItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private SchoolPassItemAdapter.MyViewHolder target;

  /**
   * source is the inflated row view that MyViewHolder passes to ButterKnife.bind; each lookup
   * searches only beneath it.
   */
  public SchoolPassItemAdapter$MyViewHolder_ViewBinding(SchoolPassItemAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each call finds the view by id and casts it to the given class; the quoted field name
    // appears in the exception if the id is absent or the type differs.
    target.ll_schoolpass_item_content = Utils.findRequiredViewAsType(source, R.id.ll_schoolpass_item_content, "field 'll_schoolpass_item_content'", LinearLayout.class);
    target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'ivUnread'", ImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_schoolName, "field 'tvSchoolName'", TextView.class);
    target.ivReceiptState = Utils.findRequiredViewAsType(source, R.id.iv_receipt_state, "field 'ivReceiptState'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_schoolpass_home_img, "field 'ivImg'", ImageView.class);
    target.ivIsAttachment = Utils.findRequiredViewAsType(source, R.id.iv_schoolpass_home_isAttachment, "field 'ivIsAttachment'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_schoolpass_home_title, "field 'tvTitle'", TextView.class);
    target.ivIsForward = Utils.findRequiredViewAsType(source, R.id.iv_schoolpass_home_isForward, "field 'ivIsForward'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_schoolpass_home_date, "field 'tvDate'", TextView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_schoolpass_home_publisher, "field 'tvPublisher'", TextView.class);
    target.rl_schoolpass_choose = Utils.findRequiredViewAsType(source, R.id.rl_schoolpass_choose, "field 'rl_schoolpass_choose'", RelativeLayout.class);
    target.iv_isChoose = Utils.findRequiredViewAsType(source, R.id.iv_isChoose, "field 'iv_isChoose'", ImageView.class);
  }

  /**
   * Must run at most once per binding.
   */
  @Override
  public void unbind() {
    SchoolPassItemAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder.
    this.target = null;

    // Nulling every bound field stops the holder from keeping the row's views reachable after
    // unbinding.
    target.ll_schoolpass_item_content = null;
    target.ivUnread = null;
    target.tvSchoolName = null;
    target.ivReceiptState = null;
    target.ivImg = null;
    target.ivIsAttachment = null;
    target.tvTitle = null;
    target.ivIsForward = null;
    target.tvDate = null;
    target.tvPublisher = null;
    target.rl_schoolpass_choose = null;
    target.iv_isChoose = null;
  }
}
