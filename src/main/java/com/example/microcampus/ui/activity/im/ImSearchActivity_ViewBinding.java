/*
 * Copies the search screen's input box, result list and no-data layout from the view tree into
 * ImSearchActivity's fields, throwing if any id is absent. unbind() nulls all three again.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImSearchActivity_ViewBinding implements Unbinder {
  private ImSearchActivity target;

  /**
   * With only the activity given, views are looked up from its window's decor view, so the content
   * view must already be set.
   */
  public ImSearchActivity_ViewBinding(ImSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImSearchActivity_ViewBinding(ImSearchActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_im_search, "field 'etSearch'", EditText.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_im_search, "field 'rvSearchList'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.in_im_search_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImSearchActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvSearchList = null;
    target.llNoData = null;
  }
}
