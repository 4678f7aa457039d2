/*
 * Binds the XRecyclerView field of TjcjdxCardRecordActivity to the view with id
 * rv_card_record_list and releases it on unbind. The one-argument constructor searches the
 * activity's whole window, starting from its decor view. unbind throws if called a second time,
 * because it clears the target reference before nulling the field.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjcjdxCardRecordActivity_ViewBinding implements Unbinder {
  private TjcjdxCardRecordActivity target;

  public TjcjdxCardRecordActivity_ViewBinding(TjcjdxCardRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TjcjdxCardRecordActivity_ViewBinding(TjcjdxCardRecordActivity target, View source) {
    this.target = target;

    target.rvCardRecordList = Utils.findRequiredViewAsType(source, R.id.rv_card_record_list, "field 'rvCardRecordList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TjcjdxCardRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCardRecordList = null;
  }
}
