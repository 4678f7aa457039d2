/*
 * Binds the praise list activity's single recycler field from a root view, using the window decor
 * view when none is given, and unbind nulls it. findRequiredViewAsType fails when the id is absent
 * or has another type. A second unbind throws IllegalStateException because target was already
 * cleared.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class MicroTopicPraiseListActivity_ViewBinding implements Unbinder {
  private MicroTopicPraiseListActivity target;

  public MicroTopicPraiseListActivity_ViewBinding(MicroTopicPraiseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MicroTopicPraiseListActivity_ViewBinding(MicroTopicPraiseListActivity target,
      View source) {
    this.target = target;

    target.xRecyclerViewPraiseList = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_praise_list, "field 'xRecyclerViewPraiseList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MicroTopicPraiseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewPraiseList = null;
  }
}
