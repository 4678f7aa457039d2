/*
 * Looks up the label list and its item layout by id when the screen starts, and sets both fields
 * back to null on unbind; a second unbind throws because target is cleared first.
 */
package com.example.microcampus.ui.activity.twoclass.tjykdx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SLabelSelectActivity_ViewBinding implements Unbinder {
  private SLabelSelectActivity target;

  public SLabelSelectActivity_ViewBinding(SLabelSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SLabelSelectActivity_ViewBinding(SLabelSelectActivity target, View source) {
    this.target = target;

    target.lvDeclareOptionList = Utils.findRequiredViewAsType(source, R.id.lv_declare_option_list, "field 'lvDeclareOptionList'", ListView.class);
    target.llDeclareOptionItem = Utils.findRequiredViewAsType(source, R.id.ll_declare_option_item, "field 'llDeclareOptionItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SLabelSelectActivity target = this.target;
    // The null check catches a repeated unbind, since the line after it nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDeclareOptionList = null;
    target.llDeclareOptionItem = null;
  }
}
