/*
 * Binds SignPublishFaceActivity's title field and map view by id and routes clicks on the address
 * row to its onClick method. unbind nulls both fields and detaches the row's listener, and a
 * second unbind throws.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.example.microcampus.R;

public class SignPublishFaceActivity_ViewBinding implements Unbinder {
  private SignPublishFaceActivity target;

  /**
   * Kept only so unbind can remove the listener set on this row.
   */
  private View rlSignPublishAddress;

  public SignPublishFaceActivity_ViewBinding(SignPublishFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignPublishFaceActivity_ViewBinding(final SignPublishFaceActivity target, View source) {
    this.target = target;

    target.etSignPublishTitle = Utils.findRequiredViewAsType(source, R.id.et_sign_publish_title, "field 'etSignPublishTitle'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_sign_publish, "field 'mMapView'", TextureMapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_sign_publish_address, "method 'onClick'");
    rlSignPublishAddress = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being debounced, so rapid repeat taps do not each open the address screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignPublishFaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSignPublishTitle = null;
    target.mMapView = null;

    rlSignPublishAddress.setOnClickListener(null);
    rlSignPublishAddress = null;
  }
}
