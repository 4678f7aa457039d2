/*
 * Connects a HomeCourseAdapter.ViewHolder to its row by finding four views under the source root
 * and storing them in the holder's fields. unbind clears the fields again. It may be called only
 * once, and a repeat throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.guidetrain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class HomeCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeCourseAdapter.ViewHolder target;

  public HomeCourseAdapter$ViewHolder_ViewBinding(HomeCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has a different type, and
    // the error names the quoted field.
    target.tvHomeCourseItemRank = Utils.findRequiredViewAsType(source, R.id.tv_home_course_item_rank, "field 'tvHomeCourseItemRank'", TextView.class);
    target.tvHomeCourseItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_course_item_title, "field 'tvHomeCourseItemTitle'", TextView.class);
    target.tvHomeCourseItemView = Utils.findRequiredViewAsType(source, R.id.tv_home_course_item_view, "field 'tvHomeCourseItemView'", TextView.class);
    target.llHomeCourseItemContent = Utils.findRequiredViewAsType(source, R.id.ll_home_course_item_content, "field 'llHomeCourseItemContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into the exception above.
    this.target = null;

    target.tvHomeCourseItemRank = null;
    target.tvHomeCourseItemTitle = null;
    target.tvHomeCourseItemView = null;
    target.llHomeCourseItemContent = null;
  }
}
