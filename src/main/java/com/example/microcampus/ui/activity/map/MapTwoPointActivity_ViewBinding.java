/*
 * Connects MapTwoPointActivity's distance label, map view and recenter button to views in its
 * layout, and clears them again. The single-argument constructor uses the window's decor view as
 * the search root. Each lookup must find its id with the right type or it throws. Clicks on the
 * button reach onViewClicked through a debouncing listener. unbind nulls the fields and listener,
 * and a second call throws.
 */
package com.example.microcampus.ui.activity.map;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.microcampus.R;

public class MapTwoPointActivity_ViewBinding implements Unbinder {
  private MapTwoPointActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View ivMapTwoPointLocation;

  public MapTwoPointActivity_ViewBinding(MapTwoPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapTwoPointActivity_ViewBinding(final MapTwoPointActivity target, View source) {
    this.target = target;

    target.tvMapTwoPointDistance = Utils.findRequiredViewAsType(source, R.id.tv_map_two_point_distance, "field 'tvMapTwoPointDistance'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_two_point, "field 'mMapView'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_map_two_point_location, "method 'onViewClicked'");
    ivMapTwoPointLocation = view;
    // Clicks are forwarded to onViewClicked through ButterKnife's debouncing listener, which
    // filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MapTwoPointActivity target = this.target;
    // target is nulled on the first unbind, so this guard makes a repeated unbind fail loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMapTwoPointDistance = null;
    target.mMapView = null;

    ivMapTwoPointLocation.setOnClickListener(null);
    ivMapTwoPointLocation = null;
  }
}
