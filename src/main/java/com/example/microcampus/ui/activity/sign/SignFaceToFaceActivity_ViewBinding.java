/*
 * Wires SignFaceToFaceActivity's views from a root view. Each id is looked up into the matching
 * activity field, and a missing view or wrong type fails with the quoted field description. Clicks
 * on the sign button, reposition icon and people link go to the activity's onClick through
 * debouncing listeners. Those clicked views are kept so unbind can detach their listeners; unbind
 * clears every field and may run only once.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.microcampus.R;

public class SignFaceToFaceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SignFaceToFaceActivity target;

  /**
   * The three view fields hold the clicked views only so unbind can remove their listeners.
   */
  private View view2131299594;

  private View view2131297111;

  private View view2131300401;

  public SignFaceToFaceActivity_ViewBinding(SignFaceToFaceActivity target) {
    // The single-argument form binds against the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SignFaceToFaceActivity_ViewBinding(final SignFaceToFaceActivity target, View source) {
    this.target = target;

    View view;
    target.tvFaceToFaceSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_face_to_face_sign_title, "field 'tvFaceToFaceSignTitle'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.framelayout_face_to_face_sign_map, "field 'mMapView'", MapView.class);
    target.ivFaceToFaceSignState = Utils.findRequiredViewAsType(source, R.id.iv_face_to_face_sign_state, "field 'ivFaceToFaceSignState'", ImageView.class);
    // The untyped view is kept from findRequiredView, then cast for the field, so the same view
    // also receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_face_to_face_sign_sign, "field 'tvFaceToFaceSignSign' and method 'onClick'");
    target.tvFaceToFaceSignSign = Utils.castView(view, R.id.tv_face_to_face_sign_sign, "field 'tvFaceToFaceSignSign'", TextView.class);
    view2131299594 = view;
    // The debouncing listener filters rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFaceToFaceSignPublisher = Utils.findRequiredViewAsType(source, R.id.tv_sign_face_to_face_publisher, "field 'tvFaceToFaceSignPublisher'", TextView.class);
    target.llFaceToFaceSignPublisher = Utils.findRequiredViewAsType(source, R.id.ll_sign_face_to_face_publisher, "field 'llFaceToFaceSignPublisher'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_Reposition, "field 'ivReposition' and method 'onClick'");
    target.ivReposition = Utils.castView(view, R.id.iv_Reposition, "field 'ivReposition'", ImageView.class);
    view2131297111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field and is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_sign_face_to_face_seePeopele, "method 'onClick'");
    view2131300401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignFaceToFaceActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFaceToFaceSignTitle = null;
    target.mMapView = null;
    target.ivFaceToFaceSignState = null;
    target.tvFaceToFaceSignSign = null;
    target.tvFaceToFaceSignPublisher = null;
    target.llFaceToFaceSignPublisher = null;
    target.ivReposition = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    view2131299594.setOnClickListener(null);
    view2131299594 = null;
    view2131297111.setOnClickListener(null);
    view2131297111 = null;
    view2131300401.setOnClickListener(null);
    view2131300401 = null;
  }
}
