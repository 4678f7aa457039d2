/*
 * Wires the apply activity's seven view fields to views found by id, then clears them on unbind.
 * Either constructor does every lookup at once, and a constructor and unbind pair may run only
 * once per instance.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.NoScrollGridView;

public class TjtdxyApplyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private TjtdxyApplyActivity target;

  public TjtdxyApplyActivity_ViewBinding(TjtdxyApplyActivity target) {
    // Searches the whole window's decor view, so the activity's content must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public TjtdxyApplyActivity_ViewBinding(TjtdxyApplyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given type, and
    // the quoted text names the field in that message.
    target.rvTjtdxyAppleOption = Utils.findRequiredViewAsType(source, R.id.rv_tjtdxy_apple_option, "field 'rvTjtdxyAppleOption'", RecyclerView.class);
    target.rvTjtdxyApplePics = Utils.findRequiredViewAsType(source, R.id.rv_tjtdxy_apple_pics, "field 'rvTjtdxyApplePics'", NoScrollGridView.class);
    target.rvTjtdxyAppleFile = Utils.findRequiredViewAsType(source, R.id.rv_tjtdxy_apple_approver, "field 'rvTjtdxyAppleFile'", RecyclerView.class);
    target.tvTjtdxyAppleSubmit = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_apple_submit, "field 'tvTjtdxyAppleSubmit'", TextView.class);
    target.ivTjtdxyAppleAddFile = Utils.findRequiredViewAsType(source, R.id.iv_tjtdxy_apple_add_file, "field 'ivTjtdxyAppleAddFile'", ImageView.class);
    target.llTjtdxyApplePicLayout = Utils.findRequiredViewAsType(source, R.id.ll_tjtdxy_apple_pic_layout, "field 'llTjtdxyApplePicLayout'", LinearLayout.class);
    target.llTjtdxyAppleFileLayout = Utils.findRequiredViewAsType(source, R.id.ll_tjtdxy_apple_file_layout, "field 'llTjtdxyAppleFileLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TjtdxyApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes a second unbind hit the check above and throw
    // instead of nulling again.
    this.target = null;

    target.rvTjtdxyAppleOption = null;
    target.rvTjtdxyApplePics = null;
    target.rvTjtdxyAppleFile = null;
    target.tvTjtdxyAppleSubmit = null;
    target.ivTjtdxyAppleAddFile = null;
    target.llTjtdxyApplePicLayout = null;
    target.llTjtdxyAppleFileLayout = null;
  }
}
