/*
 * Binds TrimMapActivity's @BindView fields to views found by id under a source view, and sets them
 * back to null on unbind.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.microcampus.R;

public class TrimMapActivity_ViewBinding implements Unbinder {
  private TrimMapActivity target;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public TrimMapActivity_ViewBinding(TrimMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if the id is absent from source or the view is not of
   * the expected type.
   */
  public TrimMapActivity_ViewBinding(TrimMapActivity target, View source) {
    this.target = target;

    target.ivTrimMapBgPic = Utils.findRequiredViewAsType(source, R.id.iv_trim_map_bgPic, "field 'ivTrimMapBgPic'", ImageView.class);
    target.tvTrimMapBack = Utils.findRequiredViewAsType(source, R.id.tv_trim_map_back, "field 'tvTrimMapBack'", TextView.class);
    target.llTrimMapSearch = Utils.findRequiredViewAsType(source, R.id.ll_trim_map_search, "field 'llTrimMapSearch'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_trim_map_address, "field 'mMapView'", MapView.class);
    target.rvTrimMapAddress = Utils.findRequiredViewAsType(source, R.id.rv_trim_map_address, "field 'rvTrimMapAddress'", RecyclerView.class);
    target.rlTrimMapTop = Utils.findRequiredViewAsType(source, R.id.rl_trim_map_top, "field 'rlTrimMapTop'", RelativeLayout.class);
    target.tvTrimMapComplete = Utils.findRequiredViewAsType(source, R.id.tv_trim_map_complete, "field 'tvTrimMapComplete'", TextView.class);
    target.ivTrimMapAddressLocation = Utils.findRequiredViewAsType(source, R.id.iv_trim_map_address_location, "field 'ivTrimMapAddressLocation'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrimMapActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes any later unbind call hit the check
    // above.
    this.target = null;

    target.ivTrimMapBgPic = null;
    target.tvTrimMapBack = null;
    target.llTrimMapSearch = null;
    target.mMapView = null;
    target.rvTrimMapAddress = null;
    target.rlTrimMapTop = null;
    target.tvTrimMapComplete = null;
    target.ivTrimMapAddressLocation = null;
  }
}
