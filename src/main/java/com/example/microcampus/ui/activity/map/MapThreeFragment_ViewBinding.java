/*
 * Wires MapThreeFragment to its layout. The constructor finds and casts three display views and
 * the location button by id. It then attaches debounced click listeners to the location button and
 * the zoom-out text, and both listeners call onViewClicked. unbind clears the fragment's fields
 * and removes both listeners. The target is nulled first, so a second unbind throws.
 */
package com.example.microcampus.ui.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.example.microcampus.R;

public class MapThreeFragment_ViewBinding implements Unbinder {
  private MapThreeFragment target;

  /**
   * Clickable views are kept here so that unbind can detach their listeners.
   */
  private View locationView;

  private View tolargeView;

  public MapThreeFragment_ViewBinding(final MapThreeFragment target, View source) {
    this.target = target;

    target.tvMapTwoPointDistanceStart = Utils.findRequiredViewAsType(source, R.id.tv_map_two_point_distance_start, "field 'tvMapTwoPointDistanceStart'", TextView.class);
    target.tvMapTwoPointDistanceEnd = Utils.findRequiredViewAsType(source, R.id.tv_map_two_point_distance_end, "field 'tvMapTwoPointDistanceEnd'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_two_point, "field 'mMapView'", TextureMapView.class);
    View view;
    // The location button is both a field and a click source, so it is found once and then cast;
    // the message names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.iv_map_two_point_location, "field 'ivMapTwoPointLocation' and method 'onViewClicked'");
    target.ivMapTwoPointLocation = Utils.castView(view, R.id.iv_map_two_point_location, "field 'ivMapTwoPointLocation'", ImageView.class);
    locationView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before passing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The zoom-out text has no field; only its listener is attached, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_map_two_point_tolarge, "method 'onViewClicked'");
    tolargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMapTwoPointDistanceStart = null;
    target.tvMapTwoPointDistanceEnd = null;
    target.mMapView = null;
    target.ivMapTwoPointLocation = null;

    // Removing the listeners means the views no longer call into the unbound fragment.
    locationView.setOnClickListener(null);
    locationView = null;
    tolargeView.setOnClickListener(null);
    tolargeView = null;
  }
}
