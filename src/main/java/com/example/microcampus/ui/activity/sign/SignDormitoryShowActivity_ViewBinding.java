/*
 * Connects the views of SignDormitoryShowActivity to its annotated fields using ButterKnife, and
 * clears them again on unbind. The constructor looks up each id under the source view and assigns
 * it to the matching field. unbind nulls those fields and the stored target. It may run only once.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.microcampus.R;

public class SignDormitoryShowActivity_ViewBinding implements Unbinder {
  private SignDormitoryShowActivity target;

  public SignDormitoryShowActivity_ViewBinding(SignDormitoryShowActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SignDormitoryShowActivity_ViewBinding(SignDormitoryShowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type. The
    // quoted field name is used in that failure message.
    target.tvDormitorySignAddress = Utils.findRequiredViewAsType(source, R.id.tv_dormitory_sign_address, "field 'tvDormitorySignAddress'", TextView.class);
    target.tvDormitorySignTime = Utils.findRequiredViewAsType(source, R.id.tv_dormitory_sign_time, "field 'tvDormitorySignTime'", TextView.class);
    target.ivDormitorySignState = Utils.findRequiredViewAsType(source, R.id.iv_dormitory_sign_state, "field 'ivDormitorySignState'", ImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.framelayout_dormitory_sign_map, "field 'mMapView'", MapView.class);
    target.tvDormitorySignSign = Utils.findRequiredViewAsType(source, R.id.tv_dormitory_sign_sign, "field 'tvDormitorySignSign'", TextView.class);
    target.tvDormitorySignPublisher = Utils.findRequiredViewAsType(source, R.id.tv_dormitory_sign_publisher, "field 'tvDormitorySignPublisher'", TextView.class);
    target.llDormitorySignPublisher = Utils.findRequiredViewAsType(source, R.id.ll_dormitory_sign_publisher, "field 'llDormitorySignPublisher'", LinearLayout.class);
    target.ivReposition = Utils.findRequiredViewAsType(source, R.id.iv_Reposition, "field 'ivReposition'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignDormitoryShowActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field. After this, the activity's own null check on mMapView treats the
    // map as gone.
    target.tvDormitorySignAddress = null;
    target.tvDormitorySignTime = null;
    target.ivDormitorySignState = null;
    target.mMapView = null;
    target.tvDormitorySignSign = null;
    target.tvDormitorySignPublisher = null;
    target.llDormitorySignPublisher = null;
    target.ivReposition = null;
  }
}
