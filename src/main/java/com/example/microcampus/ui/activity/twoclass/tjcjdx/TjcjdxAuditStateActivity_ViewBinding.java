/*
 * Binds and clears the activity's one RecyclerView field. The field is looked up by id either in
 * the activity's decor view or in a given root view, and unbind may run only once.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxAuditStateActivity_ViewBinding implements Unbinder {
  private TjcjdxAuditStateActivity target;

  public TjcjdxAuditStateActivity_ViewBinding(TjcjdxAuditStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TjcjdxAuditStateActivity_ViewBinding(TjcjdxAuditStateActivity target, View source) {
    this.target = target;

    target.rvTjcjdxAuditStateList = Utils.findRequiredViewAsType(source, R.id.rv_tjcjdx_audit_state_list, "field 'rvTjcjdxAuditStateList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TjcjdxAuditStateActivity target = this.target;
    // The first unbind nulls target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTjcjdxAuditStateList = null;
  }
}
