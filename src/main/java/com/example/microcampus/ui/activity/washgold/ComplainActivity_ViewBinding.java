/*
 * Wires the five view fields of ComplainActivity to their layout views and clears them again on
 * unbind. The one-argument constructor looks the views up in the activity window's decor view.
 * Each lookup throws if the id is missing or the view has a different type, so a layout change
 * must keep these ids and classes.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  public ComplainActivity_ViewBinding(ComplainActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ComplainActivity_ViewBinding(ComplainActivity target, View source) {
    this.target = target;

    target.rvComplainTypeList = Utils.findRequiredViewAsType(source, R.id.rv_complain_type_list, "field 'rvComplainTypeList'", RecyclerView.class);
    target.etComplainDescribe = Utils.findRequiredViewAsType(source, R.id.et_complain_describe, "field 'etComplainDescribe'", EditText.class);
    target.tvComplainTxtNum = Utils.findRequiredViewAsType(source, R.id.tv_complain_txt_num, "field 'tvComplainTxtNum'", TextView.class);
    target.tvComplainEnsure = Utils.findRequiredViewAsType(source, R.id.tv_complain_ensure, "field 'tvComplainEnsure'", TextView.class);
    target.scrollViewComplain = Utils.findRequiredViewAsType(source, R.id.scrollView_complain, "field 'scrollViewComplain'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ComplainActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComplainTypeList = null;
    target.etComplainDescribe = null;
    target.tvComplainTxtNum = null;
    target.tvComplainEnsure = null;
    target.scrollViewComplain = null;
  }
}
