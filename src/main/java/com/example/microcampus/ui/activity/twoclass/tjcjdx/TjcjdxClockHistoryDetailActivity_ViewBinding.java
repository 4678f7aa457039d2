/*
 * Binds the list and hint views of the clock-history detail screen into the activity's fields by
 * id, and clears them on unbind. The one-argument constructor searches the window's decor view,
 * which is the root holding the activity's content.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjcjdxClockHistoryDetailActivity_ViewBinding implements Unbinder {
  private TjcjdxClockHistoryDetailActivity target;

  public TjcjdxClockHistoryDetailActivity_ViewBinding(TjcjdxClockHistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TjcjdxClockHistoryDetailActivity_ViewBinding(TjcjdxClockHistoryDetailActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, with the field named in
    // the message.
    target.xRecyclerViewTjcjdxClockHistoryDetail = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_tjcjdx_clock_history_detail, "field 'xRecyclerViewTjcjdxClockHistoryDetail'", XRecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    TjcjdxClockHistoryDetailActivity target = this.target;
    // target is nulled first, so unbind works once and any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewTjcjdxClockHistoryDetail = null;
    target.tvHint = null;
  }
}
