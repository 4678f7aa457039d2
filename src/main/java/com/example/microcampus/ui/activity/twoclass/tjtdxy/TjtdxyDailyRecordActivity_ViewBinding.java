/*
 * Binds the record list by resource id into the activity's field, and clears it on unbind. With no
 * root given, the window's decor view is searched. A missing id or a view that is not an
 * XRecyclerView makes the lookup throw.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjtdxyDailyRecordActivity_ViewBinding implements Unbinder {
  private TjtdxyDailyRecordActivity target;

  public TjtdxyDailyRecordActivity_ViewBinding(TjtdxyDailyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TjtdxyDailyRecordActivity_ViewBinding(TjtdxyDailyRecordActivity target, View source) {
    this.target = target;

    target.rvTjtdxyDailyRecordList = Utils.findRequiredViewAsType(source, R.id.rv_tjtdxy_daily_record_list, "field 'rvTjtdxyDailyRecordList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TjtdxyDailyRecordActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTjtdxyDailyRecordList = null;
  }
}
