/*
 * Connects a statistics row holder to its row view: the constructor looks up the row's parent
 * LinearLayout by id and stores it in the holder's llParent, and unbind clears both that field and
 * its own holder reference.
 */
package com.example.microcampus.ui.activity.statistics;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class StatisticsContentAdapter$StatisticsContentViewHolder_ViewBinding implements Unbinder {
  private StatisticsContentAdapter.StatisticsContentViewHolder target;

  public StatisticsContentAdapter$StatisticsContentViewHolder_ViewBinding(StatisticsContentAdapter.StatisticsContentViewHolder target,
      View source) {
    this.target = target;

    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_item_statistics_content_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StatisticsContentAdapter.StatisticsContentViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
  }
}
