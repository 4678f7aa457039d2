/*
 * Binds the six row views of a TjcjdxAuditStateAdapter.ViewHolder and releases them again. The
 * constructor looks up each view in the row by its id and stores it in the holder's matching
 * field. unbind first drops the link to the holder and then sets those same fields back to null.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class TjcjdxAuditStateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TjcjdxAuditStateAdapter.ViewHolder target;

  public TjcjdxAuditStateAdapter$ViewHolder_ViewBinding(TjcjdxAuditStateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout has no view with that id or the view is of another
    // type, and the message carries the quoted field description. A renamed id therefore fails
    // here when the row is bound, not later as a null field.
    target.ivTjcjdxAuditStateItemHead = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_audit_state_item_head, "field 'ivTjcjdxAuditStateItemHead'", CircleImageView.class);
    target.tvTjcjdxAuditStateItemName = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_audit_state_item_name, "field 'tvTjcjdxAuditStateItemName'", TextView.class);
    target.tvTjcjdxAuditStateItemState = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_audit_state_item_state, "field 'tvTjcjdxAuditStateItemState'", TextView.class);
    target.tvTjcjdxAuditStateItemTime = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_audit_state_item_time, "field 'tvTjcjdxAuditStateItemTime'", TextView.class);
    target.tvTjcjdxAuditStateItemReason = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_audit_state_item_reason, "field 'tvTjcjdxAuditStateItemReason'", TextView.class);
    target.llTjcjdxAuditStateItemReason = Utils.findRequiredViewAsType(source, R.id.ll_tjcjdx_audit_state_item_reason, "field 'llTjcjdxAuditStateItemReason'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TjcjdxAuditStateAdapter.ViewHolder target = this.target;
    // Clearing target before the fields are nulled makes a second unbind call throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTjcjdxAuditStateItemHead = null;
    target.tvTjcjdxAuditStateItemName = null;
    target.tvTjcjdxAuditStateItemState = null;
    target.tvTjcjdxAuditStateItemTime = null;
    target.tvTjcjdxAuditStateItemReason = null;
    target.llTjcjdxAuditStateItemReason = null;
  }
}
