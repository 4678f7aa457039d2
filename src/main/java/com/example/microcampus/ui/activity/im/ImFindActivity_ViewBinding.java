/*
 * Wires ImFindActivity's RecyclerView, EditText and no-data LinearLayout fields to the views with
 * those IDs, and clears them again on unbind. The one-argument constructor searches the activity's
 * whole window through its decor view. Unbind may run only once, because the first call drops the
 * target reference.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImFindActivity_ViewBinding implements Unbinder {
  private ImFindActivity target;

  public ImFindActivity_ViewBinding(ImFindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImFindActivity_ViewBinding(ImFindActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the ID is absent or the view has
    // another type.
    target.rvFind = Utils.findRequiredViewAsType(source, R.id.rv_im_find, "field 'rvFind'", RecyclerView.class);
    target.etFind = Utils.findRequiredViewAsType(source, R.id.et_im_find, "field 'etFind'", EditText.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.in_im_find_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImFindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFind = null;
    target.etFind = null;
    target.llNoData = null;
  }
}
