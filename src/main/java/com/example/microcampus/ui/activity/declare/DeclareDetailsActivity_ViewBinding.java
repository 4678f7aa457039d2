/*
 * Binds the declaration detail screen's views into the fields of a DeclareDetailsActivity and
 * later clears them. A binding is made by a constructor, and unbind is called once when the views
 * are no longer needed. The two-argument constructor looks up each view id under the given root
 * and stores it in the matching activity field. unbind sets every one of those fields back to
 * null.
 */
package com.example.microcampus.ui.activity.declare;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class DeclareDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private DeclareDetailsActivity target;

  public DeclareDetailsActivity_ViewBinding(DeclareDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DeclareDetailsActivity_ViewBinding(DeclareDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // a layout change that drops or retypes a view fails here at bind time. The quoted field name
    // is used only in that error message.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_declare_details_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_declare_details_name, "field 'tv_name'", TextView.class);
    target.tv_agree_name = Utils.findRequiredViewAsType(source, R.id.tv_declare_details_agree_name, "field 'tv_agree_name'", TextView.class);
    target.iv_state_img = Utils.findRequiredViewAsType(source, R.id.iv_declare_details_state_img, "field 'iv_state_img'", ImageView.class);
    target.tv_declare_subject = Utils.findRequiredViewAsType(source, R.id.tv_declare_details_declare_subject, "field 'tv_declare_subject'", TextView.class);
    target.tv_declare_content = Utils.findRequiredViewAsType(source, R.id.tv_declare_details_declare_content, "field 'tv_declare_content'", TextView.class);
    target.ll_img_linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_declare_img_linearLayout, "field 'll_img_linearLayout'", LinearLayout.class);
    target.rv_declare_img = Utils.findRequiredViewAsType(source, R.id.recyclerView_declare_img, "field 'rv_declare_img'", RecyclerView.class);
    target.ll_attachment_linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_declare_details_attachment_linearLayout, "field 'll_attachment_linearLayout'", LinearLayout.class);
    target.tv_attachment_num = Utils.findRequiredViewAsType(source, R.id.tv_declare_details_attachment_num, "field 'tv_attachment_num'", TextView.class);
    target.rv_attachment = Utils.findRequiredViewAsType(source, R.id.recyclerView_attachment, "field 'rv_attachment'", RecyclerView.class);
    target.rv_auditor = Utils.findRequiredViewAsType(source, R.id.recyclerView_auditor, "field 'rv_auditor'", RecyclerView.class);
    target.ll_copy_person = Utils.findRequiredViewAsType(source, R.id.ll_copy_person, "field 'll_copy_person'", LinearLayout.class);
    target.rv_copy_person = Utils.findRequiredViewAsType(source, R.id.recyclerView_copy_person, "field 'rv_copy_person'", RecyclerView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_declare_details_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.ll_bottom_others = Utils.findRequiredViewAsType(source, R.id.ll_declare_details_bottom_others, "field 'll_bottom_others'", LinearLayout.class);
    target.tv_revoke = Utils.findRequiredViewAsType(source, R.id.tv_declare_details_revoke, "field 'tv_revoke'", TextView.class);
    target.tv_reject = Utils.findRequiredViewAsType(source, R.id.tv_declare_details_reject, "field 'tv_reject'", TextView.class);
    target.tv_deliver_to = Utils.findRequiredViewAsType(source, R.id.tv_declare_details_deliver_to, "field 'tv_deliver_to'", TextView.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_declare_details_agree, "field 'tv_agree'", TextView.class);
  }

  /**
   * Must be called at most once per binding, and after it the activity's view fields are all null.
   */
  @Override
  public void unbind() {
    DeclareDetailsActivity target = this.target;
    // A second call throws instead of silently doing nothing, which exposes double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binder no longer refers to the activity after
    // this call.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so a view used after this
    // point surfaces as a NullPointerException.
    target.iv_head = null;
    target.tv_name = null;
    target.tv_agree_name = null;
    target.iv_state_img = null;
    target.tv_declare_subject = null;
    target.tv_declare_content = null;
    target.ll_img_linearLayout = null;
    target.rv_declare_img = null;
    target.ll_attachment_linearLayout = null;
    target.tv_attachment_num = null;
    target.rv_attachment = null;
    target.rv_auditor = null;
    target.ll_copy_person = null;
    target.rv_copy_person = null;
    target.rl_bottom = null;
    target.ll_bottom_others = null;
    target.tv_revoke = null;
    target.tv_reject = null;
    target.tv_deliver_to = null;
    target.tv_agree = null;
  }
}
