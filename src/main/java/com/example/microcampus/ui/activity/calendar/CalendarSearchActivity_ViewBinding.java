/*
 * Binds the search screen's views to CalendarSearchActivity fields by id and clears them again.
 * The one-argument constructor searches the activity window's decor view. unbind nulls every bound
 * field and may run only once.
 */
package com.example.microcampus.ui.activity.calendar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class CalendarSearchActivity_ViewBinding implements Unbinder {
  private CalendarSearchActivity target;

  @UiThread
  public CalendarSearchActivity_ViewBinding(CalendarSearchActivity target) {
    // Delegates with the whole window as the view tree to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarSearchActivity_ViewBinding(CalendarSearchActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.ll_calendarsearch = Utils.findRequiredViewAsType(source, R.id.ll_calendarsearch, "field 'll_calendarsearch'", LinearLayout.class);
    target.ll_heart_part = Utils.findRequiredViewAsType(source, R.id.ll_heart_part, "field 'll_heart_part'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarSearchActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.et_search = null;
    target.xRecyclerView = null;
    target.ll_calendarsearch = null;
    target.ll_heart_part = null;
  }
}
