/*
 * Connects TrimMapSearchActivity's annotated view fields to the views in its layout, and
 * disconnects them again on unbind.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TrimMapSearchActivity_ViewBinding implements Unbinder {
  private TrimMapSearchActivity target;

  /**
   * Searches under the activity window's decor view, so the content view must already be set when
   * this runs.
   */
  public TrimMapSearchActivity_ViewBinding(TrimMapSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrimMapSearchActivity_ViewBinding(TrimMapSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // a layout mismatch shows up here rather than as a later null.
    target.ivTrimMapSearchBgPic = Utils.findRequiredViewAsType(source, R.id.iv_trim_map_search_bgPic, "field 'ivTrimMapSearchBgPic'", ImageView.class);
    target.tvTrimMapSearchBack = Utils.findRequiredViewAsType(source, R.id.tv_trim_map_search_back, "field 'tvTrimMapSearchBack'", TextView.class);
    target.etTrimMapSearchSearch = Utils.findRequiredViewAsType(source, R.id.et_trim_map_search_search, "field 'etTrimMapSearchSearch'", EditText.class);
    target.tvTrimMapSearchCancel = Utils.findRequiredViewAsType(source, R.id.tv_trim_map_search_cancel, "field 'tvTrimMapSearchCancel'", TextView.class);
    target.rvTrimMapSearchAddress = Utils.findRequiredViewAsType(source, R.id.rv_trim_map_search_address, "field 'rvTrimMapSearchAddress'", XRecyclerView.class);
    target.rlTrimMapSearchTop = Utils.findRequiredViewAsType(source, R.id.rl_trim_map_search_top, "field 'rlTrimMapSearchTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TrimMapSearchActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice; afterwards the
    // activity's view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrimMapSearchBgPic = null;
    target.tvTrimMapSearchBack = null;
    target.etTrimMapSearchSearch = null;
    target.tvTrimMapSearchCancel = null;
    target.rvTrimMapSearchAddress = null;
    target.rlTrimMapSearchTop = null;
  }
}
