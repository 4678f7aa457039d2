/*
 * Looks up the activity's views by id, assigns them to its fields, and sends clicks on the search
 * bar and the locate icon to SignCheckAddressActivity.onClick through debouncing listeners. unbind
 * clears the fields and the listeners.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.microcampus.R;

public class SignCheckAddressActivity_ViewBinding implements Unbinder {
  private SignCheckAddressActivity target;

  private View view7f090ab5;

  private View view7f0904e0;

  public SignCheckAddressActivity_ViewBinding(SignCheckAddressActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SignCheckAddressActivity_ViewBinding(final SignCheckAddressActivity target, View source) {
    this.target = target;

    View view;
    // The search bar is both an injected field and a click target, so the view is kept in
    // view7f090ab5 so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.search_linear, "field 'searchLinear' and method 'onClick'");
    target.searchLinear = Utils.castView(view, R.id.search_linear, "field 'searchLinear'", RelativeLayout.class);
    view7f090ab5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_sign_address, "field 'mMapView'", MapView.class);
    target.recyclerViewSignAddress = Utils.findRequiredViewAsType(source, R.id.recyclerView_sign_address, "field 'recyclerViewSignAddress'", RecyclerView.class);
    // The locate icon gets only a click listener and no field. view7f0904e0 keeps it so unbind can
    // clear the listener.
    view = Utils.findRequiredView(source, R.id.iv_sign_address_location, "method 'onClick'");
    view7f0904e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignCheckAddressActivity target = this.target;
    // target is set to null on the first call, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLinear = null;
    target.mMapView = null;
    target.recyclerViewSignAddress = null;

    view7f090ab5.setOnClickListener(null);
    view7f090ab5 = null;
    view7f0904e0.setOnClickListener(null);
    view7f0904e0 = null;
  }
}
