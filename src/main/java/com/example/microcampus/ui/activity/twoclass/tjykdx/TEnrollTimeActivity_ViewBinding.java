/*
 * Binds the title and the two time TextViews of TEnrollTimeActivity by resource id and clears them
 * on unbind. Utils.findRequiredViewAsType throws if an id is absent or belongs to a view of
 * another type.
 */
package com.example.microcampus.ui.activity.twoclass.tjykdx;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TEnrollTimeActivity_ViewBinding implements Unbinder {
  private TEnrollTimeActivity target;

  public TEnrollTimeActivity_ViewBinding(TEnrollTimeActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TEnrollTimeActivity_ViewBinding(TEnrollTimeActivity target, View source) {
    this.target = target;

    target.tvTEnrollTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_t_enroll_time_title, "field 'tvTEnrollTimeTitle'", TextView.class);
    target.tvTEnrollTimeEnrollStar = Utils.findRequiredViewAsType(source, R.id.tv_t_enroll_time_enroll_star, "field 'tvTEnrollTimeEnrollStar'", TextView.class);
    target.tvTEnrollTimeEnrollEnd = Utils.findRequiredViewAsType(source, R.id.tv_t_enroll_time_enroll_end, "field 'tvTEnrollTimeEnrollEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    TEnrollTimeActivity target = this.target;
    // Clearing the target first makes any second call to unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTEnrollTimeTitle = null;
    target.tvTEnrollTimeEnrollStar = null;
    target.tvTEnrollTimeEnrollEnd = null;
  }
}
